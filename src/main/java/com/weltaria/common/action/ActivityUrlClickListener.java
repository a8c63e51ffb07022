/*
 * Closes the dialog, then opens the stored URL through UrlActionHandler with the stored activity
 * as context and no source view.
 */
package com.weltaria.common.action;

import android.app.Activity;
import android.content.DialogInterface;

class ActivityUrlClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final Activity activity;
	private final String url;

	ActivityUrlClickListener(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		UrlActionHandler.handleUrl(activity, null, url);
		
	}
	
}
