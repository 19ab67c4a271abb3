/*
 * Shares one Volley ImageLoader, backed by an in-memory LruCache, across the applyPortrait
 * overloads, which set a NetworkImageView's default, error and background images and start the
 * load. The loader is tied to RestRequestManager's current queue.
 */
package com.taltevo.android.imageloader;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/** Loads images from URLs into image views, through the app's request queue and a memory cache. */
public class RequestManager {

    private static RequestQueue sQueue;
    private static ImageLoader sImageLoader;

    /**
     * Synchronized so that two threads can't each build a loader at the same time.
     */
    private static synchronized ImageLoader getImageLoader() {
        RequestQueue queue = RestRequestManager.getQueue();
        // Rebuilt on first use and whenever RestRequestManager returns a different queue, so
        // images don't load through a queue it has replaced; the old loader's cached bitmaps are
        // dropped with it.
        if (sImageLoader == null || sQueue != queue) {
            sQueue = queue;
            // LruCache counts entries unless sizeOf is overridden, so this keeps the 64 most
            // recently used bitmaps, whatever their size.
            final LruCache<String, Bitmap> cache = new LruCache<>(64);
            sImageLoader = new ImageLoader(queue, new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return sImageLoader;
    }

    public static void applyPortrait(NetworkImageView view, String url) {
        applyPortrait(view, 0, url);
    }

    /** The default image shows while loading, for an empty URL and when loading fails. */
    public static void applyPortrait(NetworkImageView view, int defaultRes, String url) {
        view.setDefaultImageResId(defaultRes);
        view.setErrorImageResId(defaultRes);
        view.setImageUrl(url, getImageLoader());
    }

    public static void applyPortrait(NetworkImageView view, int bgColorRes, int defaultRes, String url) {
        view.setBackgroundResource(bgColorRes);
        applyPortrait(view, defaultRes, url);
    }
}
