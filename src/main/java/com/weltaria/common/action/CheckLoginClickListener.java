/*
 * Closes the dialog, then reopens the stored return URL after passing it through setUrlParam with
 * checkLogin, using UrlActionHandler.
 */
package com.weltaria.common.action;

import android.content.Context;
import android.content.DialogInterface;

class CheckLoginClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final String returnUrl;
	private final Context context;

	CheckLoginClickListener(String returnUrl, Context context) {
		this.returnUrl = returnUrl;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// A null or empty return URL only closes the dialog and opens nothing.
		if (returnUrl != null && returnUrl.length() > 0)
		{
			String loginUrl = UrlActionHandler.setUrlParam(returnUrl, "checkLogin");
			
			UrlActionHandler.handleUrl(context, null, loginUrl);
		}
		
	}
	
}
