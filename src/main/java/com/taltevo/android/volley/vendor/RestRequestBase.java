/*
 * Keeps per-call settings (api path, response type, token, tag, id) and the outcome (error code,
 * parsed response) on one reusable object. Setters run before call(). call() builds a GsonRequest
 * wired to onResponse and onErrorResponse, and every result passes through onRestComplete or
 * onError to notifyState. A canceled flag, reset on each call(), gates both the worker step and
 * delivery on the main thread.
 */
package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;

import java.security.MessageDigest;

/**
 * One call of the REST API: a command posted to an API path, answered in a {@link RestResponseBase} envelope whose
 * errorCode 200 means success. call() builds the Volley request that a queue runs; on success onBackgroundResult runs
 * on a worker, then the {@link RestCallback} hears the result on the main thread.
 */
public abstract class RestRequestBase implements Cloneable {

    public enum RestState {
        RUNNING, COMPLETE, DONE, QUIT
    }

    /**
     * Compared with the envelope's errorCode, not the HTTP status. HTTP failures come through
     * onErrorResponse, carrying their status code instead.
     */
    public static final int ERROR_CODE_SUCCESS = 200;

    private final Context context;
    private final Object command;
    private String api;
    /**
     * Used when setResponseClazz is never called.
     */
    private Class<? extends RestResponseBase> responseClazz = StringRestResponse.class;
    /**
     * Null means the stored session token is used whenever it is read.
     */
    private String token;
    private boolean tokenBanned;
    private int id;
    private String tag;
    /**
     * 200 after success; after a failure, the envelope or HTTP code, or -1 when neither is known;
     * 0 before any result.
     */
    private int errCode;
    private RestCallback restCallback;
    private RestResponseBase restResponse;
    /**
     * The latest request built by call(). cancel() acts on it, and each call() replaces it.
     */
    private Request<?> request;
    /**
     * Set by cancel() and cleared by call(). It is checked when the response arrives and again
     * before delivery, because cancel() can run while the worker is busy.
     */
    private boolean canceled;

    public RestRequestBase(Context context) {
        this(context, null);
    }

    public RestRequestBase(Context context, Object command) {
        // A null context falls back to VolleyTrigger's application context, which is itself null
        // until VolleyTrigger.init has run.
        this.context = context != null ? context : VolleyTrigger.getContext();
        this.command = command;
    }

    public Context getContext() {
        return context;
    }

    public Object getCommand() {
        return command;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getApi() {
        return api;
    }

    public void setResponseClazz(Class<? extends RestResponseBase> responseClazz) {
        this.responseClazz = responseClazz;
    }

    public Class<? extends RestResponseBase> getRestResponseClazz() {
        return responseClazz;
    }

    /** The session's token unless one is set for this request. */
    public String getToken() {
        // A token set here, even an empty one, wins over the stored one; only null falls back.
        return token != null ? token : NetworkSdkPreferences.getToken(context);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isTokenBanned() {
        return tokenBanned;
    }

    public void setTokenBanned(boolean tokenBanned) {
        this.tokenBanned = tokenBanned;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getErrCode() {
        return errCode;
    }

    public RestCallback getRestCallback() {
        return restCallback;
    }

    public void setRestCallback(RestCallback restCallback) {
        this.restCallback = restCallback;
    }

    public RestResponseBase getRestResponse() {
        return restResponse;
    }

    /** The same for equal api and command: the key under which callers cache the data. */
    public String getApiKey() {
        try {
            StringBuilder hex = new StringBuilder();
            // The api and the command JSON are joined before hashing, so a null api adds the text
            // null. MD5 gives 16 bytes, written as 32 lowercase hex characters.
            byte[] digest = MessageDigest.getInstance("MD5").digest((api + GsonHelper.toJson(command)).getBytes("UTF-8"));
            for (byte b : digest) {
                // %02x pads each byte and prints negative bytes unsigned: 0x0a becomes 0a, and -1
                // becomes ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Java platforms must provide MD5 and UTF-8, so these checked exceptions are not
            // expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /** Runs on a worker after a successful response, before the callback. */
    protected void onBackgroundResult() {
    }

    /** The request to queue. Without a network it is reported QUIT and handed back cancelled, so no queue sends it. */
    public Request<?> call() {
        // Reset first, so an object reused after cancel() delivers results again.
        canceled = false;
        // The method references are bound to this object, so the listeners update its fields and
        // reach its callback.
        request = new GsonRequest<RestResponseBase>(this, this::onResponse, this::onErrorResponse);
        // A tag lets a Volley queue cancel every request that shares it in one go.
        if (tag != null) {
            request.setTag(tag);
        }
        // If VolleyTrigger.init has not run, the NetHelper is null; the check is skipped and
        // RUNNING is reported.
        if (VolleyTrigger.getNetHelper() != null && !VolleyTrigger.getNetHelper().isConnected()) {
            // A cancelled Volley request is dropped by the queue, and its listeners are not
            // called.
            request.cancel();
            notifyState(RestState.QUIT);
        } else {
            notifyState(RestState.RUNNING);
        }
        return request;
    }

    /** Drops the request: no result reaches the callback after this. */
    public void cancel() {
        // request is null before the first call(); then only the QUIT notification happens.
        if (request != null) {
            request.cancel();
        }
        // The flag makes repeated cancel() calls report QUIT only once.
        if (!canceled) {
            canceled = true;
            notifyState(RestState.QUIT);
        }
    }

    /**
     * Volley's success listener on the main thread. An exchange that succeeds over HTTP can still
     * fail by its errorCode.
     */
    private void onResponse(final RestResponseBase response) {
        if (canceled) {
            return;
        }
        restResponse = response;
        // Worked cases: errorCode 200 succeeds, while errorCode 500, a null errorCode or a null
        // response fails.
        final boolean success = response != null && response.getErrorCode() != null
                && response.getErrorCode() == ERROR_CODE_SUCCESS;
        // The worker step keeps onBackgroundResult, such as a subclass storing a logon, off the
        // main thread.
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, RestRequestBase>(this) {
            @Override
            protected Object doInBackground(RestRequestBase target, Object... params) {
                // Only a success runs the subclass hook, so the hook may rely on a parsed response
                // of the set type.
                if (success) {
                    onBackgroundResult();
                }
                return null;
            }

            @Override
            protected void onPostExecute(RestRequestBase target, Object result) {
                // Checked again because cancel() may have run while the worker was busy.
                if (canceled) {
                    return;
                }
                if (success) {
                    // Set before the callback, so the callback can read getErrCode().
                    errCode = ERROR_CODE_SUCCESS;
                    if (restCallback != null) {
                        restCallback.onRestComplete(RestRequestBase.this, response);
                    }
                    notifyState(RestState.DONE);
                } else {
                    // An envelope with errorCode 500 and a description gives onError(500,
                    // description). A null response gives -1 and no text, so no toast appears.
                    onError(response == null || response.getErrorCode() == null ? -1 : response.getErrorCode(),
                            response == null ? null : response.getErrorDescription());
                }
            }
        });
    }

    /**
     * For a transport error, the code is the HTTP status if a response came back, else -1. The
     * description falls back to the error's class name when there is no message.
     */
    private void onErrorResponse(VolleyError error) {
        if (!canceled) {
            onError(error.networkResponse != null ? error.networkResponse.statusCode : -1,
                    error.getMessage() != null ? error.getMessage() : error.getClass().getSimpleName());
        }
    }

    /** An error that the callback leaves unhandled is shown to the user. */
    private void onError(int code, String desc) {
        errCode = code;
        // The toast shows only when a callback exists, returns false and desc has text. With no
        // callback, the error is shown nowhere.
        if (restCallback != null && !restCallback.onRestError(this, code, desc) && !TextUtils.isEmpty(desc)) {
            ToastManager.showToastShort(context, desc);
        }
        // DONE follows every error, handled or not.
        notifyState(RestState.DONE);
    }

    /**
     * Without a callback, state changes are dropped.
     */
    private void notifyState(RestState state) {
        if (restCallback != null) {
            restCallback.onRestStateChanged(this, state);
        }
    }
}
