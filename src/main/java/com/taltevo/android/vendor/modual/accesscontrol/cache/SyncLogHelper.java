/*
 * Uploads door-open log entries to the server and falls back to the local AclinklogCache table
 * when the upload cannot happen. A single entry is sent right away when the network is connected
 * and stored in the table otherwise; if its upload reports an error, mPendingItems maps the
 * request back to the entry so it is stored too. syncLogFromDb later sends all stored rows in one
 * request marked REQUEST_FROM_DB, and that request's completion clears the table. Table reads and
 * writes run on background tasks.
 */
package com.taltevo.android.vendor.modual.accesscontrol.cache;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.vendor.modual.accesscontrol.model.LockDevice;
import com.taltevo.android.vendor.modual.accesscontrol.rest.AclinkLogCreateRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.AclinkLogCreateCommand;
import com.taltevo.rest.aclink.AclinkLogEventType;
import com.taltevo.rest.aclink.AclinkLogItem;
import com.taltevo.rest.user.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncLogHelper implements RestCallback {
    private Context mContext;

    /**
     * Id that marks the batch upload of stored rows, letting onRestComplete tell it apart from
     * single uploads.
     */
    private final int REQUEST_FROM_DB = 1;

    /** Single uploads still in flight, kept so a failed one can be stored in the DB. */
    private final Map<RestRequestBase, AclinkLogItem> mPendingItems =
            Collections.synchronizedMap(new HashMap<RestRequestBase, AclinkLogItem>());

    public SyncLogHelper(Context context) {
        this.mContext = context;
    }


    public void syncLog (LockDevice device) {

        // Builds an entry only when a cached user with an id and a device are both present;
        // otherwise nothing is sent or stored.
        UserInfo user = UserCacheSupport.get(mContext);
        if(null != user && null != user.getId() && device != null) {
            AclinkLogItem logItem = new AclinkLogItem();
            // Fixed event code PHONE_BLE_OPEN, namespace 2 and an empty remark; the time is the
            // device clock in milliseconds.
            logItem.setEventType(AclinkLogEventType.PHONE_BLE_OPEN.getCode());
            logItem.setLogTime(System.currentTimeMillis());
            logItem.setNamespaceId(2);
            logItem.setDoorId(device.getDoorId());
            logItem.setAuthId(device.getAuthId());
            logItem.setUserId(user.getId());
            logItem.setKeyId(device.getKeyId());
            logItem.setRemark("");
            syncLog(logItem);
        }
    }


    /**
     * 同步开门记录。如果网络异常则保存到DB，
     */
    public void syncLog (AclinkLogItem logItem) {
        // A null entry is ignored.
        if(null != logItem) {
            if (TaltevoApp.getNetHelper().isConnected() ) {
                List<AclinkLogItem> list = new ArrayList<AclinkLogItem>();
                list.add(logItem);
                AclinkLogCreateCommand cmd = new AclinkLogCreateCommand();
                cmd.setItems(list);
                AclinkLogCreateRequest request = new AclinkLogCreateRequest(mContext, cmd);
                request.setRestCallback(this);
                // Registered before the request is queued so the error callback can find the entry
                // to store.
                mPendingItems.put(request, logItem);
                RestRequestManager.addRequest(request.call(), this);

            } else {
                syncLog2Db(logItem);
            }
        }
    }

    public void syncLogFromDb () {

        // Does nothing when offline; stored rows stay in the table until a later call.
        if(TaltevoApp.getNetHelper().isConnected()) {

            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
                @Override
                protected Object doInBackground(Object taskParam, Object... params) {
                    // The query and request building run off the calling thread; an empty table
                    // sends nothing.
                    List<AclinkLogItem> list = AclinklogCache.query(mContext);
                    if(list != null && list.size() > 0) {
                        AclinkLogCreateCommand cmd = new AclinkLogCreateCommand();
                        cmd.setItems(list);
                        AclinkLogCreateRequest request = new AclinkLogCreateRequest(mContext, cmd);
                        // This batch request is not put in mPendingItems, so if it fails the rows
                        // simply remain in the table for the next call.
                        request.setId(REQUEST_FROM_DB);
                        request.setRestCallback(SyncLogHelper.this);
                        RestRequestManager.addRequest(request.call(), this);
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Object taskParam, Object status) {
                    super.onPostExecute(taskParam, status);
                }
            });
        }

    }

    /**
     * Inserts one entry on a background task; the result of the insert is not reported back.
     */
    private void syncLog2Db(final AclinkLogItem logItem) {


        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            @Override
            protected Object doInBackground(Object taskParam, Object... params) {
                AclinklogCache.insert(mContext, logItem);
                return null;
            }

            @Override
            protected void onPostExecute(Object taskParam, Object status) {
                super.onPostExecute(taskParam, status);
            }
        });
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Drops the single-upload entry, if any, because the server accepted it.
        mPendingItems.remove(request);
        // Clears every stored row, including rows inserted after the batch was read.
        if(request.getId() == REQUEST_FROM_DB) {
            // clear
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
                @Override
                protected Object doInBackground(Object taskParam, Object... params) {
                    AclinklogCache.deleteAll(mContext);
                    return null;
                }

                @Override
                protected void onPostExecute(Object taskParam, Object status) {
                    super.onPostExecute(taskParam, status);
                }
            });

        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // remove both fetches and forgets the entry; batch requests have none, so only failed
        // single uploads are saved here.
        AclinkLogItem logItem = mPendingItems.remove(request);
        if(null != logItem) {
            syncLog2Db(logItem);
        }
        return false;
    }

}
