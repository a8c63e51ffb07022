// Stand-in for the Baidu map SDK's store of the licence server's grant (obfuscated name d.c). The
// licence check's stand-in never grants, so nothing reaches it from this app; it keeps what it is given.
package com.baidu.platform.comapi.d;

public class c {
    static String token;
    static String userId;

    public static void a(String token, String userId) {
        c.token = token;
        c.userId = userId;
    }
}
