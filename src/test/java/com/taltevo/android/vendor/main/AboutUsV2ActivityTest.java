/*
 * Tests the About screen as launched from MainActivity. setUp starts a logged-on StubServer,
 * builds MainActivity and runs its start-up sync. It then calls AboutUsV2Activity.startPage and
 * builds the screen from the intent MainActivity started. The tests click Compose nodes found by
 * text or as the clickable image. They check the shown texts, the started activity or service, the
 * latest dialog and the clipboard. The server is stopped after each test.
 */
package com.taltevo.android.vendor.main;

import static com.taltevo.android.vendor.ModulesTestSupport.await;
import static com.taltevo.android.vendor.ModulesTestSupport.click;
import static com.taltevo.android.vendor.ModulesTestSupport.findClickableImage;
import static com.taltevo.android.vendor.ModulesTestSupport.findText;
import static com.taltevo.android.vendor.ModulesTestSupport.findViewByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltevo.android.developer.DeveloperOptionsActivity;
import com.taltevo.android.events.AppVersionCheckerEvent;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.dialog.BottomGridDialog;
import com.taltevo.android.services.VersionCheckerService;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The About screen, opened from the running app. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsV2ActivityTest {

    private StubServer server;
    private AboutUsV2Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ModulesTestSupport.startLoggedOn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start's address sync, so that the next started service is the one the screen asks for.
        ModulesTestSupport.runStartedSync();
        AboutUsV2Activity.startPage(main);
        // Built from the intent startPage recorded on MainActivity's shadow, so the screen gets
        // the extras a real start would pass.
        activity = Robolectric.buildActivity(AboutUsV2Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsVersionAndTheServersIcpNumber() throws Exception {
        // The number text comes from the server and is polled for; the version text is local and
        // checked at once.
        await(() -> findText(activity, "ICP 13056049-6") != null);
        assertNotNull(findText(activity, "版本 " + StaticUtils.getVersionName()));
    }

    @Test
    public void fiveTapsOnTheLogoOpenDeveloperOptions() {
        // Four taps start nothing and the fifth opens DeveloperOptionsActivity, so the threshold
        // is exactly five taps.
        for (int i = 0; i < 4; i++) {
            click(findClickableImage(activity));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(findClickableImage(activity));
        assertEquals(DeveloperOptionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareShowsTheTargetsAndCopiesTheServersLink() throws Exception {
        click(findText(activity, "分享应用"));
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomGridDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The grid dialog lists its targets by label; the clicks below go to a label's parent, the
        // clickable cell, not to the label itself.
        assertNotNull(findViewByText(dialog.getWindow().getDecorView(), "微信"));
        assertNotNull(findViewByText(dialog.getWindow().getDecorView(), "朋友圈"));
        ((View) findViewByText(dialog.getWindow().getDecorView(), "复制链接").getParent()).performClick();
        // The clipboard holds the link the server returned for sharing.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://app.taltevo.example/download", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(findText(activity, "分享应用"));
        // The second tap opens a new dialog; comparing against the first one ensures the target is
        // clicked in the new dialog.
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof BottomGridDialog);
        ((View) findViewByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信").getParent()).performClick();
        // The chosen target is started through a wrapping intent whose EXTRA_INTENT holds the text
        // with the link.
        Intent shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.taltevo.example/download"));
    }

    @Test
    public void shareDoesNothingWhenLoggedOut() {
        // With the logon state written as 1, the share tap opens no dialog.
        LocalPreferences.saveInt(activity, LocalPreferences.PREF_KEY_LOGON_STATE, 1);
        click(findText(activity, "分享应用"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void checkForUpdatesOffersTheServersNewerVersionToTheScreenThatAsked() throws Exception {
        // An update event posted before the user asks shows no dialog; the dialog for 11.12.0
        // appears only after the check tap starts VersionCheckerService and it runs.
        EventBus.getDefault().post(new AppVersionCheckerEvent(-1, "11.12.0", "http://127.0.0.1/android-11-12-0.zip"));
        assertNull(ShadowDialog.getLatestDialog());
        click(findText(activity, "检查更新"));
        // The tap only queues the service, so it is built and given one start command here on the
        // test thread.
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(VersionCheckerService.class, check).create().startCommand(0, 1);
        await(() -> ShadowDialog.getLatestDialog() != null && findViewByText(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本 11.12.0") != null);
    }
}
