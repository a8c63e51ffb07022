// Stand-in for the Umeng analytics SDK (MobclickAgent), an analytics service: nothing leaves the
// device. There are no online parameters, so getConfigParams answers "" and callers fall back to
// their own resources.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static String getConfigParams(Context context, String key) {
        return "";
    }

    public static void onError(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void reportError(Context context, String error) {
        Log.w(TAG, error);
    }

    public static void updateOnlineConfig(Context context) {
    }
}
