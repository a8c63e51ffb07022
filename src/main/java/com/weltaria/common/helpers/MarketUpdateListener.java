/*
 * Opens this app's store page from an update dialog, then exits the app when forced updates are
 * on.
 */
package com.weltaria.common.helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.weltaria.common.R;
import com.weltaria.common.UserApp;

class MarketUpdateListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    MarketUpdateListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try{
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + UserApp.curApp().getPackageName()));
            activity.startActivity(intent);
        }catch(Exception e){
            UserApp.showToast(activity.getString(R.string.no_market_hint));
        }

        if(UpdateChecker.forceUpdate){
            UserApp.curApp().exitApp();
        }

        dialog.dismiss();
    }
}
