/*
 * Builds each row in code the first time and reuses it afterwards, finding its two TextViews by
 * child index: 0 is the door name and 1 is the open button. Every bind rewrites the text, the
 * enabled state and the click listener, because a recycled row still carries the previous key's.
 * The context must be an AccesscontrolActivity, since the button casts it to one.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.rest.aclink.AesUserKeyDTO;

import java.util.List;

/**
 * The keys with remote opening: the door name and an open button, which asks the host
 * AccesscontrolActivity to open that key's door. A key whose status is 100 is being opened.
 */
public class LongrangeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<AesUserKeyDTO> mData;

    public LongrangeAdapter(Context context, List<AesUserKeyDTO> data) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 32, 32, 32);
            TextView name = new TextView(mContext);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView open = new TextView(mContext);
            open.setPadding(24, 12, 24, 12);
            row.addView(open);
        }
        final AesUserKeyDTO key = mData.get(position);
        ((TextView) row.getChildAt(0)).setText(key.getDoorName() == null ? " " : key.getDoorName());
        TextView open = (TextView) row.getChildAt(1);
        // The null check avoids unboxing a missing status. Any status other than 100, including
        // none, leaves the button enabled.
        boolean opening = key.getStatus() != null && key.getStatus() == 100;
        open.setText(opening ? "开门中" : "远程开门");
        open.setEnabled(!opening);
        // The listener captures this row's position and key; a missing auth id is sent as 0.
        open.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ((AccesscontrolActivity) mContext).remoteOpenDoor(position, key.getAuthId() == null ? 0L : key.getAuthId());
            }
        });
        return row;
    }
}
