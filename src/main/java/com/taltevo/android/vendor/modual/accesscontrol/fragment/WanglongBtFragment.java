/*
 * Shows the door and elevator keys a user holds for nearby Bluetooth access devices, and lets the
 * user open a door or call an elevator through them. Keys come first from a local cache and then
 * from a REST request; the response is merged per device into netData and written back to the
 * cache. Each scan passes netData to the access SDK and collects results in scanDevices. Two
 * seconds later a message stops the scan and copies into dataList, which the list adapter shares,
 * only the netData keys whose device was seen. A Bluetooth state receiver, registered in
 * onViewCreated and unregistered in onDestroy, switches between the list and the disabled view and
 * rescans when Bluetooth comes on.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.WanglongBtAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongUserKey;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListDoorAccessByUserRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.rest.aclink.DoorAccessGroupDTO;
import com.taltevo.rest.aclink.DoorAccessGroupResp;
import com.taltevo.rest.aclink.FloorDTO;
import com.taltevo.rest.aclink.ListDoorAccessByUserCommand;
import com.taltevo.rest.aclink.ListDoorAccessByUserRestResponse;
import com.taltevo.rest.user.UserCurrentEntityType;
import com.dalrevia.jiarbleaar.ISDKManager;
import com.dalrevia.jiarbleaar.SDKCallback;
import com.dalrevia.jiarbleaar.SDKManagerImpl;
import com.dalrevia.jiarbleaar.bean.Device;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements RestCallback so the key request made in loadUserKey reports back to onRestComplete
 * and onRestError on this instance.
 */
public class WanglongBtFragment extends BaseFragment implements RestCallback {

    private final String TAG = WanglongBtFragment.class.getSimpleName();

    /**
     * Scan length handed to the SDK's scan call; the stop is also driven separately by the
     * two-second message posted in checkScan.
     */
    private final int SCAN_TIME = 3;// 超时时间

    /**
     * Request code for the system enable-Bluetooth dialog, checked in onActivityResult; checkScan
     * also passes it with its location permission request.
     */
    private final int REQUEST_ENABLE_BT = 1;// 请求打开蓝牙

    public static WanglongBtFragment newInstance() {
        return new WanglongBtFragment();
    }

    private LinearLayout tipsLayout;
    private LinearLayout unableView;
    private Button settingBtBtn;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView listView;
    /**
     * Created in onCreateView and set to null in onDestroyView; scanDevice, onPause and the
     * stop-scan message check for null before using it.
     */
    private ISDKManager iSDKManager;// 门禁SDK
    /**
     * Same list instance the adapter was built with, so it is cleared and refilled in place and
     * followed by notifyDataSetChanged, never reassigned.
     */
    private ArrayList<WanglongDevice> dataList;// 列表数据源
    private WanglongBtAdapter btAdapter;
    private final int MSG_WHAT_ONE = 1;
    /**
     * Filled by scan callbacks and read when the delayed stop message builds dataList; each entry
     * holds only devUnique and devType.
     */
    private Set<WanglongDevice> scanDevices = new HashSet<>();// 扫描到的设备
    /**
     * Keys per device, from the cache or the last REST response; it is the source both of the
     * device list given to each scan and of the entries shown in the list.
     */
    private ArrayList<WanglongDevice> netData = new ArrayList<>();// 网络返回的数据
    /**
     * Cached or last fetched key bundle; loadCache reads the cache only while this is null.
     */
    private WanglongUserKey mUserKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_wanglong_bt, container, false);
        // A new SDK manager is created with each view, and onDestroyView drops it again.
        iSDKManager = new SDKManagerImpl(getContext());
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The visible views depend on what enable() returns here: true shows the list and tips,
        // false shows the view offering to turn Bluetooth on.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter.enable()) {
            unableView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
        } else {
            unableView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.INVISIBLE);
        }

        // Registered against the Context and unregistered in onDestroy; it keeps the views in step
        // with later on and off changes.
        getContext().registerReceiver(btStateBroadcastReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));

        // Order matters: loadCache fills netData before checkScan builds its device list, so the
        // first scan uses cached keys while the request from loadUserKey is still pending; when it
        // completes, onRestComplete scans again with fresh keys.
        loadCache();
        loadUserKey();// 获取门禁钥匙信息

        checkScan();// 扫描

        checkSystemVersion();// 检查系统版本


    }

    private BroadcastReceiver btStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A missing extra reads as 0, which matches neither case; intermediate states such as
            // turning on or turning off are ignored as well.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (blueState) {

                case BluetoothAdapter.STATE_ON:

                    unableView.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    tipsLayout.setVisibility(View.VISIBLE);
                    // Rescans as soon as the adapter reports on, using whatever netData holds at
                    // that moment.
                    checkScan();

                    break;


                case BluetoothAdapter.STATE_OFF:

                    unableView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    tipsLayout.setVisibility(View.INVISIBLE);
                    break;

            }

        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {

                // Starts the system dialog asking to enable Bluetooth; the answer arrives in
                // onActivityResult under REQUEST_ENABLE_BT.
                case R.id.btn_settingBt:// 打开蓝牙
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                    break;
            }
        }
    };

    private void initViews(View view) {
        tipsLayout = (LinearLayout) view.findViewById(R.id.layout_tips);
        unableView = (LinearLayout) view.findViewById(R.id.view_unenable);
        settingBtBtn = (Button) view.findViewById(R.id.btn_settingBt);
        settingBtBtn.setOnClickListener(mMildClickListener);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        listView = (ListView) view.findViewById(R.id.listView);
        dataList = new ArrayList<>();
        btAdapter = new WanglongBtAdapter(getContext(), dataList, new WanglongBtAdapter.OnHandleDeviceListener() {
            @Override
            public void openDoor(String devUnique, String userId, String keyU, final String cmdType, byte[] openFloors) {

                // Fallback that dismisses the progress after five seconds even if the SDK never
                // answers; if a callback already hid it, this calls hideProgress a second time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgress();
                    }
                }, 5 * 1000);

                // cmdType "1" selects the door-opening messages and any other value the
                // elevator-call messages, both here and in the callbacks below.
                if (cmdType.equals("1")) {
                    showProgress("正在开门...");
                } else {
                    showProgress("正在呼梯...");
                }

                // The SDK reports through onSuccess or onFailed; on failure the text it passes is
                // appended to the toast.
                iSDKManager.open(devUnique, userId, keyU, cmdType, openFloors, new SDKCallback() {
                    @Override
                    public void onSuccess(String s) {
                        hideProgress();
                        if (cmdType.equals("1")) {
                            ToastManager.showToastShort(getContext(), "开门成功");
                        } else {
                            ToastManager.showToastShort(getContext(), "呼梯成功");
                        }
                    }

                    @Override
                    public void onFailed(String s) {
                        hideProgress();
                        if (cmdType.equals("1")) {
                            ToastManager.showToastShort(getContext(), "开门失败.." + s);
                        } else {
                            ToastManager.showToastShort(getContext(), "呼梯失败.." + s);
                        }
                    }
                });
            }
        });

        // The adapter reads dataList directly, so later in-place changes to it show up after
        // notifyDataSetChanged.
        listView.setAdapter(btAdapter);

        // A ViewStub takes up no space, so the list gains one extra position at each end without
        // visible content.
        listView.addHeaderView(new ViewStub(getContext()));
        listView.addFooterView(new ViewStub(getContext()));

        // Pull-to-refresh refetches keys; the spinner is cleared in onRestComplete, onRestError or
        // the stop-scan message, whichever runs.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserKey();
            }
        });

        // Runs before onViewCreated sets the tips visibility, so the check in hideTips sees the
        // visibility given by the layout file.
        hideTips();
    }

    /**
     * 系统版本低于4.3（API 18）时提示不能使用钥匙功能
     */
    private void checkSystemVersion() {
        // API level 18 is Android 4.3; on older systems only an informational dialog is shown, and
        // the rest of onViewCreated has already run.
        if (Build.VERSION.SDK_INT < 18) {

            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("对不起，您的系统版本太低，本功能需要Android4.3及以上版本才能使用")
                    .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running scan when the fragment leaves the foreground; the outcome of the stop
        // is ignored.
        if (iSDKManager != null) {
            iSDKManager.stopScan(new SDKCallback() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onFailed(String s) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, scanDevice and the stop message skip their SDK calls; a delayed message
        // already posted can still arrive.
        iSDKManager = null;
    }

    public void showTipsDialog(String msg) {
        // A null msg falls back to the title text; the positive button refetches keys and the
        // negative one only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(msg == null ? "提示" : msg)
                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadUserKey();
                    }
                })
                .create();

        dialog.show();
    }

    private void hideTips() {
        // Only animates when the tips are showing: after three seconds the layout slides up by its
        // own height, e.g. a 120 px strip moves from y 0 to y -120 over 300 ms, and is then set
        // INVISIBLE. getHeight is read when the delayed runnable runs, after layout.
        if (tipsLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(tipsLayout, "y", 0, -tipsLayout.getHeight());
                    anim.setDuration(300);
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            tipsLayout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    anim.start();
                }
            }, 3000);
        }
    }

    /**
     * 扫描设备
     */
    private void scanDevice(ArrayList<Device> devices) {
        // Without a manager nothing is scanned and scanDevices keeps its old contents.
        if (iSDKManager == null) {
            return;
        }
        scanDevices.clear();
        // The devices list carries the known keys' devUnique and standardValue into the scan;
        // found devices come back through onSuccess, and failures are ignored.
        iSDKManager.scan(SCAN_TIME, -10, devices, new SDKCallback() {
            @Override
            public void onSuccess(String s) {
                // Each success result is parsed as JSON carrying devUnique and devType; a
                // malformed result is logged and dropped. Results collect in scanDevices, which
                // is cleared before each scan starts.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String devUnique = jsonObject.optString("devUnique");
                    String type = jsonObject.optString("devType");

                    WanglongDevice wanglongDevice = new WanglongDevice();
                    wanglongDevice.setDevUnique(devUnique);
                    wanglongDevice.setDevType(type);
                    scanDevices.add(wanglongDevice);

                } catch (JSONException e) {
                    Log.i(TAG, e.toString());
                }
            }

            @Override
            public void onFailed(String s) {

            }
        });
    }

    public void checkScan() {

        // The permission request is not awaited: the scan below starts whether or not location
        // permission has been granted yet.
        if (!PermissionUtils.hasPermissionForLocation(getContext())) {
            PermissionUtils.requestPermissions((Activity) getContext(), PermissionUtils.PERMISSION_LOCATION, null, null, REQUEST_ENABLE_BT);
        }

        // Builds one SDK Device per netData entry; with no keys the list stays empty and the scan
        // still runs.
        ArrayList<Device> devices = new ArrayList<>();
        if (netData != null && netData.size() > 0) {
            for (int i = 0; i < netData.size(); i++) {
                Device device = new Device();
                device.setDevUnique(netData.get(i).getDevUnique());
                device.setStandardValue(netData.get(i).getStandardValue());
                devices.add(device);
            }
        }
        scanDevice(devices);// 扫描设备
        // Two seconds after the scan starts, MSG_WHAT_ONE stops it and builds the list from what
        // was found by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_WHAT_ONE);
            }
        }, 2 * 1000);
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_WHAT_ONE:
                    // The refresh spinner is cleared before the stop call, whether or not stopScan
                    // succeeds.
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (iSDKManager != null) {
                        iSDKManager.stopScan(new SDKCallback() {
                            @Override
                            public void onSuccess(String s) {
                                // Rebuilt only on a successful stop: each scanned device is
                                // matched to netData keys by devUnique ignoring case, and a
                                // matching key gets the scanned devType before being listed.
                                // Example: the scan finds "AB01" of type "2" while netData holds
                                // "ab01" and "cd02", so dataList ends with just the ab01 key, now
                                // with devType "2". Order follows the scan set's iteration.
                                dataList.clear();
                                for (WanglongDevice scanDevice : scanDevices) {
                                    for (int i = 0; i < netData.size(); i++) {
                                        if (scanDevice.getDevUnique().equalsIgnoreCase(netData.get(i).getDevUnique())) {
                                            netData.get(i).setDevType(scanDevice.getDevType());// 赋值
                                            dataList.add(netData.get(i));// 设置列表数据
                                        }
                                    }
                                }
                                btAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(String s) {
                            }
                        });
                    }
                    break;
            }
        }
    };

    /**
     * 获取本地钥匙信息
     */
    private void loadCache() {
        // With no attached context nothing is loaded.
        if (getContext() != null) {
            if (mUserKey == null) {
                mUserKey = CacheDoorKey.loadCacheWanglongDoorkey(getContext());
            }

            // netData is replaced by the cached list only when it has at least one key; an empty
            // or missing cache leaves the current netData.
            if (mUserKey != null && mUserKey.getKeys() != null && mUserKey.getKeys().size() != 0) {
                netData = mUserKey.getKeys();
            }
        }
    }

    /**
     * 获取rest接口钥匙（wanglong）
     */
    private void loadUserKey() {
        // Asks for the user's door access groups in the current community; namespace 2 is passed
        // as a fixed value.
        ListDoorAccessByUserCommand cmd = new ListDoorAccessByUserCommand();
        cmd.setNamespaceId(2);
        cmd.setOwnerType(UserCurrentEntityType.COMMUNITY.getCode());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        ListDoorAccessByUserRequest request = new ListDoorAccessByUserRequest(getContext(), cmd);
        // The result is delivered to this fragment's onRestComplete or onRestError.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (response == null)
            return true;

        if (null == request)
            return false;

        // A null response returns true and a null request false; when the response or its groups
        // is null, netData and the cache are left untouched here.
        if (((ListDoorAccessByUserRestResponse) response).getResponse() != null && ((ListDoorAccessByUserRestResponse) response).getResponse().getGroups() != null) {
            DoorAccessGroupResp groupResp = ((ListDoorAccessByUserRestResponse) response).getResponse();
            List<DoorAccessGroupDTO> tempList = groupResp.getGroups();
            // netData is cleared and rebuilt in place, so the shown list keeps its old entries
            // until the next stop message rebuilds dataList.
            netData.clear();
            // 过滤获取设备ID一样的钥匙
            if (tempList != null && tempList.size() > 0) {
                for (int i = 0; i < tempList.size(); i++) {// 钥匙一
                    DoorAccessGroupDTO tempDto = tempList.get(i);
                    List<DoorAccessDeviceDTO> devices = tempDto.getDevices();
                    List<FloorDTO> floors = tempDto.getFloors();
                    // Keys are merged per device: each device in a group either adds the group's
                    // floors to an existing entry with the same devUnique, ignoring case, or
                    // creates a new entry with the group's keyU and floors. Example: group A with
                    // devices d1, d2 and floors [3], then group B with D1 and floors [5], gives d1
                    // with floors [3, 5] and A's keyU, and d2 with floors [3].
                    for (int j = 0; j < devices.size(); j++) {// 钥匙一对应的设备
                        boolean isAdd = true;
                        for (int k = 0; k < netData.size(); k++) {// 过滤容器
                            if (devices.get(j).getDevUnique().equalsIgnoreCase(netData.get(k).getDevUnique())) {
                                netData.get(k).getFloors().addAll(floors);// 合并楼层
                                isAdd = false;
                                break;
                            }
                        }
                        if (isAdd) {
                            WanglongDevice tempDevice = new WanglongDevice();
                            // userId comes from the response as a whole, so every entry carries
                            // the same value converted to a string.
                            tempDevice.setUserId(groupResp.getUserId() + "");
                            tempDevice.setDeviceName(devices.get(j).getDeviceName());
                            tempDevice.setDevUnique(devices.get(j).getDevUnique());
                            tempDevice.setKeyU(tempDto.getKeyU());
                            tempDevice.getFloors().addAll(floors);
                            netData.add(tempDevice);
                        }
                    }
                }
            }

            /**
             * 保存钥匙
             */
            WanglongUserKey wanglongUserKey = new WanglongUserKey();
            // The rebuilt keys replace mUserKey and the cache even when no group had devices, so
            // an empty list is stored then; loadCache will not load such an empty list.
            wanglongUserKey.setUserId(groupResp.getUserId());
            wanglongUserKey.setKeys(netData);
            mUserKey = wanglongUserKey;
            CacheDoorKey.cacheWanglongDoorkey(getContext(), wanglongUserKey);

            // 扫描
            checkScan();

            // 设置下拉刷新状态为完成
            mSwipeRefreshLayout.setRefreshing(false);

        }

        // Reached on every non-null response with a request, so the spinner stops even when the
        // response carried no groups.
        mSwipeRefreshLayout.setRefreshing(false);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Only stops the refresh spinner; netData, the cache and the list keep their previous
        // contents.
        mSwipeRefreshLayout.setRefreshing(false);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewCreated; onDestroy runs before the fragment
        // detaches, so getContext() still returns the host.
        getContext().unregisterReceiver(btStateBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted enable request switches views here; the rescan comes from the STATE_ON
        // broadcast, not from this method.
        if (REQUEST_ENABLE_BT == requestCode && Activity.RESULT_OK == resultCode) {
            unableView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * dp 转 px
     */
    private int dp2px(int dp) {
        // Converts with the screen density and truncates: 3 dp at density 1.5 is 4.5 px, returned
        // as 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
