package com.taltevo.android.router;

import android.content.Context;
import android.net.Uri;

/** A route to open: a "zl://module/page?key=value" URL (or the same without "zl://") and the Context to open it from. */
public class Route {

    private final Context context;
    private final String url;

    public Route(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    /** Builds a route from a path and parameters; null parameters are left out. */
    public static class Builder {

        private final Context context;
        private final Uri.Builder query = new Uri.Builder();
        private String path = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder withParam(String key, Object value) {
            if (value != null) {
                query.appendQueryParameter(key, String.valueOf(value));
            }
            return this;
        }

        public Route build() {
            String params = query.build().getEncodedQuery();
            return new Route(context, params == null ? path : path + (path.contains("?") ? "&" : "?") + params);
        }
    }
}
