/*
 * Clears the owning CellView's progressDialog reference when the loading dialog is dismissed, so
 * CellViewLoadTask finds nothing to dismiss again.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;

class CellViewDismissListener implements DialogInterface.OnDismissListener {
    final CellView cellView;

    CellViewDismissListener(CellView view) {
        cellView = view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        cellView.progressDialog = null;
    }
}
