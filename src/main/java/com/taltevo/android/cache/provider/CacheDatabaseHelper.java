package com.taltevo.android.cache.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.NewsCache;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.vendor.modual.accesscontrol.cache.AclinklogCache;

/**
 * The cache database behind {@link CacheProvider}. Each cache class holds its table's SQL.
 */
public class CacheDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cache.db";
    private static final int DATABASE_VERSION = 1;

    private static final String[] SQL_CREATE_TABLES = {
            AddressCache.SQL_CREATE_TABLE, CommunityCache.SQL_CREATE_TABLE, AclinklogCache.SQL_CREATE_TABLE,
            NewsCache.SQL_CREATE_TABLE, StandardBannerCache.SQL_CREATE_TABLE,
    };

    public CacheDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : SQL_CREATE_TABLES) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
