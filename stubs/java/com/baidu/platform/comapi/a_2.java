// Stand-in for the Baidu map SDK's engine (obfuscated name a_2), which BMapManager creates, starts
// and stops. The engine is not rebuilt: it only keeps its running state.
package com.baidu.platform.comapi;

import android.content.Context;

public class a_2 {
    /** Set while an engine runs; BMapManager ignores engine messages while it is false. */
    public static boolean a_3 = false;

    private Context context;

    public a_2() {
    }

    /** Sets up the framework for the given context. */
    public boolean a(Context context) {
        this.context = context;
        return context != null;
    }

    /** Starts the engine. */
    public boolean a() {
        if (context == null) {
            return false;
        }
        a_3 = true;
        return true;
    }

    /** Stops the engine. */
    public boolean b() {
        boolean wasRunning = a_3;
        a_3 = false;
        return wasRunning;
    }
}
