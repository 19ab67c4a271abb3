/*
 * Shows the user's usable door keys as cards, one per AesUserKeyDTO, with the door name and the
 * unlock methods the key allows. Rows are recycled through a Holder kept in the view tag. Tapping
 * the authorize label hands the row position back to the hosting MykeyActivity, which the context
 * must be or the cast fails.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.rest.aclink.AesUserKeyDTO;

import java.util.List;

public class AvailablekeyAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<AesUserKeyDTO> dataList;
	private Context mContext;

	public AvailablekeyAdapter(Context context, List<AesUserKeyDTO> dataList) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return null == dataList ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int i) {
		return null == dataList ? null : dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Row ids are plain positions, so they change whenever the list is reordered.
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = mInflater.inflate(R.layout.ac_item_availablekey, viewGroup, false);
		}
		AesUserKeyDTO key = (AesUserKeyDTO)getItem(position);

		final Holder holder = getHolder(view);
		holder.bindView(position, key);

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
		View containerView;
		TextView tvName;
		TextView tvAbility;
		TextView tvAuthorize;

		public Holder(View view) {
			containerView = view.findViewById(R.id.container);
			tvName = (TextView) view.findViewById(R.id.tv_name);
			tvAbility = (TextView) view.findViewById(R.id.tv_ability);
			tvAuthorize = (TextView) view.findViewById(R.id.tv_authorize);
		}

		public void bindView(final int position, AesUserKeyDTO key) {
			// Cards cycle through four gradient backgrounds by position; for example, position 5
			// gives 5 % 4 = 1, which selects the brown one.
			int pos = position % 4;
			switch (pos) {
				case 0:
					containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_dark);
					break;
				case 1:
					containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_brown);
					break;
				case 2:
					containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_grey);
					break;
				case 3:
					containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_blue);
					break;
			}

			if (null != key) {
				tvName.setText(null == key.getDoorName() ? " " : key.getDoorName());

				// Scan and Bluetooth are always listed. Remote and face opening are appended only
				// when their flags equal exactly 1, so null or any other value leaves them out.
				StringBuilder builder = new StringBuilder("你有以下权限:");
				builder.append("扫码");
				builder.append("/蓝牙");
				if (null != key.getRightRemote() && 1 == key.getRightRemote()) {
					builder.append("/远程");
				}
				if (null != key.getRightFaceOpen() && 1 == key.getRightFaceOpen()) {
					builder.append("/人脸开门");
				}

				tvAbility.setText(builder.toString());
				// 只有类型为2的钥匙可以授权
				if (2 == key.getKeyType().byteValue()) {
					tvAuthorize.setVisibility(View.VISIBLE);
				} else {
					tvAuthorize.setVisibility(View.GONE);
				}
			}
			tvAuthorize.setTag(position);
			// The listener is replaced on every bind and captures this bind's position, so a
			// recycled row never reports the position it had before.
			tvAuthorize.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View v) {
					((MykeyActivity)mContext).authorize(position);
				}
			});
		}
	}
}
