/*
 * Base Activity that creates an AppHelper on create and hooks UserApp save/restore and AppHelper
 * stats into the lifecycle; subclasses override preInit to adjust settings before the helper is
 * built.
 */
package com.weltaria.common;

import android.app.Activity;
import android.os.Bundle;

/**
 * 基础的Activity
 * 
 */
public class BaseAct extends Activity {

	/**
	 * 辅助功能类
	 */
	protected AppHelper helper = null;

	/**
	 * 是否已完成初始化
	 */
	protected boolean initialized = false;

	/**
	 * 预初始化；在initHelper()之前执行，用于进行与初始化助理类相关的设置
	 */
	protected void preInit() {
		// may be overridden by subclass
	}

	/**
	 * 初始化辅助功能类
	 */
	protected void initHelper() {
		// preInit runs before the helper exists, so overrides must not use helper.
		preInit();
		helper = new AppHelper();
		helper.attachActivity(this);
	}

	/**
	 * 设置已初始化标志
	 */
	public void setInitialized() {
		this.initialized = true;
	}

	/**
	 * 退出Activity
	 */
	public void exitActivity() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// When recreated from a bundle, restoreAppInfo runs here before super.onCreate and runs
		// again from onRestoreInstanceState.
		if (savedInstanceState != null) {
			// 重新应用现场恢复
			UserApp.curApp().restoreAppInfo();
		}
		super.onCreate(savedInstanceState);
		initHelper();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppHelper.pauseStats(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// 应用现场恢复
		UserApp.curApp().restoreAppInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UserApp.curApp().onResume(this);
		AppHelper.resumeStats(this);
		// The flag becomes true on the first resume and is never cleared here.
		if (!initialized) {
			setInitialized();
		}
	}

	/**
	 * App info is saved on every stop, before super.onStop.
	 */
	@Override
	protected void onStop() {
		// 程序切换场景，保存应用实例信息
		UserApp.curApp().saveAppInfo();

		super.onStop();
	}

}
