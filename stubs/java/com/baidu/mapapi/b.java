// Stand-in for the Baidu map SDK's network receiver (obfuscated name b): a real BroadcastReceiver
// that reports a lost connection to the engine as message 2000 with state 2 (network error).
package com.baidu.mapapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class b extends BroadcastReceiver {
    private static boolean lastConnected = true;

    b() {
    }

    /** Checks the network state once, as the engine does when it starts. */
    void a(Context context) {
        report(context);
    }

    /** Forgets the last known state, when the manager is destroyed. */
    static void c() {
        lastConnected = true;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        report(context);
    }

    private void report(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && lastConnected) {
            com.baidu.platform.comjni.engine.a.c(2000, 0, 2);
        }
        lastConnected = connected;
    }
}
