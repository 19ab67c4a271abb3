/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv): the real library is served, but its native store cannot load on
 * the JVM that runs the app under Robolectric. This keeps the members the app calls, and keeps each store's values
 * for real in Android's SharedPreferences, one file per store id.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    public static final int MULTI_PROCESS_MODE = 2;

    private static Context sContext;

    private final SharedPreferences mStore;

    private MMKV(SharedPreferences store) {
        mStore = store;
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, 1);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) {
        return mStore.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return mStore.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key) {
        return mStore.getBoolean(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mStore.getBoolean(key, defaultValue);
    }

    public String decodeString(String key) {
        return mStore.getString(key, null);
    }

}
