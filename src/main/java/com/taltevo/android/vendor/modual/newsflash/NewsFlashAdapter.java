/*
 * Starts with no cursor and flags 0, so it shows no rows until a cursor is supplied and neither
 * requeries nor observes on its own. Each row is built from the cursor's current position through
 * NewsCache.build.
 */
package com.taltevo.android.vendor.modual.newsflash;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.taltevo.android.R;
import com.taltevo.android.cache.NewsCache;

/** The rows of a news-flash list, one title each, from a cursor over the news cache. */
public class NewsFlashAdapter extends CursorAdapter {

    public NewsFlashAdapter(Context context, ListView listView) {
        super(context, null, 0);
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = (Cursor) super.getItem(position);
        // Hands callers a News built from the row instead of the raw cursor, or null when the base
        // adapter has no valid cursor.
        return cursor == null ? null : NewsCache.build(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // bindView casts the row to TextView, so this layout's root must be a TextView.
        return LayoutInflater.from(context).inflate(R.layout.list_item_news_flash, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(NewsCache.build(cursor).title);
    }
}
