/*
 * Tests password reset by phone code, and optionally by mail code too. firstStep opens the screen
 * with the password rule and notice from the server's accountSettings, requests a forgetPassword
 * code, waits until it is issued and the send button is disabled, types it and presses next. done
 * fills both password fields and presses done. The tests check that mismatched or rule-breaking
 * passwords leave the stored hash unchanged, that a valid one stores its SHA-256 and can log on,
 * that a restricted phone stays on the first step, and that with resetPasswordEmail on, a mail
 * step's RESULT_OK unlocks the second step.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.user.account.pages.PasswordForgottenVerifyMailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PasswordForgottenActivityTest extends AccountTestBase {

    private JsonObject settings() {
        // The first accountSettings row holds the rule, notice and mail flag that these tests read
        // and set.
        return server.state().table("accountSettings").get(0);
    }

    /** The first step: the code sent to the phone and typed in, then "next". */
    private PasswordForgottenActivity firstStep(String phone) throws Exception {
        Intent intent = new Intent(context, PasswordForgottenActivity.class)
                .putExtra("passwordRegex", settings().get("passwordRegex").getAsString())
                .putExtra("passwordNoticeMsg", settings().get("passwordNoticeMsg").getAsString());
        PasswordForgottenActivity activity = Robolectric.buildActivity(PasswordForgottenActivity.class, intent).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.btn_vcode_triggle);
        // Waiting for the disabled button as well as the code makes sure the screen has handled
        // the send, not only the server.
        await(() -> issuedCode(phone, "forgetPassword") != null && !activity.findViewById(R.id.btn_vcode_triggle).isEnabled());
        type(activity, R.id.et_vcode, issuedCode(phone, "forgetPassword"));
        click(activity, R.id.btn_next_step);
        return activity;
    }

    private static void done(Activity activity, String password, String confirmation) {
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_password_cfm, confirmation);
        click(activity, R.id.btn_done);
    }

    @Test
    public void resetsThePasswordByPhoneCodeThenLogsOnWithIt() throws Exception {
        PasswordForgottenActivity activity = firstStep(LI_LEI);
        await(() -> activity.findViewById(R.id.layout_second_step).getVisibility() == View.VISIBLE);
        String before = passwordOf(1);

        // Mismatched confirmation is caught first, with its own toast.
        done(activity, "newpass99", "newpass98");
        assertEquals(context.getString(R.string.toast_sign_in_passwd_unconherence), lastToast());
        // A password the passwordRegex rejects is refused with the passwordNoticeMsg as toast.
        done(activity, "onlyletters", "onlyletters");
        assertEquals(settings().get("passwordNoticeMsg").getAsString(), lastToast());
        // Neither rejected attempt changed the stored password.
        assertEquals(before, passwordOf(1));

        done(activity, "newpass99", "newpass99");
        await(activity::isFinishing);
        // The server stores the SHA-256 digest of the new password, and a logon with it succeeds.
        assertEquals(sha256("newpass99"), passwordOf(1));
        await(logon(LI_LEI, "newpass99")::isFinishing);
        assertTrue(LogonHelper.isLoggedIn());
    }

    @Test
    public void aPhoneForbiddenToResetGetsTheRestrictedHint() throws Exception {
        PasswordForgottenActivity activity = firstStep(ADMIN);
        // The ADMIN phone is refused a reset, so the screen keeps the first step and hides the
        // second.
        await(() -> context.getString(R.string.password_modify_restricted_hint).equals(lastToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_first_step).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_second_step).getVisibility());
    }

    @Test
    public void withMailVerificationOnTheCodeSentByMailLeadsToTheSecondStep() throws Exception {
        // With resetPasswordEmail set to 1, "next" starts the mail screen for a result instead of
        // opening the second step.
        settings().addProperty("resetPasswordEmail", 1);
        PasswordForgottenActivity activity = firstStep(LI_LEI);
        ShadowActivity shadow = shadowOf(activity);
        await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PasswordForgottenVerifyMailActivity.class.getName(), started.intent.getComponent().getClassName());

        PasswordForgottenVerifyMailActivity mail = Robolectric.buildActivity(PasswordForgottenVerifyMailActivity.class,
                started.intent).setup().get();
        await(() -> "lilei@example.com".equals(((android.widget.TextView) mail.findViewById(R.id.tv_email)).getText().toString()));
        click(mail, R.id.btn_vcode);
        await(() -> issuedCode(LI_LEI, "email") != null);
        type(mail, R.id.et_vcode, issuedCode(LI_LEI, "email"));
        click(mail, R.id.btn_next_step);
        await(mail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mail).getResultCode());

        // The mail screen's result is handed back by hand; RESULT_OK makes the second step
        // visible.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_second_step).getVisibility());
        done(activity, "mailpass77", "mailpass77");
        await(activity::isFinishing);
        assertEquals(sha256("mailpass77"), passwordOf(1));
    }
}
