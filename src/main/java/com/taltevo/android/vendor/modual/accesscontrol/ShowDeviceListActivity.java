/*
 * Shows a screen whose header holds a device name, its ability text and a background, and whose
 * list holds the doors of an access group. onCreate runs three steps in order: read the launch
 * extras into fields, build the views and adapter, then load the list. With a nonzero group id the
 * list is fetched over REST and filled from the reply. With a zero id, or a reply with no door
 * list, it shows one entry carrying only the device name.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.ShowDeviceListAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByGroupIdRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDTO;
import com.taltevo.rest.aclink.ListDoorAccessByGroupIdCommand;
import com.taltevo.rest.aclink.ListDoorAccessByGroupIdRestResponse;

import java.util.ArrayList;

public class ShowDeviceListActivity extends BaseFragmentActivity {

    private static final String TAG = MykeyActivity.class.getName();

    private ListView listView;
    private LinearLayout mHeadLayout;
    private TextView mTvName;
    private TextView mTvAbility;
    private ShowDeviceListAdapter mShowDeviceListAdapter;
    /**
     * The adapter holds this same list instance, so rows change only by clearing or adding here
     * and then calling notifyDataSetChanged; reassigning the field would detach it from the
     * adapter.
     */
    private ArrayList<DoorAccessDTO> dataList;
    private long mOwnerId;
    private byte mOwnerType;
    private long mGroupId;
    private String mAbilityStr;
    private String mDeviceName;
    private int mBackgroundId;
    private static final String EXTRA_OWNER_TYPE = "owner_type";
    private static final String EXTRA_OWNER_ID = "owner_id";
    private static final String EXTRA_GROUP_ID = "group_id";
    private static final String EXTRA_DEVICE_NAME = "device_name";
    private static final String EXTRA_ABILITY_STR = "ability_str";
    private static final String EXTRA_BACKGROUND = "background";


    /**
     * Packs all display and query values into extras under the keys above. The context must be an
     * Activity, because the transition override after startActivity casts it.
     */
    public static void actionActivity(Context context, String deviceName, String abilityStr, byte ownerType, long ownerId, long groupId, int backgroundId) {
        Intent intent = new Intent(context, ShowDeviceListActivity.class);
        intent.putExtra(EXTRA_OWNER_TYPE, ownerType);
        intent.putExtra(EXTRA_OWNER_ID, ownerId);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_DEVICE_NAME, deviceName);
        intent.putExtra(EXTRA_ABILITY_STR, abilityStr);
        intent.putExtra(EXTRA_BACKGROUND, backgroundId);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_device_list);

        // initView reads the fields that parseArguments fills, and loadData needs the list and
        // adapter that initView creates, so this order must be kept.
        parseArguments();
        initView();
        loadData();
    }

    private void parseArguments() {
        Bundle extras = getIntent().getExtras();
        // With no extras the fields keep Java defaults: group id 0 (so loadData shows the
        // placeholder row), null name and ability, and background resource 0 instead of the
        // gradient default below.
        if (extras != null) {
            mOwnerType = extras.getByte(EXTRA_OWNER_TYPE, (byte) 0);
            mOwnerId = extras.getLong(EXTRA_OWNER_ID, 0);
            mGroupId = extras.getLong(EXTRA_GROUP_ID, 0);
            mDeviceName = extras.getString(EXTRA_DEVICE_NAME);
            mAbilityStr = extras.getString(EXTRA_ABILITY_STR);
            mBackgroundId = extras.getInt(EXTRA_BACKGROUND, R.drawable.shape_bg_gradient_dark);
        }
    }

    private void initView() {
        mHeadLayout = (LinearLayout) findViewById(R.id.head_layout);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvAbility = (TextView) findViewById(R.id.tv_ability);
        listView = (ListView) findViewById(R.id.listView);
        dataList = new ArrayList<>();
        mShowDeviceListAdapter = new ShowDeviceListAdapter(this, dataList);
        listView.setAdapter(mShowDeviceListAdapter);

        mHeadLayout.setBackgroundResource(mBackgroundId);
        // A null name or ability shows a single space instead of empty text; ability text gets a
        // fixed label in front.
        mTvName.setText((mDeviceName == null) ? " " : mDeviceName);
        mTvAbility.setText((mAbilityStr == null) ? " " : "你有以下权限:" + mAbilityStr);
    }

    public void loadData() {

        // A group id of 0, whether passed in or the default for a missing extra, skips the request
        // entirely.
        if (0 != mGroupId) {
            ListDoorAccessByGroupIdCommand cmd = new ListDoorAccessByGroupIdCommand();
            cmd.setGroupId(mGroupId);
            ListDoorAccessByGroupIdRequest request = new ListDoorAccessByGroupIdRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    // A missing request or response returns false before the cast below, leaving
                    // the list untouched.
                    if (request == null || response == null) {
                        return false;
                    }
                    if (((ListDoorAccessByGroupIdRestResponse) response).getResponse() != null && ((ListDoorAccessByGroupIdRestResponse) response).getResponse().getListDoorAccess() != null) {
                        // An empty door list returns without touching dataList, so on first load
                        // the screen stays empty rather than showing the placeholder row.
                        if (((ListDoorAccessByGroupIdRestResponse) response).getResponse().getListDoorAccess().size() == 0) {
                            return true;
                        }
                        // Clearing first makes a repeated load replace the rows instead of
                        // appending; for example, three doors loaded twice still show three rows.
                        dataList.clear();
                        dataList.addAll(((ListDoorAccessByGroupIdRestResponse) response).getResponse().getListDoorAccess());
                        mShowDeviceListAdapter.notifyDataSetChanged();
                        return true;
                    }
                    // No door list returned: show the device name alone
                    DoorAccessDTO tempDto = new DoorAccessDTO();
                    // The placeholder has only its display name set; the adapter gets no other
                    // door data for this row.
                    tempDto.setDisplayName(mDeviceName);
                    dataList.clear();
                    dataList.add(tempDto);
                    mShowDeviceListAdapter.notifyDataSetChanged();
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errCode, String errDescription) {
                    // A failed request leaves the list in its current state, which is empty on the
                    // first load.
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                }
            });
            // The callback above runs when this request completes or fails; loadData itself
            // returns without waiting.
            executeRequest(request.call());
        } else {
            // This is the same single-row fallback as in the callback, used when there is no group
            // to query.
            DoorAccessDTO tempDto = new DoorAccessDTO();
            tempDto.setDisplayName(mDeviceName);
            dataList.clear();
            dataList.add(tempDto);
            mShowDeviceListAdapter.notifyDataSetChanged();
        }
    }
}
