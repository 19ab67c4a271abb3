/*
 * Tests the single-choice contact picker for organization 700. Once the three seeded contacts
 * load, two rows are tapped in turn and the choice is submitted. The result map is expected to
 * hold only the last tapped contact.
 */
package com.taltevo.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.type.SingleChooseContactsView;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.message.StandInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SingleChooseContactsTest extends StandInTestBase {

    @Test
    public void singleChooseReturnsThePickedContact() throws Exception {
        seedCompany();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The picker starts through the caller; its FragmentLaunch screen is built from the
        // captured intent.
        SingleChooseContactsView.actionSingleChooseContacts(caller, 6, 700L);
        final FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // The contacts of organization 700 come from the server into the cache, which redraws the list.
        final TextView count = (TextView) screen.findViewById(R.id.contacts_count);
        await(() -> "共3人".equals(count.getText().toString()));
        ListView list = (ListView) ((ViewGroup) screen.findViewById(R.id.layout_container)).getChildAt(0);
        // Tapping row 1 and then row 0 checks single choice: the second tap replaces the first, so
        // only the row-0 contact is returned.
        list.performItemClick(null, 1, 0);
        list.performItemClick(null, 0, 0);
        shadowOf(screen).clickMenuItem(R.id.menu_action_submit);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen contacts come back as a map under CONTACTS_MAP.
        Map<?, ?> chosen = (Map<?, ?>) shadowOf(screen).getResultIntent()
                .getSerializableExtra(SingleChooseContactsView.CONTACTS_MAP);
        assertEquals(1, chosen.size());
        assertEquals("Han Meimei", ((Contact) chosen.values().iterator().next()).getDisplayName());
    }
}
