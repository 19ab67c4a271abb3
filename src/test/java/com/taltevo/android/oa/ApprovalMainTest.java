/*
 * Opens the approval home screen through its route, with a company cached and the StubServer
 * running. It checks the three tabs and the to-do badge, and that opening the screen again
 * restores the last chosen tab.
 */
package com.taltevo.android.oa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.message.StandInTestBase;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.oa.approval.fragment.ApprovalTaskFragment;
import com.taltevo.android.oa.widget.BottomMenuView;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ApprovalMainTest extends StandInTestBase {

    /**
     * Routes from a throwaway activity, takes back the started intent and builds the screen. It
     * then advances the looper 300 ms so that work the screen posts with a delay has run.
     */
    private ApprovalMainActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(new Route(caller, "zl://approval/index"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ApprovalMainActivity.class.getName(), intent.getComponent().getClassName());
        ApprovalMainActivity screen = Robolectric.buildActivity(ApprovalMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return screen;
    }

    @Test
    public void showsThreeTabsWithTheToDoCountAndRestoresTheLastTab() throws Exception {
        // Caches company 700 as the user's only address before the screen opens.
        seedCompany();
        ApprovalMainActivity screen = open();
        final BottomMenuView menu = (BottomMenuView) screen.findViewById(R.id.wrbmv_workreport_bottom_menu);
        assertEquals(3, menu.getChildCount());
        assertEquals("提交申请", screen.getTitle().toString());
        // Two cases of the company wait for the user's approval on the stand-in.
        await(() -> menu.getSignal(2) == 2);

        ((android.view.ViewGroup) menu.getChildAt(1)).getChildAt(0).performClick();
        // Clicking the first child of tab 1 switches to that tab and changes the title.
        assertEquals("我提交的", screen.getTitle().toString());

        // A second open() builds a new screen. It starts on the last chosen tab, so that choice
        // must outlive the first activity.
        screen = open();
        assertEquals("我提交的", screen.getTitle().toString());
        assertEquals(ApprovalTaskFragment.class, screen.getSupportFragmentManager()
                .findFragmentById(R.id.content_container).getClass());
    }
}
