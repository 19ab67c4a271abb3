package com.taltevo.android.app.mmkv;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;

/**
 * The logged-on user's account, region, uid and token, as LogonHelper.logonSuccess stored them, and how the user
 * logged on (0 verification code, 1 password, 3 code and password).
 */
public class UserInfoCache {

    private static final String KEY_LOGON_METHOD = "pref_key_logon_method";

    public static String getAccount() {
        return LocalPreferences.getAccount(TaltevoApp.getContext());
    }

    /** The account is the phone number that the user logged on with. */
    public static String getPhone() {
        return getAccount();
    }

    public static int getPhoneRegion() {
        return LocalPreferences.getInt(TaltevoApp.getContext(), LocalPreferences.PREF_KEY_LAST_LOGON_ACCOUNT_REGION, 86);
    }

    public static long getUid() {
        return LocalPreferences.getUid(TaltevoApp.getContext());
    }

    public static String getToken() {
        return LocalPreferences.getToken(TaltevoApp.getContext());
    }

    public static void setToken(String token) {
        LocalPreferences.saveToken(TaltevoApp.getContext(), token);
    }

    public static void saveLogonMethod(int logonMethod) {
        LocalPreferences.saveInt(TaltevoApp.getContext(), KEY_LOGON_METHOD, logonMethod);
    }
}
