/*
 * Drives the splash timer. A Handler posts a tick task every 200 ms while running, and the task
 * updates this object's frame and tick and calls back into the screen. setActivity must come
 * before start, because the first tick uses the activity. minTicks and maxTicks bound the stay: at
 * least 6 ticks (about 1.2 s) once loaded, and at most 100 (about 20 s).
 */
package com.weltaria.common.act;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.weltaria.common.UserApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 启动界面业务控制
 */
public class WelcomeController {
    public WelcomeAct activity;

    int minTicks = 6;
    int maxTicks = 100;

    Handler handler = new Handler();
    boolean running = true;

    public ImageView[] dots = null;
    int frame = 0;// 播放帧序号

    int tick = 0;

    private Runnable tickTask = new WelcomeTickTask(this);

    public void start() {
        this.running = true;
        // frame starts at -1 so the first tick's increment lands on 0. tick is not reset, so it
        // keeps counting across stop and start.
        this.frame = -1;
        // Removing first keeps a repeated start from queueing a second chain of ticks.
        handler.removeCallbacks(tickTask);
        handler.postDelayed(tickTask, 200);
    }

    public void setActivity(WelcomeAct activity) {
        this.activity = activity;
    }

    public void stop() {
        this.running = false;
        handler.removeCallbacks(tickTask);
    }

    /**
     * 将assets中的启动图片拷贝到文件目录中
     */
    protected void copySplashImage() {
        try {
            File file = new File(activity.getFilesDir(), "app_show.png");
            // The image is copied again on the first start of a new version, or whenever the file
            // is missing.
            if (UserApp.isFirstStartVer(activity) || !file.exists()) {
                InputStream is = activity.getAssets().open("app_show.png");
                FileOutputStream os = activity.openFileOutput("app_show.png",
                        Context.MODE_WORLD_READABLE);

                byte[] buffer = new byte[1024];
                while (true) {
                    int len = is.read(buffer);
                    // read returns -1 at the end of the stream, and this check also stops on 0.
                    if (len <= 0)
                        break;
                    os.write(buffer, 0, len);
                }
                is.close();
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
