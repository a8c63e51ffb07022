/*
 * Login button handler that starts a login with the default, empty mode string.
 */
package com.weltaria.common.act;

import android.view.View;

class LoginSubmitListener implements android.view.View.OnClickListener {
    final LoginActivity activity;

    LoginSubmitListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View v) {
        activity.doLogin("");
    }

}
