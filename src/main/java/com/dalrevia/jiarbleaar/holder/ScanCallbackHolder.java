package com.dalrevia.jiarbleaar.holder;

import com.dalrevia.jiarbleaar.SDKCallback;

/** The callback that scan results go to. */
public class ScanCallbackHolder {
    private static final ScanCallbackHolder INSTANCE = new ScanCallbackHolder();
    private volatile SDKCallback scanCallback;

    public static ScanCallbackHolder getScanCallbackHolder() {
        return INSTANCE;
    }

    public SDKCallback getScanCallback() {
        return scanCallback;
    }

    public void setScanCallback(SDKCallback scanCallback) {
        this.scanCallback = scanCallback;
    }
}
