/*
 * OK-button handler for the data-error dialog. After dismissing, it closes the owner's activity if
 * no data was loaded, and otherwise only ends its loading state.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;

 class CvActivityDismissListener implements android.content.DialogInterface.OnClickListener {
	final CvActivityDataListener owner;

	 CvActivityDismissListener(CvActivityDataListener owner) {
		this.owner = owner;
	}

	 @Override
	 public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if(!owner.activity.dataLoaded) {
			this.owner.activity.closePage();
		} else {
			this.owner.activity.controller.endLoading();
		}

	}
}
