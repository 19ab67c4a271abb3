/*
 * Binds a list of door authorization records to rows showing the door name, the grantee, the start
 * time and a valid or cancelled status. getView inflates a row only when none is recycled.
 * getHolder caches the looked-up TextViews in the row's tag, so each later bind skips
 * findViewById.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.browser.utils.DateUtils;
import com.taltevo.rest.aclink.DoorAuthDTO;

import java.util.Date;
import java.util.List;

public class AuthorizerecordAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<DoorAuthDTO> dataList;
	private Context context;

	public AuthorizerecordAdapter(Context context, List<DoorAuthDTO> dataList) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the list shows no rows instead of failing.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public DoorAuthDTO getItem(int i) {
		return dataList == null ? null : dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		DoorAuthDTO keyInfo = getItem(i);
		// Uses the record id as the row id and falls back to 0 when the record or its id is null,
		// so rows without ids all share the id 0.
		return (keyInfo != null && keyInfo.getId() != null) ? keyInfo.getId() : 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = mInflater.inflate(R.layout.ac_item_authorizerecord, viewGroup, false);
		}
		DoorAuthDTO record = getItem(position);

		Holder holder = getHolder(view);
		holder.bindView(record);

		return view;
	}

	public Holder getHolder(View view) {
		Holder holder = (Holder) view.getTag();
		if (holder == null) {
			holder = new Holder(view);
			view.setTag(holder);
		}
		return holder;
	}

	private class Holder {
		TextView tvKeyname;
		TextView tvAuthorizeman;
		TextView tvTime;
		TextView tvStatus;

		public Holder(View view) {
			tvKeyname = (TextView) view.findViewById(R.id.tv_keyname);
			tvAuthorizeman = (TextView) view.findViewById(R.id.tv_authorizereman);
			tvTime = (TextView) view.findViewById(R.id.tv_time);
			tvStatus = (TextView) view.findViewById(R.id.tv_status);
		}

		public void bindView(DoorAuthDTO record) {
			if (null != record) {
				tvKeyname.setText("授权门禁："
						+ (record.getDoorName() == null ? "  " : record.getDoorName()));
				tvAuthorizeman.setText("授权给："
						+ (record.getNickname() == null ? " " : record.getNickname()));

				// Any non-null, non-zero status counts as valid and is shown in orange; null or 0
				// falls to the cancelled branch in dark gray.
				if (null != record.getStatus() && 0 != record.getStatus()) {
					tvStatus.setText("有效");
					tvStatus.setTextColor(context.getResources().getColor(R.color.sdk_color_orange));
				} else {
					tvStatus.setText("已取消");
					tvStatus.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));
				}
				// When the start time is null or 0, the time text is cleared.
				if (null != record.getValidFromMs() && 0 != record.getValidFromMs()) {
					// The epoch-millisecond start time is wrapped in a Date and formatted by
					// DateUtils.changeDate2String3; a null result becomes a single space.
					String timeStr = DateUtils.changeDate2String3(new Date(record.getValidFromMs()));
					tvTime.setText(null == timeStr ? " " : timeStr);
				} else {
					tvTime.setText(" ");
				}
			}
		}
	}
}
