/*
 * Drives TraceLogActivity through the buttons of its root layout, which it finds by child
 * position: 1 opens the server list, 2 opens the jump prompt and 3 refreshes. Each dialog action
 * is followed by idling the main looper, so work posted by a click runs before the test asserts.
 * The test picks a custom server address and checks that NetUserApp uses it. It then jumps to a
 * cell view and checks the started intent. Finally it shows that a request made later appears in
 * the log only after a refresh.
 */
package com.weltaria.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.weltaria.common.net.NetRequest;
import com.weltaria.common.net.NetUserApp;
import com.weltaria.common.utils.AppRuntimeException;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The trace log's server switch, custom address, jump to a cell view and refresh. */
@RunWith(RobolectricTestRunner.class)
public class TraceLogTest {

    private static AlertDialog dialog() {
        // Every step opens a new dialog, so the latest one shown is always the one the step acts
        // on.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Runs what the clicks posted to the main looper, such as the dialog that a list item
        // opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesServerAndJumpsToACellView() throws Exception {
        TraceLogActivity log = Robolectric.buildActivity(TraceLogActivity.class).setup().get();
        // Child 0 of the content frame is the activity's own layout root, and the buttons are its
        // children by index, so reordering that layout changes which button each index clicks.
        ViewGroup root = (ViewGroup) ((ViewGroup) log.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("当前服务地址：127.0.0.1:8765", log.serverAddrText.getText().toString());

        root.getChildAt(1).performClick();
        ListView servers = dialog().getListView();
        // The last row of the server list is the custom entry. Clicking it opens an edit dialog.
        assertEquals("自定义...", servers.getAdapter().getItem(servers.getCount() - 1));
        shadowOf(servers).performItemClick(servers.getCount() - 1);
        idle();
        EditText custom = (EditText) shadowOf(dialog()).getView();
        // The field starts filled with the current address.
        assertEquals("127.0.0.1:8765", custom.getText().toString());
        custom.setText("127.0.0.1:9000");
        // The neutral button applies the typed address to NetUserApp and updates the status text.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals("127.0.0.1:9000", NetUserApp.getServerAddr());
        assertEquals("当前服务地址切换为：127.0.0.1:9000", log.serverAddrText.getText().toString());

        root.getChildAt(2).performClick();
        ((EditText) shadowOf(dialog()).getView()).setText("100,3");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent jump = shadowOf(log).getNextStartedActivity();
        assertEquals(CvActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("3", jump.getStringExtra("itemId"));

        // a request made after the log was shown appears once the log is refreshed
        String url;
        // Binding port 0 takes a free port, and closing the socket right away leaves a port that
        // nothing is expected to listen on, so the request fails fast instead of reaching a
        // server.
        try (ServerSocket closed = new ServerSocket(0)) {
            url = "http://127.0.0.1:" + closed.getLocalPort() + "/cvData.do?cvId=100";
        }
        try {
            NetRequest.requestString(url, null, null);
        } catch (AppRuntimeException e) {
            // nothing listens there: the failure is logged too
        }
        // The log text is not updated as requests happen; only the refresh button followed by its
        // confirmation re-reads the request log.
        assertFalse(log.logText.getText().toString().contains(url));
        root.getChildAt(3).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(log.logText.getText().toString().contains(url));
    }
}
