package com.weltaria.compass.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weltaria.common.act.LoginActivity;
import com.weltaria.common.action.CtUrlParser;
import com.weltaria.common.action.UrlActionHandler;

/**
 * app://login/ 打开登录界面，URL的returnurl参数为登录后的跳转地址
 */
class LoginUrlParser implements CtUrlParser {
	@Override
	public boolean gotoUrl(Context context, String url) {
		if (!url.startsWith("app://login/")) {
			return false;
		}
		Intent intent = new Intent(context, LoginActivity.class);
		String returnUrl = UrlActionHandler.getUrlParam(url, "returnurl");
		if (returnUrl != null) {
			intent.putExtra("returnurl", returnUrl);
		}
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return true;
	}
}
