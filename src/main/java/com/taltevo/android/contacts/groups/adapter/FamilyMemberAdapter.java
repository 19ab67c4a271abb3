/*
 * Feeds a list view with family member rows, each showing avatar, name and phone, and lets the
 * user open the avatar full-size or call the member. Rows are recycled through a ViewHolder kept
 * in the view's tag. setData rebinds the holder, and its single click listener reads the phone and
 * avatar URL last bound to it. The signed-in user's uid, read once at construction, hides the call
 * button on that user's own row.
 */
package com.taltevo.android.contacts.groups.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.DeviceUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.family.FamilyMemberDTO;

import java.util.ArrayList;

public class FamilyMemberAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list is kept as passed, not copied, so outside changes to it show once the adapter is
     * notified.
     */
    private ArrayList<FamilyMemberDTO> memberArray;
    private long mUid;

    public FamilyMemberAdapter(Context context, ArrayList<FamilyMemberDTO> memberArray) {
        this.mContext = context;
        this.memberArray = memberArray;
        this.mInflater = LayoutInflater.from(context);
        mUid = LocalPreferences.getUid(context);
    }

    @Override
    public int getCount() {
        return memberArray.size();
    }

    @Override
    public FamilyMemberDTO getItem(int position) {
        return memberArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        FamilyMemberDTO member = getItem(position);
        // Members with no id map to 0, so several such rows can share id 0.
        return (member == null || member.getId() == null) ? 0 : member.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is given. A recycled view already
        // carries its holder in the tag, so the view lookups in the ViewHolder constructor run
        // once per row view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_family_member, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(memberArray.get(position), position);
        return convertView;
    }

    private class ViewHolder{

        NetworkImageView imgAvatar;
        TextView tvName;
        TextView tvPhone;
        ImageView ivCall;
        View divider;

        /**
         * Phone and avatar URL of the member most recently bound. The listener reads them at click
         * time, so a recycled row acts on the member it shows now, not the one it first showed.
         */
        private String phone = null;
        private String avatarUrl = null;

        public ViewHolder(View view){
            imgAvatar = (NetworkImageView)view.findViewById(R.id.contacts_listview_item_portrait);
            tvName = (TextView)view.findViewById(R.id.contacts_listview_item_name);
            tvPhone = (TextView)view.findViewById(R.id.contacts_listview_item_phone_number);
            ivCall = (ImageView)view.findViewById(R.id.iv_call);
            divider = view.findViewById(R.id.divider);

            setListener();
        }

        public void setData(FamilyMemberDTO m, int position) {
            phone = m.getCellPhone();
            avatarUrl = m.getMemberAvatarUrl();
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, avatarUrl);
            tvName.setText(m.getMemberName());
            tvPhone.setText(phone);
            // Hidden when the member is the signed-in user, so nobody is offered a call to
            // themselves.
            ivCall.setVisibility(m.getMemberUid().equals(mUid) ? View.GONE : View.VISIBLE);
            // Only the last row drops its divider. With 5 members, position 4 hides it and
            // positions 0 to 3 show it.
            divider.setVisibility(position == getCount()-1 ? View.GONE : View.VISIBLE);
        }

        private void setListener(){
            imgAvatar.setOnClickListener(mMildClickListener);
            ivCall.setOnClickListener(mMildClickListener);
        }
        /**
         * One listener per holder serves both clickable views and tells them apart by view id.
         * Field initializers run before the constructor body, so it is already set when
         * setListener attaches it.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.contacts_listview_item_portrait:
                        ImageViewerActivity.activeActivity(mContext, avatarUrl);
                        break;
                    case R.id.iv_call:
                        DeviceUtils.call(mContext, phone);
                        break;
                    default:
                        break;
                }
            }
        };
    }

}
