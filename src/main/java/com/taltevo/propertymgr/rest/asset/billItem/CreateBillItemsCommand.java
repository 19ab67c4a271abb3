/*
 * Carries a list of SimpleBillItem together with record ids, an organisation id and flags, on top
 * of the owner fields inherited from OwnerIdentityBaseCommand. Only the two Byte flags have
 * defaults; every other field declared here starts null. toString renders the whole command as
 * JSON.
 */
package com.taltevo.propertymgr.rest.asset.billItem;

import com.taltevo.discover.ItemType;
import com.taltevo.propertymgr.rest.asset.AssetGeneralFlagType;
import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class CreateBillItemsCommand extends OwnerIdentityBaseCommand {

    @ApiModelProperty("计费记录id")
    private Long billingGenerationRecordId;

    @ApiModelProperty("addFeeRecordId")
    private Long addFeeRecordId;

    /**
     * Defaults to 1, so permission checking stays on unless the caller explicitly sends 0.
     */
    @ApiModelProperty(" 查看详情校验权限 0 不做权限校验，1，做权限校验")
    private Byte checkAuthFlag = (byte) 1;

    @ApiModelProperty(" 管理公司ID")
    private Long orgId;
    /**
     * ItemType names SimpleBillItem as the list's element type, which generic erasure removes from
     * the field's runtime class.
     */
    @ItemType(SimpleBillItem.class)
    private List<SimpleBillItem> simpleBillItems;

    /**
     * Starts at the FALSE code of AssetGeneralFlagType, so the flag reads FALSE unless the caller
     * sets it.
     */
    @ApiModelProperty("temporaryFlag")
    private Byte temporaryFlag = AssetGeneralFlagType.FALSE.getCode();

    /**
     * This is a Boolean wrapper with no default, so it can be null as well as true or false.
     */
    @ApiModelProperty("只读")
    private Boolean readyOnly;

    public Long getBillingGenerationRecordId() {
        return billingGenerationRecordId;
    }

    public void setBillingGenerationRecordId(Long billingGenerationRecordId) {
        this.billingGenerationRecordId = billingGenerationRecordId;
    }

    public Long getAddFeeRecordId() {
        return addFeeRecordId;
    }

    public void setAddFeeRecordId(Long addFeeRecordId) {
        this.addFeeRecordId = addFeeRecordId;
    }

    public Byte getCheckAuthFlag() {
        return checkAuthFlag;
    }

    public void setCheckAuthFlag(Byte checkAuthFlag) {
        this.checkAuthFlag = checkAuthFlag;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public List<SimpleBillItem> getSimpleBillItems() {
        return simpleBillItems;
    }

    public void setSimpleBillItems(List<SimpleBillItem> simpleBillItems) {
        this.simpleBillItems = simpleBillItems;
    }

    /**
     * Serialises the command to JSON via StringHelper, so logs show field values instead of an
     * identity hash.
     */
    @Override
    public  String toString(){return StringHelper.toJsonString(this);}

    public Byte getTemporaryFlag() {
        return temporaryFlag;
    }

    public void setTemporaryFlag(Byte temporaryFlag) {
        this.temporaryFlag = temporaryFlag;
    }

    public Boolean getReadyOnly() {
        return readyOnly;
    }

    public void setReadyOnly(Boolean readyOnly) {
        this.readyOnly = readyOnly;
    }

}
