/*
 * Positive button of the GPS settings dialog. After dismissing, and only when the type is gps
 * (case-insensitive), it stores the target URL in the global Click_Target_Url parameter and opens
 * location settings, so UrlActionHandler.onActivityResult can replay that URL on return.
 */
package com.weltaria.common.action;

import android.app.Activity;
import android.content.DialogInterface;

import com.weltaria.common.UserApp;

class GpsDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String gpsType;
    private final String targetUrl;

    GpsDialogListener(String gpsType, String targetUrl, Activity activity) {
        this.gpsType = gpsType;
        this.targetUrl = targetUrl;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if ("gps".equalsIgnoreCase(gpsType)) {
            UserApp.curApp().setGParamValue("Click_Target_Url", targetUrl);
            UrlActionHandler.openGpsSettings(activity);
        }
    }
}
