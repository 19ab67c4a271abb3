/*
 * One run of the app under Robolectric, steered by system properties, that ends as a PNG and
 * printed lines. start passes a single Activity reference, shown, through optional logon, route
 * and capture stages, and each stage acts on the screen the stage before it left. settle runs
 * between stages to let queued work finish, and printTexts walks the final view tree. StubServer
 * starts first and is stopped in finally, even when a stage throws.
 */
package com.taltevo.android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.user.account.LogonActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see the README): the API server stand-in, then TaltevoApplication and MainActivity from the
 * manifest, which opens LogonActivity with nobody logged on; with -Dlogon=phone:password it logs on there and goes
 * back to MainActivity; opens the route of -Droute through the app's Router from MainActivity, saves a screenshot to
 * -Dscreenshot and prints the visible texts of the screen it shows. Not a test: surefire runs it only when asked by
 * name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when the property is missing or not a number. The URL comes
        // from getBaseUrl, not from the port, and is set before any activity is built, so setup
        // already finds it.
        StubServer server = StubServer.start(Integer.getInteger(StubServer.PORT_PROPERTY, 0));
        System.setProperty(NetworkSdkPreferences.SERVER_PROPERTY, server.getBaseUrl());
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            Activity shown = main.get();
            // Robolectric records started activities but does not launch them. So the queued
            // Intent, if MainActivity sent one during setup, is built into a LogonActivity here.
            Intent logonScreen = shadowOf(shown).getNextStartedActivity();
            if (logonScreen != null) {
                shown = Robolectric.buildActivity(LogonActivity.class, logonScreen).setup().get();
                // The limit of 2 keeps later colons in the password: "138:pa:ss" gives "138" and
                // "pa:ss". An empty or colon-free value gives one element and skips the logon.
                String[] logon = System.getProperty("logon", "").split(":", 2);
                if (logon.length == 2) {
                    ((EditText) shown.findViewById(R.id.et_phone)).setText(logon[0]);
                    ((EditText) shown.findViewById(R.id.et_password)).setText(logon[1]);
                    shown.findViewById(R.id.btn_logon).performClick();
                    settle();
                    // If LogonActivity finished itself, MainActivity goes through pause, stop,
                    // restart and resume to come back to the front. Otherwise LogonActivity stays
                    // the shown screen.
                    if (shown.isFinishing()) {
                        shown = main.pause().stop().restart().resume().get();
                    }
                }
            }
            String route = System.getProperty("route", "");
            // Routes open only from MainActivity, so when LogonActivity is still in front the
            // route property is ignored.
            if (!route.isEmpty() && shown instanceof MainActivity) {
                Router.open(new Route(shown, route));
                settle();
                // The started screen is again only queued. Its class is loaded by name and built
                // with the same Intent, so the new screen gets the same extras. With nothing
                // queued, MainActivity is captured.
                Intent next = shadowOf(shown).getNextStartedActivity();
                if (next != null) {
                    Class<? extends Activity> screen =
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    shown = Robolectric.buildActivity(screen, next).setup().get();
                }
            }
            settle();
            View root = shown.getWindow().getDecorView();
            // The bitmap takes the size of the laid-out decor view. The qualifier's 360 by 640 dp
            // at the xhdpi scale of 2 gives 720 by 1280 pixels. NATIVE graphics mode makes draw
            // paint real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(System.getProperty("screenshot", "target/screen.png"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + shown.getClass().getName() + " (screenshot " + file.getAbsolutePath() + ")");
            printTexts(root);
            // This prints the latest toast of the whole run, even one shown on an earlier screen.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            server.stop();
        }
    }

    /** Lets requests reach the stand-in and their answers reach the screen; runs the services the app starts. */
    private static void settle() throws Exception {
        // Twenty rounds of 100 ms give other threads about two seconds to answer; idling the
        // looper alone would not wait for them.
        for (int i = 0; i < 20; i++) {
            // Started services are only queued. Each one is built, created and given one start
            // command, and the loop drains the queue, so a service started by another runs in the
            // same round.
            for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                        service).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * A depth-first walk that prints the non-empty text of each visible TextView, Buttons and
     * EditTexts included. A view that is not VISIBLE is skipped along with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
