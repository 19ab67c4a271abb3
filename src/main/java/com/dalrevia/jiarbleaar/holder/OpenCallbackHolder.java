package com.dalrevia.jiarbleaar.holder;

import com.dalrevia.jiarbleaar.SDKCallback;

/** The callback that the result of the last open goes to. */
public class OpenCallbackHolder {
    private static final OpenCallbackHolder INSTANCE = new OpenCallbackHolder();
    private volatile SDKCallback openCallback;

    public static OpenCallbackHolder getOpenCallbackHolder() {
        return INSTANCE;
    }

    public SDKCallback getOpenCallback() {
        return openCallback;
    }

    public void setOpenCallback(SDKCallback openCallback) {
        this.openCallback = openCallback;
    }
}
