package com.taltevo.android.sdk.map;

/** Receives each result of a locate, failures included (see LocationMsg.getLocateType). */
public interface LocateResultListener {

    void locateResult(LocationMsg locationMsg);
}
