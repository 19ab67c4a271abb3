/*
 * Wraps one private SharedPreferences file, named by SANDBOX, with typed get and save helpers
 * keyed by the PREF_KEY constants, and builds the login session on top of them. logonSuccess
 * writes state 3, account, uid, token, content server and access points. offLine sets the state
 * back to 1, blanks the token, zeroes the uid and removes the session keys. Both also update the
 * message session manager's uid and copy the change into the separate Preferences store. Every
 * method does nothing with a null Context, and the readers then return a fixed fallback; every
 * write goes through apply.
 */
package com.taltevo.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.utils.WebUtils;
import com.taltevo.android.group.utils.ClubHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.LogonCommandResponse;
import com.taltevo.rest.user.SystemInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 用户本地偏好设置
 */
public class LocalPreferences {

    /**
     * 沙盒名称
     */
    public static final String SANDBOX = "shared_prefs";

    /**
     * 常用key规范
     * DOMAIN_KEY
     */
    /** 应用信息 */
    public static final String PREF_KEY_LATEST_LOGON_VERSION = "pref_key_latest_logon_version";
    public static final String PREF_KEY_FIRST_TIME_OPEN = "pref_key_first_time_open";

    /** 登录相关信息 */
    public static final String PREF_KEY_LOGON_STATE = "pref_key_logon_state";
    public static final String PREF_KEY_TOKEN = "pref_key_token";
    public static final String PREF_KEY_CONTENT_SERVER = "pref_key_content_server";
    public static final String PREF_KEY_LAST_LOGON_UID = "pref_key_last_logon_uid";
    public static final String PREF_KEY_ACCESS_POINTS = "pref_key_access_points";

    public static final String PREF_KEY_LAST_LOGON_ACCOUNT = "pref_key_last_logon_account";
    public static final String PREF_KEY_LAST_LOGON_ACCOUNT_REGION = "pref_key_last_logon_account_region";

    /** 设备ID */
    public static final String PREF_KEY_DEVICE_ID = "pref_key_device_id";

    /** 初始同步状态 */
    public static final String PREF_KEY_INITIAL_SYNC_FAILED = "pref_key_initial_sync_failed";

    public static final String PREF_KEY_SERVICE_CATEGORY_VERSION = "pref_key_service_category_version";

    /** 保存用户的系统信息 */
    public final static String PREF_KEY_USER_SYSTEM_INFO = "pref_key_user_system_info";

    public final static String PREF_KEY_PLATE_NUMBER = "pref_key_plate_number";

    public final static String PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN = "pref_key_need_show_verify_alert_on_main";

    public final static String PREF_KEY_USER_CONFIG = "pref_key_user_config";
    //记录寶藏
    public final static String PREF_KEY_TREASURE_INFO = "pref_key_treasure_info";


    /**
     * Reads an int from the SANDBOX file. defaultValue applies only when a Context is given and
     * the key is absent, because a null Context yields 0 instead. The long, float, string and
     * boolean readers below follow the same pattern and fall back to 0, 0, an empty string and
     * false.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        int i = 0;
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            i = sp.getInt(key, defaultValue);
        }
        return i;
    }

    /**
     * Each save helper opens its own editor and calls apply, so a run of saves becomes separate
     * commits. Keys that must change together need to share one editor, as in logonSuccess and
     * offLine.
     */
    public static void saveInt(Context context, String key, int value) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        long l = 0;
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            l = sp.getLong(key, defaultValue);
        }
        return l;
    }

    public static void saveLong(Context context, String key, long value) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        float f = 0;
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            f = sp.getFloat(key, defaultValue);
        }
        return f;
    }

    public static void saveFloat(Context context, String key, float value) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat(key, value);
            editor.apply();
        }
    }

    /**
     * Passing null as defaultValue lets callers such as getDeviceID, getUserSystemInfo and
     * getUserConfig tell a missing key apart from a stored value.
     */
    public static String getString(Context context, String key, final String defaultValue) {
        String str = "";

        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            str = sp.getString(key, defaultValue);
        }

        return str;
    }

    public static void saveString(Context context, String key, String value) {

        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        boolean bool = false;
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX,
                    Context.MODE_PRIVATE);
            bool = sp.getBoolean(key, defaultValue);
        }
        return bool;
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        if (null != context) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * 获取登录状态
     * @return 是否已登录，true: 已登录, false: 未登录
     */
    public static boolean isLoggedIn(Context context) {
        boolean loggedIn = false;
        if (context != null) {
            // 1: 未登录, 3: 已登录
            loggedIn = getInt(context, PREF_KEY_LOGON_STATE, 1) == 3;
        }
        return loggedIn;
    }

    // 清理本地 token 等登录信息
    public static void offLine(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(PREF_KEY_LOGON_STATE, 1);

            // The token is overwritten with an empty string rather than removed, so getToken
            // returns "" whether the user logged out or never logged in. Likewise uid 0 is the
            // same value getUid returns for a missing key.
            editor.putString(PREF_KEY_TOKEN, "");

            editor.putLong(PREF_KEY_LAST_LOGON_UID, 0);
            editor.putBoolean(PREF_KEY_INITIAL_SYNC_FAILED, true);

            // These two keys have no constant in this class, so they are removed by their literal
            // names.
            editor.remove("key_punch_time");
            editor.remove("key_punch_last_time");
            editor.remove(PREF_KEY_SHOW_VERIFY_ALERT_ON_MAIN);

            // 清理用户系统信息
            editor.remove(PREF_KEY_USER_SYSTEM_INFO);

            // apply updates the in-memory preferences at once. Any later getUid or isLoggedIn call
            // therefore already sees uid 0 and state 1, even before the disk write finishes.
            editor.apply();

            // update sessionMessageManager
            TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(0L);

            // 清理浏览器cookie
            WebUtils.clearCookies(context);

            // 清理小区缓存
            ClubHelper.recycle();
            // Logs out of the second Preferences store as well, which logonSuccess and saveToken
            // also write to.
            Preferences.offLine(context);
        }
    }

    /**
     * 登录成功后保存下所返回的登录信息
     * @param context {@link Context}
     * @param regionId 账户区域码
     * @param account 账户
     * @param response 登录成功返回的消息
     */
    public static void logonSuccess(Context context, int regionId, String account, LogonCommandResponse response) {
        // response is dereferenced without a null check, so a non-null response is a precondition
        // of this method.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(PREF_KEY_LOGON_STATE, 3);
            // Stores the app's version code at the moment of this login under
            // PREF_KEY_LATEST_LOGON_VERSION.
            editor.putInt(PREF_KEY_LATEST_LOGON_VERSION, StaticUtils.getVersionCode());
            editor.putInt(PREF_KEY_LAST_LOGON_ACCOUNT_REGION, regionId);
            editor.putString(PREF_KEY_LAST_LOGON_ACCOUNT, account);
            editor.putLong(PREF_KEY_LAST_LOGON_UID, response.getUid());
            editor.putString(PREF_KEY_TOKEN, response.getLoginToken());
            editor.putString(PREF_KEY_CONTENT_SERVER, response.getContentServer());
            // The access points are not put into this editor. They are kept aside and written
            // after the first apply by saveAccessPoints, which opens its own editor, so they land
            // in a second commit.
            List<String> accessPoints = response.getAccessPoints();
            editor.apply();

            saveAccessPoints(context, accessPoints);

            // update sessionMessageManager
            TaltevoApp.getUserMessageApp().getMessageSessionManager().setUid(response.getUid());

            // Passes the same token, content server and access points to the second store, so both
            // stores describe the same session.
            Preferences.logonSuccess(context, response.getLoginToken(),
                    response.getContentServer(), response.getAccessPoints());
        }
    }

    /**
     * Writes the token to both this file and the second Preferences store, keeping them in step
     * outside a full login.
     */
    public static void saveToken(Context context, String token) {
        if (context != null) {
            saveString(context, PREF_KEY_TOKEN, token);
            Preferences.saveString(context, PREF_KEY_TOKEN, token);
        }
    }


    /**
     * Returns "" in three cases: a null Context, a missing key, or after offLine blanked the
     * token.
     */
    public static String getToken(Context context) {
        String token = "";
        if (context != null) {
            token = getString(context, PREF_KEY_TOKEN, "");
        }
        return token;
    }

    public static long getUid(Context context) {
        long uid = 0;
        if (context != null) {
            uid = getLong(context, PREF_KEY_LAST_LOGON_UID, 0);
        }
        return uid;
    }

    /**
     * Reverses saveAccessPoints by splitting on the same multi-character separator. For example,
     * two entries joined as "a", separator, "b" come back as [a, b], and an empty stored string
     * gives an empty list. The result is copied into an ArrayList because Arrays.asList is
     * fixed-size, so the caller can add to it. It is null only when context is null.
     */
    public static List<String> getAccessPoints(Context context) {
        List<String> accessPoints = null;
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            String pointsStr = sp.getString(PREF_KEY_ACCESS_POINTS, "");
            accessPoints = new ArrayList<String>(Arrays.asList(TextUtils.split(pointsStr, "‚‗‚"))); // 使用特殊分隔符拼接
        }
        return accessPoints;
    }

    /**
     * A null or empty list is stored as "", which getAccessPoints reads back as an empty list.
     * Otherwise the entries are joined with the separator, so an entry that itself contains the
     * separator would be read back as several entries.
     */
    public static void saveAccessPoints(Context context, List<String> accessPoints) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            if (CollectionUtils.isEmpty(accessPoints)) {
                editor.putString(PREF_KEY_ACCESS_POINTS, "");
                editor.apply();
            } else {
                String[] points = new String[accessPoints.size()];
                points = accessPoints.toArray(points);
                editor.putString(PREF_KEY_ACCESS_POINTS, TextUtils.join("‚‗‚", points)); // 使用特殊分隔符拼接
                editor.apply();
            }
        }
    }

    public static String getAccount(Context context) {
        String account = "";
        if (context != null) {
            account = getString(context, PREF_KEY_LAST_LOGON_ACCOUNT, "");
        }
        return account;
    }

    /**
     * The null default tells an unsaved id apart from a stored one. On the first call the id comes
     * from StaticUtils.getDeviceID and is persisted, and later calls return that stored value
     * instead of computing a new one.
     */
    public static String getDeviceID(Context context) {
        String deviceId = "";
        if (context != null) {
            deviceId = getString(context, PREF_KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = StaticUtils.getDeviceID(context);
                saveString(context, PREF_KEY_DEVICE_ID, deviceId);
            }
        }
        return deviceId;
    }

    /**
     * 保存系统信息
     * @param context
     * @param systemInfoResponse
     */
    public static void saveUserSystemInfo(Context context, SystemInfoResponse systemInfoResponse) {
        // A null response goes to putString as null, which in SharedPreferences is the same as
        // removing the key. Any other response is stored as JSON produced by GsonHelper.
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(PREF_KEY_USER_SYSTEM_INFO, null == systemInfoResponse ? null : GsonHelper.toJson(systemInfoResponse));
            editor.apply();
        }
    }

    /**
     * json is null when nothing was saved or after offLine removed the key. Otherwise it is the
     * GsonHelper JSON written by saveUserSystemInfo, parsed back into the same type.
     */
    public static SystemInfoResponse getUserSystemInfo(Context context) {
        SystemInfoResponse systemInfoResponse = null;
        if (context != null) {
            String json = getString(context, PREF_KEY_USER_SYSTEM_INFO, null);
            systemInfoResponse = GsonHelper.fromJson(json, SystemInfoResponse.class);
        }
        return systemInfoResponse;
    }

    /**
     * Stored with the same null-removes, otherwise-JSON scheme as the system info. Unlike that
     * key, PREF_KEY_USER_CONFIG is not removed by offLine.
     */
    public static void saveUserConfig(Context context, GetUserConfigAfterStartupResponse getUserConfigAfterStartupResponse) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(PREF_KEY_USER_CONFIG, null == getUserConfigAfterStartupResponse ? null : GsonHelper.toJson(getUserConfigAfterStartupResponse));
            editor.apply();
        }
    }

    public static GetUserConfigAfterStartupResponse getUserConfig(Context context) {
        GetUserConfigAfterStartupResponse getUserConfigAfterStartupResponse = null;
        if (context != null) {
            String json = getString(context, PREF_KEY_USER_CONFIG, null);
            getUserConfigAfterStartupResponse = GsonHelper.fromJson(json, GetUserConfigAfterStartupResponse.class);
        }
        return getUserConfigAfterStartupResponse;
    }

    /**
     * Nothing is removed when the Context is null or when Utils.isNullString rejects the key.
     */
    public static void remove(Context context, String key) {
        if (context != null && !Utils.isNullString(key)) {
            SharedPreferences sp = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }

}
