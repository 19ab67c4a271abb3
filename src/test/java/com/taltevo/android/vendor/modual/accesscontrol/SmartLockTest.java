/*
 * Exercises the smart-lock list of AccesscontrolActivity, opened through AccessStandIn.hub,
 * against AccessStandIn's server and Robolectric's shadow Bluetooth stack. Each test waits for the
 * app's LE scan to register, feeds it a scan result for one address, and waits for the lock row to
 * appear. A slide on the row's UnlockView, or an activation, makes the app connect a GATT.
 * AccessStandIn.Lock then captures the bytes written and answers with a status byte. The test
 * compares those bytes with a doorMessages body and checks the toasts and the server's aclinkLogs
 * or doors rows.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.await;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.hub;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.next;
import static com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.tap;

import com.taltevo.android.vendor.modual.accesscontrol.AccessStandIn.Lock;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.ModulesTestSupport;
import com.taltevo.android.vendor.modual.accesscontrol.utils.LockRelay;
import com.taltevo.android.vendor.modual.accesscontrol.view.UnlockView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;
import java.util.List;

/** The Bluetooth tab's smart locks: opening with the server's message, and activating a lock that has no door. */
@RunWith(RobolectricTestRunner.class)
public class SmartLockTest {
    private AccessStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = new AccessStandIn();
        // Li Lei logs on by password, as the start does; the logon fetches his profile, which the door-open log names.
        ModulesTestSupport.logOn(null, "13800000001", "abc12345");
        // The profile fetch finishes after logOn returns, so this waits until the cache holds a
        // user before any test reads the user id.
        await(() -> UserCacheSupport.get(RuntimeEnvironment.getApplication()) != null);
    }

    @After
    public void tearDown() {
        standIn.server.stop();
    }

    @Test
    public void slidingAKeyedLockOpensItWithTheServersMessage() throws Exception {
        AccesscontrolActivity activity = hub(0, 1, 0, 0, 0);
        BluetoothDevice device = advertise("C4:7F:51:00:00:01");
        ListView locks = activity.findViewById(R.id.lv_locks);
        // Waits for two list children; the lock under test sits at index 1, as the name check
        // below confirms.
        await(() -> locks.getChildCount() == 2);
        View row = locks.getChildAt(1);
        assertEquals("East Gate", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        View slider = row.findViewById(R.id.view_unlock);
        // A half-width slide must not open the lock: no GATT connection is made, so the slider
        // needs its full width to trigger.
        slide(slider, slider.getWidth() / 2);
        assertTrue(shadowOf(device).getBluetoothGatts().isEmpty());
        // A full-width slide triggers the unlock; the connection is made asynchronously, so the
        // next line polls for a GATT.
        slide(slider, slider.getWidth());
        await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        Lock lock = new Lock(device, LockRelay.LOCK_SERVICE, LockRelay.LOCK_WRITE, LockRelay.LOCK_NOTIFY);
        // The bytes written to the lock must equal the base64-decoded body of the first
        // doorMessages row, so the app forwards the server's message unchanged.
        assertArrayEquals(Base64.getDecoder().decode(standIn.server.state().table("doorMessages").get(0).get("body").getAsString()), lock.sent.toByteArray());

        // A zero status byte from the lock counts as success: the toast follows and a door-open
        // log for door 1, with key 1 and user 1, reaches the server.
        lock.answer(new byte[]{0});
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        await(() -> standIn.rows("aclinkLogs", "doorId", 1).size() == 1);
        assertEquals(1, standIn.rows("aclinkLogs", "doorId", 1).get(0).get("keyId").getAsLong());
        assertEquals(1, standIn.rows("aclinkLogs", "doorId", 1).get(0).get("userId").getAsLong());
        // After the open, the slider returns to locked without further input, so the test waits
        // rather than asserting at once.
        await(() -> ((UnlockView) slider).isLocked());
    }

    @Test
    public void slidingALockOfflineFailsAtOnce() throws Exception {
        AccesscontrolActivity activity = hub(0, 1, 0, 0, 0);
        BluetoothDevice device = advertise("C4:7F:51:00:00:01");
        ListView locks = activity.findViewById(R.id.lv_locks);
        await(() -> locks.getChildCount() == 2);
        UnlockView slider = locks.getChildAt(1).findViewById(R.id.view_unlock);
        // Clearing the active network info makes the app see no connection; the slide then fails
        // with a toast, and no GATT connection is opened.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        slide(slider, slider.getWidth());
        assertEquals("开门失败", ShadowToast.getTextOfLatestToast());
        await(slider::isLocked);
        assertTrue(shadowOf(device).getBluetoothGatts().isEmpty());
    }

    @Test
    public void aLockWithoutDoorIsActivatedInACommunityGroup() throws Exception {
        AccesscontrolActivity activity = hub(0, 1, 0, 0, 0);
        // This address gets a door created for it by the activation below, so its row offers
        // activation rather than a slider.
        BluetoothDevice device = advertise("C4:7F:51:00:00:09");
        ListView locks = activity.findViewById(R.id.lv_locks);
        await(() -> locks.getChildCount() == 2);
        tap(locks.getChildAt(1).findViewById(R.id.btn_active));
        AccessGroupingActivity communities = next(activity, AccessGroupingActivity.class);
        ListView list = communities.findViewById(R.id.list_group);
        assertEquals("Garden Park", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
        pick(list, 0);
        ActiveActivity active = next(communities, ActiveActivity.class);

        // Activating with an empty name is refused with a toast before any connection is made.
        tap(active.findViewById(R.id.btn_active));
        assertEquals("请输入门禁名称", ShadowToast.getTextOfLatestToast());

        tap(active.findViewById(R.id.tv_group));
        // The group picker is started for a result, so the test builds it from the captured intent
        // and later hands its result back by hand.
        Intent groupIntent = shadowOf(active).getNextStartedActivityForResult().intent;
        AccessGroupingActivity groups = Robolectric.buildActivity(AccessGroupingActivity.class, groupIntent).setup().get();
        ListView groupList = groups.findViewById(R.id.list_group);
        await(() -> groupList.getAdapter().getCount() == 2);
        // Entry 0 shows the selection mark, so the picker opens with a group already chosen;
        // picking entry 1 changes it.
        assertEquals(View.VISIBLE, groupList.getAdapter().getView(0, null, groupList).findViewById(R.id.img_select).getVisibility());
        pick(groupList, 1);
        // The two activities were built separately, so the picker's result code and intent are
        // passed to ActiveActivity explicitly.
        shadowOf(active).receiveResult(groupIntent, shadowOf(groups).getResultCode(), shadowOf(groups).getResultIntent());
        assertEquals("分组：North Area", ((TextView) active.findViewById(R.id.tv_group)).getText().toString());

        ((EditText) active.findViewById(R.id.et_name)).setText("West Gate");
        tap(active.findViewById(R.id.btn_active));
        await(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        Lock lock = new Lock(device, LockRelay.LOCK_SERVICE, LockRelay.LOCK_WRITE, LockRelay.LOCK_NOTIFY);
        List<JsonObject> messages = standIn.server.state().table("doorMessages");
        // Activation sends its own server message, so the newest doorMessages row is the one the
        // lock must receive.
        assertArrayEquals(Base64.getDecoder().decode(messages.get(messages.size() - 1).get("body").getAsString()), lock.sent.toByteArray());
        lock.answer(new byte[]{0});
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
        assertTrue(active.isFinishing());
        // The new door row carries the typed name and the chosen group and owner ids, and exactly
        // one doorAuths row points at it.
        JsonObject door = standIn.rows("doors", "hardwareId", "C4:7F:51:00:00:09").get(0);
        assertEquals("West Gate", door.get("name").getAsString());
        assertEquals(4, door.get("groupId").getAsLong());
        assertEquals(100, door.get("ownerId").getAsLong());
        assertEquals(1, standIn.rows("doorAuths", "doorId", door.get("id").getAsLong()).size());
    }

    /** A lock at this address advertises the lock service to the app's scan. */
    private static BluetoothDevice advertise(String address) throws Exception {
        // Waits until the app has started its LE scan, because a result delivered before then has
        // no callback to reach.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        await(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        byte[] record = {0x02, 0x01, 0x06, 0x03, 0x03, 0x10, (byte) 0xFE};
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // ScanRecord.parseFromBytes is hidden from the public SDK, so it is called through
        // reflection.
        ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) record);
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            // Every registered callback gets the result, with RSSI -50 and timestamp 0; the looper
            // is then idled so that the app's main-thread handling runs before the caller
            // continues.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, scanRecord, -50, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return device;
    }

    private static void slide(View slider, float distance) {
        long now = SystemClock.uptimeMillis();
        // Sends a down at x=1, a move 50 ms later and an up at the same x. For example, on a
        // 400-pixel slider, slide(slider, 200) ends at x=201, half way.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 1 + distance, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1 + distance, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(ListView list, int position) {
        // Advances the main looper by one second, so any work posted with a delay of up to a
        // second has run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The row view is built fresh from the adapter rather than taken from the list, so the
        // click does not depend on the list having laid out its children.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
