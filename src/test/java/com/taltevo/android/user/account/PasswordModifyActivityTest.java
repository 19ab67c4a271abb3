/*
 * Drives the password-change screen through its views against a StubServer seeded with an
 * accountSettings row, then checks the stored password hash, the logon state and the next started
 * activity. open() builds the activity and waits for the server's notice text to appear, and
 * setPassword() fills the three fields and taps done. Each test logs on before open(), since the
 * screen acts on the current session. Any change to the settings row, such as doubleCheck, is made
 * before open() so the screen reads it when it loads.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.core.app.BaseConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordModifyActivityTest extends AccountTestBase {

    /**
     * Setup returns before the server's reply arrives, so the method waits for the notice text
     * from the first accountSettings row to be shown; later taps then act on a screen that has its
     * settings.
     */
    private PasswordModifyActivity open() throws Exception {
        PasswordModifyActivity activity = Robolectric.buildActivity(PasswordModifyActivity.class).setup().get();
        String notice = server.state().table("accountSettings").get(0).get("passwordNoticeMsg").getAsString();
        await(() -> notice.equals(((TextView) activity.findViewById(R.id.tv_password_notice_msg)).getText().toString()));
        return activity;
    }

    private static void setPassword(PasswordModifyActivity activity, String old, String password, String confirmation) {
        type(activity, R.id.et_old_password, old);
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_password_confirm, confirmation);
        click(activity, R.id.btn_done);
    }

    @Test
    public void changesThePasswordUnderTheServersRulesThenLogsOut() throws Exception {
        logOnLiLei();
        PasswordModifyActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_verification_password).getVisibility());

        // Three refused tries in order: letters only fails the format check, and a confirmation
        // that differs fails the repeat check. abc12346 is refused with the message formatted with
        // 2. passwordOf(1) still holding the old hash shows that none of them reached the server's
        // stored password.
        setPassword(activity, LI_LEI_PASSWORD, "onlyletters", "onlyletters");
        assertEquals(context.getString(R.string.password_modify_password_format_error), lastToast());
        setPassword(activity, LI_LEI_PASSWORD, "xyz98765", "xyz98766");
        assertEquals(context.getString(R.string.password_modify_two_new_password_error), lastToast());
        setPassword(activity, LI_LEI_PASSWORD, "abc12346", "abc12346");
        assertEquals(context.getString(R.string.password_modify_new_old_password_different_count_error, 2), lastToast());
        assertEquals(sha256(LI_LEI_PASSWORD), passwordOf(1));

        // A valid new password finishes the screen and stores its SHA-256 under user 1. It also
        // ends the session and starts LogonActivity, so the user must log on again.
        setPassword(activity, LI_LEI_PASSWORD, "xyz98765", "xyz98765");
        await(activity::isFinishing);
        assertEquals(sha256("xyz98765"), passwordOf(1));
        assertFalse(LogonHelper.isLoggedIn());
        assertEquals(LogonActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongOldPasswordShowsTheServersError() throws Exception {
        logOnLiLei();
        PasswordModifyActivity activity = open();
        // A wrong old password passes the screen's own checks, so the refusal is the server's
        // message, shown as a toast once the reply arrives; the session is kept and the screen
        // stays open.
        setPassword(activity, "notmine11", "xyz98765", "xyz98765");
        await(() -> "the old password is wrong".equals(lastToast()));
        assertTrue(LogonHelper.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withDoubleCheckOnTheSmsCodeComesFirst() throws Exception {
        // With the flag set before logon and open(), the code step shows first, prefilled with the
        // account's phone.
        server.state().table("accountSettings").get(0).addProperty("doubleCheck", 1);
        logOnLiLei();
        PasswordModifyActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_verification_code).getVisibility());
        assertEquals(LI_LEI, ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());
        click(activity, R.id.btn_vcode_triggle);
        // Waits both for a code recorded under changePassword and for the send button to be
        // disabled, so the reply has reached the screen before the code is typed.
        await(() -> issuedCode(LI_LEI, "changePassword") != null && !activity.findViewById(R.id.btn_vcode_triggle).isEnabled());
        type(activity, R.id.et_vcode, issuedCode(LI_LEI, "changePassword"));
        click(activity, R.id.btn_next_step);
        // The next step swaps the code layout out for the password layout, as the check below
        // confirms.
        await(() -> activity.findViewById(R.id.layout_verification_password).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_verification_code).getVisibility());
    }

    @Test
    public void saasLogonThenPasswordChangeGoThroughThePersonServices() throws Exception {
        // The saas build type is set before logging on, so both the logon and the change take the
        // saas path; success is judged the same way, by the stored hash and the logged-out state.
        BaseConfig.getInstance(context).setBuildType("saas");
        await(logon(LI_LEI, LI_LEI_PASSWORD)::isFinishing);
        assertTrue(LogonHelper.isLoggedIn());
        PasswordModifyActivity activity = open();
        setPassword(activity, LI_LEI_PASSWORD, "xyz98765", "xyz98765");
        await(activity::isFinishing);
        assertEquals(sha256("xyz98765"), passwordOf(1));
        assertFalse(LogonHelper.isLoggedIn());
    }
}
