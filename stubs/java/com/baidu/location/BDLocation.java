/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: one result that LocationClient
 * reports, a fix (GPS, network or offline) or the reason there is none. See LocationClient.
 */
package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int mLocType;
    private String mTime;
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private String mAddrStr;
    private Address mAddress;

    BDLocation(int locType) {
        mLocType = locType;
        mTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    BDLocation(int locType, Location fix, android.location.Address address) {
        this(locType);
        mTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(fix.getTime()));
        mLatitude = fix.getLatitude();
        mLongitude = fix.getLongitude();
        mRadius = fix.getAccuracy();
        if (address != null) {
            mAddress = new Address(address);
            StringBuilder lines = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                lines.append(i > 0 ? " " : "").append(address.getAddressLine(i));
            }
            mAddrStr = lines.toString();
        }
    }

    public int getLocType() {
        return mLocType;
    }

    /** When the fix was made, as yyyy-MM-dd HH:mm:ss. */
    public String getTime() {
        return mTime;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    /** The fix's accuracy in metres. */
    public float getRadius() {
        return mRadius;
    }

    /** Null: the stand-in knows no points of interest. */
    public List<Poi> getPoiList() {
        return null;
    }

    /** The address in one line, or null when none is known. */
    public String getAddrStr() {
        return mAddrStr;
    }

    public Address getAddress() {
        return mAddress;
    }
}
