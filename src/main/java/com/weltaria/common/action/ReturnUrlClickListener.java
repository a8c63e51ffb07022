/*
 * Closes the dialog and opens the login URL. A non-empty stored return URL becomes its returnurl
 * parameter, while a null or empty one gives the plain login URL.
 */
package com.weltaria.common.action;

import android.content.Context;
import android.content.DialogInterface;

class ReturnUrlClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final String returnUrl;
	private final Context context;

	ReturnUrlClickListener(String returnUrl, Context context) {
		this.returnUrl = returnUrl;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		String loginUrl;

		if (returnUrl != null && returnUrl.length() > 0)
			loginUrl = UrlActionHandler.setUrlParam(
					"app://login/", "returnurl", returnUrl);
		else
			loginUrl = "app://login/";

		UrlActionHandler.handleUrl(context, null, loginUrl);
		
	}
	
}
