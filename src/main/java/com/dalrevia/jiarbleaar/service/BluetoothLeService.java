/*
 * Runs a Bluetooth LE scan each time the service is started and decodes every advertisement on a
 * pool thread. A device matches when the unique id built from its manufacturer data equals a
 * device in DevicesHolder and its signal passes that device's threshold. Each match is stored in
 * LocalDevicesHolder and, as JSON, reported through the registered SDKCallback by a Runnable
 * posted to mHandler. onStartCommand starts a search of scanDuration ms and schedules one report
 * after 100 ms. onDestroy drops queued reports and stops the search. lastScanDevice is written by
 * checkDevice and read by mRunnable.
 */
package com.dalrevia.jiarbleaar.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.dalrevia.jiarbleaar.SDKCallback;
import com.dalrevia.jiarbleaar.bean.Device;
import com.dalrevia.jiarbleaar.bean.LocalDevice;
import com.dalrevia.jiarbleaar.bluetooth.BluethoothClientManager;
import com.dalrevia.jiarbleaar.factory.ThreadPoolFactory;
import com.dalrevia.jiarbleaar.factory.ThreadPoolProxy;
import com.dalrevia.jiarbleaar.holder.DevicesHolder;
import com.dalrevia.jiarbleaar.holder.LocalDevicesHolder;
import com.dalrevia.jiarbleaar.holder.ScanCallbackHolder;
import com.dalrevia.jiarbleaar.holder.ScanStatus;
import com.dalrevia.jiarbleaar.util.LogUtils;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothLeService extends Service {
    private Handler mHandler = new Handler();
    private ThreadPoolProxy normalPool;//普通线程池
    private StringBuffer scanRecordHex = new StringBuffer();
    private StringBuffer addMacSb = new StringBuffer();

    /**
     * Holds the most recent match and is null until the first one. It is never cleared, so a later
     * start can report a match from an earlier scan.
     */
    private JSONObject lastScanDevice = null;

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            SDKCallback callback = ScanCallbackHolder.getScanCallbackHolder().getScanCallback();
            if (callback != null) {
                // Nothing is sent unless a match exists and ScanStatus reports scanning. The same
                // object can be sent more than once, once from the delayed post and once per new
                // match.
                if (lastScanDevice != null && ScanStatus.isScaning()) {
                    callback.onSuccess(lastScanDevice.toString());
                }
            }
        }
    };

    public BluetoothLeService() {
    }

    @Override
    public void onCreate() {
        normalPool = ThreadPoolFactory.getNormalPool();
    }

    /**
     * 开启扫描
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        autoScan();
        // This single delayed run reports only a match that already exists by then. Later matches
        // are reported by the post in checkDevice.
        mHandler.postDelayed(mRunnable, 100);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending post of mRunnable, so queued reports do not fire
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        //停止蓝牙扫描
        BluethoothClientManager.getInstance(this).getClient().stopSearch();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through startService.
        return null;
    }

    private SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            Log.i("way", "onSearchStarted");
            SDKCallback callback = ScanCallbackHolder.getScanCallbackHolder().getScanCallback();
        }

        @Override
        public void onDeviceFounded(final SearchResult device) {
            // Decoding runs on the pool rather than the search callback. Concurrent calls queue on
            // checkDevice's lock.
            normalPool.execute(new Runnable() {//添加到线程池
                @Override
                public void run() {
                    checkDevice(device);
                }
            });

        }

        @Override
        public void onSearchStopped() {
            Log.i("way", "onSearchStopped");
        }

        @Override
        public void onSearchCanceled() {
            Log.i("way", "onSearchCanceled");
        }
    };

    /**
     * Scan length in milliseconds. A value of 0 is replaced by 6000 on the next autoScan, and that
     * default is kept in this static.
     */
    public static int scanDuration;
    /**
     * Added to each device's standard value before it is compared with the absolute RSSI; it is 0
     * unless assigned elsewhere.
     */
    public static int adjustValue;

    /**
     * 蓝牙扫描
     */
    private void autoScan() {
        if (scanDuration == 0) {
            scanDuration = 6000;
        }
        LogUtils.i("scanDuration", scanDuration+"");
        SearchRequest request = new SearchRequest.Builder().searchBluetoothLeDevice(scanDuration).build();
        BluethoothClientManager.getInstance(getApplicationContext()).getClient().search(request, mSearchResponse);
    }

    /**
     * Synchronized because pool threads call this concurrently and all share the scanRecordHex and addMacSb
     * buffers. Each scan-record byte becomes two uppercase hex characters with no separator, so
     * character offsets below are twice the byte offsets.
     */
    private synchronized void checkDevice(SearchResult device) {
        scanRecordHex.setLength(0);
        if (device != null && device.scanRecord != null) {
            for (int i = 0; i < device.scanRecord.length; i++) {
                // %02X prints a byte as its two-digit unsigned hex, so byte -1 becomes "FF", and
                // trim drops the trailing space.
                scanRecordHex.append(String.format("%02X ", device.scanRecord[i]).trim());
            }
            // The 50 hex characters starting at "17FF" hold the device fields
            int markerIndex = scanRecordHex.toString().toUpperCase().indexOf("17FF");
            // A hit at an odd offset straddles two bytes, so the search moves on. For example,
            // bytes 01 7F F0 give "017FF0", where "17FF" at offset 1 is skipped.
            while (markerIndex > 0 && markerIndex % 2 != 0) {
                markerIndex = scanRecordHex.toString().toUpperCase().indexOf("17FF", markerIndex + 1);
            }
            // The block needs 25 bytes from the marker, so a shorter record or a marker too near
            // the end produces no match.
            if (markerIndex >= 0 && scanRecordHex.toString().toUpperCase().length() > 50
                    && markerIndex + 50 <= scanRecordHex.toString().toUpperCase().length()) {
                String deviceFields = scanRecordHex.toString().toUpperCase().substring(markerIndex, markerIndex + 50);
                addMacSb.setLength(0);
                String header = deviceFields.substring(8, 10);
                // In bytes after the marker, projectId is bytes 6–9, devId is bytes 11–12 and
                // randomNum is bytes 15–18.
                String projectId = deviceFields.substring(12, 20);
                // A single hex digit, the high nibble of byte 10.
                String devType = deviceFields.substring(20, 21);
                String devId = deviceFields.substring(22, 26);
                String useState = deviceFields.substring(26, 28);
                String blockCode = deviceFields.substring(28, 30);
                String randomNum = deviceFields.substring(30, 38);
                String devIdDecimal = "";
                try {
                    // devId is four hex characters turned into decimal text and left-padded to
                    // four digits, e.g. "00FF" -> 255 -> "0255". If parsing fails, devIdDecimal stays
                    // empty and pads to "0000". Padding never truncates, so 0xFFFF gives the five
                    // digits "65535".
                    int point = Integer.parseInt(devId, 16);
                    devIdDecimal = point + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                while (devIdDecimal.length() < 4) {
                    devIdDecimal = "0" + devIdDecimal;
                }
                // A devType nibble of "2" maps to type "1"; any other value maps to "2".
                String type = "2";
                if ("2".equals(devType)) {
                    type = "1";
                }
                // For example, projectId "0A0B0C0D", devType "2" and devId "00FF" give
                // "0A0B0C0D10255".
                String devUnique = projectId + type + devIdDecimal;
                List<Device> devices = DevicesHolder.getDevicesHolder().getDevices();
                if (devices != null && devices.size() != 0) {
                    // There is no break, so every list entry with an equal devUnique is handled
                    // and adds its own LocalDevice.
                    for (Device dev : devices) {
                        if (devUnique.equals(dev.getDevUnique())) {
                            // RSSI is a negative dBm value, and abs turns it into a distance-like
                            // number where larger means weaker.
                            int scanValue = Math.abs(device.rssi);
                            int standardValue = dev.getStandardValue();
                            standardValue += adjustValue;
                            // For example, standard 70 plus adjust 5 gives 75. An RSSI of -68 (68
                            // < 75) passes, while -80 or exactly -75 is rejected.
                            if (standardValue > scanValue) {
                                LocalDevice localDevice = new LocalDevice();
                                HashSet<String> macs = new HashSet<>();
                                macs.add(device.getAddress());
                                localDevice.setMacs(macs);
                                // Stored as the eight randomNum hex characters followed by the
                                // eight projectId characters.
                                localDevice.setRandom(randomNum + projectId);
                                localDevice.setDevUnique(devUnique);
                                LocalDevicesHolder.add(localDevice);
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("devUnique", devUnique);
                                    json.put("devType", type);
                                    lastScanDevice = json;

                                    // Each accepted match posts its own report to the handler, in
                                    // addition to the one scheduled in onStartCommand.
                                    mHandler.post(mRunnable);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }
            }

        }
    }
}
