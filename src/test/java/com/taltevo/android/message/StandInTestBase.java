package com.taltevo.android.message;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.LogonCommandResponse;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Runs the stand-in server, logged on as its user 1 (Li Lei, member and contacts admin of organization 700). */
public abstract class StandInTestBase {

    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        LogonCommandResponse logon = new LogonCommandResponse();
        logon.setUid(1L);
        logon.setLoginToken("session-li-lei");
        logon.setContentServer(server.getHostPort());
        LocalPreferences.logonSuccess(context, 86, "13800000001", logon);
    }

    /** What the address sync caches for a user whose only address is the company 700, where the user is active. */
    protected void seedCompany() {
        AddressCache.update(context, Collections.singletonList(GsonHelper.fromJson(
                "{\"id\":700,\"name\":\"Taltevo Tech\",\"type\":2,\"status\":3}", AddressUserDTO.class)));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
