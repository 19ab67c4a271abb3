/*
 * Backs a ListView with a list of GroupDTOs, inflating list_item_nc for each row and showing the
 * group name in it. The list is kept by reference, so changes the caller makes show up after
 * notifyDataSetChanged.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.group.GroupDTO;

import java.util.ArrayList;

/**
 * Rows of group names, each with the group icon.
 */
public class NCListAdapter extends BaseAdapter {

    private final Context mContext;
    private final ArrayList<GroupDTO> mGroups;

    public NCListAdapter(Context context, ArrayList<GroupDTO> groups) {
        mContext = context;
        mGroups = groups;
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    @Override
    public GroupDTO getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = mGroups.get(position).getId();
        // A group without an id reports 0, so several such groups share that id.
        return id == null ? 0 : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its name text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_nc, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position).getName());
        return convertView;
    }
}
