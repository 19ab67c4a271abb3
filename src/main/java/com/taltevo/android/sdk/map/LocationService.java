/*
 * Wraps a Baidu LocationClient to take a location fix and hand it to a LocateResultListener as a
 * LocationMsg. The constructor builds the client with the default options. startLocate registers
 * this object as the SDK listener and starts the client, and stopLocate undoes both. Each result
 * arriving in onReceiveLocation is copied into a LocationMsg with its POIs, address fields for
 * network fixes, and a description chosen by locate type. setLocateResultListener must be called
 * before results arrive, or they are dropped.
 */
package com.taltevo.android.sdk.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;

import java.util.ArrayList;
import java.util.List;

public class LocationService implements BDLocationListener {

    private LocationClient locationClient = null;
    private LocationClientOption mOption;
    //此处仅为使用锁，无其它用处
    private Object objLock = new Object();

    /***
     * 构造
     * @param locationContext 上下文
     */
    public LocationService(Context locationContext) {
        synchronized (objLock) {
            // Builds the client once for this instance and applies the default options before any
            // start.
            if(locationClient == null){
                locationClient = new LocationClient(locationContext);
                locationClient.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    /***
     * 获取默认百度定位sdk参数配置
     */
    public LocationClientOption getDefaultLocationClientOption(){
        // The options object is created lazily and cached, so repeated calls return the same
        // instance with the same settings.
        if(mOption == null){
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            mOption.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
            mOption.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的定位请求
            mOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            mOption.setOpenGps(true);//可选，默认false,设置是否使用gps
            mOption.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);//可选，获取默认true，定位SDK内部是一个service，并放到了独立进程。
            mOption.setEnableSimulateGps(false);//可选，获取默认false，设置是否需要过滤gps仿真结果，默认需要
            mOption.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            mOption.setIsNeedLocationPoiList(false);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoi里得到
            mOption.setProdName("TalteVo");
        }
        return mOption;
    }

    /***
     *
     * @param locType 可选 BD09ll | GCJ02 | BDMC
     * @return 总是返回false
     */
    public boolean setCoorType(String locType){
        // The result is never set to true, so callers get false on every path, including a null
        // type.
        boolean result = false;

        if(locType == null ){
            return result;
        }

        // The client is stopped before the option change and is not restarted here, so startLocate
        // must be called again to get a fix with the new coordinate type; the listener stays
        // registered.
        if(locationClient.isStarted()){
            locationClient.stop();
        }

        LocationClientOption option = locationClient.getLocOption();
        option.setCoorType(locType);
        locationClient.setLocOption(option);

        return result;
    }

    /***
     * 开启定位
     */
    public void startLocate() {
        synchronized (objLock) {
            if (locationClient != null) {
                locationClient.registerLocationListener(this);
                locationClient.start();
            }
        }
    }

    /***
     * 停止定位
     */
    public void stopLocate() {
        synchronized (objLock) {
            // Acts only when the client is started, so calling it before startLocate or a second
            // time does nothing.
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.unRegisterLocationListener(this);
                locationClient.stop();
            }
        }
    }

    private LocateResultListener locateResultListener;

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // With no listener set, the SDK result is ignored and no LocationMsg is built.
        if (locateResultListener != null) {
            LocationMsg locationMsg = new LocationMsg();
            locationMsg.setLocateType(bdLocation.getLocType());
            locationMsg.setLocateTime(bdLocation.getTime());
            locationMsg.setLatitude(bdLocation.getLatitude());
            locationMsg.setLongitude(bdLocation.getLongitude());
            locationMsg.setRadius(bdLocation.getRadius());

            List<Poi> pois = bdLocation.getPoiList();
            ArrayList<LocationPoi> tempList = new ArrayList<>();
            // The POI list is set only when the SDK returns one; otherwise the message keeps its
            // default POI list.
            if (pois != null) {
                for (Poi p : pois) {
                    LocationPoi tempPoi = new LocationPoi();
                    tempPoi.setPoiId(p.getId());
                    tempPoi.setPoiName(p.getName());
                    tempPoi.setPoiRank(p.getRank());
                    tempList.add(tempPoi);
                }
                locationMsg.setPoiList(tempList);
            }

            // Only a network fix copies the address string and address parts; the other types
            // listed get just a description, and any type not listed here gets neither.
            if (locationMsg.getLocateType() == BDLocation.TypeNetWorkLocation) {
                locationMsg.setAddress(bdLocation.getAddrStr());
                if (bdLocation.getAddress() != null) {
                    locationMsg.setCountry(bdLocation.getAddress().country);
                    locationMsg.setCountryCode(bdLocation.getAddress().countryCode);
                    locationMsg.setProvince(bdLocation.getAddress().province);
                    locationMsg.setCity(bdLocation.getAddress().city);
                    locationMsg.setCityCode(bdLocation.getAddress().cityCode);
                    locationMsg.setDistrict(bdLocation.getAddress().district);
                    locationMsg.setStreet(bdLocation.getAddress().street);
                    locationMsg.setStreetNumber(bdLocation.getAddress().streetNumber);
                }
                locationMsg.setDescribe("网络定位成功");
            } else if (locationMsg.getLocateType() == BDLocation.TypeOffLineLocation) {
                locationMsg.setDescribe("离线定位成功，离线定位结果也是有效的");
            } else if (locationMsg.getLocateType() == BDLocation.TypeServerError) {
                locationMsg.setDescribe("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (locationMsg.getLocateType() == BDLocation.TypeNetWorkException) {
                locationMsg.setDescribe("网络不同导致定位失败，请检查网络是否通畅");
            } else if (locationMsg.getLocateType() == BDLocation.TypeCriteriaException) {
                locationMsg.setDescribe("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // The listener is called for every result once it is set, whether the type signals
            // success or failure, so it must check the locate type itself.
            locateResultListener.locateResult(locationMsg);
        }
    }

    public void setLocateResultListener(LocateResultListener locateResultListener) {
        this.locateResultListener = locateResultListener;
    }
}
