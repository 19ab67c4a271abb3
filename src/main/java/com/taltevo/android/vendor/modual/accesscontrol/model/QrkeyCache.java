/*
 * Holds the QR keys cached for one user together with an intro URL. QrAccessFragment loads it
 * through CacheDoorKey, copies dataList when it is not null and passes introUrl to the controller.
 */
package com.taltevo.android.vendor.modual.accesscontrol.model;

import java.util.ArrayList;
import java.util.List;

public class QrkeyCache {
    private ArrayList<QrKey> dataList;
    private long userId;
    private String introUrl;

    public ArrayList<QrKey> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<QrKey> dataList) {
        this.dataList = dataList;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }
}
