/*
 * Runs one BLE open exchange at a time. sendCommand stores two frames, picks one address at random
 * from a set and connects. When the connect-status listener sees a connection, it subscribes to
 * notifications on the second characteristic and writes both frames in order to the first. A
 * notification of type 0x21, 0x31 or 0x32 ends the exchange: it disconnects, advances the shared
 * sequence number and reports the first payload byte to the open callback, while a 6-second timer
 * abandons an unfinished attempt. The class also builds command payloads and frames and starts or
 * stops the scanning service.
 */
package com.dalrevia.jiarbleaar.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.dalrevia.jiarbleaar.SDKCallback;
import com.dalrevia.jiarbleaar.bean.Device;
import com.dalrevia.jiarbleaar.holder.DevicesHolder;
import com.dalrevia.jiarbleaar.holder.OpenCallbackHolder;
import com.dalrevia.jiarbleaar.holder.ScanCallbackHolder;
import com.dalrevia.jiarbleaar.service.BluetoothLeService;
import com.dalrevia.jiarbleaar.util.EncreptUitls;
import com.dalrevia.jiarbleaar.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

public class BluethoothClientManager {

    private static final String TAG = BluethoothClientManager.class.getName();
    /**
     * 服务
     */
    public static final UUID PRIMARY_SERVICE = UUID.fromString("00001000-0000-1000-8000-00805f9b34fb");
    /**
     * 读写特性
     */
    public static final UUID[] CHARACTERS = {UUID.fromString("00001001-0000-1000-8000-00805f9b34fb"), UUID.fromString("00001002-0000-1000-8000-00805f9b34fb")};

    public static final String EXTRA_DATA = "wauwau.door.EXTRA_DATA";

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static BluethoothClientManager mManager;

    /**
     * Written into byte 2 of every frame built by getCmd, and advanced once per finished exchange.
     */
    private static byte   sequenceNumber = 0;

    private static Random random            = new Random();

    private Context                mContext;
    /**
     * Addresses from the latest sendCommand. index selects the one being contacted, and the list
     * is cleared when an exchange finishes or times out.
     */
    private List<String>           currentMacs = new ArrayList<>();
    private BleConnectStatusListenterImpl      mBleConnectStatusListenter;
    /**
     * Created on the constructing thread's looper. It only ever holds the timeout task, so
     * removeCallbacksAndMessages(null) cancels exactly that timer.
     */
    private Handler                mHandler   = new Handler();
    /**
     * Kept in fields because the writes happen later, from the status listener, once a connection
     * exists.
     */
    private byte[]                 firstFrame;
    private byte[]                 secondFrame;
    private int                    index      = 0;
    /**
     * Set by the timeout task. After that, any status change only disconnects instead of writing
     * or reconnecting.
     */
    private boolean                isOutTime  = false;
    private boolean                mConnected = false;
    private BluetoothClient        mClient;

    private BleNotifyResponse mBleNotifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            // UUIDs are compared by their string form, and only notifications from the primary
            // service's second characteristic are handled.
            if (PRIMARY_SERVICE.toString().equals(service.toString()) && CHARACTERS[1].toString().equals(character.toString())) {
                // Reads the frame as byte 3 = command type, byte 4 = payload length, payload from
                // byte 5. The length > 4 test makes byte 4 readable.
                if (value != null && value.length > 4) {
                    int cmdType = value[3];
                    int dataLen = value[4];
                    // Requires the whole payload to be present: a 7-byte value whose length byte
                    // is 1 passes (7 >= 6), and only value[5] is copied.
                    if (value.length >= dataLen + 5) {
                        byte[] data = new byte[dataLen];
                        System.arraycopy(value, 5, data, 0, dataLen);
                        // Only these three types end the exchange; other notifications are ignored
                        // and leave the timer running.
                        if (0x21 == cmdType || 0x31 == cmdType || 0x32 == cmdType) {
                            mHandler.removeCallbacksAndMessages(null);
                            if (currentMacs.size() > 0) {
                                mClient.disconnect(currentMacs.get(index));
                                mClient.unregisterConnectStatusListener(currentMacs.get(index), mBleConnectStatusListenter);
                                currentMacs.clear();
                            }
                            mBleConnectStatusListenter = null;
                            firstFrame = null;
                            secondFrame = null;
                            mHandler.removeCallbacksAndMessages(null);
                            // The byte increment wraps 127 to -128, and -128 % 128 is 0 in Java,
                            // so the sequence cycles 0..127.
                            sequenceNumber++;
                            sequenceNumber = (byte) (sequenceNumber % 128);
                            SDKCallback openCallback = OpenCallbackHolder.getOpenCallbackHolder().getOpenCallback();
                            if (openCallback != null) {
                                // A zero first payload byte is success with an empty JSON object;
                                // any other value is passed as failure in its decimal text form,
                                // e.g. "3".
                                if (data[0] == 0) {
                                    openCallback.onSuccess(new JSONObject().toString());
                                } else {
                                    openCallback.onFailed(data[0]+"");
                                }
                            }
                        }
                    }
                }
            }

        }

        @Override
        public void onResponse(int code) {
            if (code == 0) {
                Log.i(TAG, "notify注册成功");
            }
        }
    };

    /**
     * Turns the Bluetooth adapter on if it is off, so a later connect has a radio to use.
     */
    private BluethoothClientManager(Context context) {
        mContext = context;
        mClient = new BluetoothClient(mContext);
        if (!mClient.isBluetoothOpened()) {
            mClient.openBluetooth();
        }
    }

    public byte[] getFirstFrame() {
        return firstFrame;
    }

    public BluethoothClientManager setFirstFrame(byte[] firstFrame) {
        this.firstFrame = firstFrame;
        return this;
    }

    public byte[] getSecondFrame() {
        return secondFrame;
    }

    public BluethoothClientManager setSecondFrame(byte[] secondFrame) {
        this.secondFrame = secondFrame;
        return this;
    }

    public BluetoothClient getClient() {
        return mClient;
    }

    /**
     * Only the context from the first call is kept; contexts passed later are ignored.
     */
    public static BluethoothClientManager getInstance(Context context) {
        if (mManager == null) {
            synchronized (BluethoothClientManager.class) {
                mManager = new BluethoothClientManager(context);
            }
        }
        return mManager;
    }

    public void sendCommand(HashSet<String> macs, byte[] firstFrame, byte[] secondFrame) {
        isOutTime = false;
        mHandler.removeCallbacksAndMessages(null);
        // Tears down the previous attempt, using its index, before the list is replaced.
        if (mBleConnectStatusListenter != null && currentMacs.size() > 0) {
            mClient.unregisterConnectStatusListener(currentMacs.get(index), mBleConnectStatusListenter);
            mClient.disconnect(currentMacs.get(index));
        }
        mBleConnectStatusListenter = null;
        currentMacs.clear();
        // Copies the set into a list so an address can be chosen by position.
        for (String mac : macs) {
            currentMacs.add(mac);
        }
        setFirstFrame(firstFrame);
        setSecondFrame(secondFrame);
        if (currentMacs.size() > 0) {
            index = randomIndex(currentMacs.size());
            connectDevice(currentMacs.get(index));
            // Always true here, because the listener was cleared above, so every send registers a
            // fresh listener for the chosen address.
            if (mBleConnectStatusListenter == null) {
                mBleConnectStatusListenter = new BleConnectStatusListenterImpl();
                mClient.registerConnectStatusListener(currentMacs.get(index), mBleConnectStatusListenter);
            }

            // After 6000 ms the attempt is abandoned: the connection is dropped and the list
            // emptied, and the open callback is not called.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isOutTime = true;
                    mClient.disconnect(currentMacs.get(index));
                    mClient.unregisterConnectStatusListener(currentMacs.get(index), mBleConnectStatusListenter);
                    mBleConnectStatusListenter = null;
                    currentMacs.clear();
                }
            }, 6000);
        }
    }

    /**
     * With more than one address, draws until the result differs from the previous index: for size
     * 3 and previous index 1 it returns 0 or 2. With size 0 or 1 it returns 0.
     */
    private int randomIndex(int size) {
        if (size > 1) {
            int tempIndex;
            for (; ; ) {
                tempIndex = random.nextInt(size);
                if (tempIndex != index) {
                    break;
                }
            }
            return tempIndex;
        } else {
            return 0;
        }
    }

    /**
     * Starts the connect with library retries and timeouts, and prints and swallows any exception.
     * Connection progress arrives through the status listener, not through this response.
     */
    private void connectDevice(final String mac) {
        try {
            BleConnectResponse bleConnectResponse = new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    if (code == 0) {
                        Log.i(TAG, "连接操作成功！" + mac);
                    }
                }
            };

            BleConnectOptions options = new BleConnectOptions.Builder()
                    .setConnectRetry(3)   // 连接如果失败重试3次
                    .setConnectTimeout(20000)   // 连接超时20s
                    .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                    .setServiceDiscoverTimeout(10000)  // 发现服务超时10s
                    .build();
            //连接请求
            mClient.connect(mac, options, bleConnectResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subscribes before writing so the device's reply can reach mBleNotifyResponse. The second
     * frame is written only after the first write reports code 0, and a failed write simply ends
     * the chain.
     */
    private void writeData(final String mac, final byte[] firstFrame, final byte[] secondFrame) {
        mClient.notify(mac, PRIMARY_SERVICE, CHARACTERS[1], mBleNotifyResponse);
        mClient.write(mac, PRIMARY_SERVICE, CHARACTERS[0], firstFrame, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == 0) {
                    Log.i(TAG, "第一次 write 成功");
                    mClient.write(mac, PRIMARY_SERVICE, CHARACTERS[0], secondFrame, new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            if (code == 0) {
                                Log.i(TAG, "第二次 write 成功");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Passes the callback and device list to holders, converts scanDuration from seconds to
     * milliseconds, and hands both values to BluetoothLeService through its static fields before
     * starting it.
     */
    public void scan(Context context, int scanDuration,int adjustableValue, List<Device> devices, SDKCallback callback) {
        this.mContext = context;
        ScanCallbackHolder.getScanCallbackHolder().setScanCallback(callback);
        DevicesHolder.getDevicesHolder().setDevices(devices);
        BluetoothLeService.scanDuration = scanDuration * 1000;
        BluetoothLeService.adjustValue=adjustableValue;
        mContext.startService(new Intent(mContext, BluetoothLeService.class));
    }

    /**
     * Reports success as soon as the stop request is issued, whether or not the service was
     * running.
     */
    public void stopScan(Context context, SDKCallback sdkCallback) {
        context.stopService(new Intent(context, BluetoothLeService.class));
        sdkCallback.onSuccess(new JSONObject().toString());
    }

    private class BleConnectStatusListenterImpl extends BleConnectStatusListener {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Status 16 is the only value treated as connected.
            if (status == 16) {
                Log.i(TAG, "mac:" + mac + "已连接");
            }
            mConnected = (status == 16);
            if (isOutTime) {
                mClient.disconnect(mac);
            } else {
                if (mConnected) {
                    if (getFirstFrame() != null && !isOutTime) {
                        writeData(mac, getFirstFrame(), getSecondFrame());
                    }

                } else {
                    // Any other status triggers a reconnect, which keeps retrying until a reply
                    // arrives or the timeout sets isOutTime.
                    connectDevice(mac);
                }

            }
        }
    }

    /**
     * Frame layout: F2, 80, sequence, type, length, payload, checksum, F3. The checksum is the XOR
     * of the bytes from 80 through the payload. For example, sequence 0, type 0x21 and payload
     * {05} give 0x80^0x00^0x21^0x01^0x05 = 0xA5. Null data yields an empty array.
     */
    public byte[] getCmd(byte cmdType, byte[] data) {
        byte[] cmd;
        if (data == null) {
            cmd = new byte[0];
        } else {
            cmd = new byte[data.length + 7];
            cmd[0] = (byte) (0xF2);
            cmd[1] = (byte) 0x80;
            cmd[2] = sequenceNumber;
            cmd[3] = cmdType;
            cmd[4] = (byte) data.length;
            for (int i = 0; i < data.length; i++) {
                cmd[5 + i] = data[i];
            }
            byte[] tempData = new byte[cmd.length - 3];
            for (int i = 0; i < tempData.length; i++) {
                tempData[i] = cmd[i + 1];
            }

            byte chk = getCHK(tempData);
            cmd[cmd.length - 2] = chk;
            cmd[cmd.length - 1] = (byte) 0xF3;
        }

        return cmd;
    }

    /**
     * Builds a 10-byte payload: byte 0 is zero, bytes 1–4 are the user bytes, byte 5 stays zero,
     * bytes 6–8 come from the encryption output and byte 9 is the first byte of serverTime read as
     * hex. If the inputs fail the checks, all ten bytes stay zero.
     */
    public byte[] getOpenDoor(byte[] userOrderByte, String serverTime, String keyU) throws Exception {
        byte[] open = new byte[10];
        if (userOrderByte != null && serverTime != null && userOrderByte.length == 4) {
            open[0] = 0X00;
            for (int i = 0; i < 4; i++) {
                open[1 + i] = userOrderByte[i];
            }

            //mac 效验部分
            byte[] macByte = new byte[6];
            // The first six payload bytes, hex-encoded, are the text passed to encrypt.
            System.arraycopy(open, 0, macByte, 0, macByte.length);
            String userOrder = StringUtils.bytes2hex02(macByte);
            byte[] totalByte = EncreptUitls.encrypt(userOrder, keyU, serverTime);
            if (totalByte != null && totalByte.length >= 4) {
                int index;
                // Selects the last 16-byte block: a length of 32 gives index 1, offset 16, and a
                // length of 20 also gives offset 16.
                if (totalByte.length % 16 == 0) {
                    index = totalByte.length / 16 - 1;
                } else {
                    index = totalByte.length / 16;
                }
                open[6] = totalByte[index * 16 + 0];
                open[7] = totalByte[index * 16 + 1];
                open[8] = totalByte[index * 16 + 2];
                open[9] = StringUtils.hexStringToByte(serverTime)[0];
            }
        }

        return open;
    }

    /**
     * Builds a payload of 9 + floor.length bytes: zero, four user bytes, the floor bytes, three
     * encryption bytes and the serverTime byte. With 3 floor bytes the result is 12 bytes, the
     * first 8 are hashed, and bytes 8–11 receive the tail. A null floor gives an empty array, and
     * failed checks leave the array zero-filled.
     */
    public byte[] getOpenFloor(byte[] userOrderByte, byte[] floor, String serverTime, String keyU) throws Exception {
        byte[] open;
        if (floor == null) {
            open = new byte[0];
        } else {
            open = new byte[9 + floor.length];
            if (userOrderByte != null && serverTime != null && userOrderByte.length == 4 && floor.length >= 3) {
                open[0] = 0X00;
                for (int i = 0; i < 4; i++) {
                    open[i + 1] = userOrderByte[i];
                }

                for (int i = 0; i < floor.length; i++) {
                    open[i + 5] = floor[i];
                }

                //mac 效验部分
                byte[] macByte = new byte[5 + floor.length];
                System.arraycopy(open, 0, macByte, 0, macByte.length);
                String userOrder = StringUtils.bytes2hex02(macByte);
                byte[] totalByte = EncreptUitls.encrypt(userOrder, keyU, serverTime);
                if (totalByte != null) {
                    int index;
                    if (totalByte.length % 16 == 0) {
                        index = totalByte.length / 16 - 1;
                    } else {
                        index = totalByte.length / 16;
                    }

                    // The tail is placed relative to the end, so it always follows the floor bytes
                    // whatever their count.
                    open[open.length - 4] = totalByte[index * 16 + 0];
                    open[open.length - 3] = totalByte[index * 16 + 1];
                    open[open.length - 2] = totalByte[index * 16 + 2];
                    open[open.length - 1] = StringUtils.hexStringToByte(serverTime)[0];
                }
            }
        }
        return open;
    }

    /**
     * Returns the XOR of all bytes: {0x80, 0x01} gives 0x81, and null or empty input gives 0.
     */
    public static byte getCHK(byte[] data) {
        byte chk = 0;
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                chk ^= data[i];
            }
        }
        return (chk);
    }
}
