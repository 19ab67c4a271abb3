/*
 * Tests the key list screen, its paging, a key's door list, and the two ways of granting a door:
 * the in-app form and the temporary (SMS) form. Each test runs against a fresh AccessStandIn whose
 * stub server is stopped afterwards. The myKeys helper goes from the hub's menu to the key list
 * and waits for the first page. The authorize helper then presses the first key's authorize button
 * and a dialog choice to reach a grant form. Results are checked through the rows the server
 * stores, read back with standIn.rows, and every wait idles the main looper so server replies
 * reach the screens.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.await;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.click;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.next;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.AddressUserDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My keys, a key's doors, and granting a door in the app and by SMS, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccessKeysTest {
    /**
     * One day in milliseconds, 24 * 3600 * 1000 = 86,400,000; the long literal keeps the product
     * in long arithmetic. The tests compare it with validEndMs - validFromMs of a new
     * authorization.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private AccessStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // A new fixture per test starts its own server and logs user 1 on, so rows one test
        // inserts never reach another.
        standIn = new AccessStandIn();
    }

    @After
    public void tearDown() {
        // Stops the server that setUp started; every test starts a new one.
        standIn.server.stop();
    }

    /** My keys, from the hub's menu. */
    private MykeyActivity myKeys() throws InterruptedException {
        // Of the five flags, only QR and the last one (key showing) are set; the key list is then
        // reached through the hub's menu item.
        AccesscontrolActivity hub = AccessStandIn.hub(1, 0, 0, 0, 1);
        shadowOf(hub).clickMenuItem(R.id.menu_action_mykey);
        // next fails unless the menu click started MykeyActivity, then builds that activity from
        // the recorded intent.
        MykeyActivity activity = next(hub, MykeyActivity.class);
        // Returns only after the first page has loaded, so callers can read counts without racing
        // the request.
        await(() -> keys(activity).getCount() > 0);
        return activity;
    }

    private static ListAdapter keys(Activity activity) {
        // ListView wraps its adapter in a HeaderViewListAdapter when it has header or footer
        // views; unwrapping counts only the keys and leaves out those extra rows. The cast fails
        // if the list has neither.
        return ((HeaderViewListAdapter) ((ListView) activity.findViewById(R.id.listView)).getAdapter()).getWrappedAdapter();
    }

    @Test
    public void myKeysPagesThroughTheKeysAndOpensAKeysDoors() throws Exception {
        // Sixteen more authorizations of door 1 for user 1, added to what the stub already holds,
        // so the keys no longer fit in one page.
        for (int i = 0; i < 16; i++) {
            JsonObject auth = new JsonObject();
            auth.addProperty("doorId", 1);
            auth.addProperty("userId", 1);
            auth.addProperty("keyType", 1);
            auth.addProperty("status", 1);
            standIn.server.state().insert("doorAuths", auth);
        }
        MykeyActivity activity = myKeys();
        // The first page stops at 15 keys.
        assertEquals(15, keys(activity).getCount());

        ListView list = activity.findViewById(R.id.listView);
        // A touch scroll, then an onScroll reporting first item 0 and as many visible items as the
        // list holds in total (header and footer rows included), which puts the last row on screen
        // and asks for the next page.
        activity.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        activity.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        // A total of 20 means the second page has been appended to the first.
        await(() -> keys(activity).getCount() == 20);
        // A further scroll at the end, with the looper idled, must leave the count at 20: nothing
        // more is loaded.
        activity.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(20, keys(activity).getCount());

        // The fourth key is the group "North Area": its doors are listed.
        list.performItemClick(list, 4, 4);
        // The item click starts the door list for that key; next checks the class of the started
        // screen.
        ShowDeviceListActivity doors = next(activity, ShowDeviceListActivity.class);
        ListView doorList = doors.findViewById(R.id.listView);
        // The group's two doors arrive from the server; the first row's view is a TextView holding
        // the door name.
        await(() -> doorList.getAdapter().getCount() == 2);
        assertEquals("North Gate A", ((android.widget.TextView) doorList.getAdapter().getView(0, null, doorList)).getText().toString());
    }

    /** Taps the key's "authorize" button and the dialog's choice. */
    private <T extends Activity> T authorize(Class<T> type, int choice) throws InterruptedException {
        // Opens the key list first; choice is the string resource of the dialog entry, which
        // decides the form that starts, and type must match it or next fails.
        MykeyActivity activity = myKeys();
        ListView list = activity.findViewById(R.id.listView);
        // getView builds a new row bound to the first key, so its authorize button runs the
        // adapter's listener without the list being laid out.
        keys(activity).getView(0, null, list).findViewById(R.id.tv_authorize).performClick();
        // The dialog's entries are found by their visible text, so the choice is passed as a
        // string resource and resolved here.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(choice));
        return next(activity, type);
    }

    @Test
    public void inAppAuthorizationCreatesTheAuthorizationAndRefusesAnEmptyPhone() throws Exception {
        AuthorizeActivity form = authorize(AuthorizeActivity.class, R.string.app_authorize);
        // The form is ready once the key's description "Visitor" has come back from the server.
        await(() -> "Visitor".contentEquals(((android.widget.TextView) form.findViewById(R.id.showDesc)).getText()));

        // Confirming with the phone field empty must only show the toast and start no activity.
        tap(form.findViewById(R.id.btn_confirm));
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) form.findViewById(R.id.et_organization)).setText("Garden Park");
        tap(form.findViewById(R.id.btn_confirm));
        // The stub already holds one authorization for this phone, so the new one is the second
        // row.
        await(() -> standIn.rows("doorAuths", "phone", "13800000002").size() == 2);
        JsonObject auth = standIn.rows("doorAuths", "phone", "13800000002").get(1);
        // The grant goes to user 2, the owner of this phone number, for door 1 of the first key,
        // with the key's description and a validity of one day.
        assertEquals(2, auth.get("userId").getAsLong());
        assertEquals(1, auth.get("doorId").getAsLong());
        assertEquals("Visitor", auth.get("description").getAsString());
        assertEquals(DAY, auth.get("validEndMs").getAsLong() - auth.get("validFromMs").getAsLong());

        // The result screen starts only after the server has replied; click fails unless a view on
        // it shows the success text.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        AuthorizeresultActivity result = next(form, AuthorizeresultActivity.class);
        click(result.getWindow().getDecorView(), "授权成功");
    }

    @Test
    public void temporaryAuthorizationByTimeAndByCount() throws Exception {
        // The SMS choice opens the temporary form; its rule arrow shows once the rule has come
        // from the server.
        TempAuthorizeActivity form = authorize(TempAuthorizeActivity.class, R.string.sms_authorize);
        await(() -> form.findViewById(R.id.rule_right_img).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.et_name)).setText("Wang Wu");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000009");

        // The default rule is by time: the first confirm stores one row for the new phone, with
        // the nickname and a one-day validity.
        tap(form.findViewById(R.id.btn_confirm));
        await(() -> standIn.rows("doorAuths", "phone", "13900000009").size() == 1);
        JsonObject byTime = standIn.rows("doorAuths", "phone", "13900000009").get(0);
        assertEquals("Wang Wu", byTime.get("nickname").getAsString());
        assertEquals(DAY, byTime.get("validEndMs").getAsLong() - byTime.get("validFromMs").getAsLong());
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the recorded start, so the second confirm below starts
        // from an empty record.
        assertEquals(AuthorizeresultActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // By count: the rule picker's second entry, then the door's maximum of 3 opens.
        tap(form.findViewById(R.id.layout_auth_rule));
        // The rule picker is added as the last child of the activity's content view, so that child
        // is the picker.
        ViewGroup content = form.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        ((NumberPicker) find(picker, NumberPicker.class)).setValue(1);
        // The picker's confirm button is found by its text.
        click(picker, "确定");
        tap(form.findViewById(R.id.btn_confirm));
        await(() -> standIn.rows("doorAuths", "phone", "13900000009").size() == 2);
        JsonObject byCount = standIn.rows("doorAuths", "phone", "13900000009").get(1);
        // A grant by count has a total number of opens and no end time.
        assertEquals(3, byCount.get("totalAuthAmount").getAsInt());
        assertNull(byCount.get("validEndMs"));
    }

    @Test
    public void temporaryAuthorizationAsksForTheDoorsOfTheShownLaunchpadsEntity() throws Exception {
        // The lobby belongs to the company of the current address, Taltevo Tech; the east gate to the community.
        standIn.rows("doors", "id", 2).get(0).addProperty("ownerType", 1);
        standIn.rows("doors", "id", 2).get(0).addProperty("ownerId", 700);
        Context context = RuntimeEnvironment.getApplication();
        // The address cache holds address 700 and it becomes the current address before
        // MainActivity is built, so the launchpad starts with it.
        AddressCache.update(context, List.of(GsonHelper.fromJson("{\"id\":700,\"name\":\"Taltevo Tech\",\"type\":2,\"status\":3}", AddressUserDTO.class)));
        AddressHelper.setCurrent(AddressCache.getAddressById(context, 700));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.main_tabs);

        // The address tab is selected for door 2 and the home tab for door 1, and each temporary
        // form must get its rule from the server.
        tabs.setSelectedItemId(R.id.main_tab_address);
        ruleArrives(main, "C4:7F:51:00:00:02", 2, "Building 1 Lobby");
        tabs.setSelectedItemId(R.id.main_tab_home);
        ruleArrives(main, "C4:7F:51:00:00:01", 1, "East Gate");
    }

    /** A temporary authorization of the door: its rule (both kinds to choose from) comes from the stand-in. */
    private static void ruleArrives(MainActivity main, String mac, long doorId, String name) throws InterruptedException {
        // Idles first so the tab switch has settled before the form is started from the launchpad.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TempAuthorizeActivity.actionActivity(main, mac, doorId, name, 0);
        TempAuthorizeActivity form = next(main, TempAuthorizeActivity.class);
        // The test passes once the rule arrow shows, and fails when await's deadline passes first.
        await(() -> form.findViewById(R.id.rule_right_img).getVisibility() == View.VISIBLE);
    }

    /**
     * Depth-first search in child order that returns the view itself or the first descendant of
     * the given type, or null when there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
