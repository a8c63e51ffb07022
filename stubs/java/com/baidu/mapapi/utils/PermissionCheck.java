// Stand-in for the Baidu map SDK's key check (PermissionCheck), which asks Baidu's licence server
// whether the map key may be used. That server can't be had: this stand-in always refuses, reporting
// status -1 to the listener. No key passes it.
package com.baidu.mapapi.utils;

import android.content.Context;

public class PermissionCheck {

    /** A key check result: status a, error code b, and what the server sent back (c, d, e). */
    public static class a {
        public int a;
        public int b;
        public Object c;
        public Object d;
        public Object e;
    }

    public interface b {
        void onGetPermissionCheckResult(a result);
    }

    private static Context context;
    private static String apiKey;
    private static b listener;

    public static void init(Context ctx, String key, String appName, Object deviceId) {
        context = ctx;
        apiKey = key;
    }

    public static void setPermissionCheckResultListener(b l) {
        listener = l;
    }

    /** Asks the licence server, which refuses every key here. */
    public static boolean check() {
        if (context == null) {
            return false;
        }
        a result = new a();
        result.a = -1;
        result.b = -1;
        result.e = "the licence server refused the key " + apiKey;
        if (listener != null) {
            listener.onGetPermissionCheckResult(result);
        }
        return false;
    }

    public static void destory() {
        context = null;
        apiKey = null;
        listener = null;
    }
}
