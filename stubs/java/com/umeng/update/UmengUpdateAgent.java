// Stand-in for the Umeng update SDK (UmengUpdateAgent), an app-store service. update() answers the
// listener later on the main thread, as a network answer would come: "no update" (status 1), unless
// a test has set an update response with setUpdateResponse. There is no download service here:
// startDownload does nothing.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;
    private static UpdateResponse pendingUpdate;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** For tests only: the update that the next checks report (null: none). */
    public static void setUpdateResponse(UpdateResponse response) {
        pendingUpdate = response;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void startDownload(Context context, UpdateResponse response) {
    }

    public static void update(Context context) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                UpdateResponse update = pendingUpdate;
                if (listener != null) {
                    listener.onUpdateReturned(update == null ? 1 : 0, update);
                }
            }
        });
    }
}
