/*
 * Dialog button handler whose click performs no action of its own. Any closing of the dialog is
 * left to the dialog itself.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final CvCommandHandler owner;
    NoOpClickListener(CvCommandHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
