/*
 * Drives LogonActivity against the StubServer: from a cold MainActivity start, by password through
 * the shared logon helper, and by SMS code plus password. Success is judged by the screen
 * finishing, LogonHelper.isLoggedIn, and the uid and token saved in LocalPreferences matching a
 * session the server holds.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogonActivityTest extends AccountTestBase {

    @Test
    public void aStartWithNobodyLoggedOnLogsOnFirstAndReturnsToTheLaunchpad() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // With nobody logged on, MainActivity's start launches LogonActivity; that intent is then
        // built into the real screen.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), next.getComponent().getClassName());
        LogonActivity activity = Robolectric.buildActivity(LogonActivity.class, next).setup().get();
        // An empty phone is refused before any request, with the phone error toast.
        click(activity, R.id.btn_logon);
        assertEquals(context.getString(R.string.sign_up_phone_error), lastToast());
        type(activity, R.id.et_phone, LI_LEI);
        type(activity, R.id.et_password, LI_LEI_PASSWORD);
        click(activity, R.id.btn_logon);
        await(activity::isFinishing);
        // Back on MainActivity, which the logon screen covered.
        main.pause().stop().restart().resume();
        // The launchpad's fragment is only awaited after runStartedSync has run the sync the start
        // triggers.
        ModulesTestSupport.runStartedSync();
        await(() -> main.get().getMainFragment() != null && main.get().getMainFragment().isResumed());
    }

    @Test
    public void passwordLogonStoresTheSession() throws Exception {
        LogonActivity activity = logon(LI_LEI, LI_LEI_PASSWORD);
        await(activity::isFinishing);
        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(1L, LocalPreferences.getUid(context));
        // The token saved on the device must name a server session belonging to uid 1.
        assertEquals(1L, server.state().find("sessions", "token", LocalPreferences.getToken(context)).get("uid").getAsLong());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LogonActivity activity = logon(LI_LEI, "wrong999");
        // The server's error message is toasted as sent, and the screen stays open.
        await(() -> "wrong phone number or password".equals(lastToast()));
        assertFalse(LogonHelper.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void codeAndPasswordLogonTakesTheIssuedCode() throws Exception {
        LogonActivity activity = Robolectric.buildActivity(LogonActivity.class).setup().get();
        type(activity, R.id.et_phone, LI_LEI);
        type(activity, R.id.et_password, LI_LEI_PASSWORD);
        // The code requested with operation "logon" is read from the server's table and typed in.
        click(activity, R.id.btn_vcode);
        await(() -> issuedCode(LI_LEI, "logon") != null);
        type(activity, R.id.et_vcode, issuedCode(LI_LEI, "logon"));
        click(activity, R.id.btn_logon_by_code);
        await(activity::isFinishing);
        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(1L, LocalPreferences.getUid(context));
    }
}
