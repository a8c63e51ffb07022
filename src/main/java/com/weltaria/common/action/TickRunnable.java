/*
 * Repeating tick source. Each run sends the owner's handler a message carrying the task's what
 * index, then reposts itself after the task's interval in milliseconds.
 */
package com.weltaria.common.action;

import android.os.Message;

class TickRunnable implements Runnable {
    final CvCommandHandler owner;
    private final TimerTask task;

    TickRunnable(CvCommandHandler owner, TimerTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = this.task.what;
        this.owner.handler.sendMessage(msg);
        this.owner.handler.postDelayed(this, this.task.interval);
    }
}
