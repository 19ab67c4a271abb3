/*
 * Opens the two lease list screens directly, with the long extras their routes take, and waits
 * until each list shows the expected names from the logged-on server. names reads every adapter
 * item of the ListView that is the first child of content_frame, as String.valueOf of each item.
 * The order of the items and each item's toString therefore decide the comparison. The current
 * community is set to 100 before MainActivity is built, while the buildings screen is asked for
 * community 101.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import static com.taltevo.android.vendor.ModulesTestSupport.await;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The lease screens (route targets) list, through EnterpriseSettledHandler, the stand-in's projects and buildings. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSettledScreensTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> names(Activity activity) {
        ListAdapter adapter = ((ListView) ((ViewGroup) activity.findViewById(R.id.content_frame)).getChildAt(0)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(String.valueOf(adapter.getItem(i)));
        }
        return names;
    }

    /** Starts the screen with the long extras its routes declare (park-service/settle, .../settle-building-list). */
    private static <T extends Activity> T open(MainActivity main, Class<T> screen, String... longExtras) {
        Intent intent = new Intent(main, screen);
        // Extras come as name and value pairs; for example, ("communityId", "101", "categoryId",
        // "0") puts 101L and 0L. An odd count throws on the missing value, and a non-numeric value
        // throws NumberFormatException.
        for (int i = 0; i < longExtras.length; i += 2) {
            intent.putExtra(longExtras[i], Long.parseLong(longExtras[i + 1]));
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void listsTheServersProjectsAndACommunitysBuildings() throws Exception {
        server = ModulesTestSupport.startLoggedOn();
        CommunityModel community = new CommunityModel();
        community.setId(100L);
        CommunityHelper.setCurrent(community);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EnterpriseSettledBaseActivity projects = open(main, EnterpriseSettledBaseActivity.class, "categoryId", "0");
        // The list fills asynchronously and is compared in order, so it is polled until it equals
        // both project names.
        await(() -> names(projects).equals(List.of("Garden Park", "River Plaza")));
        BuildingActivity buildings = open(main, BuildingActivity.class, "communityId", "101", "categoryId", "0");
        await(() -> names(buildings).equals(List.of("Tower A")));
    }
}
