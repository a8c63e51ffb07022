// Stand-in for the Baidu map SDK's device id helper (obfuscated name utils.a): the id that the key
// check sends with the key, here the device's ANDROID_ID.
package com.baidu.mapapi.utils;

import android.content.Context;
import android.provider.Settings;

public class a {
    public static Object a(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
