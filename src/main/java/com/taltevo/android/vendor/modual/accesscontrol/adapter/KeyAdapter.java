/*
 * Lists lock devices as rows with a slide-to-unlock control, a network icon, an upgrade badge and
 * an activation entry. getView reuses row views and binds each LockDevice through a Holder cached
 * in the view tag. refreshItem swaps an updated device into the list and posts its index to a
 * Handler. The Handler finds the visible row through the ListView given by setListView and resets
 * its slider to locked. Click handlers cast the context to AccesscontrolActivity and route
 * opening, Wi-Fi setup and community loading to its smart-access fragment.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.ActiveActivity;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.modual.accesscontrol.view.UnlockView;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class KeyAdapter extends BaseAdapter {

	/**
	 * This must stay above the largest value getItemViewType returns, which is 2, because the
	 * adapter contract requires view types from 0 to count minus 1.
	 */
	private final int VIEW_TYPE_COUNT = 3;
	private List<LockDevice> dataList;
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Formats visitor validity times to minute precision. DateFormat.format accepts the Long
	 * millisecond values directly because it takes any Number.
	 */
	private DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public KeyAdapter(Context context, List<LockDevice> dataList) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int i) {
		return dataList == null ? null : dataList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getViewTypeCount() {
		return VIEW_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		LockDevice key = (LockDevice) getItem(position);
		if (key != null) {
			// Role 1 devices get type 1, or type 2 when newer firmware exists; all other roles and
			// null items get type 0.
			if (key.getRole() == 1) {
				// 有新版本时为2
				if (key.getNewVersion() != null && ((key.getLockVersion() == null && key.getNewVersion().compareTo("1.1.0.0") >= 1)
						|| (key.getLockVersion() != null && key.getNewVersion().compareTo(key.getLockVersion()) >= 1))) {
					return 2;
				} else {
					return 1;
				}
			} else {
				return 0;
			}
		}
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = mInflater.inflate(R.layout.item_list_app, viewGroup, false);
		}
		LockDevice key = (LockDevice) getItem(position);

		Holder holder = getHolder(view);
		holder.bindView(key, position);

		return view;
	}

	private ListView mListView;

	public void setListView(ListView lisv) {
		this.mListView = lisv;
	}

	/**
	 * Finds the first row whose device address matches the given item. The list entry is replaced
	 * and the row refreshed only when the item is marked as opening, so other updates are ignored
	 * here.
	 */
	public void refreshItem(LockDevice item) {
		int choosenPos = -1;
		if (item != null) {
			for (int i = 0; i < dataList.size(); i++) {
				if (item.getDeviceAddress().equals(dataList.get(i).getDeviceAddress())) {
					choosenPos = i;
					break;
				}
			}

			if (choosenPos >= 0 && choosenPos < dataList.size() && item.isOpening()) {
				Message msgStart = Message.obtain();
				msgStart.arg1 = choosenPos;
				dataList.set(choosenPos, item);
				// Sending through the Handler runs updateItem on the looper of the thread that
				// created the adapter, so callers on other threads do not touch views directly.
				han.sendMessage(msgStart);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler han = new Handler() {
		public void handleMessage(android.os.Message msg) {
			int pos = msg.arg1;
			updateItem(pos);
		}
	};

	private void updateItem(int pos) {
		if (mListView == null) {
			ToastManager.showToastShort(context, "请设置ListView");
			return;
		}
		int start = mListView.getFirstVisiblePosition();
		// Converts the adapter position to a child index among the visible rows, plus one; for
		// example, with first visible position 3, position 5 maps to child 3. Rows scrolled out of
		// view give null and are skipped.
		View view = mListView.getChildAt(pos - start + 1);
		if (view != null) {
			UnlockView unlockView = (UnlockView) view.findViewById(R.id.view_unlock);
			// Only a slider that is not already locked is reset, so repeated messages leave a
			// locked slider alone.
			if (unlockView != null && !unlockView.isLocked()) {
				unlockView.setStateLock(true);
			}
		}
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
		LinearLayout itemLayout;
		TextView tvName;
		UnlockView unlockView;
		ImageView wifiImg;
		ImageView upgradeImage;
		TextView tvTips;
		TextView tvCircle;
		TextView tvExpirydate;
		RelativeLayout layoutActive;
		TextView activeBtn;

		public Holder(View view) {
			itemLayout = (LinearLayout) view.findViewById(R.id.layout_item);
			tvName = (TextView) view.findViewById(R.id.tv_name);
			unlockView = (UnlockView) view.findViewById(R.id.view_unlock);
			wifiImg = (ImageView) view.findViewById(R.id.img_wifi);
			upgradeImage = (ImageView) view.findViewById(R.id.img_upgrade);
			tvTips = (TextView) view.findViewById(R.id.tv_tips);
			tvCircle = (TextView) view.findViewById(R.id.tv_circle);
			tvExpirydate = (TextView) view.findViewById(R.id.tv_expirydate);
			layoutActive = (RelativeLayout) view.findViewById(R.id.layout_active);
			activeBtn = (TextView) view.findViewById(R.id.btn_active);
		}

		public void bindView(final LockDevice device, final int position) {
			if (device != null) {
				String deviceName = device.getDisplayName();
				if (deviceName == null) {
					deviceName = device.getBtName();
				}

				// The name falls back from the display name to the Bluetooth name to the device
				// address.
				tvName.setText(deviceName == null ? device.getDeviceAddress() : deviceName);

				if (device.isConnectNet()) {
					wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ac_wifi_yes));
				} else {
					wifiImg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.ac_wifi_no));
				}

				wifiImg.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						((AccesscontrolActivity) context).getSmartAccessFragment()
								.sendWifiSettings(device.getDeviceAddress(), device.getDoorId());
					}
				});

				// The upgrade badge needs upgrade permission 1 plus the same newer-version test
				// used for view type 2. Otherwise it is INVISIBLE and keeps its layout space.
				if (device.getUpgradePermissions() == 1 && device.getNewVersion() != null && ((device.getLockVersion() == null && device.getNewVersion().compareTo("1.1.0.0") >= 1)
						|| (device.getLockVersion() != null && device.getNewVersion().compareTo(device.getLockVersion()) >= 1))) {
					upgradeImage.setVisibility(View.VISIBLE);
				} else {
					upgradeImage.setVisibility(View.INVISIBLE);
				}

				if (device.getKeyType() == 3) {
					tvExpirydate.setVisibility(View.VISIBLE);
					// Only key type 3 shows the validity range, with the formatted start and end
					// joined by two dots; other types hide the text but keep its space.
					tvExpirydate.setText("访客有效期:" + sdf.format(device.getStartTimeMills()) + ".." + sdf.format(device.getEndTimeMills()));
				} else {
					tvExpirydate.setVisibility(View.INVISIBLE);
				}

				// The slider mirrors the device's opening flag, and the listener below keeps that
				// flag in sync when the user slides it either way.
				if (device.isOpening()) {
					unlockView.setStateUnlock(false);
				} else {
					unlockView.setStateLock(true);
				}
				unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {

					@Override
					public void onUnlock() {
						device.setOpening(true);
						((AccesscontrolActivity) context).getSmartAccessFragment().openDoor(device);
					}

					@Override
					public void onLock() {
						device.setOpening(false);
					}
				});
				// Re-enabled on each bind because the branch for types 6 to 8 disables it, and a
				// recycled row may have come from such a device.
				unlockView.setEnabled(true);
				// Types 2 to 5 can open. Types 6 to 8 show the slider greyed out;
				// 7 reads as not authorized and 6 and 8 as not activated. Type 1 shows the
				// activation entry instead of the slider.
				if (device.getDeviceType() == 2 || device.getDeviceType() == 3 || device.getDeviceType() == 4 || device.getDeviceType() == 5) {
					// 打开门部分
					layoutActive.setVisibility(View.GONE);
					unlockView.setVisibility(View.VISIBLE);
					this.tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light));
					tvTips.setText("滑动开门");
					tvCircle.setBackgroundResource(R.drawable.ac_swipe_dot);

					unlockView.setSlideBackgroundColor("#EFEFF4");

				}
				else if (device.getDeviceType() == 6 || device.getDeviceType() == 7 || device.getDeviceType() == 8) {
					//  没有打开门的权限
					layoutActive.setVisibility(View.GONE);
					unlockView.setVisibility(View.VISIBLE);
					unlockView.setEnabled(false);
					this.tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_light));
					if (device.getDeviceType() == 7){
						tvTips.setText("尚未授权");
					}
					else{
						tvTips.setText("尚未激活");
					}
					tvCircle.setBackgroundResource(R.drawable.ac_swipe_dot_light);

					unlockView.setSlideBackgroundColor("#F8F8F8");
				}
				else if (device.getDeviceType() == 1) {
					// 开门的入口 激活的ui
					layoutActive.setVisibility(View.VISIBLE);
					unlockView.setVisibility(View.GONE);
				}

				// For enterprise or organization entities, activation goes to ActiveActivity with
				// request code 1. Any other entity type instead loads community data in the
				// fragment for the device address.
				activeBtn.setOnClickListener(new MildClickListener() {
					@Override
					public void onMildClick(View view) {
						String type = EntityHelper.getEntityType();
						if (type.equalsIgnoreCase(UserCurrentEntityType.ENTERPRISE.getCode()) || type.equalsIgnoreCase(UserCurrentEntityType.ORGANIZATION.getCode())) {
							ActiveActivity.actionActivityForResult(context, device.getDeviceAddress(), 1);
						} else {
							((AccesscontrolActivity) context).getSmartAccessFragment()
									.loadCommunitiesData(device.getDeviceAddress());
						}
					}
				});
			}


			// Tapping the name runs the same activation routing as the activate button.
			tvName.setOnClickListener(new MildClickListener() {
				@Override
				public void onMildClick(View view) {
					String type = EntityHelper.getEntityType();
					if (type.equalsIgnoreCase(UserCurrentEntityType.ENTERPRISE.getCode()) || type.equalsIgnoreCase(UserCurrentEntityType.ORGANIZATION.getCode())) {
						ActiveActivity.actionActivityForResult(context, device.getDeviceAddress(), 1);
					} else {
						((AccesscontrolActivity) context).getSmartAccessFragment()
								.loadCommunitiesData(device.getDeviceAddress());
					}
				}
			});
		}
	}
}
