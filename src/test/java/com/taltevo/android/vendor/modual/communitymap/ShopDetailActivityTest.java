/*
 * Shows shop 300 in ShopDetailActivity against the logged-on server from ModulesTestSupport, with
 * community 100 set as current before MainActivity starts. The test checks the labelled name,
 * address, hours and category, the WebView description, and that the content container is visible.
 * actionActivity only starts an intent, which the test takes from MainActivity's shadow and builds
 * itself. The server is started inside the test and stopped in tearDown.
 */
package com.taltevo.android.vendor.modual.communitymap;

import static com.taltevo.android.vendor.ModulesTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.ShopDetailActivity;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Shop 300 of the stand-in's community map of Garden Park (community 100), the current community. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheShopsDetails() throws Exception {
        server = ModulesTestSupport.startLoggedOn();
        CommunityModel community = new CommunityModel();
        community.setId(100L);
        CommunityHelper.setCurrent(community);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent carries shop id 300; Robolectric records it instead of launching it, so the
        // next line builds the screen from it.
        ShopDetailActivity.actionActivity(main, 300);
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView name = shop.findViewById(R.id.tv_name);
        // Details load asynchronously, so only the name is polled; the other fields are read
        // without waiting, which relies on them being set no later than the name.
        await(() -> name.getText().toString().equals("Corner Bakery"));
        assertEquals("地址：Building 3 Shop 12", ((TextView) shop.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("营业时间：07:00-21:00", ((TextView) shop.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("类型：Bakery", ((TextView) shop.findViewById(R.id.tv_category)).getText().toString());
        // The description WebView is the first child of web_container, and its HTML is read from
        // the shadow's last loadDataWithBaseURL call.
        WebView description = (WebView) ((ViewGroup) shop.findViewById(R.id.web_container)).getChildAt(0);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Fresh bread every morning."));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.content_container).getVisibility());
    }
}
