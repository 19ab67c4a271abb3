/*
 * Holds one bill item as read back. Its own code and the codes of its bill, charging item, payee
 * and latency option each carry a different OpenApiEncryptField sign. Beside them sit customer and
 * contract fields, amounts, a status byte, billing dates as strings, and lists of apartments and
 * meters. No field has a validation annotation, so any may be null. Getters return fields as
 * stored and setters store values as given, lists included.
 */
package com.taltevo.propertymgr.rest.openapi.billItem;

import com.taltevo.propertymgr.rest.asset.MeterDTO;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * <ul>
 *     <li>uniqueCode: 费用编码</li>
 *     <li>crmCustomerId: 归属客户id</li>
 *     <li>contractNum: 费用归属合同编号</li>
 *     <li>chargingItemUniqueCode: 费用归属收费项目编码</li>
 *     <li>chargingItemName: 费用归属收费项目名称</li>
 *     <li>amountReceivable: 费用含税金额</li>
 *     <li>amountOwned: 欠费金额</li>
 *     <li>amountExemption: 费用减免金额</li>
 *     <li>taxAmount: 税额</li>
 *     <li>amountReceived: 已收金额</li>
 *     <li>status: 费用收费状态</li>
 *     <li>apartments: 费用归属房间信息 {@link ApartmentDTO}</li>
 *     <li>dateStrBegin: 计费开始日期</li>
 *     <li>dateStrEnd: 计费结束日期</li>
 *     <li>dateStrDue: 应收日期</li>
 *     <li>deadlineDateStr: 最晚缴款日期</li>
 *     <li>remark: 备注</li>
 *     <li>latencyOptionId: 滞纳金规则编码</li>
 *     <li>billUniqueCode: 费用归属账单编码</li>
 *     <li>meters: 表计信息</li>
 *     <li>energyConsume: 费项的用量</li>
 * </ul>
 */
@ApiModel("客户费用VO")
public class BillItemVO {

    /**
     * 账单费用行唯一编号
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL_ITEM)
    @ApiModelProperty("费用青岚编码")
    private String uniqueCode;

    /**
     * Plain Long with no sign tag, unlike the code fields; it is null when unset.
     */
    @ApiModelProperty("归属客户id")
    private Long crmCustomerId;

    /**
     * The contract number has no sign tag.
     */
    @ApiModelProperty("费用归属合同编号")
    private String contractNum;

    /**
     * Carries the CHARGING_ITEM sign, the same sign that chargingItemUniqueCode has in
     * BillItemDTO.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.CHARGING_ITEM)
    @ApiModelProperty("费用归属收费项目编码")
    private String chargingItemUniqueCode;

    @ApiModelProperty("费用归属收费项目Name")
    private String chargingItemName;

    @ApiModelProperty("费用含税金额")
    private BigDecimal amountReceivable;

    /**
     * The owed, received, exemption and receivable amounts are set separately; nothing in this
     * class computes one from the others.
     */
    @ApiModelProperty("欠费金额")
    private BigDecimal amountOwned;

    @ApiModelProperty("费用减免金额")
    private BigDecimal amountExemption;


    @ApiModelProperty("税额")
    private BigDecimal taxAmount;

    @ApiModelProperty("已收金额")
    private BigDecimal amountReceived;

    /**
     * 费用收费状态
     */
    @ApiModelProperty("费用收费状态")
    private Byte status;

    /**
     * The payee code carries the MERCHANT sign, which no other field in this class uses.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.MERCHANT)
    @ApiModelProperty("费用收款方编码")
    private String payeeCode;

    /**
     * Uses the same ApartmentDTO type as BillItemDTO, so each apartment code keeps its APARTMENT
     * sign.
     */
    @ApiModelProperty("费用归属房间信息")
    private List<ApartmentDTO> apartments;

    /**
     * Billing dates are plain strings, as in BillItemDTO; this class adds dateStrDue, which
     * BillItemDTO lacks.
     */
    @ApiModelProperty("计费开始日期")
    private String dateStrBegin;

    @ApiModelProperty("计费结束日期")
    private String dateStrEnd;

    @ApiModelProperty("应收日期")
    private String dateStrDue;

    /**
     * 最晚缴款日期
     */
    @ApiModelProperty("最晚缴款日期")
    private String deadlineDateStr;

    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;

    /**
     * 费用行滞纳金规则编码
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.LATENCY_OPTION)
    @ApiModelProperty("滞纳金规则编码")
    private String latencyOptionId;

    /**
     * 账单编码
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty("费用归属账单编码")
    private String billUniqueCode;

    /**
     * Meter details use MeterDTO from the asset package; the list may be null or empty.
     */
    @ApiModelProperty("表计信息")
    private List<MeterDTO> meters;

    /**
     * Usage stays a string, as in BillItemDTO; here no reading fields sit beside it, only the
     * meters list.
     */
    @ApiModelProperty(" 费项的用量")
    private String energyConsume;


    /**
     * The customer name sits beside crmCustomerId, and neither is checked against the other here.
     */
    @ApiModelProperty("归属客户name")
    private String crmCustomerName;

    public String getEnergyConsume() {
        return energyConsume;
    }

    public void setEnergyConsume(String energyConsume) {
        this.energyConsume = energyConsume;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes meters changes
     * this object.
     */
    public List<MeterDTO> getMeters() {
        return meters;
    }

    public void setMeters(List<MeterDTO> meters) {
        this.meters = meters;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public Long getCrmCustomerId() {
        return crmCustomerId;
    }

    public void setCrmCustomerId(Long crmCustomerId) {
        this.crmCustomerId = crmCustomerId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getChargingItemUniqueCode() {
        return chargingItemUniqueCode;
    }

    public void setChargingItemUniqueCode(String chargingItemUniqueCode) {
        this.chargingItemUniqueCode = chargingItemUniqueCode;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    /**
     * Returns null, not zero, when nothing was set; a caller summing amounts must handle that, and
     * the same holds for every BigDecimal getter here.
     */
    public BigDecimal getAmountOwned() {
        return amountOwned;
    }

    public void setAmountOwned(BigDecimal amountOwned) {
        this.amountOwned = amountOwned;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Status is a boxed Byte whose values are not defined in this class; null means it was never
     * set.
     */
    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    /**
     * Like getMeters, this returns the apartments list without copying it.
     */
    public List<ApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<ApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public String getDateStrDue() {
        return dateStrDue;
    }

    public void setDateStrDue(String dateStrDue) {
        this.dateStrDue = dateStrDue;
    }

    public String getDeadlineDateStr() {
        return deadlineDateStr;
    }

    public void setDeadlineDateStr(String deadlineDateStr) {
        this.deadlineDateStr = deadlineDateStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLatencyOptionId() {
        return latencyOptionId;
    }

    public void setLatencyOptionId(String latencyOptionId) {
        this.latencyOptionId = latencyOptionId;
    }

    /**
     * The bill code carries the BILL sign, the same sign used by billCode in ResetBillOpenCommand
     * and UpdateBillOpenCommand and by uniqueCode in SyncBillRes.
     */
    public String getBillUniqueCode() {
        return billUniqueCode;
    }

    public void setBillUniqueCode(String billUniqueCode) {
        this.billUniqueCode = billUniqueCode;
    }

    public String getCrmCustomerName() {
        return crmCustomerName;
    }

    public void setCrmCustomerName(String crmCustomerName) {
        this.crmCustomerName = crmCustomerName;
    }

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    /**
     * Returns null when no exemption was set, not zero.
     */
    public BigDecimal getAmountExemption() {
        return amountExemption;
    }

    public void setAmountExemption(BigDecimal amountExemption) {
        this.amountExemption = amountExemption;
    }
}
