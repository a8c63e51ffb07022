/*
 * Main activity that, once created, starts the app through UserApp, registers itself as the main
 * activity and runs a startup update check. Back exits only on a second press within 2000 ms.
 * Every finish, whether from the menu or from back, also runs doAppExit. The options menu maps its
 * item ids to close, update check, share, feedback and preferences.
 */
package com.weltaria.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.weltaria.common.helpers.UpdateChecker;

/**
 * 应用主Activity
 * 
 */
public class MainAct extends BaseAct {

	/**
	 * Starts at 0, so the first back press always shows the hint, since the current time minus 0
	 * exceeds 2000.
	 */
	private long lastBackPressTime = 0;

	protected boolean startApp() {

		UserApp.curApp().onAppStart();
		UserApp.curApp().setMainAct(this);

		// Startup passes false where the update menu item passes true.
		UpdateChecker.checkUpdate(MainAct.this, false, 2);
		return true;
	}

	@Override
	public void finish() {
		// doAppExit runs after super.finish, so exitActivity and the close item both end the whole
		// app here.
		super.finish();
		UserApp.curApp().doAppExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!startApp())
			return;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 gives
			// 1500, not over 2000, so the activity exits. A press exactly 2000 ms later also
			// exits.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				UserApp.showToastLong(getString(R.string.quit_hint2));
				lastBackPressTime = System.currentTimeMillis();
			} else {
				exitActivity();
			}

			// Back is consumed either way, so the framework's default back handling never runs.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		if (item.getItemId() == R.id.menu_close) { // 退出菜单项
			finish();

		} else if (item.getItemId() == R.id.menu_update) { // 检查更新菜单项
			UpdateChecker.checkUpdate(MainAct.this, true, 2); // 检查是否有新版本
		} else if (item.getItemId() == R.id.menu_share) { // 分享应用菜单项
			AppHelper.shareApp(MainAct.this);
		} else if (item.getItemId() == R.id.menu_feedback) { // 反馈菜单项
			AppHelper.startFeedback(MainAct.this);
		} else if (item.getItemId() == R.id.menu_preferences) { // 设置菜单项
			AppHelper.startPreferences(MainAct.this);
		} else
			return super.onMenuItemSelected(featureId, item);

		// Only the five listed ids return true; any other id is left to super.
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
