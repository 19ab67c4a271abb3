/*
 * Holds one bill item with validation rules for incoming data: identifiers tagged with
 * OpenApiEncryptField signs, amounts as BigDecimal, billing dates as strings, apartments and
 * optional meter readings. When Bean Validation runs, chargingItemUniqueCode, dateStrBegin,
 * dateStrEnd, deadlineDateStr and uniqueCode must be non-empty, and taxAmount must be non-null.
 * Every other field may be null. Each getter returns its field and each setter stores the value as
 * given.
 */
package com.taltevo.propertymgr.rest.openapi.billItem;

import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

/**
 * <ul>
 *     <li>seqNo: 费用自行编号</li>
 *     <li>chargingItemUniqueCode: 费用归属收费项目编码</li>
 *     <li>amountReceivable: 费用含税金额</li>
 *     <li>taxAmount: 费用税额</li>
 *     <li>amountReceived: 已收金额</li>
 *     <li>apartments: 费用归属房间信息 {@link ApartmentDTO}</li>
 *     <li>dateStrBegin: 计费开始日期</li>
 *     <li>dateStrEnd: 计费结束日期</li>
 *     <li>deadlineDateStr: 最晚缴款日期</li>
 *     <li>latencyOptionId: 滞纳金规则编码</li>
 *     <li>uniqueCode: 费用归属收费项目编码</li>
 *     <li>energyConsume: 能耗用量</li>
 *     <li>meterNumber: 表编号</li>
 *     <li>previousReading: 起始读数</li>
 *     <li>currentReading: 当前读数</li>
 *     <li>remark: 备注</li>
 * </ul>
 */
@ApiModel("客户费用DTO")
public class BillItemDTO {

    /**
     * 待同步数据中的自定义编码，同步结果反馈
     */
    @ApiModelProperty("费用自行编号")
    private Integer seqNo;

    /**
     * 必填
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.CHARGING_ITEM)
    @ApiModelProperty(value = "费用归属收费项目编码" ,required = true)
    @NotEmpty
    private String chargingItemUniqueCode;

    /**
     * Optional. Unlike taxAmount it has no NotNull, so null passes validation. No scale or sign is
     * enforced, and nothing here ties it to taxAmount or amountReceivableWithoutTax.
     */
    @ApiModelProperty("费用含税金额")
    private BigDecimal amountReceivable;

    /**
     * 必填
     */
    @ApiModelProperty(value = "费用税额" ,required = true)
    @NotNull
    private BigDecimal taxAmount;

    /**
     * Optional; null passes validation and no range is checked.
     */
    @ApiModelProperty("已收金额")
    private BigDecimal amountReceived;

    /**
     * Optional list that may be null or empty; each ApartmentDTO carries its own APARTMENT-signed
     * code.
     */
    @ApiModelProperty("费用归属房间信息")
    private List<ApartmentDTO> apartments;

    /**
     * 计费开始日期
     * 必填
     */
    @ApiModelProperty(value = "计费开始日期" ,required = true)
    @NotEmpty
    private String dateStrBegin;
    /**
     * 计费结束日期
     * 必填
     */
    @ApiModelProperty(value = "计费结束日期" ,required = true)
    @NotEmpty
    private String dateStrEnd;

    /**
     * 最晚缴款日期
     * 必填
     */
    @ApiModelProperty(value = "最晚缴款日期" ,required = true)
    @NotEmpty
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
     * 账单费用行唯一编号
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL_ITEM)
    @ApiModelProperty(value = "费用归属收费项目编码" ,required = true)
    @NotEmpty
    private String uniqueCode;

    /**
     * 能耗用量
     */
    @ApiModelProperty(" 能耗用量")
    private String energyConsume;

    /**
     * 表编号
     */
    @ApiModelProperty(" 表编号")
    private String meterNumber;

    /**
     * 起始读数
     */
    @ApiModelProperty(" 起始读数")
    private BigDecimal previousReading;
    /**
     * 当前读数
     */
    @ApiModelProperty(" 当前读数")
    private BigDecimal currentReading;

    /**
     * 应收不含税金额
     */
    @ApiModelProperty("应收不含税金额")
    private BigDecimal amountReceivableWithoutTax;

    /**
     * seqNo is a boxed Integer, so it is null when the caller leaves it out.
     */
    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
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
     * Null is rejected only when the object passes through Bean Validation; code that builds this
     * DTO directly can still leave it null.
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this DTO.
     */
    public List<ApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<ApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    /**
     * The date is a plain string; this class checks neither its format nor that begin comes before
     * end.
     */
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

    /**
     * Also a plain string with no format check here. NotEmpty rejects only null and zero-length
     * strings, so a value made only of spaces passes.
     */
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

    /**
     * The latency option code is optional and tagged with the LATENCY_OPTION sign.
     */
    public String getLatencyOptionId() {
        return latencyOptionId;
    }

    public void setLatencyOptionId(String latencyOptionId) {
        this.latencyOptionId = latencyOptionId;
    }

    /**
     * The item's own code carries the BILL_ITEM sign, while chargingItemUniqueCode carries
     * CHARGING_ITEM.
     */
    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Usage is held as a string while the readings are BigDecimal, so no arithmetic here links
     * energyConsume to previousReading and currentReading.
     */
    public String getEnergyConsume() {
        return energyConsume;
    }

    public void setEnergyConsume(String energyConsume) {
        this.energyConsume = energyConsume;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    /**
     * Both readings are optional and are stored as given, with no ordering check between them.
     */
    public BigDecimal getPreviousReading() {
        return previousReading;
    }

    public void setPreviousReading(BigDecimal previousReading) {
        this.previousReading = previousReading;
    }

    public BigDecimal getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(BigDecimal currentReading) {
        this.currentReading = currentReading;
    }

    /**
     * Optional and set independently of amountReceivable and taxAmount; this class derives none of
     * them from the others.
     */
    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }
}
