package com.taltevo.android.sdk.map;

public interface LocateResultListener {
    void locateResult(LocationMsg locationMsg);
}
