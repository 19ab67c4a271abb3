/*
 * Shows WanglongDevice entries in a list and turns a tap on a row's open area into an openDoor
 * call on the supplied listener. getView recycles row views and caches their child views in a
 * Holder kept in the view tag. For device type "1" the tap first shows a shared bottom floor
 * dialog, and the chosen floor plus the device's floor list is packed into a byte array; for type
 * "2" the door is opened at once with no floor data. The dialog and selectedDevice are adapter
 * fields, so one dialog serves every row and acts on the type "1" row tapped last.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.BottomListViewDialog;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.rest.aclink.FloorDTO;

import java.util.ArrayList;
import java.util.List;

public class WanglongBtAdapter extends BaseAdapter{

    private Context mContext;
    private List<WanglongDevice> dataList;
    private LayoutInflater mInflater;
    private OnHandleDeviceListener onHandleDeviceListener;
    /**
     * Created on the first type "1" tap and reused afterwards; its click callback is bound only
     * once, so it reads selectedDevice rather than the device that existed when the dialog was
     * built.
     */
    private BottomListViewDialog bottomDialog;
    /**
     * Device of the type "1" row tapped last; the floor dialog's callback reads it to know which
     * device to open.
     */
    private WanglongDevice selectedDevice;

    public WanglongBtAdapter(Context context, List<WanglongDevice> data, OnHandleDeviceListener listener) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = data;
        this.onHandleDeviceListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; bindView then leaves the row's texts and icon as they
        // were.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates only when the list view has no recycled row to hand back; a recycled row
        // already carries its Holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ac_item_wanglong_bt, parent, false);
        }
        WanglongDevice dto = (WanglongDevice) getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(position, dto);

        return convertView;
    }

    /**
     * Creates the Holder once per row view and stores it in the tag, so findViewById runs only
     * when a view is first inflated.
     */
    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (null == holder) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

    private class Holder {

        TextView tvName;
        TextView tvId;
        ImageView imgLogo;
        RelativeLayout layoutOpen;

        public Holder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvId = (TextView) view.findViewById(R.id.tv_id);
            imgLogo = (ImageView) view.findViewById(R.id.img_key_logo);
            layoutOpen = (RelativeLayout) view.findViewById(R.id.layout_open);

        }

        /**
         * A null name or unique id is shown as a single space; with a null dto the texts and icon
         * are left unchanged but the click handler is still replaced.
         */
        public void bindView(int position, final WanglongDevice dto) {

            if(dto != null) {
                tvName.setText(dto.getDeviceName() == null? " " : dto.getDeviceName());
                tvId.setText(dto.getDevUnique() == null? " " : dto.getDevUnique());

                // Type "1" rows get the control icon; every other type, including "2", gets the
                // door icon. Expects a non-null device type.
                if(dto.getDevType().equalsIgnoreCase("1")){
                    imgLogo.setImageResource(R.drawable.bluetooth_devices_bluetooth_control_enable_icon);
                }else{
                    imgLogo.setImageResource(R.drawable.bluetooth_devices_door_control_enable_icon);
                }
            }

            layoutOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Type "1" goes through floor selection, type "2" opens directly, and any
                    // other type does nothing on tap.
                    if(dto.getDevType().equalsIgnoreCase("1")){
                        // Set before the dialog is shown so the shared callback acts on this row
                        // even when the dialog was first built for another row.
                        selectedDevice = dto;
                        if(bottomDialog == null){
                            bottomDialog = new BottomListViewDialog(mContext, dto.getFloors(),
                                    new BottomListViewDialog.OnBottomDialogClickListener() {
                                        @Override
                                        public void onClick(int position, FloorDTO data) {

                                            bottomDialog.dismiss();

                                            // Shadows the tapped row's dto with the device
                                            // selected last, because this callback belongs to a
                                            // dialog that may have been created for a different
                                            // row.
                                            final WanglongDevice dto = selectedDevice;
                                            String floor = data.getFloor();
                                            String devUnique = dto.getDevUnique();
                                            String userId = dto.getUserId();
                                            String keyU = dto.getKeyU();

                                            // Byte.parseByte throws NumberFormatException for a
                                            // non-numeric floor or one outside -128..127.
                                            byte myFloor = Byte.parseByte(floor);
                                            // One byte per listed floor in list order; a null
                                            // floor is encoded as 1.
                                            byte[] floorArray = new byte[dto.getFloors().size()];
                                            for(int i=0; i<dto.getFloors().size(); i++){
                                                if(dto.getFloors().get(i).getFloor() != null){
                                                    floorArray[i] = Byte.parseByte(dto.getFloors().get(i).getFloor());
                                                }else{
                                                    floorArray[i] = 0x01;
                                                }
                                            }

                                            // Layout is selected floor, first listed floor, floor
                                            // count, then every listed floor. Example: floors
                                            // "3","5","7" and a tap on "5" give {5, 3, 3, 3, 5,
                                            // 7}. Needs a non-empty floor list, since
                                            // floorArray[0] is read.
                                            byte[] srcBytes = new byte[]{myFloor, floorArray[0] ,(byte) floorArray.length};
                                            byte[] c = new byte[srcBytes.length+floorArray.length];
                                            System.arraycopy(srcBytes, 0, c, 0, srcBytes.length);
                                            System.arraycopy(floorArray, 0, c, srcBytes.length, floorArray.length);

                                            if(onHandleDeviceListener !=null){
                                                // Type "1" devices are opened with devType "2" and
                                                // the packed floor bytes.
                                                onHandleDeviceListener.openDoor(devUnique, userId, keyU, "2", c);
                                            }
                                        }
                                    });
                        }else{

                            // Copies the tapped device's floors into a new list for the reused
                            // dialog so its rows match this device.
                            ArrayList<FloorDTO> floorDTOS = new ArrayList<FloorDTO>();
                            floorDTOS.addAll(dto.getFloors());
                            bottomDialog.setData(floorDTOS);
                        }
                        bottomDialog.show();

                    }else if(dto.getDevType().equalsIgnoreCase("2")){
                        // Hides a floor dialog still showing from an earlier type "1" tap before
                        // opening directly.
                        if(bottomDialog != null){
                            bottomDialog.dismiss();
                        }
                        String devUnique = dto.getDevUnique();
                        String userId = dto.getUserId();
                        String keyU = dto.getKeyU();

                        if(onHandleDeviceListener !=null){
                            // Type "2" devices are opened with devType "1" and no floor bytes.
                            onHandleDeviceListener.openDoor(devUnique, userId, keyU, "1", null);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives every open request from the rows; devType and floor follow the mapping in the click
     * handler above.
     */
    public interface OnHandleDeviceListener {
        /**
         * open door bluetooth
         * @param devUnique 设备信息
         * @param userId uid
         * @param keyU key
         * @param devType 设备类型
         * @param floor 楼层
         */
        void openDoor(final String devUnique, final String userId, final String keyU, final String devType, final byte[] floor);
    }
}
