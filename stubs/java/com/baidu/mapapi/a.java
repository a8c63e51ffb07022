// Stand-in for the Baidu map SDK's engine message handler (obfuscated name a): hands each engine
// message to its BMapManager on the main thread.
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class a extends Handler {
    private final BMapManager manager;

    a(BMapManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        manager.handleEngineMessage(msg);
    }
}
