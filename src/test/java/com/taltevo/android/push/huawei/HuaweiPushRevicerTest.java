/*
 * Sends the push SDK's broadcasts to the app's own package, so the receiver declared in the
 * manifest gets them, with user 1 logged on at a local StubServer. A token broadcast must be
 * stored as a prefixed push identity and registered on the server. An opened-notification event
 * must cancel only the notification it names.
 */
package com.taltevo.android.push.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.huawei.hms.support.api.push.PushReceiver;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push agent's broadcasts reach HuaweiPushRevicer through the manifest, with Li Lei logged on at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPushRevicerTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        // Stores the logon directly, with no logon request, so that calls carry user 1's token.
        Preferences.logonSuccess(context, "session-li-lei", server.getHostPort(), null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void broadcast(Intent intent) {
        // setPackage makes the broadcast explicit to this app, and the main looper is then idled
        // so onReceive runs before the assertions.
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tokenIsStoredAsHuaweiIdentityAndReachesTheServer() throws Exception {
        broadcast(new Intent(PushReceiver.ACTION_TOKEN).putExtra(PushReceiver.EXTRA_TOKEN, "0861234567"));

        // The identity is stored at once, with a prefix in front of the token.
        assertEquals("huawei:0861234567", PushPreferences.getPushIdentify());
        long end = System.currentTimeMillis() + 20000;
        // The server call runs in the background. The cached user appears only after the server
        // answers, so the loop waits for that, as await does in the other tests.
        while (UserCacheSupport.get(context) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        JsonObject identity = server.state().find("pushIdentities", "pusherIdentify", "huawei:0861234567");
        // The server row ties the identity to uid 1 and to this device's id.
        assertEquals(1, identity.get("uid").getAsLong());
        assertEquals(StaticUtils.getDeviceId(), identity.get("deviceIdentifier").getAsString());
        assertEquals(Long.valueOf(1), UserCacheSupport.get(context).getId());
    }

    @Test
    public void openedNotificationIsCancelled() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel must exist before notify on API 26 and later.
        manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(context, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // There are two notifications, so the test can tell that only id 7 is cancelled.
        manager.notify(7, notification);
        manager.notify(8, notification);

        // The pushNotifyId extra selects which notification is cancelled.
        broadcast(new Intent(PushReceiver.ACTION_EVENT)
                .putExtra(PushReceiver.EXTRA_EVENT, PushReceiver.Event.NOTIFICATION_OPENED.name())
                .putExtra("pushNotifyId", 7));

        assertNull(shadowOf(manager).getNotification(7));
        assertNotNull(shadowOf(manager).getNotification(8));
    }
}
