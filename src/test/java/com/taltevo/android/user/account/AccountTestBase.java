package com.taltevo.android.user.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The account tests run the app against the API stand-in; its users are Li Lei (1) and the administrator Han Meimei (2). */
public abstract class AccountTestBase {

    static final String LI_LEI = "13800000001";
    static final String LI_LEI_PASSWORD = "abc12345";
    static final String ADMIN = "13800000002";

    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        // The app keeps the server's key across screens; each test starts without one.
        AppMMKV.mMMKV.encode(AppMMKV.KEY_RAS_PUBLIC_KEY, "");
    }

    @After
    public void stopServer() {
        BaseConfig.getInstance(context).setBuildType("release");
        server.stop();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Logs Li Lei on through the logon screen. */
    void logOnLiLei() throws InterruptedException {
        await(logon(LI_LEI, LI_LEI_PASSWORD)::isFinishing);
    }

    /** The code the stand-in last sent to the phone for the operation, or null. */
    String issuedCode(String phone, String operation) {
        for (JsonObject code : server.state().findAll("verificationCodes", "phone", phone)) {
            if (code.get("operation").getAsString().equals(operation)) {
                return code.get("code").getAsString();
            }
        }
        return null;
    }

    String passwordOf(long uid) {
        return server.state().find("userSecrets", "uid", uid).get("password").getAsString();
    }

    /** Logs on through the logon screen, as the user would. */
    LogonActivity logon(String phone, String password) {
        return ModulesTestSupport.logon(null, phone, password);
    }

    static String sha256(String text) {
        return EncryptUtils.digestSHA256(text);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click after a second: the screens drop clicks that follow another within half a second. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
