/*
 * Tests the community and address launchpads inside MainActivity against a logged-on StubServer.
 * setUp caches two organization addresses, makes address 700 and community 100 current, builds
 * MainActivity and waits until news has rows and the banner pager has an adapter. Views are read
 * through showing(), which picks the visible child of the content holder, because a community
 * switch adds the new layout next to the old one. The file's own await only runs due tasks, so
 * timed events such as the carousel are moved on explicitly with idleFor.
 */
package com.taltevo.android.vendor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment;
import com.taltevo.android.vendor.main.fragment.container.LucencyNavigatorLaunchpadFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** MainActivity's community and address launchpads, filled from the stand-in's layouts, banners and news of the current community. */
@RunWith(RobolectricTestRunner.class)
public class LaunchpadTest {

    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ModulesTestSupport.startLoggedOn();
        Context context = RuntimeEnvironment.getApplication();
        // Two organization addresses (type 2); their names are what the workbench title and
        // organization list show.
        AddressCache.update(context, Arrays.asList(
                GsonHelper.fromJson("{\"id\":700,\"name\":\"Taltevo Tech\",\"type\":2,\"status\":3}", AddressUserDTO.class),
                GsonHelper.fromJson("{\"id\":701,\"name\":\"Lake Labs\",\"type\":2,\"status\":3}", AddressUserDTO.class)));
        // The current address (its scene names the news' community) and the current community.
        AddressHelper.setCurrent(AddressCache.getAddressById(context, 700));
        CommunityHelper.setCurrent(community(100L, "Garden Park"));
        // Community and address are set before the activity is built, so its first load uses them.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ready once news has rows and the pager has an adapter, the first things the tests read.
        await(() -> news() != null && news().getCount() > 0 && pager().getAdapter() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static CommunityModel community(Long id, String name) {
        CommunityModel model = new CommunityModel();
        model.setId(id);
        model.setName(name);
        return model;
    }

    /**
     * Unlike ModulesTestSupport.await this only runs tasks already due and leaves the looper clock
     * alone, so delayed tasks such as the carousel step do not fire while waiting.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private CommunityLaunchpadFragment launchpad() {
        // The launchpad fragment lives in launchpad_container under the main fragment's child
        // manager.
        Fragment page = activity.getMainFragment().getChildFragmentManager().findFragmentById(R.id.launchpad_container);
        return (CommunityLaunchpadFragment) page;
    }

    /** The view of the launchpad's content that is showing (after a swap, the new helper's). */
    private <T extends View> T find(int id) {
        return showing(launchpad().getView().findViewById(R.id.coordinator_layout), id);
    }

    private static <T extends View> T showing(View content, int id) {
        // Walks the direct children of content and keeps the last visible one that contains id, so
        // when old and new layouts sit side by side the later one wins. Returns null when content
        // is not a ViewGroup or nothing matches.
        T found = null;
        for (int i = 0; content instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) content).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) content).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.findViewById(id) != null) {
                found = child.findViewById(id);
            }
        }
        return found;
    }

    private ListView news() {
        return find(R.id.list);
    }

    private ViewPager pager() {
        return find(R.id.pager);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheCommunityWithItsBannersAndNews() {
        assertEquals("Garden Park", ((TextView) launchpad().getView().findViewById(R.id.tv_community_name)).getText().toString());
        // Three banners from the server for this community.
        assertEquals(3, pager().getAdapter().getCount());
        // The news card shows its configured 3 of the 5 news; the cache holds more, so "more" shows.
        assertEquals(3, news().getCount());
        assertEquals(View.VISIBLE, find(R.id.tv_more).getVisibility());

        // The carousel advances every 3 s.
        assertEquals(0, pager().getCurrentItem());
        // Three seconds of looper time move the pager from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager().getCurrentItem());

        // A tap on a banner goes through ModuleDispatchingController to the banner's route (hot-line/index).
        nextStarted();
        for (int i = 0; i < pager().getChildCount(); i++) {
            // Banner pages are told apart by the BannerDTO in each page's tag; only the one with
            // id 2 is clicked.
            if (((BannerDTO) pager().getChildAt(i).getTag()).getId() == 2) {
                pager().getChildAt(i).performClick();
            }
        }
        Intent started = nextStarted();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName().endsWith("HotlinesActivity"));
    }

    @Test
    public void refreshAndCommunitySwitchReload() throws Exception {
        // Two news of category 1 go on the stand-in: the card keeps its 3 rows, and "more" goes.
        server.state().table("news").removeIf(n -> n.get("id").getAsLong() == 4 || n.get("id").getAsLong() == 5);
        // onRefresh refetches; the wait below ends when the server's shorter list leaves no "more"
        // link.
        launchpad().onRefresh();
        await(() -> find(R.id.tv_more).getVisibility() == View.GONE);
        assertEquals(3, news().getCount());

        // Another community has another layout: it is swapped in, with its one banner and no news card (size 0).
        CommunityHelper.setCurrent(community(101L, "Lake View"));
        // Setting the current community reloads the launchpad without any call from the test; the
        // wait ends when the showing pager holds one banner.
        await(() -> pager() != null && pager().getAdapter() != null && pager().getAdapter().getCount() == 1);
        // One more second of looper time lets the swap settle before the name is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Lake View", ((TextView) launchpad().getView().findViewById(R.id.tv_community_name)).getText().toString());
        // The old layout's card leaves with the swap's fade, on the looper's clock.
        await(() -> ((View) find(R.id.list).getParent()).getVisibility() == View.GONE);
    }

    @Test
    public void failedRefreshKeepsWhatIsShown() throws Exception {
        // Port 1 on localhost makes the refresh fail. Refreshing is set to true first, so the wait
        // sees the spinner stop once the failure is handled. The earlier three banners and three
        // news must then still be shown.
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, "http://127.0.0.1:1");
        ZlSwipeRefreshLayout refresh = launchpad().getView().findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        launchpad().onRefresh();
        await(() -> !refresh.isRefreshing());
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(3, news().getCount());
    }

    @Test
    public void workbenchOpensEntrancesAndSwitchesOrganization() {
        // The workbench title shows the current address's name.
        TextView title = find(R.id.title_view).findViewById(R.id.tv_title);
        assertEquals("Taltevo Tech", title.getText().toString());

        RecyclerView entrances = find(R.id.recycler_view);
        // Drains earlier intents; the second entrance (index 1) opens HotlinesActivity.
        nextStarted();
        entrances.getChildAt(1).performClick();
        assertTrue(nextStarted().getComponent().getClassName().endsWith("HotlinesActivity"));

        find(R.id.title_view).findViewById(R.id.tv_more).performClick();
        // The title's more button opens a dialog listing the two cached organizations; picking
        // index 1 makes org 701 current and renames the title.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.list_company);
        assertEquals(2, list.getAdapter().getCount());
        // Passes the row view, position and id, as a real tap on the list would.
        list.performItemClick(list.getChildAt(1), 1, list.getAdapter().getItemId(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(701), WorkbenchHelper.getOrgId());
        assertEquals("Lake Labs", title.getText().toString());
    }

    @Test
    public void addressTabShowsTheCurrentAddressAndSwitchesToTheCompany() throws Exception {
        // A family in Garden Park and a company in Lake View, whose news differ.
        JsonObject lab = new JsonObject();
        // The organizations row ties id 701 to community 101, so choosing that address later loads
        // that community's news, one item instead of three.
        lab.addProperty("id", 701);
        lab.addProperty("communityId", 101);
        server.state().table("organizations").add(lab);
        Context context = RuntimeEnvironment.getApplication();
        // The cache is replaced with a type 1 family address and the company, and the family
        // becomes current before the tab opens.
        AddressCache.update(context, Arrays.asList(
                GsonHelper.fromJson("{\"id\":500,\"name\":\"Building 1-101\",\"type\":1,\"status\":3}", AddressUserDTO.class),
                GsonHelper.fromJson("{\"id\":701,\"name\":\"Lake Labs\",\"type\":2,\"status\":3}", AddressUserDTO.class)));
        AddressHelper.setCurrent(AddressCache.getAddressById(context, 500));

        ((BottomNavigationView) activity.findViewById(R.id.main_tabs)).setSelectedItemId(R.id.main_tab_address);
        // Selecting the tab replaces the page in launchpad_container, so the page is looked up
        // again after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getMainFragment().getChildFragmentManager().findFragmentById(R.id.launchpad_container);
        // The address launchpad is added by tag under the page and may not exist yet; addressView
        // returns null until it does.
        await(() -> addressNews(page) != null && addressNews(page).getCount() == 3);
        ViewPager banners = addressView(page, R.id.pager);
        assertEquals(3, banners.getAdapter().getCount());

        // The title opens the address switch: the family is checked; the company is picked.
        page.getView().findViewById(R.id.tool_bar).performClick();
        // The toolbar tap opened the switch dialog; the current address's row is the one whose
        // check mark is visible.
        ListView addresses = ShadowDialog.getLatestDialog().findViewById(R.id.list_my);
        assertEquals(View.VISIBLE, row(addresses, "Building 1-101").findViewById(R.id.img_check).getVisibility());
        row(addresses, "Lake Labs").performClick();
        assertEquals(701, AddressHelper.getCurrent().getId());
        // Picking a row closes the dialog; reopening it builds new rows, with the check moved to
        // the company.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        page.getView().findViewById(R.id.tool_bar).performClick();
        addresses = ShadowDialog.getLatestDialog().findViewById(R.id.list_my);
        assertEquals(View.GONE, row(addresses, "Building 1-101").findViewById(R.id.img_check).getVisibility());
        assertEquals(View.VISIBLE, row(addresses, "Lake Labs").findViewById(R.id.img_check).getVisibility());

        // The launchpad reloads for the company: Lake View's one news.
        await(() -> addressNews(page).getCount() == 1);
    }

    /** The row of the address switch that shows the name. */
    private static View row(ListView list, String name) {
        // Rows come from the adapter's getView with no recycled view, so rows not laid out are
        // found too; each call builds a fresh view.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_addr)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** The view of the address launchpad (embedded in the page) that is showing. */
    private static <T extends View> T addressView(Fragment page, int id) {
        Fragment launchpad = page.getChildFragmentManager().findFragmentByTag(LucencyNavigatorLaunchpadFragment.class.getName());
        // Null while the address launchpad or its view is absent, so a wait can poll before it
        // appears.
        return launchpad == null || launchpad.getView() == null ? null : showing(launchpad.getView().findViewById(R.id.frame_root), id);
    }

    private static ListView addressNews(Fragment page) {
        return addressView(page, R.id.list);
    }
}
