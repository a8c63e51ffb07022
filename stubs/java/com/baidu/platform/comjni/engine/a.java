// Stand-in for the Baidu map engine's message registry (obfuscated name comjni.engine.a): handlers
// register for message ids, and an engine message is delivered to every handler registered for it.
package com.baidu.platform.comjni.engine;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a {
    private static final Map<Integer, List<Handler>> handlers = new HashMap<Integer, List<Handler>>();

    /** Registers a handler for a message id. */
    public static synchronized void a(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list == null) {
            list = new ArrayList<Handler>();
            handlers.put(what, list);
        }
        if (!list.contains(handler)) {
            list.add(handler);
        }
    }

    /** Unregisters a handler from a message id. */
    public static synchronized void b(int what, Handler handler) {
        List<Handler> list = handlers.get(what);
        if (list != null) {
            list.remove(handler);
        }
    }

    /** Delivers an engine message to the handlers registered for its id. */
    public static synchronized void c(int what, int arg1, int arg2) {
        List<Handler> list = handlers.get(what);
        if (list == null) {
            return;
        }
        for (Handler handler : list) {
            Message.obtain(handler, what, arg1, arg2).sendToTarget();
        }
    }
}
