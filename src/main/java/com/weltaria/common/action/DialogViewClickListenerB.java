package com.weltaria.common.action;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses the dialog first, then runs the command for the stored view and name.
 */
class DialogViewClickListenerB implements DialogInterface.OnClickListener {
    final CvCommandHandler owner;
    private final View view;
    private final String viewName;

    DialogViewClickListenerB(CvCommandHandler owner, View view, String viewName) {
        this.owner = owner;
        this.view = view;
        this.viewName = viewName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        this.owner.executeCommand(this.view, this.viewName);
    }
}
