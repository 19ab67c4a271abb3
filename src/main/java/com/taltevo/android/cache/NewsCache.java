/*
 * Caches brief news lists in the table behind CacheUri.CONTENT_NEWS_CACHE, where the pair of api
 * key and tag selects one list. update clears that pair's rows and bulk-inserts the new ones, and
 * getNewsCountByApiKey counts them. build turns a cursor row read with PROJECTION into a News.
 */
package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.vendor.modual.newsfeed.News;
import com.taltevo.rest.news.BriefNewsDTO;

import java.util.List;

/**
 * News lists in the cache table of CacheUri.CONTENT_NEWS_CACHE, each kept under the api key of
 * the request that fetched it and the tag of the widget that shows it.
 */
public class NewsCache {

    public static final String TABLE_NAME = "table_news";
    public static final String KEY_ID = "_id";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_TAG = "tag";
    public static final String KEY_NEWS_TOKEN = "news_token";
    public static final String KEY_TITLE = "title";
    public static final String KEY_PUBLISH_TIME = "publish_time";
    public static final String KEY_TOP_FLAG = "top_flag";

    public static final String SQL_CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + KEY_ID + " integer primary key autoincrement, "
            + KEY_API_KEY + " text, "
            + KEY_TAG + " text, "
            + KEY_NEWS_TOKEN + " text, "
            + KEY_TITLE + " text, "
            + KEY_PUBLISH_TIME + " bigint, "
            + KEY_TOP_FLAG + " integer);";

    /**
     * build reads the columns by these positions.
     */
    public static final String[] PROJECTION = {
            KEY_ID, KEY_NEWS_TOKEN, KEY_TITLE, KEY_PUBLISH_TIME, KEY_TOP_FLAG
    };

    /**
     * Fills newsToken and title from positions 1 and 2 of PROJECTION.
     */
    public static News build(Cursor c) {
        News news = new News();
        news.newsToken = c.getString(1);
        news.title = c.getString(2);
        return news;
    }

    public static int getNewsCountByApiKey(Context context, String apiKey, String tag) {
        // Only the _id column is fetched, because just the row count is needed.
        Cursor cursor = context.getContentResolver().query(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, new String[]{KEY_ID},
                KEY_API_KEY + " = ? AND " + KEY_TAG + " = ?", new String[]{apiKey, tag}, null);
        // A missing cursor counts as zero rows.
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /**
     * Replaces the list kept under the api key and tag with the server's list.
     */
    public static void update(Context context, String apiKey, String tag, List<BriefNewsDTO> list) {
        // Both api key and tag must match, so other tags under the same api key keep their rows.
        context.getContentResolver().delete(CacheProvider.CacheUri.CONTENT_NEWS_CACHE,
                KEY_API_KEY + " = ? AND " + KEY_TAG + " = ?", new String[]{apiKey, tag});
        // A null list clears the pair's rows and inserts nothing, which leaves a count of 0.
        ContentValues[] values = new ContentValues[list == null ? 0 : list.size()];
        for (int i = 0; i < values.length; i++) {
            BriefNewsDTO dto = list.get(i);
            values[i] = new ContentValues();
            values[i].put(KEY_API_KEY, apiKey);
            values[i].put(KEY_TAG, tag);
            values[i].put(KEY_NEWS_TOKEN, dto.getNewsToken());
            values[i].put(KEY_TITLE, dto.getTitle());
            values[i].put(KEY_PUBLISH_TIME, dto.getPublishTime());
            values[i].put(KEY_TOP_FLAG, dto.getTopFlag());
        }
        context.getContentResolver().bulkInsert(CacheProvider.CacheUri.CONTENT_NEWS_CACHE, values);
    }
}
