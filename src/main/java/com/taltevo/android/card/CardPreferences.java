package com.taltevo.android.card;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.preferences.LocalPreferences;

/**
 * 存放偏好设置
 * 如果值不存在，返回默认值
 */
public class CardPreferences {

    //用户自定义是否启动 App 立刻打开一卡通 键
    private static final String PREF_KEY_AUTO_OPEN = "pref_key_auto_open";
    //用户自定义是否点击过更多 键
    private static final String PREF_KEY_CLICKED_MORE = "pref_key_clicked_more";

    /**
     * Name of the private preferences file that holds every card flag. Renaming it leaves earlier
     * saved values unread.
     */
    public static final String SANDBOX = "shared_prefs_card";

    /**
     * 根据 key 读取 boolean
     *
     * @param context       上下文
     * @param key           键
     * @param defaultValue  默认值
     * @return 读取到的值，context 为空时返回 false
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        // A null context yields false even when defaultValue is true.
        boolean isReturn = false;
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            isReturn = preferences.getBoolean(key, defaultValue);
        }
        return isReturn;
    }

    /**
     * 存入偏好设置
     *
     * @param context   上下文
     * @param key       键
     * @param value     值
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(SANDBOX, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            // apply() writes to disk in the background, but the in-memory value changes at once,
            // so a later getBoolean sees it.
            editor.apply();
        }
    }

    /**
     * 是否启动
     * @param context 上下文
     * @return 返回是否启动
     */
    public static boolean isAutoOpen(Context context) {
        boolean isAutoOpen = false;
        if (context != null) {
            // The key carries the current uid, so each account keeps its own flag. For example,
            // uid 42 gives "pref_key_auto_open42".
            isAutoOpen = getBoolean(context, PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context), false);
        }
        return isAutoOpen;
    }

    /**
     * 设置当前用户是否启动
     * @param context 上下文
     * @param isAutoOpen 是否启动
     */
    public static void saveAutoOpen(Context context, boolean isAutoOpen) {
        if (context != null) {
            saveBoolean(context, PREF_KEY_AUTO_OPEN + LocalPreferences.getUid(context), isAutoOpen);
        }
    }

    /**
     * 根据不同用户，返回是否点击过更多
     * @param context 上下文
     * @return 返回是否点击过更多
     */
    public static boolean isClickedMore(Context context) {
        boolean isClickedMore = false;
        if (context != null) {
            isClickedMore = getBoolean(context, PREF_KEY_CLICKED_MORE + LocalPreferences.getUid(context), false);
        }
        return isClickedMore;
    }

    /**
     * 设置当前用户是否点击过更多
     * @param context 上下文
     * @param isClickedMore 是否点击过更多
     */
    public static void saveClickedMore(Context context, boolean isClickedMore) {
        if (context != null) {
            saveBoolean(context, PREF_KEY_CLICKED_MORE + LocalPreferences.getUid(context), isClickedMore);
        }
    }

}
