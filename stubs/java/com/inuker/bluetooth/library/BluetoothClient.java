/*
 * Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: only the
 * members the app calls, driving Android's own Bluetooth LE API.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** One GATT connection per mac; every callback is delivered on the main thread. */
public class BluetoothClient {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> mConnections = new HashMap<>();
    private final Map<String, List<BleConnectStatusListener>> mStatusListeners = new HashMap<>();
    private ScanCallback mScanCallback;
    private SearchResponse mSearchResponse;

    public BluetoothClient(Context context) {
        mContext = context.getApplicationContext();
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothOpened() {
        return adapter() != null && adapter().isEnabled();
    }

    public boolean openBluetooth() {
        return adapter() != null && adapter().enable();
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopScan();
        final BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner == null) {
            response.onSearchCanceled();
            return;
        }
        mSearchResponse = response;
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                final SearchResult found = new SearchResult(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                mHandler.post(() -> response.onDeviceFounded(found));
            }

            @Override
            public void onScanFailed(int errorCode) {
                stopSearch();
            }
        };
        scanner.startScan(mScanCallback);
        response.onSearchStarted();
        final ScanCallback callback = mScanCallback;
        mHandler.postDelayed(() -> {
            if (mScanCallback == callback && stopScan()) {
                response.onSearchStopped();
            }
        }, request.getDuration());
    }

    public void stopSearch() {
        SearchResponse response = mSearchResponse;
        if (stopScan() && response != null) {
            response.onSearchCanceled();
        }
    }

    private boolean stopScan() {
        if (mScanCallback == null) {
            return false;
        }
        BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        mScanCallback = null;
        mSearchResponse = null;
        return true;
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = mStatusListeners.get(mac);
        if (list == null) {
            mStatusListeners.put(mac, list = new ArrayList<>());
        }
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = mStatusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    private void dispatchStatus(String mac, int status) {
        List<BleConnectStatusListener> list = mStatusListeners.get(mac);
        if (list != null) {
            for (BleConnectStatusListener l : new ArrayList<>(list)) {
                l.onConnectStatusChanged(mac, status);
            }
        }
    }

    /** Connects and discovers the services, retrying as the options say; code 0 on success. */
    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        Connection old = mConnections.remove(mac);
        if (old != null) {
            old.gatt.close();
        }
        Connection c = new Connection(mac, options, response);
        mConnections.put(mac, c);
        c.open();
    }

    public void disconnect(String mac) {
        Connection c = mConnections.remove(mac);
        if (c != null) {
            c.closed = true;
            c.gatt.disconnect();
            c.gatt.close();
            dispatchStatus(mac, STATUS_DISCONNECTED);
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Connection c = mConnections.get(mac);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(service, character);
        // Only the local notification switch is set here and no client characteristic
        // configuration descriptor is written, unlike BluetoothKit, which also writes that
        // descriptor so that the device starts sending notifications.
        boolean ok = ch != null && c.gatt.setCharacteristicNotification(ch, true);
        if (ok) {
            c.notifyResponses.put(service + "/" + character, response);
        }
        mHandler.post(() -> response.onResponse(ok ? REQUEST_SUCCESS : REQUEST_FAILED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Connection c = mConnections.get(mac);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(service, character);
        if (ch == null || value == null) {
            mHandler.post(() -> response.onResponse(REQUEST_FAILED));
            return;
        }
        c.writeResponses.put(ch, response);
        ch.setValue(value);
        // Writes are not queued in this stub: a write issued before the previous one on the same
        // connection completes is refused by Android and answered REQUEST_FAILED, unlike
        // BluetoothKit, which queues each device's requests and runs them one at a time.
        if (!c.gatt.writeCharacteristic(ch)) {
            c.writeResponses.remove(ch);
            mHandler.post(() -> response.onResponse(REQUEST_FAILED));
        }
    }

    private class Connection extends BluetoothGattCallback {
        final String mac;
        final BleConnectOptions options;
        final BleConnectResponse response;
        final Map<String, BleNotifyResponse> notifyResponses = new HashMap<>();
        final Map<BluetoothGattCharacteristic, BleWriteResponse> writeResponses = new HashMap<>();
        BluetoothGatt gatt;
        int connectTries;
        int discoverTries;
        boolean connected;
        boolean answered;
        boolean closed;

        Connection(String mac, BleConnectOptions options, BleConnectResponse response) {
            this.mac = mac;
            this.options = options;
            this.response = response;
        }

        void open() {
            gatt = adapter().getRemoteDevice(mac).connectGatt(mContext, false, this);
            mHandler.postDelayed(() -> {
                if (!connected && !closed) {
                    answer(REQUEST_FAILED);
                }
            }, options.getConnectTimeout());
        }

        void answer(int code) {
            if (!answered && response != null) {
                answered = true;
                response.onResponse(code, code == REQUEST_SUCCESS ? new BleGattProfile(gatt.getServices()) : null);
            }
        }

        BluetoothGattCharacteristic characteristic(UUID service, UUID character) {
            BluetoothGattService s = gatt.getService(service);
            return s == null ? null : s.getCharacteristic(character);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            mHandler.post(() -> {
                if (closed) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    discoverTries = 0;
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    boolean wasConnected = connected;
                    connected = false;
                    if (!wasConnected && connectTries++ < options.getConnectRetry()) {
                        g.connect();
                    } else {
                        answer(REQUEST_FAILED);
                        dispatchStatus(mac, STATUS_DISCONNECTED);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            mHandler.post(() -> {
                if (status != BluetoothGatt.GATT_SUCCESS && discoverTries++ < options.getServiceDiscoverRetry()) {
                    g.discoverServices();
                    return;
                }
                connected = status == BluetoothGatt.GATT_SUCCESS;
                answer(connected ? REQUEST_SUCCESS : REQUEST_FAILED);
                if (connected) {
                    dispatchStatus(mac, STATUS_CONNECTED);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            BleWriteResponse r = writeResponses.remove(ch);
            if (r != null) {
                mHandler.post(() -> r.onResponse(status == BluetoothGatt.GATT_SUCCESS ? REQUEST_SUCCESS : REQUEST_FAILED));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            BleNotifyResponse r = notifyResponses.get(ch.getService().getUuid() + "/" + ch.getUuid());
            if (r != null) {
                mHandler.post(() -> r.onNotify(ch.getService().getUuid(), ch.getUuid(), value));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            onCharacteristicChanged(g, ch, ch.getValue());
        }
    }
}
