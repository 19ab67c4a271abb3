/*
 * Tests the administrator's second logon step. open builds the screen with regionCode 86 and a
 * phone; the screen fetches the server's RSA key, requests an adminLogon code, shows the phone
 * masked and shows its own keypad. typeOnKeyboard presses keypad buttons; the screen posts the
 * typed code as AdminLogonVerificationCodeEvent and reacts to AdminLogonVerifiedEvent: success
 * finishes it, a failure clears the code and toasts, and error 10006 closes it. One test runs the
 * whole path from LogonActivity, where an administrator's password logon starts this screen and
 * the right code logs on.
 */
package com.taltevo.android.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.LogonHelper;
import com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent;
import com.taltevo.android.user.account.event.AdminLogonVerifiedEvent;
import com.taltevo.stub.server.EncryptArea;
import com.taltevo.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminLogonVerificationActivityTest extends AccountTestBase {

    public static class CodeListener {
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onCode(AdminLogonVerificationCodeEvent event) {
            codes.add(event.getCode());
        }
    }

    private AdminLogonVerificationActivity open(String phone) throws Exception {
        Intent intent = new Intent(context, AdminLogonVerificationActivity.class)
                .putExtra("regionCode", 86).putExtra("phoneNumber", phone);
        return Robolectric.buildActivity(AdminLogonVerificationActivity.class, intent).setup().get();
    }

    /** Types the code on the screen's own keyboard. */
    private static void typeOnKeyboard(AdminLogonVerificationActivity activity, String code) {
        // The keyboard must be rows of Buttons; any other child makes the casts fail.
        ViewGroup keyboard = activity.findViewById(R.id.layout_keyboard);
        for (char digit : code.toCharArray()) {
            for (int row = 0; row < keyboard.getChildCount(); row++) {
                ViewGroup line = (ViewGroup) keyboard.getChildAt(row);
                for (int key = 0; key < line.getChildCount(); key++) {
                    Button button = (Button) line.getChildAt(key);
                    // Each button whose label is the digit is clicked, so with one key per digit
                    // each digit is pressed once, in code order.
                    if (button.getText().toString().equals(String.valueOf(digit))) {
                        button.performClick();
                    }
                }
            }
        }
    }

    @Test
    public void sendsTheAdminCodeAndPostsWhatIsTyped() throws Exception {
        CodeListener listener = new CodeListener();
        EventBus.getDefault().register(listener);
        AdminLogonVerificationActivity activity = open(ADMIN);
        // The middle four digits are masked: 13800000002 shows as 138****0002.
        assertTrue(((TextView) activity.findViewById(R.id.tv_admin_phone)).getText().toString().contains("138****0002"));
        await(() -> issuedCode(ADMIN, "adminLogon") != null);
        // Waiting for the disabled retry button makes sure the screen has handled the send, not
        // just the server.
        await(() -> !activity.findViewById(R.id.btn_retry).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_keyboard).getVisibility());

        typeOnKeyboard(activity, issuedCode(ADMIN, "adminLogon"));
        assertEquals(issuedCode(ADMIN, "adminLogon"), listener.codes.get(0));
        // The outcome is posted by the test, so only the screen's reaction to success is checked
        // here.
        EventBus.getDefault().post(new AdminLogonVerifiedEvent(true, null, 0));
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void anAdministratorsLogonOpensTheSecondStepAndLogsOnWithItsCode() throws Exception {
        LogonActivity logon = logon(ADMIN, "admin123");
        await(() -> shadowOf(logon).peekNextStartedActivity() != null);
        AdminLogonVerificationActivity activity = Robolectric.buildActivity(AdminLogonVerificationActivity.class,
                shadowOf(logon).getNextStartedActivity()).setup().get();
        await(() -> issuedCode(ADMIN, "adminLogon") != null);
        String code = issuedCode(ADMIN, "adminLogon");
        // Drops the first digit and appends 9, or 0 when the first digit is 9: "123456" becomes
        // "234569". The result always differs from the code, since matching would need every digit
        // equal to that appended one.
        typeOnKeyboard(activity, code.substring(1) + (code.charAt(0) == '9' ? '0' : '9'));
        await(() -> "wrong verification code".equals(lastToast()));
        assertFalse(activity.isFinishing());
        typeOnKeyboard(activity, code);
        // The right code logs on; this screen and the logon screen under it both finish.
        await(activity::isFinishing);
        assertTrue(logon.isFinishing());
        assertTrue(LogonHelper.isLoggedIn());
    }

    @Test
    public void aFailedCheckClearsTheCodeAndError10006Closes() throws Exception {
        AdminLogonVerificationActivity activity = open(ADMIN);
        typeOnKeyboard(activity, "123456");
        // Error 10004 leaves the screen open, clears edit_code and toasts the message.
        EventBus.getDefault().post(new AdminLogonVerifiedEvent(false, "wrong verification code", 10004));
        assertEquals("", ((TextView) activity.findViewById(R.id.edit_code)).getText().toString());
        assertEquals("wrong verification code", lastToast());
        assertFalse(activity.isFinishing());
        EventBus.getDefault().post(new AdminLogonVerifiedEvent(false, "too many tries", 10006));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryAfterAFailedKeyFetchAsksForTheKeyAgain() throws Exception {
        // The key endpoint fails with 500 and "down", which the screen toasts.
        server.register("/user/getRSAPublicKey", call -> {
            throw new StubServer.ApiError(500, "down");
        });
        AdminLogonVerificationActivity activity = open(ADMIN);
        await(() -> "down".equals(lastToast()));
        // Registering EncryptArea again restores the key endpoint, so the retry click can fetch a
        // key and then request the code.
        new EncryptArea().register(server);
        click(activity, R.id.btn_retry);
        await(() -> issuedCode(ADMIN, "adminLogon") != null);
    }

    @Test
    public void aPhoneThatIsNoAdministratorsGetsNoCodeAndMayRetry() throws Exception {
        AdminLogonVerificationActivity activity = open(LI_LEI);
        // For a phone that isn't an administrator's, the server refuses, retry stays enabled and
        // no adminLogon code is issued.
        await(() -> "not an administrator".equals(lastToast()));
        assertNotNull(activity.findViewById(R.id.btn_retry));
        assertTrue(activity.findViewById(R.id.btn_retry).isEnabled());
        assertEquals(null, issuedCode(LI_LEI, "adminLogon"));
    }
}
