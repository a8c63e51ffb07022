package com.weltaria.common.act;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.weltaria.common.R;
import com.weltaria.common.action.UrlActionHandler;

class LoginDownloadListener implements android.content.DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginDownloadListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(DialogInterface dialog, int i) {
        UrlActionHandler.handleUrl((Context) activity, (View) null, activity.getString(R.string.download_url));
        dialog.dismiss();
    }

}
