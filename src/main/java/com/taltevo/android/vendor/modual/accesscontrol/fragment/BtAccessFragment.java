/*
 * Adds a list of nearby smart locks to the view WanglongBtFragment builds, fed by keys from a
 * local cache and the server plus a short BLE scan. Each resume first shows any cached keys,
 * replaces them with the server's list and then scans, even when the request fails. Rows come from
 * two pieces of shared state, the keys by upper-cased address and the addresses found in the scan,
 * so a lock appears only once it is seen nearby. Opening a door and sending wifi settings both
 * fetch a payload for a door from the server and relay it to the lock's address through LockRelay,
 * reporting the result in a toast.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.taltevo.android.R;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.vendor.modual.accesscontrol.AccessGroupingActivity;
import com.taltevo.android.vendor.modual.accesscontrol.adapter.KeyAdapter;
import com.taltevo.android.vendor.modual.accesscontrol.cache.SyncLogHelper;
import com.taltevo.android.vendor.modual.accesscontrol.model.AccessCategory;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.modual.accesscontrol.model.UserKey;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.QueryDoorMessageRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.WifiMgmtRequest;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.modual.accesscontrol.utils.LockRelay;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkMgmtCommand;
import com.taltevo.rest.aclink.ActivingRestResponse;
import com.taltevo.rest.aclink.AesUserKeyDTO;
import com.taltevo.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.rest.aclink.ListAdminAesUserKeyRestResponse;
import com.taltevo.rest.aclink.QueryDoorMessageCommand;
import com.taltevo.rest.aclink.QueryMessagesRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Bluetooth tab: above, the smart locks nearby (KeyAdapter): the user's keys open through the
 * messages the server builds for them, and a lock with no door yet can be activated; below, the door
 * and elevator keys opened through the Bluetooth SDK (see WanglongBtFragment).
 */
public class BtAccessFragment extends WanglongBtFragment {
    /**
     * Length of each BLE scan in milliseconds, passed to searchBluetoothLeDevice.
     */
    private static final int SCAN_MS = 3000;

    private int mSourceType;
    /**
     * The rows KeyAdapter draws; showLocks refills this list in place and then notifies the
     * adapter built on it.
     */
    private final ArrayList<LockDevice> mLocks = new ArrayList<>();
    /**
     * The user's keys by device address upper-cased, so they match the upper-cased scan addresses
     * whatever case the server used.
     */
    private final Map<String, LockDevice> mKeys = new HashMap<>();
    /**
     * Lock addresses seen in the current scan, upper-cased; insertion order keeps rows in the
     * order the locks were found, and the set drops repeat sightings.
     */
    private final Set<String> mNearby = new LinkedHashSet<>();
    private KeyAdapter mKeyAdapter;
    /**
     * Made in onCreateView and first used in onViewCreated, which the fragment lifecycle runs
     * after it.
     */
    private SyncLogHelper mSyncLogHelper;

    public static BtAccessFragment newInstance() {
        return new BtAccessFragment();
    }

    /** Where the screen was opened from (notification or activity). */
    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout wraps the one WanglongBtFragment builds: the superclass view is added into
        // layout_wanglong.
        View view = inflater.inflate(R.layout.fragment_accesscontrol_bt, container, false);
        ((ViewGroup) view.findViewById(R.id.layout_wanglong)).addView(super.onCreateView(inflater, container, savedInstanceState));
        ListView lockList = (ListView) view.findViewById(R.id.lv_locks);
        // KeyAdapter finds a row's view one past its position: the list has one header.
        lockList.addHeaderView(new ViewStub(getContext()));
        mKeyAdapter = new KeyAdapter(getActivity(), mLocks);
        mKeyAdapter.setListView(lockList);
        lockList.setAdapter(mKeyAdapter);
        mSyncLogHelper = new SyncLogHelper(getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Door-open logs kept while offline go up now.
        mSyncLogHelper.syncLogFromDb();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes both the keys and the scan results each time the tab comes back
        // to the foreground.
        loadLocks();
    }

    /** Scans again for the keyed devices nearby; the smart locks reload as the tab resumes. */
    public void checkScan(boolean refresh) {
        checkScan();
    }

    private void loadLocks() {
        // Cached keys go in first so rows can match a lock before the server answers; putKeys
        // replaces them wholesale when it does.
        UserKey cached = CacheDoorKey.loadCacheDoorkey(getContext());
        if (cached != null && cached.getKeys() != null) {
            putKeys(cached.getKeys());
        }
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        // Only one page of up to 100 keys is asked for.
        cmd.setPageSize(100);
        ListAdminAesUserKeyRequest request = new ListAdminAesUserKeyRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ArrayList<LockDevice> keys = new ArrayList<>();
                for (AesUserKeyDTO key : ((ListAdminAesUserKeyRestResponse) response).getResponse().getAesUserKeys()) {
                    // A key with no hardwareId has no lock address to match against a scan, so it
                    // is left out.
                    if (key.getHardwareId() != null) {
                        keys.add(lockDevice(key));
                    }
                }
                UserInfo user = UserCacheSupport.get(getContext());
                // The cache is written only when the signed-in user's id is known; otherwise the
                // fresh keys serve this screen only.
                if (user != null && user.getId() != null) {
                    UserKey userKey = new UserKey();
                    userKey.setUserId(user.getId());
                    userKey.setKeys(keys);
                    CacheDoorKey.cacheDoorkey(getContext(), userKey);
                }
                putKeys(keys);
                // The scan starts only after the new keys are in mKeys, so rows built during it
                // already see them.
                scanLocks();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // On error the cached keys loaded at the start of loadLocks stay in mKeys, so the
                // scan can still match them.
                scanLocks();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }

    /**
     * Builds a row from a server key: the hardware id becomes the lock address, a null keyType or
     * validity time becomes 0, deviceType is 2, and role is 1 only for keyType 2; for example a
     * key with keyType 2 and no validFromMs gives role 1 and startTimeMills 0.
     */
    private static LockDevice lockDevice(AesUserKeyDTO key) {
        LockDevice device = new LockDevice();
        device.setDeviceAddress(key.getHardwareId());
        device.setDisplayName(key.getDoorName());
        device.setDoorId(key.getDoorId());
        device.setAuthId(key.getAuthId());
        device.setKeyId(key.getId());
        device.setKeyType(key.getKeyType() == null ? 0 : key.getKeyType());
        // Keys of type 2 are the door's administrator's.
        device.setRole(device.getKeyType() == 2 ? 1 : 0);
        device.setDeviceType(2);
        device.setStartTimeMills(key.getValidFromMs() == null ? 0 : key.getValidFromMs());
        device.setEndTimeMills(key.getValidEndMs() == null ? 0 : key.getValidEndMs());
        return device;
    }

    /**
     * Replaces every key rather than merging, so a key missing from the new list is dropped even
     * if it was cached; each address is upper-cased as the map key, e.g. a1:b2:c3:d4:e5:f6 is
     * stored under A1:B2:C3:D4:E5:F6.
     */
    private void putKeys(List<LockDevice> keys) {
        mKeys.clear();
        for (LockDevice key : keys) {
            mKeys.put(key.getDeviceAddress().toUpperCase(), key);
        }
        showLocks();
    }

    private void scanLocks() {
        // Clearing before the scan empties the list at once, so locks from an earlier scan do not
        // linger as rows.
        mNearby.clear();
        showLocks();
        BluetoothClient client = LockRelay.client(getContext());
        // With Bluetooth off no scan runs and the list stays empty, since keys alone never make
        // rows.
        if (!client.isBluetoothOpened()) {
            return;
        }
        client.search(new SearchRequest.Builder().searchBluetoothLeDevice(SCAN_MS).build(), new SearchResponse() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Only scan records LockRelay.isLock accepts count, and showLocks runs only when
                // add reports a new address, so a lock advertising many times during the 3000 ms
                // scan redraws the list once.
                if (LockRelay.isLock(device.scanRecord) && mNearby.add(device.getAddress().toUpperCase())) {
                    showLocks();
                }
            }

            @Override
            public void onSearchStopped() {
            }

            @Override
            public void onSearchCanceled() {
            }
        });
    }

    /** One row per lock nearby: the user's key for it, or else the lock to activate. */
    private void showLocks() {
        // Until onCreateView has made the adapter there is nothing to draw; mKeys and mNearby keep
        // their contents for the next call.
        if (mKeyAdapter == null) {
            return;
        }
        mLocks.clear();
        // Keys with no nearby lock make no row, and a nearby address with no key becomes a bare
        // row of deviceType 1; e.g. scanned A then B with a key only for B give row A (type 1,
        // address only) then row B (the key, type 2).
        for (String address : mNearby) {
            LockDevice lock = mKeys.get(address);
            if (lock == null) {
                lock = new LockDevice();
                lock.setDeviceAddress(address);
                lock.setDeviceType(1);
            }
            mLocks.add(lock);
        }
        mKeyAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server for the messages of this key's door and relays them over Bluetooth to the
     * lock's address; the error and QUIT paths call opened directly, the success path once
     * LockRelay reports its result, and opened hides the progress shown here.
     */
    public void openDoor(final LockDevice device) {
        showProgress("正在开门...");
        QueryDoorMessageCommand cmd = new QueryDoorMessageCommand();
        cmd.setDoorId(device.getDoorId());
        QueryDoorMessageRequest request = new QueryDoorMessageRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                LockRelay.send(getContext(), device.getDeviceAddress(), ((QueryMessagesRestResponse) response).getResponse(), new LockRelay.Callback() {
                    @Override
                    public void onResult(boolean success) {
                        opened(device, success);
                    }
                });
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                opened(device, false);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Offline, the request quits unsent: the open fails as on an error.
                if (state == RestRequestBase.RestState.QUIT) {
                    opened(device, false);
                }
            }
        });
        executeRequest(request.call());
    }

    /**
     * Ends one open attempt: hides the progress, toasts the outcome, passes the device to
     * SyncLogHelper.syncLog only on success, and refreshes the row on either outcome.
     */
    private void opened(LockDevice device, boolean success) {
        hideProgress();
        ToastManager.showToastShort(getContext(), success ? "开门成功" : "开门失败");
        if (success) {
            mSyncLogHelper.syncLog(device);
        }
        // The row slides back to locked.
        mKeyAdapter.refreshItem(device);
    }

    /** Lets the user pick the community that the lock at this address is to be activated for. */
    public void loadCommunitiesData(String mac) {
        // The current community comes first so it leads the list, then every community related to
        // the user, group by group as the cache returns them.
        List<CommunityModel> models = new ArrayList<>();
        if (CommunityHelper.getCurrent() != null) {
            models.add(CommunityHelper.getCurrent());
        }
        for (List<CommunityModel> group : CommunityCache.getUserRelatedCommunity(getContext(), null).values()) {
            models.addAll(group);
        }
        ArrayList<AccessCategory> communities = new ArrayList<>();
        // ids drops repeats and null ids, keeping each community where it was first seen; e.g.
        // current 7 with related groups [7, 9] and [9] gives 7, 9.
        Set<Long> ids = new HashSet<>();
        for (CommunityModel model : models) {
            if (model.getId() != null && ids.add(model.getId())) {
                AccessCategory community = new AccessCategory();
                community.setId(model.getId());
                community.setName(model.getName());
                communities.add(community);
            }
        }
        // The lock's address and the de-duplicated communities go to AccessGroupingActivity in its
        // communities mode.
        AccessGroupingActivity.actionActivity(getActivity(), mac, AccessGroupingActivity.TYPE_COMMUNITIES, communities);
    }

    /** The wifi icon: hands the lock the network settings that the server keeps for its door. */
    public void sendWifiSettings(final String mac, Long doorId) {
        // Only the door id goes in the request; the server's single reply is what the lock
        // receives.
        AclinkMgmtCommand cmd = new AclinkMgmtCommand();
        cmd.setDoorId(doorId);
        WifiMgmtRequest request = new WifiMgmtRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // LockRelay.send takes a list of payloads, so the one response is wrapped in a
                // single-element list.
                LockRelay.send(getContext(), mac, Collections.singletonList(((ActivingRestResponse) response).getResponse()), new LockRelay.Callback() {
                    @Override
                    public void onResult(boolean success) {
                        ToastManager.showToastShort(getContext(), success ? "设置成功" : "设置失败");
                    }
                });
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // A failed request shows nothing here; only a relayed result leads to a toast.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        executeRequest(request.call());
    }
}
