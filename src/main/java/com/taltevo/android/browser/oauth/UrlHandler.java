package com.taltevo.android.browser.oauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.browser.WebViewActivity;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;

/**
 * Opens a URL: a route ("zl://...") through Router, any other URL in the app's web view
 * (redirect) or in the system's browser (open). The bundle forms carry it under "url".
 */
public class UrlHandler {

    private static final String KEY_URL = "url";

    public static void redirect(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        redirect(context, bundle);
    }

    public static void redirect(Context context, Bundle bundle) {
        String url = bundle.getString(KEY_URL);
        if (url == null || url.isEmpty()) {
            return;
        }
        if (url.startsWith("zl://")) {
            Router.open(new Route(context, url));
        } else {
            Router.startActivity(context, WebViewActivity.class, bundle);
        }
    }

    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bundle.getString(KEY_URL)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
