package com.dalrevia.jiarbleaar.holder;

import com.dalrevia.jiarbleaar.SDKCallback;

/** The callback that the result of the last open goes to. */
public class OpenCallbackHolder {
    private static final OpenCallbackHolder INSTANCE = new OpenCallbackHolder();
    private volatile SDKCallback scanCallback;

    public static OpenCallbackHolder getOpenCallbackHolder() {
        return INSTANCE;
    }

    public SDKCallback getScanCallback() {
        return scanCallback;
    }

    public void setScanCallback(SDKCallback scanCallback) {
        this.scanCallback = scanCallback;
    }
}
