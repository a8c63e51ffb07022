/*
 * Finishes the activity held by the shared AppHelper each time the bound view is clicked.
 */
package com.weltaria.common;

import android.view.View;

/**
 * 标题栏左边按钮：关闭当前界面
 */
class LeftLayoutClickListener implements View.OnClickListener {
	final AppHelper helper;

	LeftLayoutClickListener(AppHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		helper.activity.finish();
	}
}
