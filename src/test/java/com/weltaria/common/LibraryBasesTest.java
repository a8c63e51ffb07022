/*
 * Robolectric tests for two library base classes. A MainActGroup subclass must register itself as
 * the app's main act, open feedback from its menu, and exit only on a second Back press.
 * ActionBarItemDrawable must switch its colour filter between two colours according to its view
 * state.
 */
package com.weltaria.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;

import greendroid.actionbar.drawable.ActionBarItemDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** MainActGroup (the ActivityGroup twin of MainAct) and ActionBarItemDrawable. */
@RunWith(RobolectricTestRunner.class)
public class LibraryBasesTest {

    /**
     * A concrete, public subclass so that Robolectric can build the group as an activity.
     */
    public static class Group extends MainActGroup {
    }

    @Test
    public void mainActGroupHasTheMenuAndDoubleBackExit() {
        Group g = Robolectric.buildActivity(Group.class).setup().get();
        assertEquals(g, UserApp.curApp().getMainAct());
        shadowOf(g).clickMenuItem(R.id.menu_feedback);
        // The feedback menu item starts an intent identified by its action rather than by a class.
        assertEquals("com.weltaria.app.feedback", shadowOf(g).getNextStartedActivity().getAction());
        // The first Back only shows a hint toast, and the activity keeps running.
        g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(g.isFinishing());
        g.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second Back both finishes the activity and marks the whole app as exited.
        assertTrue(g.isFinishing());
        assertTrue(UserApp.isAppExited());
    }

    @Test
    public void actionBarItemDrawableFiltersByState() {
        BitmapDrawable icon = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        ActionBarItemDrawable d = new ActionBarItemDrawable(RuntimeEnvironment.getApplication(), icon, 0xFFFF0000, 0xFF0000FF);
        assertTrue(d.isStateful());
        d.setState(new int[] {android.R.attr.state_enabled});
        // The enabled state maps to the first colour; pressed and focused both map to the second.
        assertEquals(0xFFFF0000, ((LightingColorFilter) d.getColorFilter()).getColorAdd());
        d.setState(new int[] {android.R.attr.state_pressed});
        assertEquals(0xFF0000FF, ((LightingColorFilter) d.getColorFilter()).getColorAdd());
        d.setState(new int[] {android.R.attr.state_focused});
        assertEquals(0xFF0000FF, ((LightingColorFilter) d.getColorFilter()).getColorAdd());
        // Runs whatever the state changes queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
