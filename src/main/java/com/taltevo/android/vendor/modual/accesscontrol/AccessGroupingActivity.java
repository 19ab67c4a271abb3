/*
 * Lists access categories in one of two modes, chosen by an intent extra. In the communities mode
 * the list arrives in the intent, and tapping a row opens ActiveActivity with that row's id and
 * then finishes. In the group mode it fetches door access groups for an owner type and id from the
 * server and puts a "无" entry with id 0 in front. It marks the row whose id matches the passed
 * group id, and a tap returns that group's id and name as the activity result. onCreate runs
 * parseArguments, then initView, then the group load, and each step depends on the one before.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.AccessCategoryAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCategory;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessGroupRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.aclink.ListDoorAccessGroupCommand;
import com.taltevo.rest.aclink.ListDoorAccessGroupRestResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分组
 */
public class AccessGroupingActivity extends BaseFragmentActivity {
	private static final String TAG = AccessGroupingActivity.class.getName();
	private ListView lvGroup;
	private FrameLayout mTopLayout;
	private UiSceneView mUiSceneView;
	private ArrayList<AccessCategory> mDataList;
	private AccessCategoryAdapter mAdapter;

	/**
	 * The mode; when the extra is missing it defaults to 0, which is TYPE_COMMUNITIES.
	 */
	private int curType;
	public static final int TYPE_COMMUNITIES = 0x000;
	public static final int TYPE_GROUP = 0x001;

	public final static String INTENT_DEVICEADDRESS = "device_address";
	public final static String INTENT_TYPE = "intent_type";
	public static final String INTENT_OWNER_TYPE = "owner_type";
	public static final String INTENT_OWNER_ID = "owner_id";
	public static final String INTENT_SERIALIZABLE_OBJECT = "serializable_object";
	public static final String INTENT_GROUP_ID = "group_id";
	public static final String INTENT_GROUP_NAME = "group_name";

	/**
	 * actionActivity does not put the owner type, owner id or group id extras, so these fields
	 * stay 0 unless the starting intent adds them.
	 */
	private String mDeviceAddress;
	private byte ownType;
	private long ownId;
	private long curGroupId;

	/**
	 * The context must be an Activity, because of the cast used for the transition animation; any
	 * other Context throws ClassCastException after the activity has already been started.
	 */
	public static void actionActivity(Context context, String mDeviceAddress, int type, Serializable serializable){
		Intent intent = new Intent(context, AccessGroupingActivity.class);
		intent.putExtra(AccessGroupingActivity.INTENT_TYPE, type);
		intent.putExtra(AccessGroupingActivity.INTENT_DEVICEADDRESS, mDeviceAddress);
		intent.putExtra(AccessGroupingActivity.INTENT_SERIALIZABLE_OBJECT, serializable);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_access_grouping);

		parseArguments();

		initView();

		if (curType == TYPE_GROUP) {
			loadGroupData();
		}
	}

	private void initView() {
		lvGroup = (ListView)findViewById(R.id.list_group);

		// No list arrives in group mode or when extras are missing, so an empty list is created
		// for the server results to be added to.
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}
		// The adapter shares this list instance, so rows that loadGroupData adds show up after
		// notifyDataSetChanged.
		mAdapter = new AccessCategoryAdapter(this, mDataList);
		mAdapter.setType(curType);

		lvGroup.setAdapter(mAdapter);
		lvGroup.setOnItemClickListener(new OnMildItemClickListener() {
			@Override
			public void onMildItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				if (curType == TYPE_COMMUNITIES) {
					ActiveActivity.actionActivity(AccessGroupingActivity.this, mDeviceAddress, (byte) 0, mDataList.get(i).getId());
					finish();
				} else if (curType == TYPE_GROUP) {
					Intent data = new Intent();
					data.putExtra(INTENT_GROUP_ID, mDataList.get(i).getId());
					data.putExtra(INTENT_GROUP_NAME, mDataList.get(i).getName());
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});


		mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
		mUiSceneView = new UiSceneView(this, lvGroup);
		mUiSceneView.setEmptyMsg("暂无分组");
		mUiSceneView.setFailedMsg("数据加载失败");
		mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
		mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
		mUiSceneView.setRetryOnFailEnable(false);
		// The view starts in the success state; loadGroupData switches it to loading only in group
		// mode.
		mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
		mTopLayout.addView(mUiSceneView.getView());
	}

	private void parseArguments() {
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			curType = bundle.getInt(INTENT_TYPE, 0);
			curGroupId = bundle.getLong(INTENT_GROUP_ID, 0);
			mDeviceAddress = bundle.getString(INTENT_DEVICEADDRESS);
			ownType = bundle.getByte(INTENT_OWNER_TYPE, (byte)0);
			ownId = bundle.getLong(INTENT_OWNER_ID, 0l);
			// If the extra is missing this sets mDataList to null, and initView then replaces it.
			// If present, it must be an ArrayList of AccessCategory for the cast to hold.
			mDataList = (ArrayList<AccessCategory>)getIntent().getSerializableExtra(INTENT_SERIALIZABLE_OBJECT);
		}
	}

	private void loadGroupData() {
		mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
		ListDoorAccessGroupCommand cmd = new ListDoorAccessGroupCommand();
		cmd.setOwnerType(ownType);
		cmd.setOwnerId(ownId);
		// Asks for up to 100 groups in one request, and no further pages are requested.
		cmd.setPageSize(100);
		ListDoorAccessGroupRequest request = new ListDoorAccessGroupRequest(this, cmd);
		request.setRestCallback(new RestCallback() {
			@Override
			public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
				// Returning false here leaves the view state as it was.
				if (request == null || response == null) {
					return false;
				}

				if (((ListDoorAccessGroupRestResponse)response).getResponse() != null
						&& ((ListDoorAccessGroupRestResponse)response).getResponse().getDoors() != null) {
					List<DoorAccessDTO> tempList = ((ListDoorAccessGroupRestResponse)response).getResponse().getDoors();
					for (int i = 0; i < tempList.size(); i++) {
						DoorAccessDTO doorAccessDTO = tempList.get(i);
						AccessCategory accessCategory = new AccessCategory();
						accessCategory.setId(doorAccessDTO.getId());
						// The display name is preferred; the plain name is used only when the
						// display name is null.
						accessCategory.setName(doorAccessDTO.getDisplayName() == null ? doorAccessDTO.getName() : doorAccessDTO.getDisplayName());
						mDataList.add(accessCategory);
					}

					// The "无" entry has id 0, so the default curGroupId of 0 selects it. Example:
					// groups 7 and 9 come back and curGroupId is 9. The list becomes [无(0), 7, 9],
					// and only row 2 is selected. This entry is added only when the response
					// carries a doors list.
					AccessCategory accessCategory = new AccessCategory();
					accessCategory.setId(0);
					accessCategory.setName("无");
					mDataList.add(0, accessCategory);

					for (int i = 0; i < mDataList.size(); i++) {
						if (curGroupId == mDataList.get(i).getId()) {
							mDataList.get(i).setSelect(true);
						} else {
							mDataList.get(i).setSelect(false);
						}
					}
					mAdapter.notifyDataSetChanged();
				}
				// With no rows, for example when the response had no doors list, the empty message
				// is shown.
				if (mAdapter.getCount() == 0) {
					mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
				} else {
					mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
				}
				return true;
			}

			@Override
			public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
				switch (state) {
					// When the request ends, the network-unavailable screen is shown only if the
					// device is offline and no rows exist; otherwise the list is shown.
					case QUIT:
						if(!TaltevoApp.getNetHelper().isConnected() && mAdapter.getCount() == 0) {
							mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
						}else {
							mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
						}
						break;
				}
			}

			@Override
			public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
				// The failure screen replaces the list only when there is nothing to show, so rows
				// already loaded stay visible after an error.
				if (mAdapter.getCount() == 0) {
					mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
				}
				return false;
			}
		});
		executeRequest(request.call());
	}
}
