/*
 * Declares the scan, stop-scan and open operations, each of which reports its outcome through the
 * supplied SDKCallback.
 */
package com.dalrevia.jiarbleaar;

import com.dalrevia.jiarbleaar.bean.Device;

import java.util.List;

public interface Request {

    void scan(int scanDuration,int adjustableValue, List<Device> devices, SDKCallback callback);

    void stopScan(SDKCallback callback);

    void open(String mac, String userID, String ownerUserID, String openType, byte[] openFloor, SDKCallback callback);

}
