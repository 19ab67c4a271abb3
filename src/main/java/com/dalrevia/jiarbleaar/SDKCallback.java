package com.dalrevia.jiarbleaar;

/**
 * Result of an SDK call: a JSON text on success, a reason on failure.
 */
public interface SDKCallback {
    void onSuccess(String json);

    void onFailed(String msg);
}
