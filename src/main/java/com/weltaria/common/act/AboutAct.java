/*
 * Shows the About screen: initHelper sets the title and a name-and-version line, and onClick_Event
 * maps each tapped row's view id to an AppHelper launcher, the update check or an email intent.
 * initHelper looks up views in act_about, so the layout set in preInit must already be in place
 * when it runs.
 */
package com.weltaria.common.act;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weltaria.common.AppHelper;
import com.weltaria.common.BaseAct;
import com.weltaria.common.R;
import com.weltaria.common.UserApp;
import com.weltaria.common.helpers.UpdateChecker;

public class AboutAct extends BaseAct {

	/**
	 * Dispatches on the view id; a view whose id is not listed does nothing.
	 */
	public void onClick_Event(View v) {
		if (v.getId() == R.id.layout_comment) {
			// 用户评论
			AppHelper.openMarket(this);
		} else if (v.getId() == R.id.layout_feedback) {
			// 意见反馈
			AppHelper.startFeedback(this);
		} else if (v.getId() == R.id.layout_share) {
			// 分享给好友
			AppHelper.shareApp(this);
		} else if (v.getId() == R.id.layout_questions) {
			// 常见问题
			AppHelper.startHelp(this);
		} else if (v.getId() == R.id.layout_check_version) {
			// 检查版本更新
			UpdateChecker.checkUpdate(this, true, 2);
		} else if (v.getId() == R.id.tv_policy) {
			// 跳转至政策页面
			AppHelper.startPolicy(this);
		} else if (v.getId() == R.id.tv_email) {
			// 发送邮件
			AppHelper.sendEmail(this, getString(R.string.copy_email));
		}
	}

	@Override
	protected void initHelper() {
		super.initHelper();

		helper.middleTitle.setText(R.string.about);

		String appName = getString(R.string.app_name);
		// Example: app name X and version 1.2 give X  v1.2 followed by two spaces and the debug or
		// release label.
		String appVersion = "  v" + UserApp.getVersionName(this);
		String programNature = "";

		if (UserApp.isDebugVersion()) {
            programNature = appName + appVersion + "  屌丝版";
        } else {
			programNature = appName + appVersion + "  正式版";
		}

		((TextView) findViewById(R.id.tv_app_name)).setText(programNature);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void preInit() {
		super.preInit();
		setContentView(R.layout.act_about);
	}
}
