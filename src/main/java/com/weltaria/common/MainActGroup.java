/*
 * Main ActivityGroup with the same startup as MainAct: on create it starts the app through
 * UserApp, registers itself as the main activity and checks for updates. Back needs two presses
 * within 2000 ms, finish also runs doAppExit, and the options menu dispatches close, update check,
 * share, feedback and preferences.
 */
package com.weltaria.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.weltaria.common.helpers.UpdateChecker;

/**
 * 应用主ActivityGroup
 * 
 */
public class MainActGroup extends BaseActGroup {

	/**
	 * Zero at first, so the first back press always shows the quit hint.
	 */
	private long lastBackPressTime = 0;

	@Override
	protected void preInit() {
		// Adds nothing yet; it runs before the helper is created, because BaseActGroup.initHelper
		// calls it first.
		super.preInit();
	}

	
	
	protected boolean startApp() {

		UserApp.curApp().onAppStart();
		UserApp.curApp().setMainAct(this);

		UpdateChecker.checkUpdate(MainActGroup.this, false, 2);
		return true;
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish, so the back path through exitActivity and the close menu item
		// both exit the app.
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
			// Example: a press at 5000 ms shows the hint; a press at 6200 ms differs by 1200, not
			// over 2000, so it exits; a press at 8000 ms instead shows the hint again and resets
			// the time.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				UserApp.showToastLong(getString(R.string.quit_hint2));
				lastBackPressTime = System.currentTimeMillis();
			} else {
				exitActivity();
			}

			// Consuming back here keeps the framework from finishing the group on a single press.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {

		if (item.getItemId() == R.id.menu_close) { // 退出菜单项
			finish();

		} else if (item.getItemId() == R.id.menu_update) { // 检查更新菜单项
			UpdateChecker.checkUpdate(MainActGroup.this, true, 2); // 检查是否有新版本
		} else if (item.getItemId() == R.id.menu_share) { // 分享应用菜单项
			AppHelper.shareApp(MainActGroup.this);
		} else if (item.getItemId() == R.id.menu_feedback) { // 反馈菜单项
			AppHelper.startFeedback(MainActGroup.this);
		} else if (item.getItemId() == R.id.menu_preferences) { // 设置菜单项
			AppHelper.startPreferences(MainActGroup.this);
		} else
			return super.onMenuItemSelected(featureId, item);

		// Returns true only for the five handled ids; others go to super.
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
