/*
 * Handles keys on the logout progress dialog. Back cancels the pending request tagged with the
 * logout url, dismisses the dialog and consumes the key; any other key is passed on.
 */
package com.weltaria.common.ct.login;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.weltaria.common.net.NetRequest;

class LogoutKeyListener implements DialogInterface.OnKeyListener {

    final CtLogoutTask logoutTask;

    LogoutKeyListener(CtLogoutTask logouttask) {
        logoutTask = logouttask;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NetRequest.cancelByTag(logoutTask.logoutUrl);
            if (logoutTask.progressDialog != null)
                logoutTask.progressDialog.dismiss();
            return true;
        } else
            return false;
    }
}
