/*
 * State for one repeating tick, read by TickRunnable and TickHandler.
 */
package com.weltaria.common.action;

import android.view.View;

public class TimerTask {
    public View view;
    public String tag;
    public String name;
    public int interval;
    public Thread thread;
    public int what;
    public Runnable callback;

    public long startTick;
}
