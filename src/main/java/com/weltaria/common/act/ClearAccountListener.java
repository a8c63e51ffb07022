/*
 * Click handler on the login screen that empties the account field, removes any tag attached to
 * it, and moves focus back to it.
 */
package com.weltaria.common.act;

import android.view.View;

class ClearAccountListener implements android.view.View.OnClickListener {
    final LoginActivity activity;

    ClearAccountListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View v) {
        activity.accountInput.setText(null);
        activity.accountInput.setTag(null);
        activity.accountInput.requestFocus();
    }

}
