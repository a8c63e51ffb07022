/*
 * Opens the registration screen through an implicit intent with the action com.weltaria.app.reg
 * and the app's package name as its category, and marks the launch as coming from login.
 */
package com.weltaria.common.act;

import android.content.Intent;
import android.view.View;

import com.weltaria.common.UserApp;

class LoginRegisterListener implements android.view.View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction("com.weltaria.app.reg");
        intent.addCategory(UserApp.curApp().getPackageName());
        intent.putExtra("isFromLogin", true);
        activity.startActivity(intent);
    }

}
