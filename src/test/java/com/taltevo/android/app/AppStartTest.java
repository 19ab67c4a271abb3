package com.taltevo.android.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.container.CommunityLaunchpadFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its manifest: TaltevoApplication, then the launcher MainActivity with its launchpad. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsMainActivityWithItsLaunchpad() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TaltevoApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getMainFragment());
        assertTrue(activity.getMainFragment().isResumed());
        assertTrue(activity.getMainFragment().getChildFragmentManager().findFragmentById(R.id.launchpad_container)
                instanceof CommunityLaunchpadFragment);
    }
}
