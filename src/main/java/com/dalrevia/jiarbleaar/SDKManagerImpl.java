package com.dalrevia.jiarbleaar;

import android.content.Context;

import com.dalrevia.jiarbleaar.bean.Device;
import com.dalrevia.jiarbleaar.bean.LocalDevice;
import com.dalrevia.jiarbleaar.bluetooth.BluethoothClientManager;
import com.dalrevia.jiarbleaar.holder.LocalDevicesHolder;
import com.dalrevia.jiarbleaar.holder.OpenCallbackHolder;
import com.dalrevia.jiarbleaar.holder.ScanStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Scans through BluetoothLeService and opens a scanned device: the open payload goes into one
 * frame (type 0x20 for a door, 0x30 for floors), written in two parts of at most 20 bytes.
 */
public class SDKManagerImpl implements ISDKManager {
    private static final byte CMD_OPEN_DOOR = 0x20;
    private static final byte CMD_OPEN_FLOOR = 0x30;
    private static final int PACKET_SIZE = 20;

    private final Context mContext;

    public SDKManagerImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void scan(int scanDuration, int adjustableValue, List<Device> devices, SDKCallback callback) {
        ScanStatus.setScaning(true);
        BluethoothClientManager.getInstance(mContext).scan(mContext, scanDuration, adjustableValue, devices, callback);
    }

    @Override
    public void stopScan(SDKCallback callback) {
        ScanStatus.setScaning(false);
        BluethoothClientManager.getInstance(mContext).stopScan(mContext, callback);
    }

    /**
     * mac is the devUnique of a device found by the last scans, openType "1" opens the door and
     * any other value calls the elevator to openFloor.
     */
    @Override
    public void open(String mac, String userID, String ownerUserID, String openType, byte[] openFloor, SDKCallback callback) {
        LocalDevice device = LocalDevicesHolder.get(mac);
        if (device == null || device.getMacs().isEmpty()) {
            callback.onFailed("device not found");
            return;
        }
        try {
            BluethoothClientManager manager = BluethoothClientManager.getInstance(mContext);
            long uid = Long.parseLong(userID);
            byte[] userOrder = {(byte) (uid >> 24), (byte) (uid >> 16), (byte) (uid >> 8), (byte) uid};
            byte[] cmd = "1".equals(openType)
                    ? manager.getCmd(CMD_OPEN_DOOR, manager.getOpenDoor(userOrder, device.getRandom(), ownerUserID))
                    : manager.getCmd(CMD_OPEN_FLOOR, manager.getOpenFloor(userOrder, openFloor, device.getRandom(), ownerUserID));
            OpenCallbackHolder.getOpenCallbackHolder().setOpenCallback(callback);
            int split = Math.min(PACKET_SIZE, cmd.length);
            manager.sendCommand(device.getMacs(), Arrays.copyOfRange(cmd, 0, split), Arrays.copyOfRange(cmd, split, cmd.length));
        } catch (Exception e) {
            callback.onFailed(e.toString());
        }
    }
}
