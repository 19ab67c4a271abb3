package com.taltevo.android.vendor.modual.accesscontrol;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The API stand-in with Li Lei (user 1) logged on in Garden Park, and the waits and taps the access tests share. */
public class AccessStandIn {
    public final StubServer server;

    public AccessStandIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        Preferences.logonSuccess(RuntimeEnvironment.getApplication(), "session-li-lei", server.getHostPort(), null);
        CommunityModel community = new CommunityModel();
        community.setId(100L);
        community.setName("Garden Park");
        community.setType((byte) 0);
        CommunityHelper.setCurrent(community);
    }

    public List<JsonObject> rows(String table, String field, Object value) {
        return server.state().findAll(table, field, value);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The hub, opened from MainActivity through the route access-control/index with these capability flags. */
    public static AccesscontrolActivity hub(int qr, int bt, int remote, int face, int myKeys) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Router.open(new Route(main, "zl://access-control/index?isSupportQR=" + qr + "&isSupportSmart=" + bt
                + "&isSupportLongRange=" + remote + "&isSupportFace=" + face + "&isSupportKeyShowing=" + myKeys)));
        shadowOf(Looper.getMainLooper()).idle();
        return next(main, AccesscontrolActivity.class);
    }

    /** The activity that the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent + "", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user's tap: a second later than the last, as the screens ignore double taps. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view under root that shows the text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertTrue("no view " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
