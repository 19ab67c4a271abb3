/*
 * Tests starting a new session when only one address is active. CreateSessionActivity opens the
 * member picker on its own, and the test builds that picker. Confirming with nothing chosen only
 * shows a toast, tapping an unregistered contact shows a dialog instead of choosing, and one valid
 * pick comes back as JSON in the result.
 */
package com.taltevo.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.message.session.CreateSessionActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewSessionTest extends StandInTestBase {

    @Test
    public void withOneActiveAddressTheMembersOfItsSceneAreChosen() throws Exception {
        seedCompany();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment caller = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();
        CreateSessionActivity.actionActivityForResult(caller, 4);
        final ActivityController<CreateSessionActivity> create = Robolectric.buildActivity(CreateSessionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();

        // The only active address is the company: member choice opens at once, for its contacts.
        await(() -> shadowOf(create.get()).peekNextStartedActivity() != null);
        Intent choose = shadowOf(create.get()).getNextStartedActivity();
        assertEquals(ContactChooseForNewSessionActivity.class.getName(), choose.getComponent().getClassName());
        final ContactChooseForNewSessionActivity screen = Robolectric.buildActivity(ContactChooseForNewSessionActivity.class,
                choose).setup().get();
        final TextView count = (TextView) screen.findViewById(R.id.contacts_count);
        await(() -> "共3人".equals(count.getText().toString()));

        // Confirming nothing only tells the user to choose.
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals(screen.getString(R.string.toast_contact_choose), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getResultIntent());

        // Rows by name: Han Meimei, Li Lei, Zhang Wei (not registered: refused with a notice).
        ListView list = (ListView) ((android.view.ViewGroup) screen.findViewById(R.id.layout_container)).getChildAt(0);
        // Row 2 is the unregistered contact. Tapping it shows a dialog and does not add the
        // contact.
        list.performItemClick(null, 2, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        list.performItemClick(null, 0, 0);
        screen.findViewById(R.id.btn_confirm).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The chosen contacts come back as a JSON array of Contact in a string extra.
        Contact[] chosen = GsonHelper.fromJson(shadowOf(screen).getResultIntent().getStringExtra("key_contact_choose_list"),
                Contact[].class);
        assertEquals(1, chosen.length);
        assertEquals("Han Meimei", chosen[0].getDisplayName());
        // The picked row-0 contact has user id 2.
        assertEquals(Long.valueOf(2), chosen[0].getUserId());
    }
}
