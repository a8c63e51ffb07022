/*
 * Dialog button handler that closes the dialog and then runs the supplied view's action through
 * the owner's clickView. A null view makes it a plain dismiss.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;
import android.view.View;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final CvCommandHandler owner;
    private final View view;

    DialogDismissListener(CvCommandHandler owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (this.view != null) {
            this.owner.clickView(this.view);
        }
    }
}
