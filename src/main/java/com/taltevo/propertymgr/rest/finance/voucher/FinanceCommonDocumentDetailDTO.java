/*
 * Holds one line of a finance document as a mutable bean for the REST layer. The line carries
 * charge item, customer and contract references, amounts with and without tax, reductions, fees,
 * and refund and transfer details. Every member is a plain field with a getter and setter, and
 * nothing is validated, defaulted or computed, so whoever builds the object must fill related
 * values such as the tax-inclusive and tax-exclusive amounts consistently. Swagger annotations
 * give most fields the description shown in the generated API docs; the unannotated fields appear
 * there without one.
 */
package com.taltevo.propertymgr.rest.finance.voucher;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

public class FinanceCommonDocumentDetailDTO {
    /**
     * All fields use boxed or reference types, so each starts as null and stays null until set;
     * readers must treat null as "not provided", not as zero.
     */
    @ApiModelProperty(" id")
    private Long id;

    @ApiModelProperty(" 费项名称")
    private String chargingItemName;

    /**
     * No code here ties this to receivableAmount and tax. For example, 106.00 with tax, 100.00
     * without and 6.00 tax are three independent setter calls, and any mismatch is kept as given.
     */
    @ApiModelProperty(" 应收金额（含税）")
    private BigDecimal receivableAmountWithTax;

    @ApiModelProperty(" 应收金额（不含税）")
    private BigDecimal receivableAmount;

    @ApiModelProperty(" 税额")
    private BigDecimal tax;

    @ApiModelProperty(" 费项名称")
    private Long chargingItemId;

    @ApiModelProperty("备注")
    private String remark;


    /**
     * BigDecimal keeps whatever scale the caller supplies, so 5 and 5.00 are stored differently;
     * compare such amounts with compareTo rather than equals, since equals also checks scale.
     */
    @ApiModelProperty(" 减免金额")
    private BigDecimal amountExemption;

    @ApiModelProperty(" 折后金额（含税）")
    private BigDecimal amountTotalReceivable;


    @ApiModelProperty(" 金额")
    private BigDecimal amount;

    @ApiModelProperty(" 金额（不含税）")
    private BigDecimal amountWithoutTax;

    /**
     * Free text with no format enforced here; unlike the numeric time fields it is neither parsed
     * nor checked.
     */
    @ApiModelProperty("属期")
    private String dateStr;

    /**
     * Time values in this class are raw Long numbers; the class applies no unit, conversion or
     * time zone.
     */
    @ApiModelProperty("生成时间")
    private Long createTime;

    @ApiModelProperty(" 客户名称")
    private String customerName;

    @ApiModelProperty(" 客户ID")
    private Long customerId;


    @ApiModelProperty("业务期间")
    private Long tradeDate;

    /**
     * Neither this nor the other Byte codes has an enum or range check here, so any byte value,
     * including null, is accepted.
     */
    @ApiModelProperty(" 收款单类型")
    private Byte detailType;

    /**
     * The setter stores the caller's list reference rather than a copy, and the getter hands out
     * that same list, so changes made through either side show up in this object.
     */
    @ApiModelProperty("发票号码")
    private List<String> invoiceNumbers;


    @ApiModelProperty("手续费")
    private BigDecimal serviceCharge;

    @ApiModelProperty("收款时间")
    private Long receiptTime;

    @ApiModelProperty("退款时间")
    private Long refundTime;

    @ApiModelProperty("退款原因")
    private String refundReason;

    @ApiModelProperty("付款单单据类型")
    private Byte refundDocumentType;

    @ApiModelProperty("结转金额来源")
    private String transferDetailName;

    /**
     * This and the other fields without an annotation are still exposed through their getters, but
     * they get no description in the API docs.
     */
    private Byte paymentStatus;

    private Long contractId;

    @ApiModelProperty(" 商户id")
    private Long merchantId;

    private String memo;

    @ApiModelProperty("原合同编号-结转")
    private String orgContractNum;

    @ApiModelProperty("冲销原因")
    private String hedgeReason;

    private String contractNum;

    private Byte isWriteoff;

    /**
     * Stored by reference like invoiceNumbers; null and an empty list are kept distinct.
     */
    private List<Long> addressIdList;

    private String period;

    /**
     * Kept separate from tax and the amount pairs. Nothing here derives tax from the rate, so
     * setting 0.06 does not fill tax.
     */
    private BigDecimal taxRate;

    private String bankName;

    private String transferConsumer;

    private Byte detailSourceType;

    /**
     * Each setter writes only its own field, so the object can be filled in any order and a field
     * can be overwritten without side effects.
     */
    @ApiModelProperty(" 单据id")
    private Long documentId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public Byte getDetailSourceType() {
        return detailSourceType;
    }

    public void setDetailSourceType(Byte detailSourceType) {
        this.detailSourceType = detailSourceType;
    }

    public String getTransferConsumer() {
        return transferConsumer;
    }

    public void setTransferConsumer(String transferConsumer) {
        this.transferConsumer = transferConsumer;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getHedgeReason() {
        return hedgeReason;
    }

    public void setHedgeReason(String hedgeReason) {
        this.hedgeReason = hedgeReason;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public List<Long> getAddressIdList() {
        return addressIdList;
    }

    public void setAddressIdList(List<Long> addressIdList) {
        this.addressIdList = addressIdList;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it, for instance to compare it as a byte,
     * gets a NullPointerException when it was never set.
     */
    public Byte getIsWriteoff() {
        return isWriteoff;
    }

    public void setIsWriteoff(Byte isWriteoff) {
        this.isWriteoff = isWriteoff;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * This is a boxed Long, so compare ids with equals. The == operator compares identity and can
     * report two equal ids above 127 as different.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public BigDecimal getReceivableAmountWithTax() {
        return receivableAmountWithTax;
    }

    public void setReceivableAmountWithTax(BigDecimal receivableAmountWithTax) {
        this.receivableAmountWithTax = receivableAmountWithTax;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getAmountExemption() {
        return amountExemption;
    }

    public void setAmountExemption(BigDecimal amountExemption) {
        this.amountExemption = amountExemption;
    }

    public BigDecimal getAmountTotalReceivable() {
        return amountTotalReceivable;
    }

    public void setAmountTotalReceivable(BigDecimal amountTotalReceivable) {
        this.amountTotalReceivable = amountTotalReceivable;
    }

    /**
     * Like the other time fields, this is returned exactly as stored; a null means the trade date
     * was never set.
     */
    public Long getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(Long tradeDate) {
        this.tradeDate = tradeDate;
    }

    public Byte getDetailType() {
        return detailType;
    }

    public void setDetailType(Byte detailType) {
        this.detailType = detailType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmountWithoutTax() {
        return amountWithoutTax;
    }

    public void setAmountWithoutTax(BigDecimal amountWithoutTax) {
        this.amountWithoutTax = amountWithoutTax;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public Long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Long refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getTransferDetailName() {
        return transferDetailName;
    }

    public void setTransferDetailName(String transferDetailName) {
        this.transferDetailName = transferDetailName;
    }

    public BigDecimal getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(BigDecimal serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public Byte getRefundDocumentType() {
        return refundDocumentType;
    }

    public void setRefundDocumentType(Byte refundDocumentType) {
        this.refundDocumentType = refundDocumentType;
    }

    /**
     * Because this is the stored list itself, callers that only need to read it should not modify
     * it.
     */
    public List<String> getInvoiceNumbers() {
        return invoiceNumbers;
    }

    public void setInvoiceNumbers(List<String> invoiceNumbers) {
        this.invoiceNumbers = invoiceNumbers;
    }

    public Byte getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Byte paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getReceiptTime() {
        return receiptTime;
    }

    public void setReceiptTime(Long receiptTime) {
        this.receiptTime = receiptTime;
    }

    public String getOrgContractNum() {
        return orgContractNum;
    }

    /**
     * Stored independently of contractNum and contractId; nothing here checks any link between the
     * three.
     */
    public void setOrgContractNum(String orgContractNum) {
        this.orgContractNum = orgContractNum;
    }
}
