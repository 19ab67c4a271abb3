/*
 * send builds an Exchange around the shared client, arms a 30 s timer on the main looper, then
 * connects, subscribes to notifications and writes the bodies one after another, each write
 * starting from the previous write's callback. Every way out, whether a failed step, the lock's
 * notification or the timer, goes through Exchange.finish, which reports only the first result and
 * then disconnects. isLock stands apart: a plain parser for advertisement bytes, usable while
 * scanning to pick out locks.
 */
package com.taltevo.android.vendor.modual.accesscontrol.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.taltevo.rest.aclink.DoorMessage;

import java.util.List;
import java.util.UUID;

/**
 * Hands the messages that the server builds for a smart lock (open, activate, settings) to the lock
 * over Bluetooth LE: each body goes to LOCK_WRITE in turn, and the lock answers on LOCK_NOTIFY, a
 * first byte of 0 when it carried them out.
 */
public class LockRelay {
    /**
     * The 16-bit values 0xFE10 to 0xFE12 set into the Bluetooth base UUID; isLock looks for the
     * same 0xFE10 in advertisements.
     */
    public static final UUID LOCK_SERVICE = UUID.fromString("0000fe10-0000-1000-8000-00805f9b34fb");
    public static final UUID LOCK_WRITE = UUID.fromString("0000fe11-0000-1000-8000-00805f9b34fb");
    public static final UUID LOCK_NOTIFY = UUID.fromString("0000fe12-0000-1000-8000-00805f9b34fb");
    /**
     * The timer covers the whole exchange, from connect to notification, not each step, so a slow
     * connect uses up the same 30 s.
     */
    private static final int TIMEOUT = 30 * 1000;

    private static BluetoothClient sClient;

    public interface Callback {
        void onResult(boolean success);
    }

    /**
     * Synchronized so that concurrent first calls create one client; only the first caller's
     * context is used.
     */
    public static synchronized BluetoothClient client(Context context) {
        if (sClient == null) {
            sClient = new BluetoothClient(context);
        }
        return sClient;
    }

    /** Whether an advertisement lists the lock service (16-bit UUID 0xFE10). */
    public static boolean isLock(byte[] scanRecord) {
        // Advertising data is a run of elements, each a length byte followed by a type byte and
        // length-1 bytes of data; the loop stops at a zero length, at a negative (signed) length
        // byte or at the end of the array.
        for (int i = 0; scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] > 0; i += scanRecord[i] + 1) {
            // Types 0x02 and 0x03 are the incomplete and complete lists of 16-bit service UUIDs.
            if (scanRecord[i + 1] == 0x02 || scanRecord[i + 1] == 0x03) {
                for (int j = i + 2; j + 1 <= i + scanRecord[i] && j + 1 < scanRecord.length; j += 2) {
                    // UUIDs are little-endian: the element 03 03 10 FE has length 3, type 0x03 and
                    // data 10 FE, which is 0xFE10, so the method returns true.
                    if (scanRecord[j] == 0x10 && (scanRecord[j + 1] & 0xFF) == 0xFE) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Calls back once: the lock's answer, or failure when it can't be reached or doesn't answer in time. */
    public static void send(Context context, final String mac, final List<DoorMessage> messages, Callback callback) {
        final BluetoothClient client = client(context);
        final Exchange exchange = new Exchange(client, mac, callback);
        // An empty list still reports false through finish, so the callback is always called once.
        if (messages == null || messages.isEmpty()) {
            exchange.finish(false);
            return;
        }
        // Armed before connecting, so it also bounds the connect and service-discovery retries.
        exchange.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                exchange.finish(false);
            }
        }, TIMEOUT);
        BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(3).setConnectTimeout(10000)
                .setServiceDiscoverRetry(3).setServiceDiscoverTimeout(10000).build();
        client.connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code != BluetoothClient.REQUEST_SUCCESS) {
                    exchange.finish(false);
                    return;
                }
                client.notify(mac, LOCK_SERVICE, LOCK_NOTIFY, new BleNotifyResponse() {
                    @Override
                    public void onNotify(UUID service, UUID character, byte[] value) {
                        exchange.finish(value != null && value.length > 0 && value[0] == 0);
                    }

                    @Override
                    public void onResponse(int code) {
                        if (code == BluetoothClient.REQUEST_SUCCESS) {
                            // Writing starts only once notifications are on, so the lock's answer
                            // can't arrive before anyone listens.
                            write(exchange, messages, 0);
                        } else {
                            exchange.finish(false);
                        }
                    }
                });
            }
        });
    }

    private static void write(final Exchange exchange, final List<DoorMessage> messages, final int index) {
        // After the last write nothing more happens here; the result waits for the notification or
        // the timeout.
        if (index < messages.size()) {
            // Bodies arrive as Base64 text; malformed input makes Base64.decode throw
            // IllegalArgumentException.
            byte[] body = Base64.decode(messages.get(index).getBody(), Base64.NO_WRAP);
            exchange.client.write(exchange.mac, LOCK_SERVICE, LOCK_WRITE, body, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    if (code == BluetoothClient.REQUEST_SUCCESS) {
                        write(exchange, messages, index + 1);
                    } else {
                        exchange.finish(false);
                    }
                }
            });
        }
    }

    private static class Exchange {
        /**
         * Tied to the main looper, so the timeout runs on the UI thread.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        final BluetoothClient client;
        final String mac;
        Callback callback;

        Exchange(BluetoothClient client, String mac, Callback callback) {
            this.client = client;
            this.mac = mac;
            this.callback = callback;
        }

        /**
         * callback is cleared first, so later calls from the timer, a late write or a second
         * notification do nothing; the timer is then cancelled and the link dropped before the
         * result is reported.
         */
        void finish(boolean success) {
            if (callback != null) {
                Callback done = callback;
                callback = null;
                handler.removeCallbacksAndMessages(null);
                client.disconnect(mac);
                done.onResult(success);
            }
        }
    }
}
