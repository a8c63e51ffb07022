/*
 * Receives the result of the login request. Success goes to the login screen's success handler,
 * and errors are shown to the user.
 */
package com.weltaria.common.act;

import android.text.TextUtils;

import com.weltaria.common.action.CellView;
import com.weltaria.common.action.OnCvDataEvent;
import com.weltaria.common.net.NetUserApp;

class LoginDataListener implements OnCvDataEvent {
    final LoginActivity activity;

    LoginDataListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onDataLoaded(CellView cellview) {
        activity.onLoginSuccess();
    }

    public void onDataError(String message) {
        // Messages that mention an upgrade (升级) go to the screen's own error display. Anything
        // else, including an empty message, appears in a generic login-failed dialog.
        if (!TextUtils.isEmpty(message) && message.contains("升级")) {
            activity.showLoginError(message);
        } else {
            NetUserApp.showMessage(activity, "登录失败", message);
        }
    }

    public void onDataCanceled() {

    }

    public void afterFetchData() {
    }
}
