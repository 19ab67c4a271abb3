/*
 * Describes a request to adjust the amount of one bill item, adding bill item, exemption type,
 * amount, attachment and workflow fields to the owner identity data inherited from
 * OwnerIdentityBaseCommand. The class holds state only. Its defaults keep both recalculation flags
 * on, approval off and the exemption permission check at 1 unless a caller changes them. toString
 * renders the object as JSON through StringHelper.
 */
package com.taltevo.propertymgr.rest.asset;

import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

@ApiModel
public class ExemptBillItemCommand extends OwnerIdentityBaseCommand{

    @ApiModelProperty(value = "费用明细id")
    @NotNull
    private Long billItemId;

    /**
     * Has no API model annotation; the setter keeps the caller's list by reference, so later
     * changes to that list show up here.
     */
    private List<AssetAttachment> assetAttachmentList;

    @ApiModelProperty(value = "减免类型配置id")
    private Long exemptionTypeId;

    @ApiModelProperty(value = "减免类型1-增收，2-减免，3-全免")
    private Byte amountType;

    @ApiModelProperty(value = "收费项")
    private String chargingItemName;

    @ApiModelProperty(value = "金额")
    private BigDecimal amount;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "操作人")
    private Long operatorUid;

    /**
     * Both recalculation flags start true, so omitting them keeps recalculation on; because they
     * are boxed Booleans, an explicit null can replace the default.
     */
    @ApiModelProperty(value = "重新计算费用明细标识")
    private Boolean recalculateBillItemFlag = true;

    @ApiModelProperty(value = "重新计算账单标识")
    private Boolean recalculateBillFlag = true;

    @ApiModelProperty(value = "工作流id")
    private Long flowCaseId;

    /**
     * Starts false and has no API model annotation, so it is left out of the documented request
     * fields.
     */
    private Boolean approvalFlag = false;

    /**
     * A Byte flag defaulting to 1; unlike the Boolean flags it is a numeric code, and this class
     * defines no other value for it.
     */
    @ApiModelProperty(value = "是否检查减免权限")
    private Byte checkCanExemption = (byte) 1;

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public Byte getAmountType() {
        return amountType;
    }

    public void setAmountType(Byte amountType) {
        this.amountType = amountType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getOperatorUid() {
        return operatorUid;
    }

    public void setOperatorUid(Long operatorUid) {
        this.operatorUid = operatorUid;
    }

    /**
     * Delegates to StringHelper.toJsonString, so the text shown in logs follows that helper's JSON
     * form rather than a hand-written field list.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getBillItemId() {
        return billItemId;
    }

    public void setBillItemId(Long billItemId) {
        this.billItemId = billItemId;
    }

    public Boolean getRecalculateBillItemFlag() {
        return recalculateBillItemFlag;
    }

    public void setRecalculateBillItemFlag(Boolean recalculateBillItemFlag) {
        this.recalculateBillItemFlag = recalculateBillItemFlag;
    }

    public Boolean getRecalculateBillFlag() {
        return recalculateBillFlag;
    }

    public void setRecalculateBillFlag(Boolean recalculateBillFlag) {
        this.recalculateBillFlag = recalculateBillFlag;
    }

    public List<AssetAttachment> getAssetAttachmentList() {
        return assetAttachmentList;
    }

    public void setAssetAttachmentList(List<AssetAttachment> assetAttachmentList) {
        this.assetAttachmentList = assetAttachmentList;
    }

    public Long getExemptionTypeId() {
        return exemptionTypeId;
    }

    public void setExemptionTypeId(Long exemptionTypeId) {
        this.exemptionTypeId = exemptionTypeId;
    }

    public Boolean getApprovalFlag() {
        return approvalFlag;
    }

    public void setApprovalFlag(Boolean approvalFlag) {
        this.approvalFlag = approvalFlag;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public Byte getCheckCanExemption() {
        return checkCanExemption;
    }

    public void setCheckCanExemption(Byte checkCanExemption) {
        this.checkCanExemption = checkCanExemption;
    }
}
