/*
 * Dialog button handler on the login screen that opens the download address from the app's string
 * resources through the URL action handler, then closes the dialog.
 */
package com.weltaria.common.act;

import android.content.DialogInterface;

import com.weltaria.common.R;
import com.weltaria.common.action.UrlActionHandler;

class LoginDownloadListener implements android.content.DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginDownloadListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(DialogInterface dialog, int i) {
        UrlActionHandler.handleUrl(activity, null, activity.getString(R.string.download_url));
        dialog.dismiss();
    }

}
