/*
 * Stores door-access log items as rows of a local table reached through the cache provider's
 * ACLINK_LOG_CACHE URI. deConstruct turns an AclinkLogItem into ContentValues for insert, build
 * turns the current cursor row back into an item, and query reads every row through PROJECTION so
 * the index constants line up with the cursor columns. deleteAll empties the table.
 * SQL_CREATE_TABLE holds the table schema; its login_account and table_version columns are neither
 * written nor read here.
 */
package com.taltevo.android.vendor.modual.accesscontrol.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.aclink.AclinkLogItem;

import java.util.ArrayList;
import java.util.List;

public class AclinklogCache {

    private static final String TAG = AclinklogCache.class.getName();

    /** Main table name */
	public static final String TABLE_NAME = "table_aclink_log";
    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_DOOR_ID = "door_id";
    public static final String KEY_KEY_ID = "key_id";
    public static final String KEY_AUTH_ID = "auth_id";
    public static final String KEY_NAMESPACE_ID = "namespace_id";
    public static final String KEY_LOG_TIME = "log_time";
    public static final String KEY_EVENT_TYPE = "event_type";
    public static final String KEY_REMARK = "remark";

    /**
     * Uses create-if-not-exists, so running the statement against an existing table leaves it
     * untouched.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_MAIN_ID + " integer primary key autoincrement, "
            + KEY_USER_ID + " bigint, "
            + KEY_DOOR_ID + " bigint, "
            + KEY_KEY_ID + " bigint, "
            + KEY_AUTH_ID + " bigint, "
            + KEY_NAMESPACE_ID + " integer, "
            + KEY_LOG_TIME + " bigint, "
            + KEY_EVENT_TYPE + " bigint, "
            + KEY_REMARK + " text, "
            + "login_account bigint, "
            + "table_version integer" + ");";

    /**
     * Column order here fixes the cursor indexes below; adding or reordering a column means
     * updating the matching index constant.
     */
    private static final String[] PROJECTION = {
            KEY_MAIN_ID      // 0
            , KEY_USER_ID      // 1
            , KEY_DOOR_ID       // 2
            , KEY_KEY_ID       // 3
            , KEY_AUTH_ID      // 4
            , KEY_NAMESPACE_ID // 5
            , KEY_LOG_TIME    //6
            , KEY_EVENT_TYPE    //7
            , KEY_REMARK        //8
    };

    /**
     * Positions within PROJECTION, not within the table, so they hold only for cursors produced by
     * query.
     */
    private static final int _MAIN_ID = 0;
    private static final int _USER_ID = 1;
    private static final int _DOOR_ID = 2;
    private static final int _KEY_ID = 3;
    private static final int _AUTH_ID = 4;
    private static final int _NAMESPACE_ID = 5;
    private static final int _LOG_TIME = 6;
    private static final int _EVENT_TYPE = 7;
    private static final int _REMARK = 8;


    /**
     * Reads the row the cursor is on without moving it, so the caller must position it first; a
     * null cursor gives null. The _id column is not copied into the item.
     */
    public static AclinkLogItem build(Cursor c) {
        AclinkLogItem group = null;
        if (c == null) {
            group = null;
        } else {
            group = new AclinkLogItem();
            group.setUserId(c.getLong(_USER_ID));
            group.setDoorId(c.getLong(_DOOR_ID));
            group.setKeyId(c.getLong(_KEY_ID));
            group.setAuthId(c.getLong(_AUTH_ID));
            group.setNamespaceId(c.getInt(_NAMESPACE_ID));
            group.setLogTime(c.getLong(_LOG_TIME));
            group.setEventType(c.getLong(_EVENT_TYPE));
            group.setRemark(c.getString(_REMARK));
        }

        return group;

    }

    /**
     * Maps every item field except the row id, which the autoincrement key assigns on insert; a
     * null item gives null.
     */
    private static ContentValues deConstruct(AclinkLogItem group) {

        ContentValues values = null;
        if (group == null) {
            values = null;
        } else {
            values = new ContentValues();
            values.put(KEY_USER_ID, group.getUserId());
            values.put(KEY_DOOR_ID, group.getDoorId());
            values.put(KEY_KEY_ID, group.getKeyId());
            values.put(KEY_AUTH_ID, group.getAuthId());
            values.put(KEY_NAMESPACE_ID, group.getNamespaceId());
            values.put(KEY_LOG_TIME, group.getLogTime());
            values.put(KEY_EVENT_TYPE, group.getEventType());
            values.put(KEY_REMARK, group.getRemark());
        }

        return values;
    }

    /**
     * Synchronized on the class so concurrent inserts run one at a time. Returns false for a null
     * context or item, and true once values were built, whatever the provider returns.
     */
    public static synchronized boolean insert(Context context, AclinkLogItem group) {
        if(context == null || group ==null) return false;

        boolean ret = false;

        ContentResolver resolver = context.getContentResolver();

        //整合ContentValues
        ContentValues values = deConstruct(group);

        if(values != null) {
            resolver.insert(CacheProvider.CacheUri.ACLINK_LOG_CACHE, values);
            ret = true;
        }

        return ret;
    }

    /**
     * 查询所有数据
     */
    public static List<AclinkLogItem> query(Context context) {

        List<AclinkLogItem> groups = new ArrayList<AclinkLogItem>();

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;

        try {
            // No selection and no sort order, so every row comes back in the provider's default
            // order.
            cursor = resolver.query(CacheProvider.CacheUri.ACLINK_LOG_CACHE, PROJECTION, null, null, null);

            if (cursor != null) {
                // A null cursor leaves the list empty rather than null.
                while (cursor.moveToNext()) {
                    AclinkLogItem tempItem = build(cursor);
                    if (tempItem != null) {
                        groups.add(tempItem);
                    }
                }
            }
        } finally {
            // Closes the cursor in finally so it is released even if build throws mid-loop.
            Utils.close(cursor);
        }

        return groups;
    }

    /**
     * 批量操作：删除所有数据
     */
    public static void deleteAll(Context context) {

        ContentResolver resolver = context.getContentResolver();
        // A null selection removes every row, including any stored after the last query.
        resolver.delete(CacheProvider.CacheUri.ACLINK_LOG_CACHE, null, null);
    }



}
