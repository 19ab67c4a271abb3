/*
 * Drives the address screens end to end against a local StubServer. Routes and static launch
 * helpers start activities, whose intents the tests take from Robolectric and build with a full
 * lifecycle. The DataSync service that the screens request is started by hand, and its results
 * land in AddressCache, which the screens and dialogs read. Each test logs on in setUp, waits by
 * idling the main looper while server threads answer, and checks both the UI and the server's
 * tables. The logged-on user has two addresses, family 500 and company 700, so a finished sync
 * leaves two cached entries.
 */
package com.taltevo.android.modual.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthByEmailActivity;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.vendor.modual.community.adapter.CommunitySectionsAdapter;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.namespace.NamespaceCommunityType;
import com.taltevo.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The address screens, logged on as Li Lei, who has family 500 and company 700 on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    /**
     * The server is started for every test and stopped in tearDown, so server-side changes stay
     * within one test.
     */
    private StubServer server;
    private Application app;
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // The server is started on port 0, and its address is read back from it for the SDK
        // property and the logon.
        server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        app = RuntimeEnvironment.getApplication();
        // Logs on with a token the server maps to user 1; the third argument is the server's host
        // and port.
        Preferences.logonSuccess(app, "session-li-lei", server.getHostPort(), null);
        // This plain activity serves only as the starting point for routes and launch helpers.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Each pass idles the main looper so posted responses run, then sleeps 10 ms to give server
     * threads time to reply. After 20 s the assertion fails with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the address sync that DataSync.startService(ctx, 2) asked for. */
    private void runStartedSync() throws InterruptedException {
        // getNextStartedService removes the intent from the shadow's queue, so each requested sync
        // is run only once.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DataSync.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built and sent
        // its command here, with flags 0 and start id 1.
        Robolectric.buildService(DataSync.class, intent).create().startCommand(0, 1);
        // Two cached entries mean the family and the company both arrived; a user with fewer
        // addresses would time out here.
        await(() -> AddressCache.getAll(app).size() == 2);
    }

    private <T extends Activity> T startNext(Activity from, Class<T> type) {
        // Takes the next intent recorded on from's shadow, fails if it targets another class, and
        // runs create, start and resume on a new instance.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Presses the positive button of the newest dialog; this throws if that dialog is not an
     * androidx AlertDialog.
     */
    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens zl://address/list's screen and runs the sync it starts; the list then holds the cached addresses. */
    private RecyclerView openMyAddresses(FragmentLaunch[] screen) throws InterruptedException {
        // screen is an out-parameter. The caller needs the hosting FragmentLaunch to read
        // activities started later, while the list is the return value.
        Router.open(new Route(host, "zl://address/list"));
        screen[0] = startNext(host, FragmentLaunch.class);
        // The screen asks for the sync when it opens, so runStartedSync finds its intent.
        runStartedSync();
        RecyclerView list = screen[0].findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child views only during layout, so it is measured and laid out at
        // a fixed 1080 by 1920 before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myAddressesShowsTheCompanyAndTheFamilyAfterTheSync() throws Exception {
        FragmentLaunch[] screen = new FragmentLaunch[1];
        RecyclerView list = openMyAddresses(screen);
        // Higher type codes first: the company, then the family with its community.
        assertEquals("Taltevo Tech", text(list.getChildAt(0), R.id.tv_name));
        // The company row hides the community block; the family row at position 1 fills it.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layout_community).getVisibility());
        assertEquals("Building 1-101", text(list.getChildAt(1), R.id.tv_name));
        assertEquals("Garden Park", text(list.getChildAt(1), R.id.tv_community_name));
    }

    @Test
    public void withoutAddressesTheEmptyStateOpensAddAddressByType() throws Exception {
        // Logging on again with a second token switches to a user with no addresses, so this test
        // does not wait on the cache count.
        Preferences.logonSuccess(app, "session-wang-fang", server.getHostPort(), null);
        Router.open(new Route(host, "zl://address/list"));
        FragmentLaunch screen = startNext(host, FragmentLaunch.class);
        Robolectric.buildService(DataSync.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Button add = screen.findViewById(R.id.progress_button);
        // The empty state is ready once its button shows; the list is hidden at that point.
        await(() -> add.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
        add.performClick();
        assertEquals(AddAddressByTypeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void familyDetailShowsTheMembersAndLeavingRemovesTheFamily() throws Exception {
        FragmentLaunch[] screen = new FragmentLaunch[1];
        RecyclerView list = openMyAddresses(screen);
        // Row 1 is the family, because the company comes first.
        list.getChildAt(1).performClick();
        FamilyAddressDetailActivity detail = startNext(screen[0], FamilyAddressDetailActivity.class);
        TextView count = detail.findViewById(R.id.tv_member_count);
        // The member count text loads from the server, so the test waits for it before checking
        // the rest.
        await(() -> "2人".contentEquals(count.getText()));
        assertEquals("Building 1-101", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Garden Park", ((TextView) detail.findViewById(R.id.tv_family_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.avatar_member_1).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.avatar_member_2).getVisibility());

        // The exit item asks for confirmation, and the positive press sends the leave.
        shadowOf(detail).clickMenuItem(R.id.menu_exit);
        confirmLatestDialog();
        // Leaving removes family 500 from the cache and user 1 from the server's familyMembers
        // rows. The list on the screen underneath then drops to the company alone.
        await(() -> AddressCache.getAddressById(app, 500) == null);
        assertFalse(server.state().findAll("familyMembers", "familyId", 500).stream()
                .anyMatch(member -> member.get("memberUid").getAsLong() == 1));
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void companyDetailShowsTheSitesAndLeavingTheLastCompanyClosesIt() throws Exception {
        FragmentLaunch[] screen = new FragmentLaunch[1];
        RecyclerView list = openMyAddresses(screen);
        list.getChildAt(0).performClick();
        CompanyAddressDetailActivity detail = startNext(screen[0], CompanyAddressDetailActivity.class);
        ListView sites = detail.findViewById(R.id.list_view);
        // The site list has a header, so its adapter is a HeaderViewListAdapter; the count is
        // taken from the wrapped adapter to leave the header out.
        assertEquals(2, ((HeaderViewListAdapter) sites.getAdapter()).getWrappedAdapter().getCount());
        // The section title carries the site count, 2.
        assertEquals("办公地点(2)", text(detail.findViewById(R.id.suspend_title_view), R.id.tv_title));

        shadowOf(detail).clickMenuItem(R.id.menu_exit);
        confirmLatestDialog();
        await(() -> AddressCache.getAddressById(app, 700) == null);
        // User 1 must be gone from organization 700's member rows.
        assertFalse(server.state().findAll("organizationMembers", "organizationId", 700).stream()
                .anyMatch(member -> member.get("memberUid").getAsLong() == 1));
        // It was the only company that opens the workbench: the screen closes at once.
        await(detail::isFinishing);
        await(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void communitySwitchGroupsByPinyinFindsTheNearbyOneFiltersAndReturnsThePick() throws Exception {
        // Requests an address sync with type 2, the way the app does; runStartedSync then runs it.
        DataSync.startService(app, 2);
        runStartedSync();
        // The permission grant and the simulated GPS fix let the screen place the community near
        // this point at the top.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.521);
        fix.setLongitude(113.931);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        // Uses request code 7. The result is read from the screen's shadow rather than delivered
        // to host.
        CommunitySwitchActivity.actionActivityForResult(host, 7);
        CommunitySwitchActivity screen = startNext(host, CommunitySwitchActivity.class);
        // Names repeat because a community can appear in more than one section.
        ListView list = screen.findViewById(R.id.listView);
        // Nearby first, then "my" communities (those of the user's addresses), then all by capital pinyin.
        await(() -> names(list).equals(List.of("滨海花园", "Bay Center", "Garden Park", "Bay Center", "滨海花园", "Garden Park", "阳光小区")));

        ((TextView) screen.findViewById(R.id.search_src_text)).setText("花园");
        // Typing into the SearchView's text field filters the sections down to a single entry.
        await(() -> names(list).equals(List.of("滨海花园")));
        // Position 0 of the ListView is its header, so position 1 is the first community.
        list.performItemClick(null, 1, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The picked community comes back as a Serializable extra with id 101.
        assertEquals(Long.valueOf(101), ((CommunityModel) shadowOf(screen).getResultIntent().getSerializableExtra("community")).getId());
    }

    private static List<String> names(ListView list) {
        // Reads the wrapped adapter so the header is skipped. Every item it holds must be a
        // CommunityModel, or the cast throws.
        CommunitySectionsAdapter adapter = (CommunitySectionsAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((CommunityModel) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void addressSwitchDialogMakesTheTappedAddressCurrent() throws Exception {
        DataSync.startService(app, 2);
        runStartedSync();
        // The dialog lists the cached addresses company first, so row 1 is family 500.
        AddressSwitchDialog dialog = new AddressSwitchDialog(host);
        dialog.show();
        ListView list = dialog.findViewById(R.id.list_my);
        // The row is built by getView outside the list, so the click reaches only a listener set
        // on the row view itself.
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals(500, AddressHelper.getCurrent().getId());
        // Picking an address also closes the dialog, and the check mark moves to the picked row.
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.img_check).getVisibility());
    }

    @Test
    public void addAddressByTypeOffersWhatTheNamespaceHoldsAndClosesWhenTheAuthIsDone() {
        // commit writes synchronously, so the screen created next reads the commercial community
        // type at once; with that type the apartment option is not offered.
        app.getSharedPreferences("shared_preference_manager", 0).edit()
                .putString("key_namespace_community_type", NamespaceCommunityType.COMMUNITY_COMMERCIAL.getCode()).commit();
        AddAddressByTypeActivity.actionActivity(host);
        AddAddressByTypeActivity screen = startNext(host, AddAddressByTypeActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.btn_add_apartment).getVisibility());
        screen.findViewById(R.id.btn_add_company).performClick();
        assertEquals(EnterpriseAuthByEmailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is checked right after post, with no looper idle in between, so the event
        // must be handled during the post itself.
        EventBus.getDefault().post(new EnterpriseAuthFinishEvent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLeaveTheServerRefusesKeepsTheFamily() throws Exception {
        DataSync.startService(app, 2);
        runStartedSync();
        // Removing user 1 from family 500 on the server makes both the member lookup and the leave
        // fail.
        server.state().table("familyMembers").removeIf(member -> member.get("memberUid").getAsLong() == 1);
        FamilyAddressDetailActivity.actionActivity(host, 500);
        FamilyAddressDetailActivity detail = startNext(host, FamilyAddressDetailActivity.class);
        shadowOf(detail).clickMenuItem(R.id.menu_exit);
        confirmLatestDialog();
        // Both the member list and the leave are refused, each with the server's reason.
        await(() -> ShadowToast.shownToastCount() == 2);
        // The latest toast is the server's refusal of the leave.
        assertEquals("not a member of this family", ShadowToast.getTextOfLatestToast());
        // After the failure the cache still holds family 500 and the screen stays open.
        assertTrue(AddressCache.getAddressById(app, 500) != null);
        assertFalse(detail.isFinishing());
    }
}
