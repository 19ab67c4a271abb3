/*
 * Tests open the enterprise contacts screen through a route on a seeded company of three contacts
 * and walk through its features. They cover the admin menu items, the name search and its back
 * behaviour, opening a contact's card, and adding a contact whose saved result grows the list.
 * Robolectric only records started activities, so each next screen is built from the captured
 * intent, and results are fed back by hand.
 */
package com.taltevo.android.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.activity.ContactEditActivity;
import com.taltevo.android.message.StandInTestBase;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class EnterpriseContactsTest extends StandInTestBase {

    /**
     * The list has no id of its own; it is taken as the first child of layout_container.
     */
    private static ListView contactList(Activity screen) {
        return (ListView) ((android.view.ViewGroup) screen.findViewById(R.id.layout_container)).getChildAt(0);
    }

    @Test
    public void enterpriseContactsListTheCompanyWithTheAdminMenu() throws Exception {
        seedCompany();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Router.open returns true when the route was handled. The screen it started is built from
        // the captured intent.
        assertTrue(Router.open(new Route(caller, "zl://enterprise/contact")));
        Intent launch = shadowOf(caller).getNextStartedActivity();
        final FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, launch).setup().get();
        final TextView count = (TextView) screen.findViewById(R.id.contacts_count);
        // The count label fills in once the company's three seeded contacts have loaded.
        await(() -> "共3人".equals(count.getText().toString()));

        // The stand-in knows the user as a contacts admin of the company: managing and adding are offered.
        final Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
        // The add item appears only once admin status is known, so the test waits for it before
        // checking the other items.
        await(() -> menu.findItem(R.id.menu_add_contact) != null && menu.findItem(R.id.menu_add_contact).isVisible());
        assertFalse(menu.findItem(R.id.menu_contacts_view).isVisible());
        assertFalse(menu.findItem(R.id.menu_manage_admin).isVisible());

        // The search bar opens a search by name or phone, whose results are a flat list; back closes it.
        assertEquals(screen.getString(R.string.enterprise_contact_search),
                ((TextView) screen.findViewById(R.id.tv_search)).getHint().toString());
        ((View) screen.findViewById(R.id.tv_search).getParent()).performClick();
        ((EditText) screen.findViewById(R.id.et_search)).setText("Zhang");
        // No await is needed here: typing filters the list at once, down to the one matching
        // contact.
        assertEquals("共1人", count.getText().toString());
        // The first back press only closes the search, so the count returns to 3 and the screen
        // stays open.
        screen.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("共3人", count.getText().toString());
        assertFalse(screen.isFinishing());

        // A row opens the contact's card.
        ListView list = contactList(screen);
        // Clicking at the header count hits the first data row rather than a header.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The contact card opens as a FragmentLaunch, named by its fragmentName extra.
        assertEquals("com.taltevo.android.contacts.fragment.ContactInfoFragment",
                shadowOf(screen).getNextStartedActivity().getStringExtra("fragmentName"));

        // The admin adds a contact; the list shows it when the editor comes back.
        shadowOf(screen).clickMenuItem(R.id.menu_add_contact);
        // This intent is kept so the editor can be built from it and the result can be returned
        // against it.
        Intent add = shadowOf(screen).getNextStartedActivity();
        ContactEditActivity editor = Robolectric.buildActivity(ContactEditActivity.class, add).setup().get();
        ((EditText) editor.findViewById(R.id.et_name)).setText("Wang Fang");
        ((EditText) editor.findViewById(R.id.et_phone)).setText("13800000004");
        editor.findViewById(R.id.btn_submit).performClick();
        await(editor::isFinishing);
        // Robolectric does not deliver results between activities, so the editor's result code is
        // handed back to the screen, which then reloads to 4.
        shadowOf(screen).receiveResult(add, shadowOf(editor).getResultCode(), null);
        await(() -> "共4人".equals(count.getText().toString()));
    }
}
