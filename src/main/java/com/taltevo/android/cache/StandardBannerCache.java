/*
 * Keeps one JSON-encoded banner list per api key in the table behind
 * CacheUri.CONTENT_LAUNCHPAD_ITEMS. update writes the list through the provider's insert, and get
 * parses it back with Gson into a list of BannerDTO.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.banner.BannerDTO;

import java.util.List;

/**
 * The banner lists of the launchpads in the cache table of CacheUri.CONTENT_LAUNCHPAD_ITEMS, each
 * kept as JSON under the api key of the request that fetched it.
 */
public class StandardBannerCache {

    public static final String TABLE_NAME = "table_launchpad_items";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_JSON = "json";

    /**
     * The api key is the primary key, and the provider inserts with the REPLACE conflict rule. A
     * second update for the same key therefore overwrites the row instead of adding one.
     */
    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_API_KEY + " text primary key, "
            + KEY_JSON + " text);";

    public static List<BannerDTO> get(Context context, String apiKey) {
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, new String[]{KEY_JSON},
                KEY_API_KEY + " = ?", new String[]{apiKey}, null);
        // A null result, from a missing cursor or from no stored row, means nothing is cached,
        // which differs from a cached empty list.
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? GsonHelper.newGson().<List<BannerDTO>>fromJson(cursor.getString(0),
                    new TypeToken<List<BannerDTO>>() {}.getType()) : null;
        } finally {
            cursor.close();
        }
    }

    public static void update(Context context, String apiKey, List<BannerDTO> list) {
        ContentValues values = new ContentValues();
        values.put(KEY_API_KEY, apiKey);
        values.put(KEY_JSON, GsonHelper.toJson(list));
        context.getContentResolver().insert(CacheProvider.CacheUri.CONTENT_LAUNCHPAD_ITEMS, values);
    }
}
