/*
 * Closes the dialog, then opens the stored URL through UrlActionHandler, passing the stored view
 * along with the context.
 */
package com.weltaria.common.action;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

class ViewUrlClickListener implements
		android.content.DialogInterface.OnClickListener {
	private final Context context;
	private final View view;
	private final String url;

	ViewUrlClickListener(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		UrlActionHandler.handleUrl(context, view, url);
		
	}
	
}
