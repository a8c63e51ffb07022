/*
 * Click handler that starts a login on the login screen in LOGIN_BY_CLIENT mode instead of the
 * empty default.
 */
package com.weltaria.common.act;

import android.view.View;

class LoginByClientListener implements android.view.View.OnClickListener {
    final LoginActivity activity;

    LoginByClientListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View v) {
        activity.doLogin("LOGIN_BY_CLIENT");
    }

}
