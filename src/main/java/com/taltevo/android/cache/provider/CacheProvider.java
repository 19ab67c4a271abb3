/*
 * Serves every cache class through the content resolver, mapping the first path segment of each
 * URI directly to a table name in the database opened by CacheDatabaseHelper. Query cursors are
 * registered for change notification on the requested URI. insert, bulkInsert, delete and update
 * each call notifyChange on their URI after writing, and ChangeNotifier observers and open cursors
 * react to that. Both insert methods replace any row that conflicts on a unique key.
 */
package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * The app's local cache: one SQLite table per {@link CacheUri}, the table named by the URI's path.
 * Every change notifies the URI's observers.
 */
public class CacheProvider extends ContentProvider {

    public static final String AUTHORITY = "com.taltevo.android.cache";

    /**
     * Callers compare these by reference, so each is created once.
     */
    public static final class CacheUri {
        /**
         * Each path must equal the table name in its cache class's create statement, because
         * table() uses the path as the SQL table name.
         */
        public static final Uri ADDRESS = uri("table_address");
        public static final Uri COMMUNITY = uri("table_community");
        public static final Uri CONTACT = uri("table_contact");
        public static final Uri CONTENT_NEWS_CACHE = uri("table_news");
        public static final Uri CONTENT_LAUNCHPAD_ITEMS = uri("table_launchpad_items");
        public static final Uri ACLINK_LOG_CACHE = uri("table_aclink_log");

        private static Uri uri(String table) {
            return Uri.parse("content://" + AUTHORITY + "/" + table);
        }
    }

    private CacheDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is created here. The database file opens on the first call for a
        // readable or writable database.
        helper = new CacheDatabaseHelper(getContext());
        return true;
    }

    private static String table(Uri uri) {
        // Only the first segment is used, so a URI with an id appended, like the one insert
        // returns, still names the same table.
        return uri.getPathSegments().get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        // Lets observers of the cursor hear the notifyChange calls that writers make on this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        // insertWithOnConflict returns -1 on failure, and that value then appears as the last path
        // segment.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction makes the batch all-or-nothing and avoids a commit per row. Observers
        // get a single notification after it ends.
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                db.insertWithOnConflict(table(uri), null, value, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned count is the number of values passed in, not the number of rows actually
        // written.
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
