package com.taltevo.android.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: each path ("module/page") opens an activity or runs a MethodInvoker, with the
 * query values typed as the path's ExtraTypes declare. RouterMapping_application fills it at start.
 */
public class Router {

    private static final String TAG = "Router";
    private static final Map<String, Mapping> MAPPINGS = new HashMap<>();

    private static class Mapping {
        final Class<?> activityClass;
        final MethodInvoker methodInvoker;
        final ExtraTypes extraTypes;

        Mapping(Class<?> activityClass, MethodInvoker methodInvoker, ExtraTypes extraTypes) {
            this.activityClass = activityClass;
            this.methodInvoker = methodInvoker;
            this.extraTypes = extraTypes;
        }
    }

    public static void map(String path, Class<?> activityClass, MethodInvoker methodInvoker, ExtraTypes extraTypes) {
        MAPPINGS.put(path, new Mapping(activityClass, methodInvoker, extraTypes));
    }

    /** Opens the route; false when its path is not in the table. */
    public static boolean open(Route route) {
        String url = route.getUrl() == null ? "" : route.getUrl();
        int scheme = url.indexOf("://");
        if (scheme >= 0) {
            url = url.substring(scheme + 3);
        }
        int q = url.indexOf('?');
        String path = (q < 0 ? url : url.substring(0, q)).replaceAll("^/+|/+$", "");
        Mapping mapping = MAPPINGS.get(path);
        if (mapping == null) {
            Log.w(TAG, "no route for " + route.getUrl());
            return false;
        }
        Bundle bundle = new Bundle();
        if (q >= 0) {
            Uri query = Uri.parse("zl://route?" + url.substring(q + 1));
            for (String key : query.getQueryParameterNames()) {
                mapping.extraTypes.put(bundle, key, query.getQueryParameter(key));
            }
        }
        if (mapping.methodInvoker != null) {
            mapping.methodInvoker.invoke(route.getContext(), bundle);
        } else {
            startActivity(route.getContext(), mapping.activityClass, bundle);
        }
        return true;
    }

    /** Starts an activity with the given extras, in a new task when the context is not an activity. */
    public static void startActivity(Context context, Class<?> activityClass, Bundle extras) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
