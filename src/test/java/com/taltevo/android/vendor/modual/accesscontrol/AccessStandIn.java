/*
 * Sets up a shared fixture for the access-control tests. The constructor starts a StubServer on a
 * free port, points the network SDK at it, stores a logged-on session and logon state, and sets
 * the current community. Static helpers drive Robolectric's main looper: await polls a condition
 * while idling it, hub opens the access hub through the router from a MainActivity, next builds
 * the activity a screen started, and tap and click press views and then run the work they queued.
 * Lock takes over a shadow GATT connection so a test can read the bytes the app writes and feed
 * replies to it on a notify characteristic.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The API stand-in with Li Lei (user 1) logged on in Garden Park, and the waits and taps the access tests share. */
public class AccessStandIn {
    /**
     * Owned by the fixture; the tests stop it in their tearDown.
     */
    public final StubServer server;

    public AccessStandIn() throws Exception {
        // Port 0 lets the server pick a free port; the base URL and host:port are then read from
        // it.
        server = StubServer.start(0);
        // Set before any screen starts, so the requests the screens send go to the stub.
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        // Records a logon with the session token "session-li-lei" and the stub's host:port, before
        // the logon state is saved and the community set.
        Preferences.logonSuccess(RuntimeEnvironment.getApplication(), "session-li-lei", server.getHostPort(), null);
        LocalPreferences.saveInt(RuntimeEnvironment.getApplication(), LocalPreferences.PREF_KEY_LOGON_STATE, 3);
        // Current community: id 100, type 0.
        CommunityModel community = new CommunityModel();
        community.setId(100L);
        community.setName("Garden Park");
        community.setType((byte) 0);
        CommunityHelper.setCurrent(community);
    }

    /**
     * All rows of the table whose field equals value; tests wait on the size of this list for new
     * rows to appear.
     */
    public List<JsonObject> rows(String table, String field, Object value) {
        return server.state().findAll(table, field, value);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // The 20-second deadline is wall-clock time, unaffected by the looper's clock that tap and
        // idleFor advance.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // The condition is checked before the deadline, so a condition that is already true
            // returns even when late; otherwise the first check after the deadline fails with
            // "timed out".
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Idling runs the callbacks posted to the main thread, such as network replies, and
            // the short sleep lets background threads move on between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The hub, opened from MainActivity through the route access-control/index with these capability flags. */
    public static AccesscontrolActivity hub(int qr, int bt, int remote, int face, int myKeys) {
        // setup() takes MainActivity through create, start and resume, so it can start the route's
        // activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        assertTrue(Router.open(new Route(main, "zl://access-control/index?isSupportQR=" + qr + "&isSupportSmart=" + bt
                + "&isSupportLongRange=" + remote + "&isSupportFace=" + face + "&isSupportKeyShowing=" + myKeys)));
        // Idles so the start of the hub is recorded before next reads it.
        shadowOf(Looper.getMainLooper()).idle();
        AccesscontrolActivity hub = next(main, AccesscontrolActivity.class);
        // The launchpad leaves the community listeners, which outlive the test otherwise.
        controller.pause().stop().destroy();
        return hub;
    }

    /** The activity that the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so next cannot be called twice for
        // one start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message is the intent or "null", showing which screen started instead when the class
        // differs.
        assertTrue(intent + "", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        // The screen is built with the recorded intent, so it receives the extras the caller put
        // in it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A user's tap: a second later than the last, as the screens ignore double taps. */
    public static void tap(View view) {
        // Advancing the looper's clock by a second first makes each tap at least a second after
        // the last; idling afterwards runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first view under root that shows the text. */
    public static void click(View root, String text) {
        // Matching is on the exact text and the first match wins in depth-first child order; the
        // assertion names the missing text.
        View view = find(root, text);
        assertTrue("no view " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Buttons extend TextView, so buttons are matched by their label too.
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

    /** The lock's side of the connection: it records what the app writes and answers on its notify characteristic. */
    public static class Lock {
        /**
         * Holds every value the app writes, appended in the order the writes arrive.
         */
        public final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        public final BluetoothGatt gatt;
        final BluetoothGattCharacteristic notify;
        final BluetoothGattCallback app;

        public Lock(BluetoothDevice device, UUID serviceId, UUID writeId, UUID notifyId) {
            // Takes the first GATT that the app opened on this device, so the app must have
            // connected before a Lock is made.
            gatt = shadowOf(device).getBluetoothGatts().get(0);
            ShadowBluetoothGatt lock = shadowOf(gatt);
            // A primary service with one writable and one notifying characteristic, with the ids
            // the caller passes.
            BluetoothGattService service = new BluetoothGattService(serviceId, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            notify = new BluetoothGattCharacteristic(notifyId, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            service.addCharacteristic(new BluetoothGattCharacteristic(writeId,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
            service.addCharacteristic(notify);
            lock.addDiscoverableService(service);
            // Allows notification on the notify characteristic, so the app's request to be
            // notified on it succeeds.
            lock.allowCharacteristicNotification(notify);
            // The app's callback is read before it is replaced: the wrapper below forwards to it,
            // and answer calls it directly.
            app = lock.getGattCallback();
            lock.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                    app.onConnectionStateChange(g, status, state);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // Recorded before forwarding, so a write the app makes from inside its own
                    // callback is appended after this one.
                    sent.writeBytes(c.getValue());
                    app.onCharacteristicWrite(g, c, status);
                }
            });
            // Reports the connection as established through the wrapper, then idles so the app's
            // reaction to it runs before the constructor returns.
            shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            shadowOf(Looper.getMainLooper()).idle();
        }

        /**
         * Sets the reply on the notify characteristic and hands it straight to the app's callback,
         * then idles so the screen can show the result.
         */
        public void answer(byte[] value) {
            notify.setValue(value);
            app.onCharacteristicChanged(gatt, notify);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
