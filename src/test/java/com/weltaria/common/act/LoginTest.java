/*
 * Robolectric tests of LoginActivity and session handling, run against the server that
 * TestSupport.useServer prepares. The data directory useServer returns is kept so that one test
 * can edit users.properties. The tests cover password login with a return URL, refusals and the
 * field helpers, one-time auto-login, login by device id, and relogin with the saved password and
 * server fallback. They also cover a lapsed session forcing logout. Login runs in the background,
 * so each test polls with TestSupport.waitFor before asserting.
 */
package com.weltaria.common.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.weltaria.common.R;
import com.weltaria.common.UserApp;
import com.weltaria.common.action.CvActivity;
import com.weltaria.common.action.UrlActionHandler;
import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.compass.TestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login and session, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The running NetUserApp, whose login flag, session id and preferences the tests check.
     */
    private NetUserApp app;

    /**
     * The data directory from useServer; the device-binding test appends to its users.properties
     * and restores it.
     */
    private Path data;

    @Before
    public void setUp() throws Exception {
        data = TestSupport.useServer();
        app = NetUserApp.curApp();
    }

    /**
     * Opens LoginActivity with the given return URL, fills in account and password, and presses
     * OK; the caller must still wait for the result.
     */
    private LoginActivity login(String returnUrl, String user, String password) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("returnurl", returnUrl);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.account_name)).setText(user);
        ((EditText) a.findViewById(R.id.password)).setText(password);
        a.findViewById(R.id.btn_ok).performClick();
        return a;
    }

    /**
     * True when the newest dialog is an AlertDialog with exactly this message; as a waitFor
     * condition it stays false while another dialog is newest.
     */
    private static boolean dialogSays(String message) {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
    }

    @Test
    public void goodPasswordLogsInAndOpensTheReturnUrl() {
        LoginActivity a = login("act://cv/?cvId=100", "demo", "demo123");
        // The activity finishes once a password login succeeds.
        TestSupport.waitFor(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.isLoggedIn());
        assertEquals("演示用户", app.getUserRealName());
        assertTrue(app.sessionId.length() > 0);
        // A password login remembers the account name in preferences.
        assertEquals("demo", app.getSharePrefParamValue("lastUserName", ""));
        assertEquals("1", app.getSharePrefParamValue("lastCacheUpId", ""));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CvActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100", next.getStringExtra("cvId"));
    }

    @Test
    public void wrongPasswordAndEmptyAccountAreRefused() {
        LoginActivity a = login(null, "demo", "wrong");
        TestSupport.waitFor(() -> dialogSays("用户名或密码错误"));
        // A refused password leaves the app logged out.
        assertEquals(false, app.isLoggedIn());

        ((EditText) a.findViewById(R.id.account_name)).setText("");
        a.findViewById(R.id.btn_ok).performClick();
        // An empty account is refused with a toast at once, with no waitFor needed.
        assertEquals("请输入帐号", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.password)).setText("x");
        // The clear button appears once the password field has text, empties it when clicked, and
        // then hides again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.clear_password).getVisibility());
        a.findViewById(R.id.clear_password).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.password)).getText().toString());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.clear_password).getVisibility());
    }

    @Test
    public void autoLoginRunsOnceNotOnEveryResume() {
        // Credentials passed as extras, with autologin set, make the activity log in by itself
        // during setup.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("username", "demo").putExtra("password", "wrong").putExtra("autologin", "1");
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, i).setup();
        TestSupport.waitFor(() -> dialogSays("用户名或密码错误"));
        // Pausing and resuming must not start a second login, which would show a progress dialog.
        c.pause().resume();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    @Test
    public void loginByClientNeedsTheDeviceBoundToAUser() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The second button logs in by this device's id instead of the typed account.
        a.findViewById(R.id.btn_ok2).performClick();
        TestSupport.waitFor(() -> dialogSays("本机没有绑定帐号"));
        String device = UserApp.getDeviceId(false);
        // Binds the device to the demo account by appending a clientid entry to the server's user
        // file.
        Files.write(data.resolve("users.properties"), ("\ndemo.clientid=" + device + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.APPEND);
        try {
            a.findViewById(R.id.btn_ok2).performClick();
            TestSupport.waitFor(a::isFinishing);
            assertEquals("demo", app.getUserName());
            // A device login leaves the remembered account name empty rather than its default.
            assertEquals("", app.getSharePrefParamValue("lastUserName", "x"));
        } finally {
            // Removes the appended binding even when an assertion fails, so other tests see the
            // file as it was.
            List<String> lines = Files.readAllLines(data.resolve("users.properties"), StandardCharsets.UTF_8);
            lines.removeIf(l -> l.startsWith("demo.clientid="));
            Files.write(data.resolve("users.properties"), lines, StandardCharsets.UTF_8);
        }
    }

    @Test
    public void reloginUsesTheSavedPassword() {
        LoginActivity a = login(null, "demo", "demo123");
        TestSupport.waitFor(a::isFinishing);
        String firstSession = app.sessionId;
        app.initDefUserProps();
        // After the user properties are reset, reLogin signs in again without the form, and the
        // check below expects a new session id.
        UrlActionHandler.reLogin(a, false);
        TestSupport.waitFor(app::isLoggedIn);
        assertEquals("demo", app.getUserName());
        assertNotEquals(firstSession, app.sessionId);

        // with auto-set on, a relogin falls back to the next server of the list and keeps it
        String live = NetUserApp.getServerAddr();
        // Port 1 on localhost is not expected to accept connections, so the first entry in the
        // list fails.
        NetUserApp.serverAddrList = "127.0.0.1:1\n" + live;
        NetUserApp.setServerAddr("127.0.0.1:1");
        NetUserApp.setAutoSetServer(true);
        try {
            app.initDefUserProps();
            UrlActionHandler.reLogin(a, false);
            TestSupport.waitFor(app::isLoggedIn);
            assertEquals(live, NetUserApp.getServerAddr());
        } finally {
            // Auto-set is a static setting, so it is switched off again for the tests that follow.
            NetUserApp.setAutoSetServer(false);
        }
    }

    @Test
    public void aLapsedSessionLogsOutAndAsksToLogIn() {
        // An unknown session id with the logged-in flag set makes the next server call find the
        // session invalid.
        app.setLoginSessionId("lapsed");
        app.setIsLoggedIn(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CvActivity.class).putExtra("cvId", "102");
        CvActivity cv = Robolectric.buildActivity(CvActivity.class, i).setup().get();
        TestSupport.waitFor(() -> dialogSays("会话已失效，请重新登录"));
        // The request log shows the app also signed off on the server.
        assertTrue(NetRequest.getLog().stream().anyMatch(l -> l.contains("/signoff.do")));
        assertEquals(false, app.isLoggedIn());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true);
        Intent next = shadowOf(cv).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is opened with returnurl "refresh" instead of a page URL.
        assertEquals("refresh", next.getStringExtra("returnurl"));
    }
}
