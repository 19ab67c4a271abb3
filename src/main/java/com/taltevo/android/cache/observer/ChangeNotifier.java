/*
 * Registers one ContentObserver per given URI, and each observer calls the listener with its own
 * URI. register must be called to start watching and unregister to stop. The observers list
 * connects the two, so unregister removes exactly the observers that register created.
 */
package com.taltevo.android.cache.observer;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches cache URIs and tells the listener, on the main thread, which one changed. The listener
 * gets the very Uri instance it registered, so it may compare by reference.
 */
public class ChangeNotifier {

    public interface ContentListener {
        void onContentDirty(Uri uri);
    }

    private final Context context;
    private final Uri[] uris;
    private final ContentListener listener;
    private final List<ContentObserver> observers = new ArrayList<>();

    public ChangeNotifier(Context context, Uri uri, ContentListener listener) {
        this(context, new Uri[]{uri}, listener);
    }

    public ChangeNotifier(Context context, Uri[] uris, ContentListener listener) {
        this.context = context;
        this.uris = uris;
        this.listener = listener;
    }

    public ChangeNotifier register() {
        // The main-looper handler makes onChange run on the main thread, whatever thread sent the
        // change.
        Handler handler = new Handler(Looper.getMainLooper());
        for (final Uri uri : uris) {
            ContentObserver observer = new ContentObserver(handler) {
                @Override
                public void onChange(boolean selfChange) {
                    listener.onContentDirty(uri);
                }
            };
            // Passing true also reports changes to URIs below this one.
            context.getContentResolver().registerContentObserver(uri, true, observer);
            observers.add(observer);
        }
        return this;
    }

    public void unregister() {
        for (ContentObserver observer : observers) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        // Clearing the list lets the same notifier be registered again later.
        observers.clear();
    }
}
