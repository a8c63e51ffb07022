/*
 * Login button of the login-error dialog. After dismissing, it opens the login URL, with the
 * returnurl parameter set to refresh when the refresh flag is on.
 */
package com.weltaria.common.action;

import android.content.Context;
import android.content.DialogInterface;

 class LoginDialogClickListener implements android.content.DialogInterface.OnClickListener {
	private final boolean refresh;
	private final Context context;
	final LoginErrorDialogListener owner;

	LoginDialogClickListener(LoginErrorDialogListener owner, boolean refresh, Context context) {
		this.owner = owner;
		this.refresh = refresh;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		String loginUrl;
		if(this.refresh) {
			loginUrl = UrlActionHandler.setUrlParam("app://login/", "returnurl", "refresh");
		} else {
			loginUrl = "app://login/";
		}

		UrlActionHandler.handleUrl(this.context, null, loginUrl);
	}
}
