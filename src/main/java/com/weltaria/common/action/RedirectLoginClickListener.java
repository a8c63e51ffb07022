/*
 * Closes the dialog and opens the login page. The stored URL is passed as the return URL only when
 * its redirect parameter equals "1".
 */
package com.weltaria.common.action;

import android.content.Context;
import android.content.DialogInterface;

class RedirectLoginClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final String url;
	private final Context context;

	RedirectLoginClickListener(String url, Context context) {
		this.url = url;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		String returnUrl = UrlActionHandler.getUrlParam(url, "redirect");
		
		String loginUrl;

		if (returnUrl != null && returnUrl.equals("1"))
		{
			// Before being nested as the login URL's returnurl value, the URL is passed through
			// setUrlParam for checkLogin and then for redirect.
			returnUrl = UrlActionHandler.setUrlParam(url, "checkLogin");
			returnUrl = UrlActionHandler.setUrlParam(returnUrl, "redirect");
					
			loginUrl = UrlActionHandler.setUrlParam(
					"app://login/", "returnurl", returnUrl);
		}
		else
			loginUrl = "app://login/";

		UrlActionHandler.handleUrl(context, null, loginUrl);
		
	}
	
}
