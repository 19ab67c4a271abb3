package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.taltevo.android.R;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Routes of the table that the app registers at start, opened from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent open(String url) {
        assertTrue(Router.open(new Route(main, url)));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void unsupportedActionToasts() {
        assertNull(open("zl://action/un-support"));
        assertEquals(main.getString(R.string.unsupport), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void methodInvokerGetsTheDeclaredLongAndOpensTheOwnProfile() {
        LocalPreferences.saveLong(main, LocalPreferences.PREF_KEY_LAST_LOGON_UID, 42L);
        assertEquals(MyProfileEditorActivity.class.getName(), open("zl://user/d?userId=42").getComponent().getClassName());
        // Another user's id does not open the own profile editor.
        Intent other = open("zl://user/d?userId=43");
        assertFalse(MyProfileEditorActivity.class.getName().equals(other.getComponent().getClassName()));
    }

    @Test
    public void activityRouteStartsItsScreenWithTypedExtras() {
        Intent intent = open("zl://internal/ads/poster?timeout=5&supportSkip=true&action=2&name=x");
        assertEquals(PosterAdsActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals(5, extras.get("timeout"));
        assertEquals(Boolean.TRUE, extras.get("supportSkip"));
        assertEquals((byte) 2, extras.get("action"));
        assertEquals("x", extras.get("name"));
    }

    @Test
    public void approvalIndexOpensTheApprovalHome() {
        assertEquals(ApprovalMainActivity.class.getName(), open("zl://approval/index").getComponent().getClassName());
    }
}
