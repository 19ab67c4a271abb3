/*
 * Sends real requests through RestRequestManager under Robolectric. Each test starts a StubServer,
 * publishes its base URL as a system property and records a logged-on session first. Recorder
 * keeps callback order and error details, and Request adds a marker from onBackgroundResult, so
 * one event list shows where background work falls between RUNNING, the callback and DONE. await
 * keeps idling the main looper, so work posted there can run, until a condition holds or twenty
 * seconds pass. The tests cover a parsed RSA key, a server error shown as a toast, cancellation, a
 * missing network and a file upload.
 */
package com.taltevo.android.volley.vendor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.rest.user.GetRSAPublicKeyRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.ApiEncryptUtils;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.encrypt.GetRSAPublicKeyCommand;
import com.taltevo.stub.server.FamilyArea;
import com.taltevo.stub.server.StubServer;
import com.taltevo.user.rest.user.GetRSAPublicKeyRestResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Requests go through the app's own pipeline (RestRequestBase, GsonRequest, Volley's queue) to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RestPipelineTest {

    /**
     * A new server is started and stopped around each test, so server state such as family
     * membership does not carry over between tests.
     */
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // The base URL and host port are read back from the server after it starts, not built from
        // the argument.
        server = StubServer.start(0);
        // Published under NetworkSdkPreferences.SERVER_PROPERTY before any request is built in the
        // test.
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        context = RuntimeEnvironment.getApplication();
        // What logon stores: the session's token and the content server.
        Preferences.logonSuccess(context, "session-li-lei", server.getHostPort(), null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Checks done, fails the test with "timed out" once the 20-second deadline has passed, then
     * idles the main looper and sleeps 10 ms before checking again.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Records what a request reports; answers false to errors so that the request shows them. */
    private static class Recorder implements RestCallback {
        /**
         * The same list object is handed to Request, so state changes, callbacks and background
         * markers all land in one ordered list.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The last response passed to onRestComplete, read after await to check the parsed body.
         */
        RestResponseBase response;
        int errCode;
        String errDesc;

        @Override
        public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
            this.response = response;
            events.add("complete");
            return true;
        }

        @Override
        public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
            this.errCode = errCode;
            this.errDesc = errDesc;
            events.add("error");
            return false;
        }

        @Override
        public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Records the enum constant's name, so lists hold entries such as RUNNING, DONE or
            // QUIT next to the callback markers.
            events.add(state.name());
        }
    }

    private static class Request extends RestRequestBase {
        final List<String> events;

        Request(Context context, String api, Object command, Recorder recorder) {
            super(context, command);
            setApi(api);
            setRestCallback(recorder);
            // This is the recorder's own list, not a copy, so background markers fall between the
            // callback events in call order.
            events = recorder.events;
        }

        @Override
        protected void onBackgroundResult() {
            // Writes a separate marker when the hook runs on the main looper, so an expected plain
            // background entry also shows it ran off the main thread.
            events.add(Looper.myLooper() == Looper.getMainLooper() ? "background on main thread" : "background");
        }
    }

    @Test
    public void rsaKeyRequestIsParsedAndStoredBeforeComplete() throws Exception {
        // A one-element array lets the anonymous recorder store a value that the test reads later.
        final String[] storedAtComplete = new String[1];
        Recorder recorder = new Recorder() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Reads the stored key at the moment the callback fires, so the assertion below
                // can show it was stored before completion.
                storedAtComplete[0] = AppMMKV.getRSAPublicKey();
                return super.onRestComplete(request, response);
            }
        };
        GetRSAPublicKeyCommand command = new GetRSAPublicKeyCommand();
        command.setNamespaceId(0);
        GetRSAPublicKeyRequest request = new GetRSAPublicKeyRequest(context, command);
        request.setRestCallback(recorder);
        RestRequestManager.addRequest(request.call(), this);

        await(() -> recorder.events.contains("DONE"));
        // No background marker is expected here because GetRSAPublicKeyRequest is not the Request
        // subclass that records one.
        assertEquals(List.of("RUNNING", "complete", "DONE"), recorder.events);
        String key = ((GetRSAPublicKeyRestResponse) recorder.response).getResponse().getPublicKey();
        // The server hands the key URL-safe; the app keeps it and reads it back as standard base64.
        // onBackgroundResult stored it before the callback heard of the response.
        assertEquals(ApiEncryptUtils.unsafeUrlBase64(key), storedAtComplete[0]);
        // Throws if the stored value is not valid standard base64 holding an X.509 RSA public key,
        // so this line is itself an assertion.
        KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(AppMMKV.getRSAPublicKey())));
    }

    @Test
    public void serverErrorReachesOnRestErrorWithItsCodeAndIsShownWhenUnhandled() throws Exception {
        Recorder first = new Recorder();
        // The first leave from family 500 succeeds, so the background hook runs before the
        // complete callback.
        RestRequestManager.addRequest(new Request(context, "/family/leave", Collections.singletonMap("id", 500), first).call(), this);
        await(() -> first.events.contains("DONE"));
        assertEquals(List.of("RUNNING", "background", "complete", "DONE"), first.events);

        // The server now holds the user out of the family: leaving again fails, with no background work.
        Recorder second = new Recorder();
        RestRequestManager.addRequest(new Request(context, "/family/leave", Collections.singletonMap("id", 500), second).call(), this);
        await(() -> second.events.contains("DONE"));
        assertEquals(List.of("RUNNING", "error", "DONE"), second.events);
        // The server's error code and text are expected to reach onRestError unchanged.
        assertEquals(FamilyArea.ERROR_NOT_MEMBER, second.errCode);
        assertEquals("not a member of this family", second.errDesc);
        // Recorder returns false from onRestError, so the request is expected to show the
        // description as a toast.
        assertEquals("not a member of this family", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledRequestQuitsAndReportsNothingMore() throws Exception {
        Recorder recorder = new Recorder();
        Request request = new Request(context, "/user/getRSAPublicKey", null, recorder);
        RestRequestManager.addRequest(request.call(), this);
        // Cancelled right after being queued, before await gives the main looper a chance to run.
        request.cancel();
        // A later request on the same queue is answered, so the cancelled one had its chance to arrive.
        Recorder later = new Recorder();
        RestRequestManager.addRequest(new Request(context, "/user/getRSAPublicKey", null, later).call(), this);
        await(() -> later.events.contains("DONE"));
        // QUIT takes the place of DONE and no callback follows, leaving only RUNNING then QUIT.
        assertEquals(List.of("RUNNING", "QUIT"), recorder.events);
    }

    @Test
    public void withoutNetworkTheRequestQuitsUnsent() throws Exception {
        // With a null active network, the connectivity check sees no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Recorder recorder = new Recorder();
        RestRequestManager.addRequest(new Request(context, "/family/leave", Collections.singletonMap("id", 500), recorder).call(), this);
        // Uses a fixed sleep and one idle instead of await, because no event marks the refusal;
        // 300 ms gives a send the chance to happen.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("QUIT"), recorder.events);
        // The server still lists two members of family 500, showing that the leave request never
        // reached it.
        assertEquals(2, server.state().findAll("familyMembers", "familyId", 500).size());
    }

    @Test
    public void uploadGivesTheStoredFilesUrl() throws Exception {
        // A small text file in the app's cache directory is the upload content.
        File file = new File(context.getCacheDir(), "note.txt");
        Files.write(file.toPath(), "hello upload".getBytes(StandardCharsets.UTF_8));
        final UploadRestResponse[] result = new UploadRestResponse[1];
        // Success and failure each fill their own one-element array, and the wait ends on
        // whichever is filled first.
        final String[] failure = new String[1];
        new UploadRequest(context, file.getPath(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                result[0] = response;
            }

            @Override
            public void onUploadFailed(UploadRequest request, String errDesc) {
                // A null description is replaced, so a failure still ends await and shows up in
                // the assertion below.
                failure[0] = errDesc == null ? "failed" : errDesc;
            }
        }).call();

        await(() -> result[0] != null || failure[0] != null);
        assertNull(failure[0]);
        String url = result[0].getResponse().getUrl();
        // The returned URL must sit under the server's files path, and reading it back must give
        // the original bytes.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "/files/file/"));
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("hello upload", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
