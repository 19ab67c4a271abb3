/*
 * A started service that serves or stops each start on its own. Only intents carrying sync code 2
 * do work. They queue the address request and the groups request. When the address request reaches
 * any non-running state, its callback may pick a current address and then stops this start. The
 * groups request has no callback here, so stopping does not wait for it.
 */
package com.taltevo.android.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.group.rest.ListUserRelatedGroupsRequest;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.rest.user.ListUserAddressesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;

/**
 * Refreshes local caches from the server. Sync code 2 reloads the user's addresses into the
 * address cache, and the groups the user belongs to into the group cache. Once the address request
 * is over, with no address current, the first active cached address and the community of its first
 * site become current (the address last, so that its listeners find both), and the service stops.
 */
public class DataSync extends Service {

    private static final String KEY_SYNC_CODE = "key_sync_code";
    /**
     * Only this code does work; any other code, or a null intent, stops its start at once.
     */
    private static final int SYNC_ADDRESS = 2;

    public static void startService(Context context, int syncCode) {
        Intent intent = new Intent(context, DataSync.class);
        intent.putExtra(KEY_SYNC_CODE, syncCode);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && intent.getIntExtra(KEY_SYNC_CODE, 0) == SYNC_ADDRESS) {
            ListUserAddressesRequest request = new ListUserAddressesRequest(this);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                    // Both results are reported as handled here; the follow-up work runs in
                    // onRestStateChanged, which sees success and failure alike.
                    return true;
                }

                @Override
                public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                    return true;
                }

                @Override
                public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                    // Any state but RUNNING means the request is over, so the fallback also runs
                    // after an error.
                    if (state != RestRequestBase.RestState.RUNNING) {
                        if (AddressHelper.getCurrent() == null) {
                            setCurrentAddress();
                        }
                        // stopSelf with this start's id stops the service only if no later start
                        // has arrived, so an overlapping sync keeps it alive.
                        stopSelf(startId);
                    }
                }
            });
            RestRequestManager.addRequest(request.call(), this);
            RestRequestManager.addRequest(new ListUserRelatedGroupsRequest(this).call(), this);
        } else {
            stopSelf(startId);
        }
        // If the process is killed, the sync is not rerun.
        return START_NOT_STICKY;
    }

    private void setCurrentAddress() {
        AddressModel current = null;
        // Keeps the first ACTIVE address in cache order; the loop runs on, but later matches are
        // ignored.
        for (AddressModel address : AddressCache.getAll(this)) {
            if (current == null && GroupMemberStatus.ACTIVE.getCode().equals(address.getStatus())) {
                current = address;
            }
        }
        // The address's site list is stored as JSON in the model; its first site supplies the
        // community.
        AddressUserDTO dto = current == null ? null : GsonHelper.fromJson(current.getAddressJson(), AddressUserDTO.class);
        if (dto != null && dto.getAddressSiteDtos() != null && !dto.getAddressSiteDtos().isEmpty()) {
            AddressSiteDTO site = dto.getAddressSiteDtos().get(0);
            CommunityModel community = new CommunityModel();
            community.setId(site.getCommunityId());
            community.setName(site.getCommunityName());
            CommunityHelper.setCurrent(community);
        }
        // Runs even when no address matched, which sets the current address to null.
        AddressHelper.setCurrent(current);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
