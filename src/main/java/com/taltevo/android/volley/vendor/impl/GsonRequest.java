/*
 * Builds a request whose form body or query string comes from a RestRequestBase and whose JSON
 * reply is parsed into the response class that the request names. The static convertUrl runs
 * before the superclass constructor. For GET it puts the command fields and the token into the
 * query string; otherwise it returns the bare URL, the constructor fills the params map, and
 * getParams hands that map over as the body. getHeaders adds device, user-agent and context
 * headers. The framework then calls parseNetworkResponse to decode the bytes, and on success
 * deliverResponse passes the object to the listener.
 */
package com.taltevo.android.volley.vendor.impl;

import android.text.TextUtils;

import com.taltevo.android.utils.Logger;
import com.taltevo.android.utils.NetStateHelper;
import com.taltevo.android.utils.UrlUtils;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.AuthFailureError;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.signature.RequestConstant;
import com.taltevo.android.volley.vendor.tools.Formatter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.android.volley.vendor.tools.VolleyUtils;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Gson加载
 */
public final class GsonRequest<T> extends Request<T> implements RequestConstant {
    private final Response.Listener<T> listener;
    private final Class<T> clazz;

    /**
     * Holds form parameters for non-GET requests only; for GET it stays empty because those values
     * already sit in the URL, so getParams returns an empty map.
     */
    private HashMap<String, String> params = new HashMap<>(9);

    /**
     * Must be static because it is called inside super(...), before any instance field exists;
     * GsonHelper.toStringMap flattens the command into a string map, and for GET that map plus the
     * token is appended to the resolved API URL as parameters.
     */
    private static String convertUrl(int method, RestRequestBase request) {
        if (method == Method.GET) {
            HashMap<String, String> params = new HashMap<>();
            GsonHelper.toStringMap(null, request.getCommand(), params);
            //请求对象中有token并且不禁止使用token，就将token添加到请求参数
            if (!TextUtils.isEmpty(request.getToken()) && !request.isTokenBanned()) {
                params.put("token", request.getToken());
            }

            return UrlUtils.appendParameters(NetworkSdkPreferences.getUrl(request.getApi()), params);
        }
        return NetworkSdkPreferences.getUrl(request.getApi());
    }

    /**
     * 创建请求
     *
     * @param request
     */
    @SuppressWarnings("unused")
    public GsonRequest(int method, RestRequestBase request,
                       Response.Listener<T> listener, Response.ErrorListener errorListener, boolean addCommonParams) {
        super(method, convertUrl(method, request), errorListener); // url
        // 获取返回值对象
        clazz = (Class<T>) request.getRestResponseClazz();
        this.listener = listener;

        // Mirrors the GET branch of convertUrl, but fills the body map instead of the URL.
        if (method != Method.GET) {
            GsonHelper.toStringMap(null, request.getCommand(), params);
            //请求对象中有token并且不禁止使用token，就将token添加到请求参数
            if (!TextUtils.isEmpty(request.getToken()) && !request.isTokenBanned()) {
                params.put("token", request.getToken());
            }

            // 把公共参数加到params进行签名
            if (addCommonParams) {
                // Called only after the command fields and token are in the map, so it receives
                // the complete map.
                VolleyUtils.appendSignatureParams(params);
            }

        }
        // Set in the constructor so every send of this request uses the same timeout and retry
        // count.
        setRetryPolicy(initRetryPolicy());

        if (Logger.isDebuggable()) {
            // For GET the printed params are empty; the values appear in the URL instead.
            Formatter.printJson("okhttp - ", params, getUrl());
        }

        if (Logger.isCheckoutLogToSDCard()) {
            Logger.logToFile("Request -", getUrl() + "\nparams:" + params.toString());
        }
    }

    /**
     * Both convenience constructors always use POST; this one also turns on the common signature
     * parameters.
     */
    public GsonRequest(RestRequestBase request, com.taltevo.android.volley.framwork.Response.Listener<T> listener, com.taltevo.android.volley.framwork.Response.ErrorListener errorListener) {
        this(Method.POST, request, listener, errorListener, true);
    }

    public GsonRequest(RestRequestBase request, com.taltevo.android.volley.framwork.Response.Listener<T> listener, com.taltevo.android.volley.framwork.Response.ErrorListener errorListener, boolean addCommonParams) {
        this(Method.POST, request, listener, errorListener, addCommonParams);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        HashMap<String, String> headers = new HashMap<>(5);

        // 设备ID、userAgent、context
        headers.put("x-taltevo-device", VolleyUtils.getValueEncoded(VolleyTrigger.getDeviceId()));
        headers.put("User-agent", VolleyUtils.getValueEncoded(VolleyTrigger.getUserAgent()));
        headers.put("X-Context", VolleyUtils.getValueEncoded(VolleyTrigger.getXContext()));

        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {

        return params;

    }

    @Override
    protected void deliverResponse(T response) {
        // Runs only after parseNetworkResponse returned a success, and receives the object that
        // method parsed.
        listener.onResponse(response);
    }

    @Override
    protected com.taltevo.android.volley.framwork.Response<T> parseNetworkResponse(com.taltevo.android.volley.framwork.NetworkResponse response) {
        try {
            // Decodes the body with the charset named in the response headers; a charset the
            // runtime does not support throws and ends in the ParseError branch.
            String charset = com.taltevo.android.volley.framwork.toolbox.HttpHeaderParser.parseCharset(response.headers);

            String json = new String(response.data, charset);

            // Starts as the raw text so the debug print shows the unparsed body; it is replaced by
            // the parsed object below.
            Object obj = json;
            if (Logger.isDebuggable()) {
                Formatter.printJson("okhttp - ", obj, "");
            }

            if (Logger.isCheckoutLogToSDCard()) {
                StringBuilder sb = new StringBuilder();
                sb.append("<-- ").append(response.statusCode).append("  ").append(getUrl()).append(" (").append(response.networkTimeMs).append("ms)");
                com.taltevo.android.volley.framwork.Cache.Entry cacheEntry = getCacheEntry();
                if (cacheEntry != null) {
                    // The printed headers come from the cache entry, not from response.headers;
                    // with no cache entry no header section is written.
                    Iterator<Map.Entry<String, String>> iter = cacheEntry.responseHeaders.entrySet().iterator();
                    if (iter.hasNext()) {
                        sb.append("\nHeaders:");
                    }
                    while (iter.hasNext()) {
                        Map.Entry<String, String> entry = iter.next();
                        sb.append("\n--> ").append(entry.getKey()).append(" : ").append(entry.getValue());
                    }
                }

                sb.append("\nResponse Data:").append(json)
                        .append("\n<-- END HTTP (").append(response.data.length).append("byte body)");
                Logger.logToFile("Response - ", sb.toString());
            }

            // Parse errors in this branch go straight to the outer catch and become a ParseError.
            if (clazz != StringRestResponse.class) {
                obj = GsonHelper.newGson().fromJson(json, clazz);
            } else {
                // For StringRestResponse, a failed parse is retried as RestResponseBase instead of
                // failing the request.
                try {
                    obj = GsonHelper.newGson().fromJson(json,
                            clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                    obj = GsonHelper.newGson().fromJson(json,
                            RestResponseBase.class);
                }

            }

            // Cache metadata is derived from the response headers by
            // HttpHeaderParser.parseCacheHeaders.
            return com.taltevo.android.volley.framwork.Response.success((T) obj, com.taltevo.android.volley.framwork.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any exception from decoding, logging or parsing ends here and is reported to the
            // error listener as a ParseError.
            Logger.e("", e.toString());
            return com.taltevo.android.volley.framwork.Response.error(new com.taltevo.android.volley.framwork.ParseError(e));
        }
    }

    public com.taltevo.android.volley.framwork.DefaultRetryPolicy initRetryPolicy() {
        NetStateHelper.isWifiConnected(VolleyTrigger.getContext());
        // If this follows Volley's DefaultRetryPolicy(initialTimeoutMs, maxNumRetries,
        // backoffMultiplier), each attempt waits up to 60 000 ms, there are at most 2 retries (3
        // attempts), and a multiplier of 0 keeps the timeout at 60 s.
        com.taltevo.android.volley.framwork.DefaultRetryPolicy defaultRetryPolicy = new com.taltevo.android.volley.framwork.DefaultRetryPolicy(60 * 1000,
                2,
                0.0f);
        return defaultRetryPolicy;
    }
}
