/*
 * Positive-button handler for a confirmation dialog that holds back a view's command until the
 * user agrees.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses the dialog first, then runs the stored command for the stored view.
 */
class ConfirmedCommandListener implements DialogInterface.OnClickListener {
    final CvCommandHandler owner;
    private final View view;
    private final String command;

    ConfirmedCommandListener(CvCommandHandler owner, View view, String command) {
        this.owner = owner;
        this.view = view;
        this.command = command;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is closed before the command runs, so it no longer covers anything the
        // command shows or opens.
        dialogInterface.dismiss();
        this.owner.executeCommand(this.view, this.command);
    }
}
