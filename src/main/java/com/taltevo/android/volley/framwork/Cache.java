/*
 * Gives Volley's cache types app-level names, so Request.getCacheEntry can hand back the app's
 * Entry.
 */
package com.taltevo.android.volley.framwork;

/** Volley's response cache. */
public interface Cache extends com.android.volley.Cache {

    class Entry extends com.android.volley.Cache.Entry {

        /**
         * References are copied, not arrays or maps: data and the header collections are shared
         * with the source entry.
         */
        public Entry(com.android.volley.Cache.Entry entry) {
            data = entry.data;
            etag = entry.etag;
            serverDate = entry.serverDate;
            lastModified = entry.lastModified;
            ttl = entry.ttl;
            softTtl = entry.softTtl;
            responseHeaders = entry.responseHeaders;
            allResponseHeaders = entry.allResponseHeaders;
        }
    }
}
