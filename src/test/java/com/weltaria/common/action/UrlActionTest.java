package com.weltaria.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.weltaria.common.R;
import com.weltaria.common.act.AboutAct;
import com.weltaria.common.act.LoginActivity;
import com.weltaria.common.utils.AppRuntimeCancelException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** UrlActionHandler.handleUrl for act://, cmd://, http and app:// URLs and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class UrlActionTest {

    private static AlertDialog dialog() {
        // Each step reads the newest dialog, since every gated URL opens its own.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling after the click lets the action that the button queued run before the test asserts.
     */
    private static void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityWebAndAppUrlsOpenTheirScreens() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The query values cvId=100 and itemId=2 become the string extras "100" and "2".
        assertTrue(UrlActionHandler.handleUrl(a, null, "act://cv/?cvId=100&itemId=2"));
        Intent cv = shadowOf(a).getNextStartedActivity();
        assertEquals(CvActivity.class.getName(), cv.getComponent().getClassName());
        assertEquals("100", cv.getStringExtra("cvId"));
        assertEquals("2", cv.getStringExtra("itemId"));
        UrlActionHandler.handleUrl(a, null, "act://TraceLog/");
        assertEquals(TraceLogActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        UrlActionHandler.handleUrl(a, null, "https://www.example.com/news");
        assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
        // The returnurl is percent-encoded so that its own ?, = and / do not split the outer
        // query. The extra holds the decoded form.
        UrlActionHandler.handleUrl(a, null, "app://login/?returnurl=act%3A%2F%2Fcv%2F%3FcvId%3D100");
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("act://cv/?cvId=100", login.getStringExtra("returnurl"));

        assertFalse(UrlActionHandler.handleUrl(a, null, "act://cvt/?cvtId=1"));
        assertTrue(String.valueOf(shadowOf(dialog()).getMessage()).startsWith("应用未正常关闭"));
        // An unknown scheme returns false and names the URL in a toast.
        assertFalse(UrlActionHandler.handleUrl(a, null, "foo://bar"));
        assertEquals("不支持的URL：foo://bar", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commandsActOnTheScreen() {
        // AboutAct is used because hideview and showview look up tv_email by id name in its
        // layout.
        AboutAct a = Robolectric.buildActivity(AboutAct.class).setup().get();
        UrlActionHandler.handleUrl(a, null, "cmd://alert/?msg=你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        // dialing becomes a tel: URI. sendsms becomes an smsto: URI, with msg carried in the
        // sms_body extra.
        UrlActionHandler.handleUrl(a, null, "cmd://dialing/?to=10086");
        assertEquals("tel:10086", shadowOf(a).getNextStartedActivity().getDataString());
        UrlActionHandler.handleUrl(a, null, "cmd://sendsms/?to=10086&msg=hi");
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("hi", sms.getStringExtra("sms_body"));
        UrlActionHandler.handleUrl(a, null, "cmd://hideview/?id=tv_email");
        assertEquals(View.GONE, a.findViewById(R.id.tv_email).getVisibility());
        UrlActionHandler.handleUrl(a, null, "cmd://showview/?id=tv_email");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_email).getVisibility());
        // The GPS provider is turned off so that settingdialog shows its msg in a dialog. target
        // is an encoded cmd URL that no button click runs here.
        shadowOf(a.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        UrlActionHandler.handleUrl(a, null, "cmd://settingdialog/?type=gps&msg=请打开GPS&target=cmd%3A%2F%2Ftoast%2F%3Fmsg%3Dok");
        assertEquals("请打开GPS", shadowOf(dialog()).getMessage());
        try {
            // abort_if with a true test throws AppRuntimeCancelException("ABORT") instead of
            // returning, which stops the caller's action chain.
            UrlActionHandler.handleUrl(a, null, "cmd://abort_if/?test=1==1");
            fail("abort_if did not abort");
        } catch (AppRuntimeCancelException e) {
            assertEquals("ABORT", e.getMessage());
        }
        // This command names its action in the path and has no query.
        UrlActionHandler.handleUrl(a, null, "cmd://activity/finish");
        assertTrue(a.isFinishing());
    }

    @Test
    public void urlParamsAreReadAndReplacedWhereTheyStand() {
        // A parameter that is present but empty yields "", not null.
        assertEquals("", UrlActionHandler.getUrlParam("cmd://toast/?msg=&to=x", "msg"));
        // setUrlParam replaces the value where the parameter stands, whether it comes first or
        // last, and keeps the order of the others.
        assertEquals("cmd://toast/?msg=b&to=x", UrlActionHandler.setUrlParam("cmd://toast/?msg=a&to=x", "msg", "b"));
        assertEquals("cmd://toast/?to=x&msg=b", UrlActionHandler.setUrlParam("cmd://toast/?to=x&msg=a", "msg", "b"));
    }

    @Test
    public void loginConfirmAndTipDialogsComeFirst() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Because of checkLogin=1 and no login, a login prompt opens. Its positive button starts
        // LoginActivity with a returnurl that begins with the original URL.
        UrlActionHandler.handleUrl(a, null, "act://cv/?cvId=102&checkLogin=1");
        assertEquals("此功能需要登录后才能使用，请先执行登录操作", shadowOf(dialog()).getMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("returnurl").startsWith("act://cv/?cvId=102"));

        // cv_confirm shows its text and runs the toast only after the positive button. cv_tip
        // shows a notice with the same effect.
        UrlActionHandler.handleUrl(a, null, "cmd://toast/?msg=ok&cv_confirm=确定吗");
        assertEquals("确定吗", shadowOf(dialog()).getMessage());
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        UrlActionHandler.handleUrl(a, null, "cmd://toast/?msg=ok2&cv_tip=请注意");
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("ok2", ShadowToast.getTextOfLatestToast());
    }
}
