/*
 * Listing request built on IdWithOwnerIdentityCommand. It adds one Byte flag that says whether
 * split settings already deleted are shown.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

import com.taltevo.propertymgr.rest.asset.common.IdWithOwnerIdentityCommand;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;

@ApiModel
public class ListAccrualSplitSettingCommand extends IdWithOwnerIdentityCommand {
    //是否显示已经删除的拆分方案
    private Byte showDeleteFlag;
    public Byte getShowDeleteFlag() {
        return showDeleteFlag;
    }

    public void setShowDeleteFlag(Byte showDeleteFlag) {
        this.showDeleteFlag = showDeleteFlag;
    }

    /**
     * Gives a JSON string from StringHelper.toJsonString instead of Object's default
     * class-and-hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
