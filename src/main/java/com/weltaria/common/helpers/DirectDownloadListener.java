package com.weltaria.common.helpers;

import android.app.Activity;
import android.content.DialogInterface;

import com.weltaria.common.R;
import com.weltaria.common.UserApp;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

class DirectDownloadListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final UpdateResponse updateResponse;

    DirectDownloadListener(Activity activity, UpdateResponse updateResponse) {
        this.activity = activity;
        this.updateResponse = updateResponse;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UmengUpdateAgent.startDownload(activity, updateResponse);
        UserApp.showToast(activity.getString(R.string.umeng_common_start_download_notification));
        if(UpdateChecker.forceUpdate){
            UserApp.curApp().exitApp();
        }
        dialog.dismiss();
    }
}
