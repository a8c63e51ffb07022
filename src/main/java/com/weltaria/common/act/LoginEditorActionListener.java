/*
 * Keyboard action handler for the login fields. Any editor action starts a default login, and
 * returning false lets the platform's default action still run.
 */
package com.weltaria.common.act;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.doLogin("");
        return false;
    }

}
