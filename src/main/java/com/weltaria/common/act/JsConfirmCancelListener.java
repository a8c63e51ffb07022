/*
 * Cancel-button handler for the web page's JavaScript confirm dialog. Cancelling the stored
 * JsResult makes the script's confirm() call return false.
 */
package com.weltaria.common.act;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    final ShowWebChromeClient owner;
    private final JsResult result;

    JsConfirmCancelListener(ShowWebChromeClient showwebchromeclient,
                            JsResult jsresult) {
        owner = showwebchromeclient;
        result = jsresult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        result.cancel();
    }

}
