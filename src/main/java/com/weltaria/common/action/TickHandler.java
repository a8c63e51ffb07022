/*
 * Receives timer ticks on the handler's thread, where the message's what field is an index into
 * the owner's threadTasks. For a valid index it writes the task's start time and the current time
 * into the task view's tag map under keys prefixed with the task name. It then clicks the view
 * named by the task's tag so that view's action can read those times.
 */
package com.weltaria.common.action;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.Map;

class TickHandler extends Handler {
    final CvCommandHandler controller;

    TickHandler(CvCommandHandler cvCommandHandler) {
        this.controller = cvCommandHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        // Indices outside threadTasks are ignored.
        if (msg.what >= 0 && msg.what < this.controller.threadTasks.size()) {
            TimerTask task = (TimerTask) this.controller.threadTasks.get(msg.what);
            View view = TemplateBinder.findViewByName(this.controller.activity, task.view, task.tag);
            if (view != null) {
                Map<String, String> tag = TemplateBinder.findTagMap(task.view);
                tag.put(task.name + "_STARTTICK", Long.toString(task.startTick));
                long l = System.currentTimeMillis();
                tag.put(task.name + "_CURTICK", Long.toString(l));
                this.controller.clickView(view);
            }
        }
        super.handleMessage(msg);
    }
}
