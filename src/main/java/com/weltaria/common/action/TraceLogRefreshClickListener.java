package com.weltaria.common.action;

import android.content.DialogInterface;

/**
 * Passes the dialog button press on to the activity.
 */
class TraceLogRefreshClickListener implements DialogInterface.OnClickListener{
    final TraceLogActivity activity;

    TraceLogRefreshClickListener(TraceLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleDialogClick();
    }
}
