/*
 * Drives the compass main screen and the guide under Robolectric, with no server involved.
 * Location fixes are fed through the platform LocationManager, and the location client stub turns
 * them into the screen's callbacks. The main looper is idled after each broadcast, fix or menu
 * click, so that posted work runs before the assertions. Search results are not delivered by the
 * refused search, so they are built by hand and handed to SearchResultListener directly.
 */
package com.weltaria.compass.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKPoiInfo;
import com.weltaria.common.UserApp;
import com.weltaria.common.act.GuideAct;
import com.weltaria.compass.R;
import com.weltaria.compass.location.LocationInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Guide, the compass main screen, its menu and exit. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // The field is static, so it is set before every test; each activity is then built from
        // the same value.
        MainActivity.mode = 1;
        // Granted so that the location client's GPS update request on the LocationManager is
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
    }

    /** The main screen, noting the fixes that its handler hands on. */
    public static class Watched extends MainActivity {
        /**
         * Entries are added in call order, so a test can check both which hooks ran and their
         * sequence.
         */
        final List<String> calls = new ArrayList<String>();

        @Override
        void updateAddress(LocationInfo location) {
            calls.add("address " + location.latitude);
            // The call is delegated after recording, so the screen behaves exactly as MainActivity
            // does.
            super.updateAddress(location);
        }

        @Override
        void showMap(LocationInfo location) {
            calls.add("map " + location.longitude);
            super.showMap(location);
        }
    }

    private void fix(double lat, double lon) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The provider must be enabled, or the simulated fix is not delivered to the registered
        // listener.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // The location is stamped with the current elapsed time so that it counts as a fresh fix.
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(l);
        // The client listens on the main looper, so idling it delivers the fix before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guidePagesEndWithTheStartButton() {
        GuideAct guide = Robolectric.buildActivity(GuideAct.class).setup().get();
        greendroid.widget.PagedView pages = guide.findViewById(R.id.paged_view);
        Button start = guide.findViewById(R.id.btn_start);
        // The start button stays hidden until the last page is reached.
        assertEquals(View.GONE, start.getVisibility());
        // Moves the pager to page 2 through a(int), and a() reads the page back.
        pages.a(2);
        assertEquals(2, pages.a());
        start = guide.findViewById(R.id.btn_start);
        assertEquals(View.VISIBLE, start.getVisibility());
        guide.onBackPressed();
        // Back is ignored on the guide, so only the start button leaves it.
        assertFalse(guide.isFinishing());
        start.performClick();
        assertEquals("com.weltaria.app.main", shadowOf(guide).getNextStartedActivity().getAction());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aFixReachesTheRefusedSearchAndALicensedResultShows() {
        Watched watched = Robolectric.buildActivity(Watched.class).setup().get();
        main = watched;
        main.findViewById(R.id.openGps).performClick();
        main.findViewById(R.id.mapCompass).performClick();
        fix(39.9087, 116.3975);
        // One fix at 39.9087, 116.3975 produces exactly one address update and then one map
        // update, in that order.
        assertEquals(Arrays.asList("address 39.9087", "map 116.3975"), watched.calls);
        // the map key check is the maker's: it is refused, so the search answers only its error
        assertFalse(main.initialized);
        assertEquals(main.getString(R.string.gps_running), main.gpsStatusText.getText().toString());
        assertEquals("", main.hintText.getText().toString());

        // behind the check: a result as a licensed search would deliver it
        MKAddrInfo res = new MKAddrInfo();
        res.strAddr = "北京市东城区东长安街";
        for (String name : new String[] {"天安门", "故宫博物院"}) {
            MKPoiInfo poi = new MKPoiInfo();
            poi.name = name;
            res.poiList.add(poi);
        }
        // An error code of 0 goes with a complete result, as a successful search would deliver it.
        new SearchResultListener(main).onGetAddrResult(res, 0);
        assertEquals("当前位置：北京市东城区东长安街", main.gpsStatusText.getText().toString());
        // Each POI name is followed by two spaces, so two names end with a trailing double space.
        assertEquals("天安门  故宫博物院  ", main.hintText.getText().toString());

        // a lost network reaches the map manager's receiver and shows as a toast
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network combined with the connectivity broadcast looks like a lost
        // connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的网络出错啦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toggleAndHomeKeyStopLocation() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.openGps).performClick();
        // Switching GPS on is saved in shared preferences as the string "true".
        assertEquals("true", UserApp.curApp().getSharePrefParamValue("IsOpenGps", ""));
        main.findViewById(R.id.openGps).performClick();
        // Switching GPS off drops the location client entirely rather than only pausing it.
        assertNull(main.locationClient);
        assertEquals(main.getString(R.string.gps_pause), main.gpsStatusText.getText().toString());
        assertEquals("false", UserApp.curApp().getSharePrefParamValue("IsOpenGps", ""));

        // The third click switches GPS back on, so that the home key, not the toggle, is what
        // stops it.
        main.findViewById(R.id.openGps).performClick();
        Intent home = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey");
        RuntimeEnvironment.getApplication().sendBroadcast(home);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.locationClient);
        assertEquals(main.getString(R.string.gps_pause), main.gpsStatusText.getText().toString());
        fix(30.0, 120.0);
        // With the client gone, a later fix no longer reaches the screen and the status stays
        // paused.
        assertEquals(main.getString(R.string.gps_pause), main.gpsStatusText.getText().toString());
    }

    @Test
    public void menuItemsAndDoubleBackExit() {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        main = ctl.get();
        shadowOf(main).clickMenuItem(com.weltaria.common.R.id.menu_preferences);
        assertEquals("com.weltaria.app.preferences", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main).clickMenuItem(com.weltaria.common.R.id.menu_feedback);
        assertEquals("com.weltaria.app.feedback", shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main).clickMenuItem(com.weltaria.common.R.id.menu_update);
        // The update check finishes through posted work, so the looper runs before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 500 ms the second press still falls inside the exit window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        // A fresh screen is used because the previous one is already finishing.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(com.weltaria.common.R.id.menu_close);
        assertTrue(main.isFinishing());
    }
}
