/*
 * Tracks whether the device has a connected active network and tells registered listeners when
 * connectivity changes. Listeners are kept in a weak-keyed set, so one nobody else references can
 * be dropped without being removed. The first addWeakListener registers one connectivity broadcast
 * receiver on the application context. Each broadcast re-reads the current state through
 * isConnected and passes that same value to every listener. The static checks all read the active
 * NetworkInfo through activeNetwork.
 */
package com.taltevo.android.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** The network's state, and listeners (held weakly) told when it changes. */
public class NetHelper {

    public interface NetStateListener {
        void onStateChange(boolean connected);
    }

    private final Context mContext;
    /**
     * A set view over a WeakHashMap: membership lasts only while the listener is strongly
     * reachable elsewhere, and adding a listener twice keeps one entry.
     */
    private final Set<NetStateListener> mListeners = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * Guarded by the synchronized addWeakListener, so concurrent first calls register the receiver
     * once.
     */
    private boolean mRegistered;

    public NetHelper(Context context) {
        // Keeping the application context means the helper and its receiver hold no Activity.
        mContext = context.getApplicationContext();
    }

    public boolean isConnected() {
        return isNetworkConnected(mContext);
    }

    public synchronized void addWeakListener(NetStateListener listener) {
        mListeners.add(listener);
        if (!mRegistered) {
            mRegistered = true;
            mContext.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean connected = isConnected();
                    // Iterates over a snapshot, so a listener that adds another listener during
                    // the callback does not change the set being walked.
                    for (NetStateListener l : new ArrayList<>(mListeners)) {
                        l.onStateChange(connected);
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context, or no connectivity service, yields null, which every caller below treats
        // as not connected.
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // The network must be connected and also of type Wi-Fi; a connected network of any other
        // type returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
