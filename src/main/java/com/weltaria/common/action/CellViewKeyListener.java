/*
 * Cancels a CellView load when Back is pressed twice within 2000 ms on its non-cancelable progress
 * dialog. The first press only records the time in lastBackPressTime and returns false, so the key
 * is not consumed.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CellViewKeyListener implements DialogInterface.OnKeyListener {
    final CellView cellView;

    CellViewKeyListener(CellView view) {
        cellView = view;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - cellView.lastBackPressTime <= 2000) {
                cellView.cancel();
                // Returning true consumes the second press.
                return true;
            } else {
                cellView.lastBackPressTime = System.currentTimeMillis();
            }
        }
        return false;
    }
}
