/*
 * Tests UpdateChecker.checkUpdate and AppHelper.shareApp with Robolectric shadows. updateDialog
 * injects an update response whose note must appear as the dialog message, runs the check and
 * returns the dialog. Type 0 downloads and closes the screen, type 1 sends the user to a market
 * URI, and type 2 offers three buttons, where the negative one exits the app. The share list has
 * four rows: a row whose target app is missing toasts an error and starts nothing. Once that
 * package is installed, its row sends explicitly to it, and the last row sends a plain
 * ACTION_SEND.
 */
package com.weltaria.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.weltaria.common.AppHelper;
import com.weltaria.common.UserApp;
import com.weltaria.compass.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Update check with an update available, sharing the app. */
@RunWith(RobolectricTestRunner.class)
public class UpdateShareTest {

    @After
    public void noUpdate() {
        // The injected response lives in static state, so clearing it after each test keeps later
        // tests from seeing an update.
        UmengUpdateAgent.setUpdateResponse(null);
    }

    /**
     * Each call injects the response, runs the check, idles so the dialog gets shown, and confirms
     * that it is the update dialog by its message.
     */
    private AlertDialog updateDialog(Activity a, int type) {
        UmengUpdateAgent.setUpdateResponse(new UpdateResponse("修复了定位问题"));
        UpdateChecker.checkUpdate(a, true, type);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复了定位问题", shadowOf(d).getMessage());
        return d;
    }

    @Test
    public void eachUpdateTypeShowsItsDialogAndForcedUpdateExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever MainActivity posted while starting, before the update check begins.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog d = updateDialog(main, 0);
        assertEquals("立即更新", d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Type 0: the positive button toasts the start of the download and finishes the screen.
        assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());

        // The previous MainActivity is finishing, so each update type gets a fresh one.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        d = updateDialog(main, 1);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Type 1: the positive button opens the app's market page.
        assertEquals("market://details?id=com.weltaria.compass", shadowOf(main).getNextStartedActivity().getDataString());

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        d = updateDialog(main, 2);
        assertEquals("到应用市场更新", d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertEquals("直接下载", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        // Declining the update for type 2 finishes the screen and also sets the app-wide exited
        // flag.
        assertTrue(UserApp.isAppExited());
    }

    @Test
    public void shareRowsSendToInstalledAppsOnly() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper.shareApp(a);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog lists four share targets.
        assertEquals(4, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        // Nothing is installed, so row 0 only shows an error toast and starts no activity.
        assertEquals("错误: 未安装该程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Registering the package with the shadow package manager makes it count as installed for
        // the next share.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        AppHelper.shareApp(a);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        Intent sent = shadowOf(a).getNextStartedActivity();
        // Row 2 targets an activity inside the installed package, and its text starts with the
        // app's share message.
        assertEquals("com.sina.weibo.EditActivity", sent.getComponent().getClassName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("我正在使用指南针"));

        AppHelper.shareApp(a);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(3);
        sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The last row sends a plain ACTION_SEND with no component, leaving the choice of receiver
        // to the system.
        assertNull(sent.getComponent());
    }
}
