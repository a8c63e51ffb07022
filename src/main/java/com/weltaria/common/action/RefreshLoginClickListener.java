/*
 * Closes the dialog and opens the login URL. When the refresh flag is set, a returnurl parameter
 * of refresh is added; otherwise the plain login URL is used.
 */
package com.weltaria.common.action;

import android.content.Context;
import android.content.DialogInterface;

class RefreshLoginClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final boolean refresh;
	private final Context context;

	RefreshLoginClickListener(boolean refresh, Context context) {
		this.refresh = refresh;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		String loginUrl;

		if (refresh)
			loginUrl = UrlActionHandler.setUrlParam(
					"app://login/", "returnurl", "refresh");
		else
			loginUrl = "app://login/";

		UrlActionHandler.handleUrl(context, null, loginUrl);
		
	}
	
}
