/*
 * Drives the app's Router from a real MainActivity and checks, for each route string, which screen
 * starts and which typed extras it carries. setUp builds MainActivity and drains the logon screen
 * that its start launches, so each later getNextStartedActivity sees only what the route under
 * test started. open asserts that Router.open accepted the route, idles the main looper so that
 * posted starts run, and returns the next started intent or null. Other tests enter through
 * ModuleDispatchingController and UrlHandler, or build the URL with Route.Builder, and expect the
 * same routing.
 */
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
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.WebViewActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.group.fragment.PrivateGroupListFragment;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Routes of the table that the app registers at start, opened from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * The activity every Route is built on; its shadow records the intents the routes start.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the start-of-app routing
        // has already run before any test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nobody is logged on: the start opens LogonActivity over the routes' host.
        shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns null when a route was accepted but started no activity, as for toasting actions; a
     * route that Router.open rejects fails the assertion instead.
     */
    private Intent open(String url) {
        assertTrue(Router.open(new Route(main, url)));
        // Starts may be posted to the main looper rather than made inline; idling runs them before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void unsupportedActionToasts() {
        // The action path is known, so open returns true, yet nothing is started and the
        // unsupported text is toasted instead.
        assertNull(open("zl://action/un-support"));
        assertEquals(main.getString(R.string.unsupport), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void methodInvokerGetsTheDeclaredLongAndOpensTheOwnProfile() {
        // The last logon uid is stored as 42, so userId=42 matches it only if the router passes
        // userId on as the long it declares; 43 then must not match.
        LocalPreferences.saveLong(main, LocalPreferences.PREF_KEY_LAST_LOGON_UID, 42L);
        assertEquals(MyProfileEditorActivity.class.getName(), open("zl://user/d?userId=42").getComponent().getClassName());
        // Another user's id does not open the own profile editor.
        Intent other = open("zl://user/d?userId=43");
        assertFalse(MyProfileEditorActivity.class.getName().equals(other.getComponent().getClassName()));
    }

    @Test
    public void activityRouteStartsItsScreenWithTypedExtras() {
        // Each query value arrives as text and is converted to its declared type: timeout to int
        // 5, supportSkip to Boolean true, action to byte 2, and name stays the String "x".
        Intent intent = open("zl://internal/ads/poster?timeout=5&supportSkip=true&action=2&name=x");
        assertEquals(PosterAdsActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        assertEquals(5, extras.get("timeout"));
        assertEquals(Boolean.TRUE, extras.get("supportSkip"));
        // Compared as a boxed Byte, so an Integer 2 under the same key would fail and show a wrong
        // declared type.
        assertEquals((byte) 2, extras.get("action"));
        assertEquals("x", extras.get("name"));
    }

    @Test
    public void approvalIndexOpensTheApprovalHome() {
        assertEquals(ApprovalMainActivity.class.getName(), open("zl://approval/index").getComponent().getClassName());
    }

    @Test
    public void builtRouteTypesItsParamsAndLeavesOutNullOnes() {
        // As ApprovalMainActivity builds its search route, with an organization id that may be null.
        Intent intent = open(new Route.Builder(main).path("zl://workflow/search")
                .withParam("searchType", (byte) 2).withParam("sourceType", 1).withParam("module_id", 52000L)
                .withParam("organization_id", null).build().getUrl());
        assertEquals(SearchFlowCaseActivity.class.getName(), intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        // The builder keeps each param's Java type through the URL: byte 2, int 1 and long 52000
        // come back with the same types.
        assertEquals((byte) 2, extras.get("searchType"));
        assertEquals(1, extras.get("sourceType"));
        assertEquals(52000L, extras.get("module_id"));
        // A null param is left out of the URL, so the key is absent rather than holding an empty
        // or "null" value.
        assertFalse(extras.containsKey("organization_id"));
    }

    @Test
    public void aKeyIsTypedAsItsOwnPathDeclares() {
        // group/list declares privateFlag int (group/d declares it byte); RouterByAction reads it with getInt.
        assertEquals(PrivateGroupListFragment.class.getName(), open("zl://group/list?privateFlag=1").getStringExtra("fragmentName"));
        // A value that doesn't parse as its type stays a String, which getInt doesn't read.
        assertNull(open("zl://group/list?privateFlag=x"));
    }

    @Test
    public void downloadOpensOnlyTheAndroidAddress() {
        // The URL-encoded androidUrl is decoded and becomes the data string of the started intent;
        // with only iosUrl the route is accepted but nothing starts.
        assertEquals("https://example.com/app.apk", open("zl://action/download?androidUrl=https%3A%2F%2Fexample.com%2Fapp.apk").getDataString());
        assertNull(open("zl://action/download?iosUrl=https%3A%2F%2Fexample.com%2Fapp"));
    }

    @Test
    public void unknownPathOpensNothing() {
        // An unknown path makes Router.open return false, unlike an unsupported action, so the
        // open helper, which asserts true, can't be used here.
        assertFalse(Router.open(new Route(main, "zl://no/such-page?x=1")));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void missingScreensShowTheirTitle() {
        Intent intent = open("zl://bulletin/own-by-org?displayName=Bulletins");
        // The route's intent targets FragmentLaunch with the fragment to show; building that
        // activity checks the fragment lands in content_frame and takes displayName as its title.
        FragmentLaunch launch = Robolectric.buildActivity(FragmentLaunch.class, intent).setup().get();
        assertTrue(launch.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof BulletinManageFragment);
        assertEquals("Bulletins", launch.getTitle().toString());
        // Without a displayName the title is the screen's name.
        intent = open("zl://parking/query?searchCarFlag=1");
        // Without displayName, ParkActivity's title falls back to "Park".
        assertEquals("Park", Robolectric.buildActivity(ParkActivity.class, intent).setup().get().getTitle().toString());
    }

    @Test
    public void moduleEntryIsForwardedAsItsModulesRoute() {
        // HOTLINE (40300) routes as "hot-line".
        ModuleDispatchingController.forward(main, (byte) 0, 40300L, "/index", "displayName=Hot%20lines");
        // forward starts the activity inline, so no looper idle is needed before reading the
        // started intent; "Hot%20lines" arrives decoded as "Hot lines".
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HotlinesActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Hot lines", intent.getStringExtra("displayName"));
        // Module id 1 has no route, so forwarding it toasts the unsupported text.
        ModuleDispatchingController.forward(main, (byte) 0, 1L, "/index", null);
        assertEquals(main.getString(R.string.unsupport), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urlsOpenInTheWebViewAndRoutesThroughTheRouter() {
        // The url param is decoded and passed as the "url" extra of WebViewActivity.
        Intent web = open("zl://browser/i?url=https%3A%2F%2Fexample.com%2Fa&declareFlag=1");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/a", web.getStringExtra("url"));
        UrlHandler.redirect(main, "zl://hot-line/index");
        assertEquals(HotlinesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
