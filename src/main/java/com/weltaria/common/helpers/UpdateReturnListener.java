/*
 * Receives the update agent's result and routes it. Status 0 (update) and status 2, which the code
 * marks as no Wi-Fi, open the update dialog of the chosen type. Status 1 (no update) and status 3
 * (timeout) show a toast only when showToast is set.
 */
package com.weltaria.common.helpers;

import android.app.Activity;
import android.widget.Toast;

import com.weltaria.common.R;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateReturnListener implements UmengUpdateListener {
    private final Activity activity;
    private final int updateType;
    private final boolean showToast;

    UpdateReturnListener(Activity activity, int updateType, boolean showToast) {
        this.activity = activity;
        this.updateType = updateType;
        this.showToast = showToast;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
        // Any other status is ignored.
        switch (updateStatus) {
            case 0: // has update
                UpdateChecker.showUpdateDialog(updateResponse, activity, updateType);
                break;
            case 1: // has no update
                if(showToast){
                    Toast.makeText(activity, activity.getString(R.string.UMNoUpdate), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 2: // none wifi
                UpdateChecker.showUpdateDialog(updateResponse, activity, updateType);
                break;
            case 3: // time out
                if(showToast){
                    Toast.makeText(activity,
                            activity.getString(R.string.UMOuttime),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
