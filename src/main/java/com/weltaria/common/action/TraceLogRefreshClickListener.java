package com.weltaria.common.action;

import android.content.DialogInterface;

/**
 * The refresh button of the dialog shows the request log again.
 */
class TraceLogRefreshClickListener implements DialogInterface.OnClickListener{
    final TraceLogActivity activity;

    TraceLogRefreshClickListener(TraceLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.refreshLog();
    }
}
