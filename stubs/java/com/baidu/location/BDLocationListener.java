/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the receiver of the fixes that
 * LocationClient reports. See LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
