/*
 * Dialog button handler for the data-load error alert. It only closes the dialog.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final DataLoadListener parent;
    DismissClickListener(DataLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
