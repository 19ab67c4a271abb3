/*
 * Tests the picker for a private group to share to. A data sync fills the group cache with three
 * groups, and the picker lists only the one active private group. Picking it and confirming the
 * dialog finishes the picker with that group in the result intent, under the share screen's class
 * name as the key.
 */
package com.taltevo.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.group.fragment.SharePrivateGroupListFragment;
import com.taltevo.android.message.StandInTestBase;
import com.taltevo.android.sdk.widget.dialog.ShareToContactsActivity;
import com.taltevo.android.services.DataSync;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SharePrivateGroupTest extends StandInTestBase {

    @Test
    public void sharingToAPrivateGroupReturnsThePickedGroup() throws Exception {
        // The data sync brings the user's groups: one private group where the user is active, a public one, and a
        // private one still waiting for approval.
        DataSync.startService(context, 2);
        // DataSync.startService only records a service start. The service is built from that
        // intent and startCommand runs it, so the sync actually takes place.
        Robolectric.buildService(DataSync.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        // Waits until the cache holds an active private group before the picker is opened.
        await(() -> !GroupCacheSupport.getActiveGroup(context, GroupPrivacy.PRIVATE).isEmpty());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The picker is started for a result from a fragment, so a plain fragment is attached with
        // commitNow, which completes before the start.
        Fragment caller = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        SharePrivateGroupListFragment.actionActivityForResult(caller, 9);
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        ListView list = (ListView) screen.findViewById(R.id.list_nc);
        // Only one row: the public group and the group still waiting for approval are left out.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Garden Park Neighbours", ((GroupDTO) list.getAdapter().getItem(0)).getName());
        list.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirm button posted, which sets the result
        // and finishes the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result is a list of ShareContact, stored under ShareToContactsActivity's class name.
        ArrayList<?> picked = (ArrayList<?>) shadowOf(screen).getResultIntent()
                .getSerializableExtra(ShareToContactsActivity.class.getName());
        ShareToContactsActivity.ShareContact group = (ShareToContactsActivity.ShareContact) picked.get(0);
        // Id 900 is the private group that was picked.
        assertEquals(Long.valueOf(900), group.id);
        assertEquals(2, group.type);
    }
}
