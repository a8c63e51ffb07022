/*
 * Handles the decline button of every update dialog; under forced update the app exits before the
 * dialog closes.
 */
package com.weltaria.common.helpers;

import android.content.DialogInterface;

import com.weltaria.common.UserApp;

class ExitAppNegativeListener implements DialogInterface.OnClickListener {
    ExitAppNegativeListener() {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(UpdateChecker.forceUpdate){
            UserApp.curApp().exitApp();
        }
        dialog.dismiss();
    }
}
