package com.taltevo.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.taltevo.android.R;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment;
import com.taltevo.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app starts from its manifest: TaltevoApplication, then the launcher MainActivity. With no address current, the
 * address sync makes Li Lei's first active address (company 700) and the community of its first site current, and the
 * launchpad then shows that community with its banners and news.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsMainActivityWithTheLaunchpadOfTheUsersCommunity() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TaltevoApplication);
        StubServer server = ModulesTestSupport.startLoggedOn();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ModulesTestSupport.runStartedSync();
            View root = activity.getWindow().getDecorView();
            ModulesTestSupport.await(() -> ModulesTestSupport.findViewByText(root, "Garden Park summer fair opens") != null
                    && root.findViewById(R.id.pager) != null && ((ViewPager) root.findViewById(R.id.pager)).getAdapter() != null);
            assertTrue(activity.getMainFragment().isResumed());
            assertTrue(activity.getMainFragment().getChildFragmentManager().findFragmentById(R.id.launchpad_container)
                    instanceof CommunityLaunchpadFragment);
            assertEquals("Garden Park", ((TextView) root.findViewById(R.id.tv_community_name)).getText().toString());
            assertEquals(3, ((ViewPager) root.findViewById(R.id.pager)).getAdapter().getCount());
        } finally {
            server.stop();
        }
    }
}
