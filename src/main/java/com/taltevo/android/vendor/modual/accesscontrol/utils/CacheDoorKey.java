/*
 * Persists access-control keys as JSON strings in local preferences, with one entry for each kind:
 * the UserKey, a QR key list, the Wanglong key, a parkbus QR list and the access capability. Each
 * save serialises with GsonHelper and overwrites its single entry. Each key loader deserialises
 * its entry and returns it only when the stored user id is non-zero and equals the id of the user
 * held by UserCacheSupport. A key cached under an earlier login therefore reads back as null,
 * while the entry itself stays stored until it is overwritten.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

import android.content.Context;

import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCapability;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.model.UserKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongUserKey;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;

public class CacheDoorKey {
    
    /**
     * Each preference key holds exactly one JSON value, so a later save replaces the earlier one.
     * The QR and parkbus entries share the QrkeyCache shape but sit under separate keys.
     */
    private static final String PREF_ACCESS_CAPAPILITY = "pref_access_capapility";
    private static final String PREF_KEY_BTKEY = "pref_key_btkey";
    private static final String PREF_KEY_QRKEY = "pref_key_qrkey";
    private static final String PREF_KEY_WANGLONG = "pref_key_wanglong";
    private static final String PREF_KEY_PARKBUS_KEY = "pref_key_parkbus";
    
    /**
     * No user id is attached here. Ownership depends on the userId already inside the UserKey,
     * which loadCacheDoorkey checks. A null key or null JSON leaves the old entry untouched.
     */
    public static void cacheDoorkey(Context mContext, UserKey userKey){
        if (userKey != null) {
            String cacheData = GsonHelper.toJson(userKey);
            if (cacheData != null) {
                LocalPreferences.saveString(mContext, PREF_KEY_BTKEY, cacheData);
            }
        }
    }

    public static UserKey loadCacheDoorkey(Context mContext){
        String cacheData = LocalPreferences.getString(mContext, PREF_KEY_BTKEY, null);
        if (cacheData != null) {
            UserKey userKey = GsonHelper.fromJson(cacheData,UserKey.class);
            // A userId of 0 is treated as unowned and rejected. For example, a key stored with
            // userId 42 is returned for current user 42, and null is returned for user 7 or when
            // no user is cached.
            if (userKey != null && 0 != userKey.getUserId()) {
                UserInfo user = UserCacheSupport.get(mContext);
                if (null != user && user.getId().longValue() == userKey.getUserId()) {
                    return userKey;
                }
            }
        }
        return null;
    }
    
    /**
     * Ownership is stamped at save time by wrapping the list with the current user's id and the
     * intro URL. If no user or user id is cached, nothing is written and the earlier entry
     * remains.
     */
    public static void cacheQrkey(Context mContext, ArrayList<QrKey> cacheData, String intro_url ){
        if (cacheData != null) {
            UserInfo user = UserCacheSupport.get(mContext);
            if (user != null && user.getId() != null) {
                QrkeyCache qrkeyCache = new QrkeyCache();
                qrkeyCache.setDataList(cacheData);
                qrkeyCache.setUserId(user.getId());
                qrkeyCache.setIntroUrl(intro_url);
                String cacheData2 = GsonHelper.toJson(qrkeyCache);
                if (cacheData2 != null) {
                    LocalPreferences.saveString(mContext, PREF_KEY_QRKEY, cacheData2);
                }
            }
        }
    }
    public static void cacheWanglongDoorkey(Context mContext, WanglongUserKey userKey){
        if (userKey != null) {
            String cacheData = GsonHelper.toJson(userKey);
            if (cacheData != null) {
                LocalPreferences.saveString(mContext, PREF_KEY_WANGLONG, cacheData);
            }
        }
    }

    /**
     * Follows the same rules as loadCacheDoorkey. It returns null when the entry is absent, fails
     * to parse, has owner id 0 or belongs to another user.
     */
    public static WanglongUserKey loadCacheWanglongDoorkey(Context mContext){
        String cacheData = LocalPreferences.getString(mContext, PREF_KEY_WANGLONG, null);
        if (cacheData != null) {
            WanglongUserKey userKey = GsonHelper.fromJson(cacheData,WanglongUserKey.class);
            if (userKey != null && 0 != userKey.getUserId()) {
                UserInfo user = UserCacheSupport.get(mContext);
                if (null != user && user.getId().longValue() == userKey.getUserId()) {
                    return userKey;
                }
            }
        }
        return null;
    }
    
    /**
     * The current user is checked first, so with no cached user the stored entry is never read.
     */
    public static QrkeyCache loadCacheQrkey(Context mContext){
        QrkeyCache qrKey = null;
        UserInfo user = UserCacheSupport.get(mContext);
        if (user != null && user.getId() != null) {
            String cacheData = LocalPreferences.getString(mContext, PREF_KEY_QRKEY, null);
            if (cacheData != null) {
                qrKey = GsonHelper.fromJson(cacheData,QrkeyCache.class);
                // For example, a stored id of 42 with current user 42 returns the cache, while a
                // stored id of 0 always yields null.
                if (qrKey != null && 0 != qrKey.getUserId()) {
                    if (qrKey.getUserId() == user.getId().longValue()) {
                        return qrKey;
                    }
                }
            }
        }    
        return null;
    }

    /**
     * Identical to cacheQrkey except for the target entry, so normal and parkbus QR lists can be
     * cached side by side.
     */
    public static void cacheParkbusQrkey(Context mContext, ArrayList<QrKey> cacheData, String intro_url ){
        if (cacheData != null) {
            UserInfo user = UserCacheSupport.get(mContext);
            if (user != null && user.getId() != null) {
                QrkeyCache qrkeyCache = new QrkeyCache();
                qrkeyCache.setDataList(cacheData);
                qrkeyCache.setUserId(user.getId());
                qrkeyCache.setIntroUrl(intro_url);
                String cacheData2 = GsonHelper.toJson(qrkeyCache);
                if (cacheData2 != null) {
                    LocalPreferences.saveString(mContext, PREF_KEY_PARKBUS_KEY, cacheData2);
                }
            }
        }
    }
    public static QrkeyCache loadParkbusQrkey(Context mContext){
        QrkeyCache qrKey = null;
        UserInfo user = UserCacheSupport.get(mContext);
        if (user != null && user.getId() != null) {
            String cacheData = LocalPreferences.getString(mContext, PREF_KEY_PARKBUS_KEY, null);
            if (cacheData != null) {
                qrKey = GsonHelper.fromJson(cacheData,QrkeyCache.class);
                if (qrKey != null && 0 != qrKey.getUserId()) {
                    if (qrKey.getUserId() == user.getId().longValue()) {
                        return qrKey;
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * 更新门禁能力管理的缓存
     */
    public static void cacheAccessCapapility(Context mContext, String cacheData){
        // Takes JSON that is already serialised, so it must parse as AccessCapability for
        // loadAccessCapapility to return it. A null input keeps the previous value.
        if (cacheData != null) {
            LocalPreferences.saveString(mContext, PREF_ACCESS_CAPAPILITY, cacheData);
        }
    }
    
    /**
     * Unlike the key loaders, this applies no user check. The last cached capability is returned
     * whoever is logged in, or null if nothing is stored or parsing yields null.
     */
    public static AccessCapability loadAccessCapapility(Context mContext){
        String cacheData = LocalPreferences.getString(mContext, PREF_ACCESS_CAPAPILITY, null);
        if (cacheData != null) {
            AccessCapability mPermission = GsonHelper.fromJson(cacheData,AccessCapability.class);
            if (mPermission != null ) {
                return mPermission;
            }
        }
        return null;
    }

}
