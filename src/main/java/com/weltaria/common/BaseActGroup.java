/*
 * ActivityGroup counterpart of BaseAct, with the same helper setup, restore and stats hooks;
 * unlike BaseAct, its onStop does not save app info.
 */
package com.weltaria.common;

import android.app.ActivityGroup;
import android.os.Bundle;

/**
 * 基础的ActivityGroup
 * 
 */
public class BaseActGroup extends ActivityGroup {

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
		// preInit is called before the helper is created, so a subclass override cannot rely on
		// helper.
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
		// A non-null bundle means recreation: restoreAppInfo runs here before super.onCreate, and
		// onRestoreInstanceState repeats it.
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
		// Set true on the first resume only; nothing here resets it.
		if (!initialized) {
			setInitialized();
		}
	}

	/**
	 * Only defers to the framework; there is no saveAppInfo call, unlike BaseAct.
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

}
