/*
 * Runs the welcome screen, the first-run choice between the guide and the main screen, and the
 * app-wide state kept by UserApp. The welcome screen finishes on its own after a delay and starts
 * the next screen. The second visit shows that the first-run choice is remembered.
 */
package com.weltaria.compass.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.weltaria.common.UserApp;
import com.weltaria.common.act.WelcomeAct;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The welcome screen copies the splash image, opens the guide on a version's first run, else the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String nextAfterWelcome() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WelcomeAct> welcome = Robolectric.buildActivity(WelcomeAct.class).setup();
        // Back is ignored on the welcome screen
        welcome.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!welcome.get().isFinishing());
        // About 1.5 s of looper time lets the welcome delay expire, after which it finishes and
        // starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(welcome.get().isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        // The activity is destroyed so that a later call begins from a clean welcome screen.
        welcome.pause().stop().destroy();
        return next.getAction();
    }

    /** User info and global params are saved when a screen stops, restored after process death, cleared by the exit. */
    @Test
    public void appStateSurvivesProcessDeathButNotTheExit() {
        UserApp app = UserApp.curApp();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        app.setGParamValue("city", "杭州");
        app.getUserProps().put("REALNAME", "张三");
        Bundle saved = new Bundle();
        // The bundle filled here plays the role of the state saved before the process dies.
        first.pause().saveInstanceState(saved).stop();

        // These two calls reset the in-memory state, as a new process would.
        app.initGlobalParams();
        app.initDefUserProps();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertEquals("杭州", app.getGParamValue("city"));
        assertEquals("张三", app.getUserProps().get("REALNAME"));

        app.exitApp();
        assertTrue(second.isFinishing());
        assertTrue(UserApp.isAppExited());
        // Exiting empties the GPARAM_DATA preferences as well as finishing the open screens.
        assertTrue(app.getSharedPreferences("GPARAM_DATA", 0).getAll().isEmpty());
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        assertEquals("com.weltaria.app.guide", nextAfterWelcome());
        // The splash image is copied into the files folder on the first run, so the file must not
        // be empty.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "app_show.png").length() > 0);
        // The second run of the same version skips the guide.
        assertEquals("com.weltaria.app.main", nextAfterWelcome());
    }
}
