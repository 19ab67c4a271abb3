/*
 * Request bean for recording a web payment against bills in a single receipt. It groups settled
 * bill payments (CreateBalancePayRecordCommand), prepaid unsettled items (BillItemPayCommand) and
 * new temporary charges (AddTemporaryBillItemCommand). Alongside them it carries the money totals,
 * the payee, the write-off customer, the payment method and the linking ids. The only logic beyond
 * accessors is a JSON toString, so nothing here checks that the totals agree with the item lists.
 * Lists are stored and returned by reference.
 */
package com.taltevo.propertymgr.rest.asset.bill;

import com.taltevo.discover.ItemType;
import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;
import com.taltevo.propertymgr.rest.asset.charging.AddTemporaryBillItemCommand;
import com.taltevo.propertymgr.rest.asset.payment.AssetPaymentBusinessType;
import com.taltevo.propertymgr.rest.asset.payment.BillItemPayCommand;
import com.taltevo.propertymgr.rest.asset.payment.CreateBalancePayRecordCommand;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@ApiModel
public class CreateBalanceRecordsForPaymentWebCommand extends OwnerIdentityBaseCommand {
    /**
     * Nothing in this class requires any of the three item lists to be non-null or non-empty.
     */
    @ItemType(CreateBalancePayRecordCommand.class)
    @ApiModelProperty("已出账单费用明细")
    private List<CreateBalancePayRecordCommand> settledBillPayCommandList;
    @ItemType(BillItemPayCommand.class)
    @ApiModelProperty("预缴费用明细")
    private List<BillItemPayCommand> unSettledBillItemList;
    /**
     * Unlike the two lists above, this one has no ItemType annotation.
     */
    @ApiModelProperty("新增临时费用")
    private List<AddTemporaryBillItemCommand> addTemporaryBillItemCommands;
    /**
     * Per its label, amountReceived already includes balance, so it sits beside
     * balanceDeductionAmount and changeMoney. The class does not check how these three amounts
     * relate to each other.
     */
    @ApiModelProperty(" 实收合计,包含余额")
    private BigDecimal amountReceived;
    @ApiModelProperty("缴费支付业务类型")
    private AssetPaymentBusinessType assetPaymentBusinessType;
    /**
     * ifTransferAmount is a Byte flag that, per its label, marks whether to transfer money into
     * the balance. The codes it accepts are not defined in this class.
     */
    @ApiModelProperty("是否转存余额")
    private Byte ifTransferAmount;
    /**
     * bizPayeeId and bizPayeeType together identify the payee. The type is a String, while
     * crmCustomerType below is a Byte.
     */
    @ApiModelProperty(" 收款方id")
    private Long bizPayeeId;
    /**
     * crmCustomerType and crmCustomerId name the customer whose bills are written off.
     */
    @ApiModelProperty("核销客户类型：eh_user-个人客户，eh_organization-企业客户")
    private Byte crmCustomerType;
    @ApiModelProperty("核销客户id")
    private Long crmCustomerId;
    @ApiModelProperty("收款方类型")
    private String bizPayeeType;
    @ApiModelProperty("找零金额")
    private BigDecimal changeMoney;
    /**
     * statementId, sourceId, notifyPaymentInformationId and serialNo are nullable linking
     * identifiers that this bean carries unchanged.
     */
    @ApiModelProperty("流水id")
    private Long statementId;
    @ApiModelProperty(" 支付方式")
    private Integer paymentType;
    /**
     * currentUserId travels in the request body and is not filled from any session here.
     */
    @ApiModelProperty("currentUserId")
    private Long currentUserId;
    @ApiModelProperty("业务来源id")
    private Long sourceId;
    /**
     * paymentTime is a String, as in the other payment commands of this package, and is not parsed
     * here.
     */
    @ApiModelProperty(" 支付时间")
    private String paymentTime;
    @ApiModelProperty(" 描述")
    private String description;
    /**
     * Per its label, the finance system treats orders that share one receiptDocumentKey as a
     * single receipt, so every command for the same receipt must carry the same key.
     */
    @ApiModelProperty(" 收款单唯一标识，用于财务系统判断哪些订单属于同一个收款单")
    private String receiptDocumentKey;
    @ApiModelProperty("余额抵扣金额")
    private BigDecimal balanceDeductionAmount;
    @ApiModelProperty(" 客户已缴通知id")
    private Long notifyPaymentInformationId;
    @ApiModelProperty("流水号")
    private String serialNo;

    public BigDecimal getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(BigDecimal changeMoney) {
        this.changeMoney = changeMoney;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public AssetPaymentBusinessType getAssetPaymentBusinessType() {
        return assetPaymentBusinessType;
    }

    public void setAssetPaymentBusinessType(AssetPaymentBusinessType assetPaymentBusinessType) {
        this.assetPaymentBusinessType = assetPaymentBusinessType;
    }

    public Long getNotifyPaymentInformationId() {
        return notifyPaymentInformationId;
    }

    public void setNotifyPaymentInformationId(Long notifyPaymentInformationId) {
        this.notifyPaymentInformationId = notifyPaymentInformationId;
    }

    /**
     * Returns the live list, so callers who edit it also change this command.
     */
    public List<CreateBalancePayRecordCommand> getSettledBillPayCommandList() {
        return settledBillPayCommandList;
    }

    public void setSettledBillPayCommandList(List<CreateBalancePayRecordCommand> settledBillPayCommandList) {
        this.settledBillPayCommandList = settledBillPayCommandList;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public Long getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(Long currentUserId) {
        this.currentUserId = currentUserId;
    }

    public String getReceiptDocumentKey() {
        return receiptDocumentKey;
    }

    public void setReceiptDocumentKey(String receiptDocumentKey) {
        this.receiptDocumentKey = receiptDocumentKey;
    }

    public String getBizPayeeType() {
        return bizPayeeType;
    }

    public void setBizPayeeType(String bizPayeeType) {
        this.bizPayeeType = bizPayeeType;
    }

    public Byte getCrmCustomerType() {
        return crmCustomerType;
    }

    public void setCrmCustomerType(Byte crmCustomerType) {
        this.crmCustomerType = crmCustomerType;
    }

    public Long getCrmCustomerId() {
        return crmCustomerId;
    }

    public void setCrmCustomerId(Long crmCustomerId) {
        this.crmCustomerId = crmCustomerId;
    }

    public BigDecimal getBalanceDeductionAmount() {
        return balanceDeductionAmount;
    }

    public void setBalanceDeductionAmount(BigDecimal balanceDeductionAmount) {
        this.balanceDeductionAmount = balanceDeductionAmount;
    }

    public Byte getIfTransferAmount() {
        return ifTransferAmount;
    }

    public void setIfTransferAmount(Byte ifTransferAmount) {
        this.ifTransferAmount = ifTransferAmount;
    }

    public Long getStatementId() {
        return statementId;
    }

    public void setStatementId(Long statementId) {
        this.statementId = statementId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public List<AddTemporaryBillItemCommand> getAddTemporaryBillItemCommands() {
        return addTemporaryBillItemCommands;
    }

    public void setAddTemporaryBillItemCommands(List<AddTemporaryBillItemCommand> addTemporaryBillItemCommands) {
        this.addTemporaryBillItemCommands = addTemporaryBillItemCommands;
    }

    public List<BillItemPayCommand> getUnSettledBillItemList() {
        return unSettledBillItemList;
    }

    public void setUnSettledBillItemList(List<BillItemPayCommand> unSettledBillItemList) {
        this.unSettledBillItemList = unSettledBillItemList;
    }

    /**
     * Delegates to StringHelper.toJsonString, so logging this command prints that helper's JSON
     * form of the object.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
