/*
 * Feeds a ListView with group members, one row per GroupMemberDTO in the list passed to the
 * constructor. Rows are recycled: getView inflates the item layout only when no view is given, and
 * getHolder caches the row's child views in its tag so that bindView can refill them. Each row is
 * marked by comparing the member id with two ids fixed at construction, the super user id passed
 * in and the current user's id read from local preferences.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.group.GroupMemberDTO;

import java.util.ArrayList;

public class ManagerListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private ArrayList<GroupMemberDTO> dataSet = new ArrayList<GroupMemberDTO>();
	private Context context;
	private long mSuperUserId = 0;
	private long userId;
	/**
	 * The list is stored by reference, so later changes to it appear once notifyDataSetChanged is
	 * called.
	 */
	public ManagerListAdapter(Context context, ArrayList<GroupMemberDTO> dataSet, long superUserId) {
		mInflater = LayoutInflater.from(context);
		this.dataSet = dataSet;
		this.context = context;
		this.userId = LocalPreferences.getUid(context);
		mSuperUserId = superUserId;
	}

	@Override
	public int getCount() {
		return dataSet.size();
	}

	@Override
	public GroupMemberDTO getItem(int position) {
		return dataSet.get(position);
	}

	@Override
	public long getItemId(int position) {
		GroupMemberDTO dto = getItem(position);
		// Falls back to 0 when the item or its id is null, so rows without an id all report id 0.
		return null != dto && null != dto.getId() ? dto.getId() : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(null == convertView){
			convertView = mInflater.inflate(R.layout.list_item_manager, parent, false);
		}
		Holder holder = getHolder(convertView);
		GroupMemberDTO user = getItem(position);
		holder.bindView(user);
		return convertView;
	}

	public Holder getHolder(View view) {
		// A recycled row already carries its Holder in the tag, but a freshly inflated row has
		// none, so a Holder is built once and stored there.
		Holder holder = (Holder) view.getTag();
		if(holder == null){
			holder = new Holder(view);
			view.setTag(holder);
		}
		return holder;
	}
	class Holder{
		public TextView tvDisplayName;
		public TextView tvPhone;
		public CircleImageView imgAvatar;
		public TextView tvMsg;
		public View divider;
		
		public Holder(View view) {
			this.tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
			this.tvPhone = (TextView) view.findViewById(R.id.tv_phone);
			this.imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
			this.tvMsg = (TextView) view.findViewById(R.id.tv_msg);
			this.divider = view.findViewById(R.id.divider);
		}

		public void bindView(final GroupMemberDTO user) {
			// The super user's row gets a fixed suffix after the nickname, and every other member
			// shows only the nickname.
			if (user.getMemberId() == mSuperUserId) {
				tvDisplayName.setText(user.getMemberNickName() + " (创建者)");
			} else {
				tvDisplayName.setText(user.getMemberNickName());
			}
			// Both branches set visibility because rows are reused. Without the reset to VISIBLE,
			// a row first bound to the current user would keep the divider and message view hidden
			// for later members.
			if (user.getMemberId() == userId) {
				divider.setVisibility(View.GONE);
				tvMsg.setVisibility(View.GONE);
			} else {
				divider.setVisibility(View.VISIBLE);
				tvMsg.setVisibility(View.VISIBLE);
			}
            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, user.getMemberAvatarUrl());
		}
	}
}
