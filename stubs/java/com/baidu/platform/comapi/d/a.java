// Stand-in for the Baidu map SDK's statistics set-up (obfuscated name d.a): nothing is collected or
// sent; it only remembers the application context it was given.
package com.baidu.platform.comapi.d;

import android.content.Context;

public class a {
    static Context context;

    public static void a(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
