/*
 * Leaves an enterprise through the "/contact/leave" API and, once the background result arrives,
 * cleans up the local state for it. The cleanup in onLeaveSuccess resets the workbench flag when
 * this enterprise was the only workbench-capable address. It also deletes the enterprise group's
 * message session if a group id was set, starts a data sync and removes the enterprise from the
 * address cache. The group id is optional, and it must be set through setEnterpriseGroupId before
 * the result arrives for the session to be deleted.
 */
package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.message.client.MessageSession;
import com.taltevo.android.message.conversation.MessageSessionManager;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.preferences.WorkbenchPreferences;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.List;

public class LeaveEnterpriseRequest extends RestRequestBase {

    private long enterpriseId;
    private Long enterpriseGroupId;
    /**
     * Defaults to the enterprise code; only the three-argument constructor overrides it.
     */
    private String entityType = UserCurrentEntityType.ENTERPRISE.getCode();

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand cmd) {
        super(context, cmd);
        setApi("/contact/leave");

        this.enterpriseId = cmd.getEnterpriseId();
    }

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand cmd, String entityType) {
        super(context, cmd);
        setApi("/contact/leave");
        this.entityType = entityType;

        this.enterpriseId = cmd.getEnterpriseId();
    }

    public long getEnterpriseGroupId() {
        // Unboxes to 0 when no group id was set, so callers never get null.
        return enterpriseGroupId == null ? 0L : enterpriseGroupId;
    }

    public void setEnterpriseGroupId(Long enterpriseGroupId) {
        this.enterpriseGroupId = enterpriseGroupId;
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
        onLeaveSuccess();
    }

    public String getEntityType() {
        return entityType;
    }

    public long getEnterpriseId() {
        return enterpriseId;
    }

    private void deleteMessage(Long enterpriseGroupId) {
        // Null and 0 both mean no group was set, so there is no session to delete.
        if (enterpriseGroupId == null || enterpriseGroupId == 0) {
            return;
        }
        MessageSessionManager messageSessionManager = TaltevoApp.getUserMessageApp().getMessageSessionManager();
        MessageSession session = messageSessionManager.getGroupSession(enterpriseGroupId);
        if (null != session) {
            TaltevoApp.getUserMessageApp().deleteMessage(session.getSessionIdentifier());
        }
    }

    public void onLeaveSuccess() {
        //离开的是唯一支持工作台的公司时，重置工作台显示状态
        List<AddressModel> workbenchAddressModelList = AddressCache.getSupportWorkBenchValidAddresses(getContext());
        if (workbenchAddressModelList != null && workbenchAddressModelList.size() == 1) {
            AddressModel model = workbenchAddressModelList.get(0);
            // Matches only when the single workbench address is this enterprise; with two or more
            // such addresses the flag is left as it is.
            if (null != model && model.getId() == enterpriseId) {
                WorkbenchPreferences.saveWorkbenchShowed(getContext(), false);
            }
        }
        deleteMessage(this.enterpriseGroupId);
        DataSync.startService(getContext(), 2);
        AddressCache.deleteById(getContext(), this.enterpriseId);
    }
}
