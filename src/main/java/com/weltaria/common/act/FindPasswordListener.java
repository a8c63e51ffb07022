/*
 * Click handler on the login screen that hands password recovery to the application object,
 * passing the login activity.
 */
package com.weltaria.common.act;

import android.view.View;

import com.weltaria.common.UserApp;

class FindPasswordListener implements android.view.View.OnClickListener {
    final LoginActivity activity;

    FindPasswordListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View v) {
        UserApp.curApp().findPassword(activity);
    }

}
