/*
 * Tests check that the smart card screen draws a QR code built from a time-based one-time code of
 * the user's card key, and that its menu switches an auto-open setting. The first test writes the
 * logon uid and the user config straight into preferences. The second runs a stub server through a
 * logon, a password change and a second logon, so the config comes from the startup sync instead.
 * Both tests check the QR through assertQrOf, which polls the main looper until the decoded
 * payload ends with the code for the current time and then checks the full payload layout.
 */
package com.taltevo.android.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.stub.server.StubServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The smart card's QR: "1", the 9-digit TOTP xor uid, the TOTP, from the user's card key; and the auto-open setting. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardActivityTest {
    /**
     * Passed unchanged both to the seeded config and to TOTP.generateTOTP, so the screen and the
     * expected values use the same key.
     */
    private static final String KEY = "3132333435363738393031323334353637383930";

    @Test
    public void showsTheTotpOfTheCardKeyAndStoresAutoOpen() throws Exception {
        // RFC 6238's SHA-1 vectors: the code of each 30 s window.
        assertEquals("94287082", TOTP.generateTOTP(KEY, 59000L, 30, "8", "HmacSHA1"));
        assertEquals("07081804", TOTP.generateTOTP(KEY, 1111111109000L, 30, "8", "HmacSHA1"));

        Context context = RuntimeEnvironment.getApplication();
        // The uid stored here, 42, is the one assertQrOf expects the QR to xor with.
        context.getSharedPreferences(LocalPreferences.SANDBOX, 0).edit().putLong(LocalPreferences.PREF_KEY_LAST_LOGON_UID, 42).commit();
        // Card id C1 and the test key, plus two handler entries. The config is saved before the
        // activity is built, so the screen finds it during setup.
        LocalPreferences.saveUserConfig(context, GsonHelper.fromJson("{\"smartCardId\":\"C1\",\"smartCardKey\":\"" + KEY
                + "\",\"smartCardhandlers\":[{\"moduleId\":41000,\"appOriginId\":1,\"data\":\"\"},{\"moduleId\":7,\"appOriginId\":2}]}",
                GetUserConfigAfterStartupResponse.class));

        SmartCardActivity activity = Robolectric.buildActivity(SmartCardActivity.class).setup().get();
        // getTitle returns a CharSequence, so it is turned into a String before the exact
        // comparison.
        assertEquals("我的一卡通", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());
        assertQrOf(activity, KEY, 42);

        // The overflow item opens a dialog, and AccessStandIn.click presses the entry with the
        // given label inside that dialog's decor view.
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        AccessStandIn.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "启动 App 后默认打开一卡通");
        // Pressing the entry turns the preference on and shows a confirming toast.
        assertTrue(CardPreferences.isAutoOpen(context));
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The start fetches the logged-on user's config, whose card key the e-card's QR then shows. When Li Lei's password
     * change logs him off and Zhang Wei logs on, the start runs again: his card and his community replace Li Lei's.
     */
    @Test
    public void theECardShowsTheCardKeyThatTheStartFetchedForEachUserThatLogsOn() throws Exception {
        // Port 0 lets the stub pick a free port. Its base URL must be set in the system property
        // before MainActivity is built, so that every request goes to it.
        StubServer server = StubServer.start(0);
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            // Pausing and stopping before logOn, then restarting and resuming, makes the main
            // screen come back with the new session, as it would after returning from a logon
            // screen.
            controller.pause().stop();
            ModulesTestSupport.logOn(main, "13800000001", "abc12345");
            controller.restart().resume();
            // The await holds until the main fragment exists and a fetched config is stored, so
            // the e-card opens with the logged-on user's data.
            ModulesTestSupport.runStartedSync();
            ModulesTestSupport.await(() -> main.getMainFragment() != null && LocalPreferences.getUserConfig(main) != null);
            // The expected key is read from the stub's own smartCards row for uid 1, so the check
            // does not depend on a fixed seed value.
            assertQrOf(openECard(main), server.state().find("smartCards", "uid", 1).get("smartCardKey").getAsString(), 1);

            // PasswordModifyActivity.actionActivity only records a start. The captured intent is
            // then used to build the real screen.
            PasswordModifyActivity.actionActivity(main);
            PasswordModifyActivity password = Robolectric.buildActivity(PasswordModifyActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            TextView notice = password.findViewById(R.id.tv_password_notice_msg);
            // Waits until the notice text has been filled in before the fields are typed into.
            ModulesTestSupport.await(() -> notice.getText().length() > 0);
            ((EditText) password.findViewById(R.id.et_old_password)).setText("abc12345");
            ((EditText) password.findViewById(R.id.et_password)).setText("xyz98765");
            ((EditText) password.findViewById(R.id.et_password_confirm)).setText("xyz98765");
            // Moves the main looper clock on by one second, so delayed work the form posted runs
            // before the done button is pressed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            password.findViewById(R.id.btn_done).performClick();
            // Once the screen finishes, the password change is complete. The second account (uid
            // 4) then logs on with that screen as the context.
            ModulesTestSupport.await(password::isFinishing);
            controller.pause().stop();
            ModulesTestSupport.logOn(password, "13800000004", "zhang123");
            controller.restart().resume();
            ModulesTestSupport.runStartedSync();
            // Both conditions are required: the community label and the stored card id must show
            // the second user, not data left over from the first.
            ModulesTestSupport.await(() -> "滨海花园".contentEquals(((TextView) main.findViewById(R.id.tv_community_name)).getText())
                    && "card-zhang-wei".equals(LocalPreferences.getUserConfig(main).getSmartCardId()));
            // Uid 4 is used both for the expected key and for the xor check.
            assertQrOf(openECard(main), server.state().find("smartCards", "uid", 4).get("smartCardKey").getAsString(), 4);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop();
        }
    }

    /**
     * Robolectric records started activities but does not launch them, so the e-card screen is
     * built from the intent that the tap started.
     */
    private static SmartCardActivity openECard(MainActivity main) {
        main.findViewById(R.id.e_card).performClick();
        return Robolectric.buildActivity(SmartCardActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The QR shows "1", the 9-digit TOTP xor uid, and the TOTP of the key. */
    private static void assertQrOf(SmartCardActivity activity, String key, long uid) throws Exception {
        String totp = null;
        String payload = null;
        // Polls for up to 10 s. Each round idles the main looper, recomputes the expected code
        // from the current time and decodes the QR, and it stops only when the payload ends with
        // that code. This tolerates a 30 s window turning over between drawing and checking.
        for (long end = System.currentTimeMillis() + 10000; payload == null || !payload.endsWith(totp); ) {
            assertTrue("no QR", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            totp = TOTP.generateTOTP(key, System.currentTimeMillis(), 30, "8", "HmacSHA1");
            payload = decode(activity.findViewById(R.id.img_qr));
        }
        // For example, code 94287082 xor uid 42: 94287082 ends in the low bits 101010 (42), so the
        // result is 94287040.
        String xored = String.valueOf(Long.parseLong(totp) ^ uid);
        // The xored value is left-padded with zeros to 9 digits. "94287040" gets one "0", which
        // gives the payload "1" + "094287040" + "94287082".
        assertEquals("1" + "000000000".substring(xored.length()) + xored + totp, payload);
    }

    private static String decode(ImageView view) {
        // Returns null while no bitmap has been set yet, so the polling loop keeps waiting.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Reads the ARGB pixels row by row, with the stride equal to the width, which is the
        // layout RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // HybridBinarizer turns the luminance into black and white for the QR reader.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // Any decode failure is treated like a QR not yet drawn, and the loop retries.
            return null;
        }
    }
}
