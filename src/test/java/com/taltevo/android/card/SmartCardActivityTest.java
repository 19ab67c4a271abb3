package com.taltevo.android.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taltevo.android.R;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The smart card's QR: "1", the 9-digit TOTP xor uid, the TOTP, from the user's card key; and the auto-open setting. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardActivityTest {
    private static final String KEY = "3132333435363738393031323334353637383930";

    @Test
    public void showsTheTotpOfTheCardKeyAndStoresAutoOpen() throws Exception {
        // RFC 6238's SHA-1 vectors: the code of each 30 s window.
        assertEquals("94287082", TOTP.generateTOTP(KEY, 59000L, 30, "8", "HmacSHA1"));
        assertEquals("07081804", TOTP.generateTOTP(KEY, 1111111109000L, 30, "8", "HmacSHA1"));

        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(LocalPreferences.SANDBOX, 0).edit().putLong(LocalPreferences.PREF_KEY_LAST_LOGON_UID, 42).commit();
        LocalPreferences.saveUserConfig(context, GsonHelper.fromJson("{\"smartCardId\":\"C1\",\"smartCardKey\":\"" + KEY
                + "\",\"smartCardhandlers\":[{\"moduleId\":41000,\"appOriginId\":1,\"data\":\"\"},{\"moduleId\":7,\"appOriginId\":2}]}",
                GetUserConfigAfterStartupResponse.class));

        SmartCardActivity activity = Robolectric.buildActivity(SmartCardActivity.class).setup().get();
        assertEquals("我的一卡通", ((Toolbar) activity.findViewById(R.id.tool_bar)).getTitle().toString());
        assertQrOf(activity, KEY, 42);

        shadowOf(activity).clickMenuItem(R.id.menu_more);
        AccessStandIn.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "启动 App 后默认打开一卡通");
        assertTrue(CardPreferences.isAutoOpen(context));
        assertEquals("已开启", ShadowToast.getTextOfLatestToast());
    }

    /** The start fetches the logged-on user's config, whose card key the e-card's QR then shows. */
    @Test
    public void theECardShowsTheCardKeyThatTheStartFetched() throws Exception {
        StubServer server = ModulesTestSupport.startLoggedOn();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ModulesTestSupport.runStartedSync();
            ModulesTestSupport.await(() -> main.getMainFragment() != null && LocalPreferences.getUserConfig(main) != null);
            main.findViewById(R.id.e_card).performClick();
            SmartCardActivity card = Robolectric.buildActivity(SmartCardActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            assertQrOf(card, server.state().find("smartCards", "uid", 1).get("smartCardKey").getAsString(), 0);
        } finally {
            server.stop();
        }
    }

    /** The QR shows "1", the 9-digit TOTP xor uid, and the TOTP of the key. */
    private static void assertQrOf(SmartCardActivity activity, String key, long uid) throws Exception {
        String totp = null;
        String payload = null;
        for (long end = System.currentTimeMillis() + 10000; payload == null || !payload.endsWith(totp); ) {
            assertTrue("no QR", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            totp = TOTP.generateTOTP(key, System.currentTimeMillis(), 30, "8", "HmacSHA1");
            payload = decode(activity.findViewById(R.id.img_qr));
        }
        String xored = String.valueOf(Long.parseLong(totp) ^ uid);
        assertEquals("1" + "000000000".substring(xored.length()) + xored + totp, payload);
    }

    private static String decode(ImageView view) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
