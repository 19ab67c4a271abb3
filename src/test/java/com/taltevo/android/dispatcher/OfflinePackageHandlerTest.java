/*
 * Tests OfflinePackageHandler against a stub server that serves web packages by realm. Setup makes
 * downloads run inline and builds MainActivity, with no user logged on. The handle helper then
 * runs the handler and waits for the activity it starts. The tests check install and version
 * storage, refetching only on a version change, a realm containing a dash, a realm without a
 * package, and the offline case, which shows a toast and opens nothing.
 */
package com.taltevo.android.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.browser.WebViewActivity;
import com.taltevo.android.dispatcher.moduledispatcher.handler.OfflinePackageHandler;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.version.VersionDTO;
import com.taltevo.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An offline web package from the stand-in: fetched when missing or changed, unpacked, its version kept, its entry opened. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePackageHandlerTest {

    /**
     * Sent URL-encoded inside the handler's query, and expected back unchanged as the url extra.
     */
    private static final String ENTRY = "https://core.example/survey/index.html";

    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port. The base URL must be set before the activity makes its first
        // request.
        server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        // The download task runs as soon as it is started, so each open has finished its work when the entry opens.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nobody is logged on: the start opens LogonActivity over the handler's host.
        shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a query with the realm and the encoded entry, then polls every 10 ms for up to 20 s,
     * idling the main looper each time. Returns null if no start appears in that time.
     */
    private Intent handle(String realm) throws InterruptedException {
        new OfflinePackageHandler(activity, 1L, "/index", "realm=" + realm + "&entryUrl=" + Uri.encode(ENTRY)).handle();
        long end = System.currentTimeMillis() + 20000;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return next;
    }

    private String installed() throws Exception {
        // The package is unpacked into a folder named after the realm, under the web file
        // directory.
        File file = new File(FileManager.getWebFileDir(activity), "survey/index.html");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private String storedVersion() {
        // The version is stored as JSON under the realm key and rebuilt as major.minor.revision.
        VersionDTO v = GsonHelper.fromJson(LocalPreferences.getString(activity, "survey", ""), VersionDTO.class);
        return v.getMajor() + "." + v.getMinor() + "." + v.getRevision();
    }

    @Test
    public void packageIsFetchedOncePerVersionAndItsEntryOpened() throws Exception {
        Intent entry = handle("survey");
        assertEquals(WebViewActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(ENTRY, entry.getStringExtra("url"));
        assertTrue(installed().contains("<h1>Survey</h1>"));
        assertEquals("1.0.2", storedVersion());

        // Same version: the stand-in's files change, but the installed package is not fetched again.
        JsonObject pkg = server.state().find("webPackages", "realm", "survey");
        pkg.getAsJsonObject("files").addProperty("index.html", "changed");
        // The entry still opens, but the old content remains, so nothing was fetched at the same
        // version.
        assertNotNull(handle("survey"));
        assertTrue(installed().contains("<h1>Survey</h1>"));

        // A newer version replaces it.
        pkg.addProperty("version", "1.1.0");
        // The version bump makes the handler fetch again. The content now reads "changed" and the
        // stored version moves to 1.1.0.
        assertNotNull(handle("survey"));
        assertEquals("changed", installed());
        assertEquals("1.1.0", storedVersion());
    }

    @Test
    public void aRealmWithADashKeepsItsPackagesVersion() throws Exception {
        // Renaming the realm on the stub to one with a dash checks that the version is stored
        // under the dashed key.
        server.state().find("webPackages", "realm", "survey").addProperty("realm", "service-hall");
        assertEquals(ENTRY, handle("service-hall").getStringExtra("url"));
        VersionDTO v = GsonHelper.fromJson(LocalPreferences.getString(activity, "service-hall", ""), VersionDTO.class);
        assertEquals("1.0.2", v.getMajor() + "." + v.getMinor() + "." + v.getRevision());
    }

    @Test
    public void realmWithoutPackageStillOpensItsEntry() throws Exception {
        // A realm with no package still opens its entry, and no folder is created for it.
        Intent entry = handle("nothing");
        assertEquals(ENTRY, entry.getStringExtra("url"));
        assertFalse(new File(FileManager.getWebFileDir(activity), "nothing").exists());
    }

    @Test
    public void offlineWithoutPackageSaysSoAndOpensNothing() throws Exception {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new OfflinePackageHandler(activity, 1L, "/index", "realm=survey&entryUrl=" + Uri.encode(ENTRY)).handle();
        // Nothing should start here, so there is no polling: a short sleep and one idle let the
        // toast be posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.toast_net_un_connected), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
