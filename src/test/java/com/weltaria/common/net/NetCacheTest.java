/*
 * Checks the SQLite cache behind CellView loads against a file-backed test server, where
 * cv/900.json is what cell view 900 receives. The test class is the load listener: every callback
 * writes a one-line outcome, and load waits until one arrives. Each load binds a fresh CellView
 * with a 3000 ms expiry. Unchanged request-log counts show that a fresh cache is served without a
 * request. A refresh, an expired entry or a dropped cache table each force a new fetch.
 */
package com.weltaria.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.weltaria.common.action.CellView;
import com.weltaria.common.action.OnCvDataEvent;
import com.weltaria.compass.TestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cell views cached in SQLite while fresh, fetched again after expiry or on refresh. */
@RunWith(RobolectricTestRunner.class)
public class NetCacheTest implements OnCvDataEvent {
    /**
     * Reset before each load and set by exactly one callback, so its text shows how that load
     * ended.
     */
    private String outcome;

    private Path cvFile;

    @Before
    public void setUp() throws Exception {
        cvFile = TestSupport.useServer().resolve("cv/900.json");
    }

    private void serverAnswers(String title) throws Exception {
        // Rewrites the server's answer. getTitle on the loaded CellView reports the TITLE field.
        Files.write(cvFile, ("{\"CV_CELLVIEWNAME\":\"cache\",\"TITLE\":\"" + title + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    private String load(boolean refresh) {
        // Clearing it first makes waitFor wait for this load's callback, not the previous one's.
        outcome = null;
        CellView cv = new CellView();
        cv.showLoading = false;
        // 3000 ms, matched by the 3100 ms sleep in the test.
        cv.cacheExpireTm = 3000;
        cv.bind(RuntimeEnvironment.getApplication(), 900);
        cv.setDataListener(this);
        if (refresh) {
            cv.refresh(-1);
        } else {
            cv.load(-1);
        }
        TestSupport.waitFor(() -> outcome != null);
        return outcome;
    }

    @Test
    public void freshCacheServesWithoutNetworkUntilExpiryOrRefresh() throws Exception {
        serverAnswers("一");
        assertEquals("loaded 一", load(false));
        // Taken after the first load so that the second load can be shown to add no request.
        int requests = NetRequest.getLog().size();
        serverAnswers("二");
        assertEquals("loaded 一", load(false));
        assertEquals(requests, NetRequest.getLog().size());
        // refresh skips the fresh cache and fetches the new title at once.
        assertEquals("loaded 二", load(true));
        serverAnswers("三");
        // Sleeping past the 3000 ms expiry turns the cached "二" stale, so the next plain load
        // fetches "三".
        Thread.sleep(3100); // the cache keeps wall-clock expiry times
        assertEquals("loaded 三", load(false));

        serverAnswers("四");
        // droptable=YES removes the cache table itself. The next load has to recreate it and fetch
        // from the server.
        NetUserApp.curApp().executeCacheUrl("sqldb://ctsys_cv/clear?droptable=YES");
        assertFalse(NetUserApp.curApp().isCacheTableInited("ctsys_cv"));
        assertEquals("loaded 四", load(false));
    }

    @Override
    public void onDataLoaded(CellView cellView) {
        outcome = "loaded " + cellView.getTitle();
    }

    @Override
    public void onDataError(String message) {
        outcome = "error " + message;
    }

    @Override
    public void onDataCanceled() {
        outcome = "cancelled";
    }

    /**
     * Not used here: the outcome comes only from the three callbacks above.
     */
    @Override
    public void afterFetchData() {
    }
}
