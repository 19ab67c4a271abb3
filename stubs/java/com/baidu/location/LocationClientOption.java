/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: what LocationClient is asked
 * for. The stand-in honours the GPS switch, the scan span (under 1000 ms: one fix, then no more) and the address
 * switch; the rest needs Baidu's own service and servers. See LocationClient.
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    String coorType = "gcj02";
    int scanSpan;
    boolean needAddress;
    boolean openGps;

    /** Kept out: the stand-in has one mode, every provider that is on. */
    public void setLocationMode(LocationMode mode) {
    }

    /** The coordinate system of the results; the stand-in passes on the provider's coordinates as they are. */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /* Kept out: these need Baidu's own service and servers. */

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
    }

    public void setProdName(String prodName) {
    }
}
