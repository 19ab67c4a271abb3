/*
 * Wraps one multi-process MMKV store with ID "app" that holds app flags and strings. The static
 * block runs on first use of the class and, once per store, copies the content server and the
 * initial-sync flag out of the old "shared_prefs" SharedPreferences. It needs MMKV to be
 * initialized and TaltevoApp.getContext() to be available, so the class must not be touched
 * earlier.
 */
package com.taltevo.android.app.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.ApiEncryptUtils;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.tencent.mmkv.MMKV;

public class AppMMKV {
    /**
     * Public so other classes can read and write the same store with the KEY_ names below; only
     * some keys have accessors here.
     */
    public static MMKV mMMKV;

    public static final String KEY_CONTENT_SERVER = "content_server";
    public static final String KEY_INITIAL_FAILED = "initial_failed";
    public static final String KEY_ZUOLIN_DEVICE_ID = "zuolin_device_id";
    public static final String KEY_CHANGE_PHONE_ENABLE = "change_phone_enable";
    public static final String KEY_SHAREDPREFERENCES_IMPORTED = "sharedPreferences_imported";
    public static final String KEY_RENEW_PASSWORD = "renew_password";
    public static final String KEY_RESET_PASSWORD_NEED_VERIFY_EMAIL = "resetPasswordNeedVerifyEmail";
    public static final String KEY_DIFF_AREA_LOGON = "diff_area_logon";
    public static final String KEY_RAS_PUBLIC_KEY = "rsa_public_key";
    public static final String KEY_AGREE_PRIVACY_STATEMENT = "agree_privacy_statement";
    public static final String KEY_STORAGE_MIGRATE_RUN = "storage_migrate_run";


    static {
        mMMKV = MMKV.mmkvWithID("app", MMKV.MULTI_PROCESS_MODE);
        //migrate old SharedPreferences values once
        boolean imported = mMMKV.decodeBool(KEY_SHAREDPREFERENCES_IMPORTED);
        if (!imported){
            // The flag is written before copying, so the import is tried at most once, even if a
            // later step throws; the three old keys are then removed, including
            // "pref_key_device_id", which is not copied.
            mMMKV.encode(KEY_SHAREDPREFERENCES_IMPORTED, true);
            SharedPreferences sharedPreferences = TaltevoApp.getContext().getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
            if (sharedPreferences.contains("pref_key_content_server")){
                mMMKV.encode(KEY_CONTENT_SERVER, sharedPreferences.getString("pref_key_content_server", ""));

                NetworkSdkPreferences.saveContentServer(TaltevoApp.getContext(), mMMKV.decodeString(KEY_CONTENT_SERVER));
            }
            if (sharedPreferences.contains("pref_key_initial_sync_failed")){
                mMMKV.encode(KEY_INITIAL_FAILED, sharedPreferences.getBoolean("pref_key_initial_sync_failed", false));
            }
            //migrate end
            sharedPreferences.edit()
                    .remove("pref_key_content_server")
                    .remove("pref_key_initial_sync_failed")
                    .remove("pref_key_device_id")
                    .apply();
        }
    }

    public static boolean needRenewPassword(){
        // An absent key reads as false.
        return mMMKV.decodeBool(KEY_RENEW_PASSWORD);
    }
    public static void saveRenewPassword(boolean renewPasswordFlag) {
        mMMKV.encode(KEY_RENEW_PASSWORD, renewPasswordFlag);
    }

    public static String getDiffAreaLogonMsg(){
        return mMMKV.decodeString(KEY_DIFF_AREA_LOGON);
    }

    public static void saveDiffAreaLogonMsg(String msg) {
        mMMKV.encode(KEY_DIFF_AREA_LOGON, msg);
    }

    public static boolean resetPasswordNeedVerifyEmail(){
        // Saas configurations return false whatever the store holds; otherwise an absent key reads
        // as false.
        if(TaltevoApp.getBaseConfig().isSaas()){
            return false;
        }
        return mMMKV.decodeBool(KEY_RESET_PASSWORD_NEED_VERIFY_EMAIL,false);
    }

    public static String getRSAPublicKey(){
        String publicKey = mMMKV.decodeString(KEY_RAS_PUBLIC_KEY);
        // When Utils.isNullString accepts the stored value, "" is returned without conversion;
        // otherwise the value is converted by unsafeUrlBase64 on every read, and the stored form
        // stays unchanged.
        if (Utils.isNullString(publicKey)) {
            return "";
        }
        publicKey= ApiEncryptUtils.unsafeUrlBase64(publicKey);
        return publicKey;
    }
}
