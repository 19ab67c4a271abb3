package com.taltevo.android.push;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.preferences.LocalPreferences;

/** The identity under which the push service reaches this device, e.g. "huawei:&lt;token&gt;". */
public class PushPreferences {

    private static final String KEY_PUSH_IDENTIFY = "pref_key_push_identify";

    public static String getPushIdentify() {
        return LocalPreferences.getString(TaltevoApp.getContext(), KEY_PUSH_IDENTIFY, "");
    }

    public static void savePushIdentify(String pushIdentify) {
        LocalPreferences.saveString(TaltevoApp.getContext(), KEY_PUSH_IDENTIFY, pushIdentify);
    }
}
