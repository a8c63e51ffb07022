/*
 * Robolectric tests of the app's information screens: the feedback conversation and contact form,
 * the about page and its rows, help and policy pages with localized assets, and the in-app web
 * page. Feedback replies and the saved contact outlast the activity, so each new instance sees
 * what earlier ones stored. The field helper reads private view state by reflection, and idle
 * drains the main looper.
 */
package com.weltaria.common.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.fb.ContactActivity;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.weltaria.common.R;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback, about, help and policy, web page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Looks up a declared field, whatever its access, and makes it readable; only the given class
     * is searched, not its superclasses.
     */
    private static java.lang.reflect.Field field(Class<?> c, String name) throws Exception {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /**
     * Runs every task queued on the main looper, for work that clicks post.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackSendsRepliesAndHidesContactOnceSaved() {
        FeedBackAct fb = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        EditText input = fb.findViewById(R.id.umeng_fb_reply_content);
        View send = fb.findViewById(R.id.umeng_fb_send);
        // Input that is only whitespace is not sent as a reply.
        input.setText("   ");
        send.performClick();
        assertEquals(0, fb.conversation.getReplyList().size());
        input.setText("很好用");
        send.performClick();
        assertEquals(1, fb.conversation.getReplyList().size());
        assertEquals("", input.getText().toString());
        // A developer reply is added through the feedback library's Conversation before the screen
        // is reopened.
        new Conversation(fb).addDevReply("谢谢反馈");

        fb = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        ListView list = fb.findViewById(R.id.umeng_fb_reply_list);
        // The new instance lists both replies: the user's first and the developer's second.
        assertEquals(2, fb.adapter.getCount());
        assertTrue(fb.conversation.getReplyList().get(1) instanceof DevReply);
        assertEquals("很好用", ((Reply) fb.adapter.getItem(0)).getContent());
        View row = fb.adapter.getView(0, null, list);
        assertEquals("很好用", ((TextView) row.findViewById(R.id.umeng_fb_reply_content)).getText().toString());
        // The contact entry stays visible until contact details have been saved.
        assertEquals(View.VISIBLE, fb.findViewById(R.id.right_layout).getVisibility());

        fb.findViewById(R.id.right_layout).performClick();
        Intent contact = shadowOf(fb).getNextStartedActivity();
        ContactActivity c = Robolectric.buildActivity(ContactActivity.class, contact).setup().get();
        // The contact form is reached by child position under the content root: child 1 takes the
        // text and child 2 saves it.
        ViewGroup form = (ViewGroup) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("qq 12345");
        form.getChildAt(2).performClick();
        assertTrue(c.isFinishing());
        fb = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        // After saving, a fresh feedback screen hides the contact entry.
        assertEquals(View.GONE, fb.findViewById(R.id.right_layout).getVisibility());
    }

    @Test
    public void aboutShowsVersionAndEachRowOpensItsTarget() {
        AboutAct about = Robolectric.buildActivity(AboutAct.class).setup().get();
        assertEquals("指南针  v1.0  正式版", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        // Rows and expected intent actions are paired by index; the email row starts an
        // ACTION_SENDTO intent.
        int[] rows = {R.id.layout_feedback, R.id.layout_questions, R.id.tv_policy, R.id.tv_email};
        String[] actions = {"com.weltaria.app.feedback", "com.weltaria.app.help", "com.weltaria.app.policy", Intent.ACTION_SENDTO};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            assertEquals(actions[i], shadowOf(about).getNextStartedActivity().getAction());
        }
        about.findViewById(R.id.layout_share).performClick();
        // Share opens a dialog offering four choices.
        assertEquals(4, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        about.findViewById(R.id.layout_check_version).performClick();
        // The version check completes through main-looper work, so the queue is drained before the
        // toast is read.
        idle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        // With activity checking on, starting an intent that nothing resolves fails, so rating the
        // app reports that no app market was found.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.layout_comment).performClick();
        assertEquals("没有找到应用市场", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void helpAndPolicyLoadTheirPagesLocalizedWhenPresent() {
        // The default locale is global state, so it is restored in finally.
        Locale before = Locale.getDefault();
        try {
            HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
            assertEquals("file:///android_asset/help.html", shadowOf((WebView) help.findViewById(R.id.wv_content)).getLastLoadedUrl());
            Locale.setDefault(Locale.TAIWAN);
            help = Robolectric.buildActivity(HelpAct.class).setup().get();
            // A Taiwan locale loads the help_zh_TW page; the policy below still loads the plain
            // file under the same locale.
            assertEquals("file:///android_asset/help_zh_TW.html", shadowOf((WebView) help.findViewById(R.id.wv_content)).getLastLoadedUrl());
            PolicyAct policy = Robolectric.buildActivity(PolicyAct.class).setup().get();
            assertEquals("file:///android_asset/policy.html", shadowOf((WebView) policy.findViewById(R.id.wv_content)).getLastLoadedUrl());
            assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.middle_title)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void webPageShowsUrlWithTitleGoesBackAndCloses() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShowWebView.class)
                .putExtra("url", "https://www.example.com/a.html").putExtra("title", "公告");
        ShowWebView page = Robolectric.buildActivity(ShowWebView.class, i).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("https://www.example.com/a.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("公告", ((TextView) page.findViewById(R.id.middle_title)).getText().toString());
        // The page-finished callback is fired by hand and must hide the progress bar.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.example.com/a.html");
        assertEquals(View.GONE, page.findViewById(R.id.progressbar).getVisibility());

        // Pretends there is history, so that Back moves the WebView back instead of closing the
        // page.
        shadowOf(web).setCanGoBack(true);
        // the WebView stand-in of Robolectric does not hand keys to listeners: call the one the page set
        Object info = field(View.class, "mListenerInfo").get(web);
        View.OnKeyListener keys = (View.OnKeyListener) field(info.getClass(), "mOnKeyListener").get(info);
        // Back is consumed and calls goBack once, and the page stays open.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The left title-bar button closes the page.
        page.findViewById(R.id.left_layout).performClick();
        assertTrue(page.isFinishing());
    }
}
