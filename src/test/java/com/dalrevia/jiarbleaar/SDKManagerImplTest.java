package com.dalrevia.jiarbleaar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalrevia.jiarbleaar.bean.Device;
import com.dalrevia.jiarbleaar.bluetooth.BluethoothClientManager;
import com.dalrevia.jiarbleaar.holder.LocalDevicesHolder;
import com.dalrevia.jiarbleaar.service.BluetoothLeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Scans a door advertised to the Bluetooth shadow, opens it and reads the lock's reply. */
@RunWith(RobolectricTestRunner.class)
public class SDKManagerImplTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    private static final String DEV_UNIQUE = "0000ABCD20255";

    @Test
    public void scanFindsTheDoorAndOpenSendsTheOpenFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        SDKManagerImpl sdk = new SDKManagerImpl(app);
        List<String> results = new ArrayList<>();
        SDKCallback collect = new SDKCallback() {
            @Override
            public void onSuccess(String json) {
                results.add(json);
            }

            @Override
            public void onFailed(String msg) {
                results.add("failed " + msg);
            }
        };

        Device door = new Device();
        door.setDevUnique(DEV_UNIQUE);
        door.setStandardValue(80);
        sdk.scan(3, -10, Collections.singletonList(door), collect);
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(BluetoothLeService.class, started).create().startCommand(0, 1);
        // flags, then the maker data: project 0000ABCD, type nibble 1 (door), device 255, random 12345678
        byte[] record = {0x02, 0x01, 0x06, 0x17, (byte) 0xFF, 0, 0, 0, 0, 0x00, 0x00, (byte) 0xAB, (byte) 0xCD, 0x10, 0x00, (byte) 0xFF,
                0, 0, 0x12, 0x34, 0x56, 0x78, 0, 0, 0, 0, 0, 0x02, 0x0A, 0x00};
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        scan.onScanResult(ScanSettingsCallbackType(), new ScanResult(device, (ScanRecord) ScanRecord.class
                .getMethod("parseFromBytes", byte[].class).invoke(null, (Object) record), -50, 0));
        for (int i = 0; i < 100 && LocalDevicesHolder.get(DEV_UNIQUE) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"devUnique\":\"" + DEV_UNIQUE + "\",\"devType\":\"2\"}", results.get(0));

        BluethoothClientManager manager = BluethoothClientManager.getInstance(app);
        byte[] expected = manager.getCmd((byte) 0x20, manager.getOpenDoor(new byte[]{0, 0, 0, 42}, "123456780000ABCD", "keyU"));
        sdk.open(DEV_UNIQUE, "42", "keyU", "1", null, collect);
        shadowOf(Looper.getMainLooper()).idle();
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(BluethoothClientManager.PRIMARY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(BluethoothClientManager.CHARACTERS[0],
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BluethoothClientManager.CHARACTERS[1],
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        // Records each value the lock receives, then hands the write on to the app's callback.
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        BluetoothGattCallback appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                appCallback.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                appCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                sent.writeBytes(c.getValue());
                appCallback.onCharacteristicWrite(g, c, status);
            }
        });
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(expected, sent.toByteArray());

        notify.setValue(new byte[]{(byte) 0xF2, (byte) 0x80, 0, 0x21, 1, 0, 0x20, (byte) 0xF3});
        appCallback.onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{}", results.get(results.size() - 1));
    }

    private static int ScanSettingsCallbackType() {
        return android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES;
    }
}
