/*
 * Dialog button listener that dismisses the dialog for whichever button is pressed.
 */
package com.weltaria.common;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
