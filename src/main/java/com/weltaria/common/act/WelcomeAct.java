/*
 * Splash screen shown at launch. It blocks the back key and lets a controller tick while it is
 * visible. It then moves to the guide on the first start of this version, recording the version,
 * or to the main screen, or it shows an error toast on failure. dataLoaded is shared with the
 * controller: 0 means not loaded, 1 means loaded.
 */
package com.weltaria.common.act;

import android.os.Bundle;
import android.view.KeyEvent;

import com.weltaria.common.AppHelper;
import com.weltaria.common.BaseAct;
import com.weltaria.common.R;
import com.weltaria.common.UserApp;

/**
 * 启动界面
 */
public class WelcomeAct extends BaseAct {

    protected WelcomeController controller = new WelcomeController();

    public int dataLoaded = 0; // 0: 没有加载，1：加载成功

    @Override
    protected void initHelper() {
        controller.setActivity(this);
    }

    /**
     * 启动界面中屏蔽返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes both the down and up events of the back key, so the splash
            // cannot be left early.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 标记数据已加载
     */
    public void markDataLoaded() {
        this.dataLoaded = 1;
    }

    public void enterNextScreen() {
        // Does nothing once the screen is finishing, so a later tick cannot start a second screen.
        if (!isFinishing()) {
            if (UserApp.isFirstStartVer(this)) {
                AppHelper.startGuideActivity(this);
                UserApp.setLastVer(this);// 记录新版本的VersionCode
            } else {
                AppHelper.startMainActivity(this);
            }
            this.exitActivity();
        }
    }

    public void onLoadFailed() {
        if (!isFinishing()) {
            // The toast appears only when nothing was loaded, and the screen exits either way.
            if (this.dataLoaded == 0) {
                UserApp.showToastLong(this.getString(R.string.load_data_error));
            }
            this.exitActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UserApp.curApp().clearSaveAppInfo();
        super.onCreate(savedInstanceState);
        UserApp.curApp().onAppStart();
        setContentView(R.layout.act_welcome);
        initHelper();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The controller restarts on every resume and stops in onStop, so ticks run only while the
        // screen is visible.
        this.controller.start();
        super.onResume();
    }

    @Override
    protected void onStop() {
        this.controller.stop();
        super.onStop();
    }

}
