/*
 * Runs the saas sign-up and forgotten-password screens end to end against StubServer tables.
 * Issued codes are read back by phone and purpose, sign-ups are counted in the signups table and
 * passwords are compared as SHA-256 hashes. The @Before hook sets the saas build type before any
 * test builds its activity, so each screen sends the saas requests.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.saas.SaasPasswordForgottenActivity;
import com.taltevo.android.vendor.saas.SaasSignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-up and forgot password of the SaaS build, against the stand-in's person services (/user/person/*). */
@RunWith(RobolectricTestRunner.class)
public class SaasAccountTest extends AccountTestBase {

    /**
     * A phone no seeded user has, so sign-up can create it; the test later finds the new user row
     * by this phone.
     */
    private static final String NEW_PHONE = "13900000009";

    @Before
    public void saas() {
        BaseConfig.getInstance(context).setBuildType("saas");
    }

    @Test
    public void signUpSendsACodeThenLogsTheNewUserOn() throws Exception {
        SaasSignUpActivity activity = Robolectric.buildActivity(SaasSignUpActivity.class).setup().get();
        type(activity, R.id.et_phone, NEW_PHONE);
        click(activity, R.id.btn_vcode);
        await(() -> issuedCode(NEW_PHONE, "signup") != null && lastToast() != null);
        // Clearing the codes and tapping again shows a second tap gets a fresh code while signups
        // still holds one row.
        server.state().table("verificationCodes").clear();
        click(activity, R.id.btn_vcode);
        await(() -> issuedCode(NEW_PHONE, "signup") != null);
        assertEquals(1, server.state().table("signups").size());

        // The code's phone is the account, whatever the field says after the code was sent.
        type(activity, R.id.et_phone, "13900000008");
        type(activity, R.id.et_vcode, issuedCode(NEW_PHONE, "signup"));
        type(activity, R.id.et_password, "pass1234");
        click(activity, R.id.btn_sign_up);
        await(activity::isFinishing);
        // Success leaves the new user logged on. The saved account and uid match the user row the
        // server created for NEW_PHONE, and its stored hash matches the typed password.
        assertEquals(NEW_PHONE, LocalPreferences.getAccount(context));
        JsonObject user = server.state().find("users", "phone", NEW_PHONE);
        assertNotNull(user);
        assertEquals(sha256("pass1234"), passwordOf(user.get("id").getAsLong()));
        assertTrue(LogonHelper.isLoggedIn());
        assertEquals(user.get("id").getAsLong(), LocalPreferences.getUid(context));
    }

    @Test
    public void aRegisteredPhoneCannotSignUpAgain() throws Exception {
        SaasSignUpActivity activity = Robolectric.buildActivity(SaasSignUpActivity.class).setup().get();
        type(activity, R.id.et_phone, LI_LEI);
        click(activity, R.id.btn_vcode);
        // A phone already in users is refused at the code step with the server's message, and no
        // signups row is added.
        await(() -> "this phone is already registered".equals(lastToast()));
        assertTrue(server.state().table("signups").isEmpty());
    }

    @Test
    public void forgotPasswordResetsThroughThePersonServices() throws Exception {
        SaasPasswordForgottenActivity activity = Robolectric.buildActivity(SaasPasswordForgottenActivity.class,
                new Intent(context, SaasPasswordForgottenActivity.class)).setup().get();
        type(activity, R.id.et_phone, LI_LEI);
        click(activity, R.id.btn_vcode_triggle);
        // This flow's code is recorded under the person purpose; waiting for the disabled send
        // button as well ensures the reply has reached the screen.
        await(() -> issuedCode(LI_LEI, "person") != null && !activity.findViewById(R.id.btn_vcode_triggle).isEnabled());
        type(activity, R.id.et_vcode, issuedCode(LI_LEI, "person"));
        click(activity, R.id.btn_next_step);
        await(() -> activity.findViewById(R.id.layout_second_step).getVisibility() == View.VISIBLE);
        type(activity, R.id.et_password, "saas5678");
        type(activity, R.id.et_password_cfm, "saas5678");
        click(activity, R.id.btn_done);
        await(activity::isFinishing);
        // User 1 is the row whose hash PasswordModifyActivityTest compares with LI_LEI_PASSWORD,
        // so the reset is checked there.
        assertEquals(sha256("saas5678"), passwordOf(1));
    }
}
