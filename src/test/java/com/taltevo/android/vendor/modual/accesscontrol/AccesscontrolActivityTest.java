/*
 * Tests the access-control hub and its tabs against the stub server and Robolectric shadows. It
 * checks the tab count per capability flag, a remote open that stores a remoteOpens row, and a
 * face photo from the camera screen that is uploaded and shown. It also checks a Bluetooth door
 * that is scanned, listed and opened. Each test gets a new AccessStandIn plus a cached profile for
 * user 1, and stops the server afterwards. The Bluetooth test gives a scan result to each
 * registered scan callback, then uses AccessStandIn.Lock to compare the bytes written with the
 * command BluethoothClientManager builds, and answers on the lock's behalf.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.await;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.hub;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.next;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrevia.jiarbleaar.bluetooth.BluethoothClientManager;
import com.dalrevia.jiarbleaar.holder.DevicesHolder;
import com.dalrevia.jiarbleaar.holder.LocalDevicesHolder;
import com.dalrevia.jiarbleaar.service.BluetoothLeService;
import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.camera.CameraView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The access-control hub and its tabs (QR, Bluetooth, remote, face) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccesscontrolActivityTest {
    private AccessStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new AccessStandIn();
        // The profile that logon caches: the tabs keep their keys for this user.
        UserCacheSupport.update(RuntimeEnvironment.getApplication(), GsonHelper.fromJson("{\"id\":1,\"nickName\":\"Li Lei\"}", UserInfo.class));
    }

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void showsOneTabPerCapabilityFlagOfOne() throws Exception {
        // The flags are QR 1, Bluetooth 0, remote 1, face 2 and key showing 0; only the value 1
        // adds a tab, so face 2 adds none and the bar holds two tabs, QR first, then remote.
        AccesscontrolActivity activity = hub(1, 0, 1, 2, 0);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("扫码开门", tabs.getTabAt(0).getText().toString());
        assertEquals("远程开门", tabs.getTabAt(1).getText().toString());
        assertNotNull(activity.findViewById(R.id.gallery));

        // Selecting the remote tab loads its keys, which the test waits for.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView keys = activity.findViewById(R.id.listView);
        await(() -> keys.getAdapter().getCount() > 1);
    }

    @Test
    public void remoteOpenSendsTheOpenCommand() throws Exception {
        AccesscontrolActivity activity = hub(1, 0, 1, 0, 0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listView);
        // More than two rows are needed, as row 1 is used next.
        await(() -> list.getAdapter().getCount() > 2);
        ListAdapter keys = list.getAdapter();
        // In row 1, child 0 holds the label, the group "North Area", and tapping child 1 sends the
        // open for that key.
        ViewGroup row = (ViewGroup) keys.getView(1, null, list);
        assertEquals("North Area", ((TextView) row.getChildAt(0)).getText().toString());
        tap(row.getChildAt(1));
        await(() -> !standIn.server.state().table("remoteOpens").isEmpty());
        // The stored open must carry that key's authorization id, 4.
        assertEquals(4, standIn.server.state().table("remoteOpens").get(0).get("authId").getAsLong());
        await(() -> "开门指令发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void faceTabSetsThePhotoTakenByTheCamera() throws Exception {
        // Camera permission and a front-facing camera are set up before the hub opens, so the face
        // tab can start the camera screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        AccesscontrolActivity activity = hub(1, 0, 0, 1, 0);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The no-photo layout shows while user 1 has no face photo yet.
        await(() -> activity.findViewById(R.id.layout_no_photo).getVisibility() == View.VISIBLE);

        tap(activity.findViewById(R.id.btn_setting));
        // The intent that the hub started for a result; it is passed to receiveResult later so the
        // reply matches that request.
        Intent shot = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShotFaceActivity camera = Robolectric.buildActivity(ShotFaceActivity.class, shot).setup().get();
        tap(camera.findViewById(R.id.btn_shot));
        // The camera's JPEG reaches the screen's picture callback.
        Bitmap face = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        face.eraseColor(0xFFC08060);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        CameraView view = camera.findViewById(R.id.cameraView);
        // The callback list is a private field of CameraView, reached by reflection; its first
        // entry is the screen's callback.
        Field callbacks = CameraView.class.getDeclaredField("mCallbacks");
        callbacks.setAccessible(true);
        ((List<CameraView.Callback>) callbacks.get(view)).get(0).onPictureTaken(view, jpeg.toByteArray());
        tap(camera.findViewById(R.id.btn_confirm));
        // The camera screen finishes after the photo is saved, and by then the server must hold
        // one face photo for user 1.
        await(camera::isFinishing);
        assertEquals(1, standIn.rows("facePhotos", "userId", 1).size());

        // Delivering RESULT_OK to the hub makes the face tab reload and show the have-photo
        // layout.
        shadowOf(activity).receiveResult(shot, Activity.RESULT_OK, null);
        await(() -> activity.findViewById(R.id.layout_have_photo).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bluetoothTabOpensAScannedDoor() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        AccesscontrolActivity activity = hub(0, 1, 0, 0, 0);
        // With a single capability there is no tab bar.
        assertEquals(View.GONE, activity.findViewById(R.id.tab_layout).getVisibility());
        // The keys' scan runs in the scan service, which the system starts.
        await(() -> DevicesHolder.getDevicesHolder().getDevices() != null && DevicesHolder.getDevicesHolder().getDevices().size() == 2);
        Intent service = null;
        // Drains every started service and keeps the last intent, which is used to build the scan
        // service by hand.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            service = next;
        }
        shadowOf(Looper.getMainLooper()).idle();
        // startCommand gets flags 0 and start id 1, as the system would give for a first start.
        Robolectric.buildService(BluetoothLeService.class, service).create().startCommand(0, 1);
        // A door advertises project 0000ABCD, device 255, random 12345678.
        byte[] record = {0x02, 0x01, 0x06, 0x17, (byte) 0xFF, 0, 0, 0, 0, 0x00, 0x00, (byte) 0xAB, (byte) 0xCD, 0x10, 0x00, (byte) 0xFF,
                0, 0, 0x12, 0x34, 0x56, 0x78, 0, 0, 0, 0, 0, 0x02, 0x0A, 0x00};
        BluetoothDevice device = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01");
        // ScanRecord.parseFromBytes is not in the public SDK, so it is called by reflection.
        ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) record);
        // The tab's smart-lock scan hears it too.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // Each registered callback, the service's scan and the tab's, hears the same device at
            // RSSI -50 with timestamp 0.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, scanRecord, -50, 0));
        }
        // Waits until the holder has stored the scanned door; the sleep and the three-second idle
        // then let delayed list refreshes run.
        await(() -> LocalDevicesHolder.get("0000ABCD20255") != null);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ListView list = activity.findViewById(R.id.listView);
        // The list then holds three rows, and row 1 is the scanned door.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Building 1 Door", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        BluethoothClientManager manager = BluethoothClientManager.getInstance(activity);
        // The expected command is built with the library's own encoding before the tap, from the
        // same arguments the screen is expected to use.
        byte[] expected = manager.getCmd((byte) 0x20, manager.getOpenDoor(new byte[]{0, 0, 0, 1}, "123456780000ABCD", "00112233445566778899AABBCCDDEEFF"));
        tap(row.findViewById(R.id.layout_open));
        // The Lock is built after the tap, as it takes the GATT connection that the tap opened.
        AccessStandIn.Lock lock = new AccessStandIn.Lock(device, BluethoothClientManager.PRIMARY_SERVICE, BluethoothClientManager.CHARACTERS[0],
                BluethoothClientManager.CHARACTERS[1]);
        // Every byte the app wrote to the lock must match the expected command.
        assertArrayEquals(expected, lock.sent.toByteArray());

        // After the lock's reply, the screen shows the success toast and the connection is closed
        // or no longer connected.
        lock.answer(new byte[]{(byte) 0xF2, (byte) 0x80, 0, 0x21, 1, 0, 0x20, (byte) 0xF3});
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(lock.gatt).isClosed() || !shadowOf(lock.gatt).isConnected());

        // A second open before the first's answer: each command's timeout ends only that command.
        tap(row.findViewById(R.id.layout_open));
        tap(row.findViewById(R.id.layout_open));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }
}
