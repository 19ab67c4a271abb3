/*
 * Carries the fields of a request that creates one bill item through the open API, on top of
 * whatever AssetOpenApiBaseCommand supplies. Bean Validation makes the charging-item code and the
 * four date strings mandatory. The amounts, customer, contract, room and meter fields are optional
 * and are not checked here. The charging-item code uses the same CHARGING_ITEM sign as the
 * uniqueCode in ChargingItemVO and SwitchChargingItemOpenCommand. The accessors only store and
 * return values, with no conversion or defaulting.
 */
package com.taltevo.propertymgr.rest.openapi.billItem;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotEmpty;

/**
 * Plain mutable bean with no constructor, so every field starts null until a setter or
 * deserialisation fills it.
 */
@ApiModel
public class CreateBillItemOpenCommand extends AssetOpenApiBaseCommand{
    /**
     * Tax-inclusive receivable, the counterpart of amountReceivableWithoutTax. The class stores
     * both as given and does not derive one from the other or from taxAmount.
     */
    @ApiModelProperty(value = "费用含税金额")
    private BigDecimal amountReceivable;

    @ApiModelProperty(value = "应收不含税金额")
    private BigDecimal amountReceivableWithoutTax;

    @ApiModelProperty(value = "已收金额")
    private BigDecimal amountReceived;

    /**
     * Rooms the fee belongs to. The list has no constraint, so it may be null or empty. The setter
     * keeps the caller's list reference as is.
     */
    @ApiModelProperty(value = "费用归属房间信息")
    private List<ApartmentDTO> apartments;

    @OpenApiEncryptField(sign = EncryptFieldSign.CHARGING_ITEM)
    @NotEmpty
    @ApiModelProperty(value = "费用归属收费项目编码", required = true)
    private String chargingItemUniqueCode;

    @ApiModelProperty(value = "费用归属合同编号")
    private String contractNum;

    @ApiModelProperty(value = "归属客户编码")
    private String crmCustomerClientCode;

    /**
     * The customer is named here by numeric id and also by crmCustomerClientCode. Neither is
     * required by the annotations.
     */
    @ApiModelProperty(value = "归属客户id")
    private Long crmCustomerId;

    /**
     * Current meter reading, paired with previousReading under meterNumber. All three are
     * optional.
     */
    @ApiModelProperty(value = " 当前读数")
    private BigDecimal currentReading;

    @NotEmpty
    @ApiModelProperty(value = "计费开始日期", required = true)
    private String dateStrBegin;

    @NotEmpty
    @ApiModelProperty(value = "应收日期", required = true)
    private String dateStrDue;

    @NotEmpty
    @ApiModelProperty(value = "计费结束日期", required = true)
    private String dateStrEnd;

    @NotEmpty
    @ApiModelProperty(value = "最晚缴款日期" , required = true)
    private String deadlineDateStr;

    /**
     * Energy consumption is a String, unlike the BigDecimal readings, so no numeric form is
     * enforced on it.
     */
    @ApiModelProperty(value = " 能耗用量")
    private String energyConsume;

    /**
     * The late-fee rule code is optional, but when present it carries the LATENCY_OPTION sign.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.LATENCY_OPTION)
    @ApiModelProperty(value = "滞纳金规则编码")
    private String latencyOptionId;

    @ApiModelProperty(value = " 表编号")
    private String meterNumber;

    @ApiModelProperty(value = " 起始读数")
    private BigDecimal previousReading;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(value = "费用税额", required = true)
    private BigDecimal taxAmount;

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

    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public String getCrmCustomerClientCode() {
        return crmCustomerClientCode;
    }

    public void setCrmCustomerClientCode(String crmCustomerClientCode) {
        this.crmCustomerClientCode = crmCustomerClientCode;
    }
}
