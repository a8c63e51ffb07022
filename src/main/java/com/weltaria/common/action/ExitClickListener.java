/*
 * Closes the dialog, then has the current UserApp finish the app; the error dialog for an
 * unresolvable activity intent uses it as its only button.
 */
package com.weltaria.common.action;

import android.content.DialogInterface;

import com.weltaria.common.UserApp;

class ExitClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UserApp.curApp().finishApp();
    }

}
