/*
 * Robolectric tests of CvActivity, which loads a cell view by cvId from the server that
 * TestSupport.useServer prepares and binds its data to the app's cv layouts. They cover field
 * binding, list rows and their click URLs, and the choose dialog. They also cover pushing and
 * popping the cell view stack, watch commands, finding a layout by view name, error answers, and
 * cancelling a hanging load with Back.
 */
package com.weltaria.common.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weltaria.common.net.NetUserApp;
import com.weltaria.compass.R;
import com.weltaria.compass.TestSupport;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cell views from the server stand-in, bound to the app's layouts, with their commands. */
@RunWith(RobolectricTestRunner.class)
public class CvScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useServer();
    }

    /**
     * Starts CvActivity for a cell view id; loading goes on after setup returns, so callers wait
     * on dataLoaded or on a dialog.
     */
    private static CvActivity open(String cvId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CvActivity.class).putExtra("cvId", cvId);
        return Robolectric.buildActivity(CvActivity.class, i).setup().get();
    }

    /**
     * Text of the TextView with this id in the activity.
     */
    private static String text(CvActivity cv, int id) {
        return ((TextView) cv.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsBindsListsAndRunsClickCommands() {
        CvActivity cv = open("100");
        TestSupport.waitFor(() -> cv.dataLoaded);
        assertEquals("城市列表", text(cv, R.id.ct_field_title));
        assertEquals("用户：游客", text(cv, R.id.ct_field_note));
        ListView list = cv.findViewById(R.id.ct_field_items);
        assertTrue(list.getAdapter() instanceof CvItemAdapter);
        // Cell view 100 carries three list items.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("上海", ((TextView) row.findViewById(R.id.ct_field_name)).getText().toString());
        // a row with a click URL opens it; reused for a row without one, it opens nothing
        ((Map) list.getAdapter().getItem(0)).put("CLICKURL", "act://cv/?cvId=101");
        row = list.getAdapter().getView(0, row, list);
        row.performClick();
        assertEquals("101", shadowOf(cv).getNextStartedActivity().getStringExtra("cvId"));
        // Row 2 has no click URL, and reusing the same view for it must clear the listener bound
        // for row 0.
        assertFalse(list.getAdapter().getView(2, row, list).hasOnClickListeners());

        cv.findViewById(R.id.ct_field_choose).performClick();
        // Picking the third entry of the chooser sets the city field once the main looper runs.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广州", text(cv, R.id.ct_field_city));

        cv.findViewById(R.id.ct_field_next).performClick();
        TestSupport.waitFor(() -> "城市详情".equals(text(cv, R.id.ct_field_title)));
        // Opening the next view pushes the list view onto cellViewStack; back pops it and shows
        // the list again.
        assertEquals(1, cv.cellViewStack.size());
        cv.findViewById(R.id.ct_field_back).performClick();
        assertEquals(0, cv.cellViewStack.size());
        assertEquals("城市列表", text(cv, R.id.ct_field_title));
    }

    @Test
    public void aWatchedValueThatChangesRunsItsCommand() {
        CvActivity cv = open("100");
        TestSupport.waitFor(() -> cv.dataLoaded);
        // Registers a watch whose expression is a toast command showing MAIN's TITLE; the first
        // check finds no change and returns false.
        cv.controller.executeCommands(cv.getContentView(), "cmd://watch/?expr=cmd://toast/?msg=${MAIN[TITLE]}");
        assertFalse(cv.controller.processWatchQueue());
        cv.cellView.data.put("TITLE", "新标题");
        // Changing TITLE in the cell view data makes the next check run the toast with the new
        // value.
        assertTrue(cv.controller.processWatchQueue());
        assertEquals("新标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void itemLayoutsAreFoundWhateverTheCaseOfTheViewName() {
        CellView named = new CellView();
        named.paramMap = new HashMap();
        named.paramMap.put("PARAM_WMCV_ENNAME", "Sample");
        // The English name Sample maps to cv_act_sample, and band DataBand_items to
        // cv_act_sample_item_items, both in lower case.
        assertEquals(R.layout.cv_act_sample, named.getLayoutId());
        assertEquals(R.layout.cv_act_sample_item_items, named.getItemLayoutId("DataBand_items"));
    }

    @Test
    public void anErrorAnswerShowsInADialogAndClosesThePage() {
        // The server answers id 999 with an error.
        CvActivity cv = open("999");
        // ProgressDialog is itself an AlertDialog, so it is excluded until the error dialog takes
        // its place.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("单元视图不存在：999", shadowOf(d).getMessage());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cv.isFinishing());
    }

    @Test
    public void backTwiceOnTheLoadingDialogCancels() throws Exception {
        // A listening socket that never answers keeps the load pending; try-with-resources closes
        // it and ends the connection.
        try (ServerSocket silent = new ServerSocket(0)) {
            NetUserApp.setServerAddr("127.0.0.1:" + silent.getLocalPort());
            CvActivity cv = open("100");
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            // Waits until the activity's request has connected before Back is pressed.
            silent.accept();
            loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // One full Back press does not cancel; the second press does, and the page finishes
            // with an aborted-operation toast.
            assertFalse(cv.cellView.cancelled);
            loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            TestSupport.waitFor(cv::isFinishing);
            assertEquals("操作被中止", ShadowToast.getTextOfLatestToast());
        }
    }
}
