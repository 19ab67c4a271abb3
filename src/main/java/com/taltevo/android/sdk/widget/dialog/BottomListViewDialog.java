/*
 * Shows a bottom-anchored dialog that lists FloorDTO entries by floor name, with a close icon and
 * an optional title message. The constructor configures the window, then createView inflates the
 * layout and builds the adapter from the current list. setData later swaps a new list into that
 * same adapter and refreshes it. A tap on a row's name text passes the row position and its
 * FloorDTO to the OnBottomDialogClickListener. Tapping a row does not dismiss the dialog; only the
 * close icon or a touch outside does.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.aclink.FloorDTO;

import java.util.List;

public class BottomListViewDialog extends Dialog {
	private List<FloorDTO> mData;
	private BottomListViewAdapter bottomListViewAdapter;
	private OnBottomDialogClickListener mListener;
	private String mMsg;

	private final Context mContext;

	/**
	 * Also keeps mData current. The adapter is already non-null once the constructor has returned,
	 * because createView builds it.
	 */
	public void setData(List<FloorDTO> data) {
		mData = data;
		if (bottomListViewAdapter != null) {
			bottomListViewAdapter.dataList = data;
			bottomListViewAdapter.notifyDataSetChanged();
		}
	}

	public BottomListViewDialog(Context context, List<FloorDTO> data) {
		super(context);
		this.mData = data;
		mContext = context;
		init();
	}

	public BottomListViewDialog(Context context, List<FloorDTO> data, OnBottomDialogClickListener onDialogClickListener) {
		this(context, data);
		mListener = onDialogClickListener;
	}

	public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
		mListener = listener;
	}

	private void init() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.x = 0;
		params.y = -1000;
		params.gravity = Gravity.BOTTOM;
		onWindowAttributesChanged(params);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		// The no-title feature must be requested before any content is set, so createView, which
		// calls setContentView, runs last.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawableResource(R.drawable.shape_bg_transparent);
		window.setWindowAnimations(R.style.bottom_dialog_anim);
		createView();
	}

	public void setMessage(String msg) {
		mMsg = msg;
		// A null or empty message leaves the title view as it was. The view is found by id, so
		// this works only after createView has set the content.
		if (!Utils.isNullString(mMsg)) {
			TextView tvMsg = (TextView) findViewById(R.id.title_msg);
			tvMsg.setText(mMsg);
			tvMsg.setVisibility(View.VISIBLE);
		}
	}

	private void createView() {
		ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_bottom_listview, null, false);
		// A minimum width larger than any screen makes the content fill the full width the window
		// allows.
		root.setMinimumWidth(10000);
		setContentView(root);
		TextView mTitleMsg = (TextView) root.findViewById(R.id.title_msg);
		ImageView mCleanView = (ImageView) root.findViewById(R.id.img_close);
		mCleanView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		if (!Utils.isNullString(mMsg)) {
			mTitleMsg.setText(mMsg);
		}
		ListView listView = (ListView) root.findViewById(R.id.listView);
		bottomListViewAdapter = new BottomListViewAdapter(mContext, mData);
		listView.setAdapter(bottomListViewAdapter);
	}

	class BottomListViewAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater mInflater;
		private List<FloorDTO> dataList;

		public BottomListViewAdapter(Context context,List<FloorDTO> list) {
			this.context = context;
			mInflater = LayoutInflater.from(context);
			this.dataList = list;
		}

		@Override
		public int getCount() {
			// A null list shows zero rows instead of failing.
			return dataList == null ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return dataList == null ? null : dataList.get(position);
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled. A new row is inflated only when no old one is passed in, and
			// getHolder caches its Holder in the view tag so the lookup by id happens once per
			// row.
			if(convertView==null){
				convertView = mInflater.inflate(R.layout.item_dialog_bottom_list_view, parent, false);
			}
			FloorDTO key = (FloorDTO) getItem(position);
			Holder holder = getHolder(convertView);
			holder.bindView(position,key);
			return convertView;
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
			TextView tvName;

			public Holder(View view) {
				this.tvName = (TextView) view.findViewById(R.id.tv_name);
			}

			public void bindView(final int position, final FloorDTO obj) {
				// With a null entry the text is not set, so a recycled row keeps its previous
				// name. Its click listener is still replaced, so a tap reports this position with
				// a null FloorDTO.
				if(obj!=null){
					tvName.setText(obj==null?" ":obj.getFloorName());
				}
				// The callback hangs on the name TextView, not on the ListView item, and mListener
				// is read when the tap happens.
				tvName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mListener != null) {
							mListener.onClick(position, obj);
						}
					}
				});
			}
		}
	}
	public interface OnBottomDialogClickListener {
		void onClick(int position, FloorDTO floorDTO);
	}
}
