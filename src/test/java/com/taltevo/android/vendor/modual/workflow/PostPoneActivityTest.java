/*
 * Drives PostPoneActivity for flow case 900 and button 31 against the logged-on server, with a
 * planned deadline of 15:30 tomorrow built in setUp. open passes a step count, which the tests set
 * to 2 or 1. pickHour opens the time dialog, sets the hour picker and confirms, and collect walks
 * the dialog's view tree to find its NumberPickers. The tests check that confirm stays disabled
 * without a reason, and that an earlier hour is refused with the dialog left open. They also check
 * that an accepted hour and reason reach the server's flowCaseSteps and flowEvents rows, and that
 * with step count 1 the server's refusal is shown while the page stays.
 */
package com.taltevo.android.vendor.modual.workflow;

import static com.taltevo.android.vendor.ModulesTestSupport.await;
import static com.taltevo.android.vendor.ModulesTestSupport.click;
import static com.taltevo.android.vendor.ModulesTestSupport.findText;
import static com.taltevo.android.vendor.ModulesTestSupport.findViewByText;
import static com.taltevo.android.vendor.ModulesTestSupport.typeInto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.modual.workflow.pages.postpone.page.PostPoneActivity;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Extending a flow case's deadline: case 900 of the stand-in, at step 2, whose button 31 needs a reason. */
@RunWith(RobolectricTestRunner.class)
public class PostPoneActivityTest {

    private StubServer server;
    private Calendar planned;

    @Before
    public void setUp() throws Exception {
        server = ModulesTestSupport.startLoggedOn();
        // Seconds and milliseconds are zeroed so the expected deadline matches the stored one to
        // the millisecond; for example, 15:30:00.000 tomorrow becomes 18:30:00.000 after
        // pickHour(activity, 18).
        planned = Calendar.getInstance();
        planned.add(Calendar.DAY_OF_YEAR, 1);
        planned.set(Calendar.HOUR_OF_DAY, 15);
        planned.set(Calendar.MINUTE, 30);
        planned.set(Calendar.SECOND, 0);
        planned.set(Calendar.MILLISECOND, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private PostPoneActivity open(long stepCount) {
        // The intent carries case 900, button 31, the given step count and the planned deadline as
        // a Timestamp; step 2 is the case's current step, and step 1 draws the server's refusal.
        return Robolectric.buildActivity(PostPoneActivity.class, PostPoneActivity.buildIntent(RuntimeEnvironment.getApplication(),
                900L, 31L, stepCount, new Timestamp(planned.getTimeInMillis()), true, true)).setup().get();
    }

    private static View confirmMenu(Activity activity) {
        // The confirm action is found by its 确定 text anywhere in the window's view tree.
        return findViewByText(activity.getWindow().getDecorView(), "确定");
    }

    /** Opens the picker, sets the hour on the planned day and presses confirm; returns the dialog. */
    private static AlertDialog pickHour(Activity activity, int hour) {
        click(findText(activity, "延期至"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        // The second NumberPicker in traversal order is the hour; the date and minute stay as
        // planned.
        pickers.get(1).setValue(hour);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    /**
     * Searches depth-first with children in index order, so pickers are listed in layout order; a
     * picker's own children are not searched.
     */
    private static void collect(View view, List<NumberPicker> pickers) {
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), pickers);
            }
        }
    }

    @Test
    public void confirmStaysDisabledUntilAReasonIsTyped() {
        PostPoneActivity activity = open(2);
        assertFalse(confirmMenu(activity).isEnabled());
        typeInto(activity, "Waiting for parts");
        assertTrue(confirmMenu(activity).isEnabled());
    }

    @Test
    public void aTimeBeforeThePlannedOneIsRefused() {
        PostPoneActivity activity = open(2);
        AlertDialog dialog = pickHour(activity, 10);
        // A refused time leaves the dialog open and shows a toast, so the user can pick again.
        assertTrue(dialog.isShowing());
        assertEquals("不能早于当前截止时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmMovesTheCasesDeadlineOnTheServer() throws Exception {
        PostPoneActivity activity = open(2);
        typeInto(activity, "Waiting for parts");
        // An accepted hour closes the dialog.
        assertFalse(pickHour(activity, 18).isShowing());
        confirmMenu(activity).performClick();
        // The request is asynchronous, so the test waits for the activity to finish before
        // checking its result and the server rows.
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The expected deadline is the planned one with hour 18, on the same day and at the same
        // minute.
        planned.set(Calendar.HOUR_OF_DAY, 18);
        assertEquals(planned.getTimeInMillis(),
                server.state().find("flowCaseSteps", "flowCaseId", 900).get("plannedCompletionTime").getAsLong());
        assertEquals("Waiting for parts", server.state().find("flowEvents", "flowCaseId", 900).get("content").getAsString());
    }

    @Test
    public void aRefusalShowsTheServersReasonAndKeepsThePage() throws Exception {
        PostPoneActivity activity = open(1);
        typeInto(activity, "Waiting for parts");
        confirmMenu(activity).performClick();
        // With step count 1, the server's refusal text comes back as a toast.
        await(() -> "the case has moved on".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
