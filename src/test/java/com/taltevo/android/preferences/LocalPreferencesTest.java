/*
 * Checks, with no server involved, that LocalPreferences stores a logon and that offLine clears
 * it. It also checks that the token is written to NetworkSdkPreferences and cleared there too.
 */
package com.taltevo.android.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.user.LogonCommandResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocalPreferencesTest {

    @Test
    public void logonIsStoredAndOffLineClearsTheSession() {
        Context context = RuntimeEnvironment.getApplication();
        LogonCommandResponse response = new LogonCommandResponse();
        response.setUid(1L);
        response.setLoginToken("session-li-lei");
        response.setContentServer("127.0.0.1:8081");
        // Two access points, which must come back as an equal list.
        response.setAccessPoints(Arrays.asList("ws://127.0.0.1:8082/a", "ws://127.0.0.1:8082/b"));

        LocalPreferences.logonSuccess(context, 86, "13800000001", response);

        assertTrue(LocalPreferences.isLoggedIn(context));
        assertEquals("session-li-lei", LocalPreferences.getToken(context));
        assertEquals(1L, LocalPreferences.getUid(context));
        assertEquals(response.getAccessPoints(), LocalPreferences.getAccessPoints(context));
        // The same token must be readable through NetworkSdkPreferences.
        assertEquals("session-li-lei", NetworkSdkPreferences.getToken(context));

        LocalPreferences.offLine(context);

        assertFalse(LocalPreferences.isLoggedIn(context));
        // After offLine the token reads as an empty string and the uid as 0, not null.
        assertEquals("", LocalPreferences.getToken(context));
        assertEquals(0L, LocalPreferences.getUid(context));
        assertEquals("", NetworkSdkPreferences.getToken(context));
        // the account stays, to fill in the next logon
        assertEquals("13800000001", LocalPreferences.getAccount(context));
    }
}
