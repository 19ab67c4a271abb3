/*
 * Tests the leave-request form field on a bare AppCompatActivity. Its view is built through
 * getView, its value is set and read as JSON, and its leave types are fetched from the StubServer.
 * Once the types load, a value that names a type without an id gets the matching id. Picking a
 * type from the dialog rewrites the value.
 */
package com.taltevo.android.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.message.StandInTestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.PostApprovalFormAskForLeaveValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The leave-request field: its kinds of leave come from the stand-in; its value round-trips as JSON. */
@RunWith(RobolectricTestRunner.class)
public class LeaveFieldTest extends StandInTestBase {

    /**
     * Names a type but has no restId; the field fills the id in once the types arrive.
     */
    private static final String VALUE = "{\"restName\":\"Sick leave\",\"startTime\":\"2024-05-06 09:00\",\"endTime\":\"2024-05-07 18:00\"}";

    @Test
    public void listsTheLeaveCategoriesAndRoundTripsItsValue() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The theme is applied before getView, so the field is inflated with the app theme.
        activity.setTheme(R.style.AppTheme);
        final EditAskForLeave field = new EditAskForLeave(activity, "key", "tag");
        View view = field.getView(LayoutInflater.from(activity), new FrameLayout(activity));
        // getTag returns the first constructor argument.
        assertEquals("key", field.getTag());

        field.setText(VALUE);
        // Waits until the loaded types give the name Sick leave its id, 2; until then restId is
        // null.
        await(() -> GsonHelper.fromJson(field.getString(), PostApprovalFormAskForLeaveValue.class).getRestId() != null);
        PostApprovalFormAskForLeaveValue value = GsonHelper.fromJson(field.getString(), PostApprovalFormAskForLeaveValue.class);
        assertEquals(Long.valueOf(2), value.getRestId());
        assertEquals("Sick leave", value.getRestName());
        assertEquals("2024-05-06 09:00", value.getStartTime());
        assertEquals("2024-05-07 18:00", value.getEndTime());
        // A value with a type and an end after its start is valid.
        assertTrue(field.checkValid());

        // The type picker offers the stand-in's categories; picking one changes the value.
        ((View) view.findViewById(R.id.tv_is_important).getParent()).performClick();
        // Clicking the row that holds tv_is_important opens the picker, which becomes the newest
        // dialog.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The server offers three types, with Annual leave first at id 1.
        assertEquals(3, picker.getListView().getAdapter().getCount());
        assertEquals("Annual leave", picker.getListView().getAdapter().getItem(0));
        picker.getListView().performItemClick(null, 0, 0);
        value = GsonHelper.fromJson(field.getString(), PostApprovalFormAskForLeaveValue.class);
        assertEquals(Long.valueOf(1), value.getRestId());
        assertEquals("Annual leave", value.getRestName());
    }

    @Test
    public void aLeaveEndingBeforeItStartsIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EditAskForLeave field = new EditAskForLeave(activity, "key", "tag");
        field.getView(LayoutInflater.from(activity), new FrameLayout(activity));
        assertTrue(field.isEmpty());
        // With no value set, the field is empty and invalid.
        assertFalse(field.checkValid());
        field.setText("{\"restName\":\"Sick leave\",\"startTime\":\"2024-05-07 09:00\",\"endTime\":\"2024-05-06 18:00\"}");
        // An end a day before the start is refused, even though a type is named.
        assertFalse(field.checkValid());
    }
}
