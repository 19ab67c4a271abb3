/*
 * Backs a ListView with one plain TextView row per DoorAccessDTO in the given list, built in code
 * and reused through convertView.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.aclink.DoorAccessDTO;

import java.util.List;

/**
 * The doors of a key or group, by display name (else name).
 */
public class ShowDeviceListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<DoorAccessDTO> mData;

    public ShowDeviceListAdapter(Context context, List<DoorAccessDTO> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are TextViews this method made, so the cast holds; padding is set only
        // when a row is first made and carries over on reuse.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            tv.setPadding(32, 36, 32, 36);
        }
        DoorAccessDTO door = mData.get(position);
        // An empty displayName still wins over name; when both are null the row gets a single
        // space.
        String name = door.getDisplayName() != null ? door.getDisplayName() : door.getName();
        tv.setText(name == null ? " " : name);
        return tv;
    }
}
