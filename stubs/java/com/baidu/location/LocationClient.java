/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; a device and location service
 * is not rebuilt. This client reads the fix from Android's LocationManager (the newest last known fix of the
 * providers that are on, else the next one they report) and reports it to the registered listeners on the main
 * thread: TypeGpsLocation (61) for a GPS fix, TypeNetWorkLocation (161) for another provider's fix while the device
 * is online, TypeOffLineLocation (66) when it is offline, TypeCriteriaException (62) when no provider is on or the
 * app may not locate. The address comes from Android's Geocoder, else from an android.location.Address that the
 * provider put in the fix's extras under "address". Coordinates stay as the provider gives them.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mFixListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location fix) {
            report(fix);
        }
    };

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        List<String> providers = new ArrayList<>();
        if (mOption.openGps && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location fix = mLocationManager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) {
                    last = fix;
                }
            }
            final Location fix = last;
            if (fix != null) {
                mHandler.post(() -> report(fix));
            }
            if (fix == null || mOption.scanSpan >= 1000) {
                for (String provider : providers) {
                    mLocationManager.requestLocationUpdates(provider, Math.max(mOption.scanSpan, 0), 0,
                            mFixListener, Looper.getMainLooper());
                }
            }
            if (providers.isEmpty()) {
                mHandler.post(() -> deliver(new BDLocation(BDLocation.TypeCriteriaException)));
            }
        } catch (SecurityException e) {
            mHandler.post(() -> deliver(new BDLocation(BDLocation.TypeCriteriaException)));
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
        mLocationManager.removeUpdates(mFixListener);
    }

    private void report(Location fix) {
        if (!mStarted) {
            return;
        }
        if (mOption.scanSpan < 1000) {
            mLocationManager.removeUpdates(mFixListener);
        }
        int type = BDLocation.TypeGpsLocation;
        if (!LocationManager.GPS_PROVIDER.equals(fix.getProvider())) {
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            type = network != null && network.isConnected() ? BDLocation.TypeNetWorkLocation : BDLocation.TypeOffLineLocation;
        }
        deliver(new BDLocation(type, fix, mOption.needAddress ? address(fix) : null));
    }

    private android.location.Address address(Location fix) {
        try {
            List<android.location.Address> found = Geocoder.isPresent()
                    ? new Geocoder(mContext).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1) : null;
            if (found != null && !found.isEmpty()) {
                return found.get(0);
            }
        } catch (Exception e) {
            // no geocoder service: the fix's own address, if any
        }
        return fix.getExtras() == null ? null : fix.getExtras().getParcelable("address");
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<>(mListeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
