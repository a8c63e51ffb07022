/*
 * Click handler on the login screen that empties the password field, removes any tag attached to
 * it, and moves focus back to it.
 */
package com.weltaria.common.act;

import android.view.View;

class ClearPasswordListener implements android.view.View.OnClickListener {
    final LoginActivity activity;

    ClearPasswordListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View v) {
        activity.passwordInput.setText(null);
        activity.passwordInput.setTag(null);
        activity.passwordInput.requestFocus();
    }

}
