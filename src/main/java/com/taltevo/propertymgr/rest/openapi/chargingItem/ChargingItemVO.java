/*
 * Describes a charging item as the open API returns it: its code, name, tax rate, payee merchant,
 * type, remark and on/off flag. It has no validation annotations. Name, taxRate, bizPayeeId,
 * chargingItemType and remark match the fields of CreateChargingItemOpenCommand. uniqueCode and
 * selectedFlag match the fields that SwitchChargingItemOpenCommand sends, and both uniqueCode
 * fields use the CHARGING_ITEM sign.
 */
package com.taltevo.propertymgr.rest.openapi.chargingItem;

import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel("收费项目VO")
public class ChargingItemVO {
    /**
     * Same CHARGING_ITEM sign as CreateBillItemOpenCommand.chargingItemUniqueCode, the field a
     * bill item uses to name its charging item.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.CHARGING_ITEM)
    @ApiModelProperty("收费项目编码")
    private String uniqueCode;

    @ApiModelProperty("收费项名称")
    private String name;

    @ApiModelProperty("税率")
    private BigDecimal taxRate;

    /**
     * Payee merchant code under the MERCHANT sign, matching the required field of the create
     * command.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.MERCHANT)
    @ApiModelProperty("收款商户编码")
    private String bizPayeeId;

    @ApiModelProperty("收费项属性")
    private String chargingItemType;

    @ApiModelProperty("备注")
    private String remark;

    /**
     * Byte flag where 1 means open and 0 closed, per its property text.
     * SwitchChargingItemOpenCommand limits the value it sends to that 0..1 range.
     */
    @ApiModelProperty("开启1或关闭0标识")
    private Byte selectedFlag;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getBizPayeeId() {
        return bizPayeeId;
    }

    public void setBizPayeeId(String bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getSelectedFlag() {
        return selectedFlag;
    }

    public void setSelectedFlag(Byte selectedFlag) {
        this.selectedFlag = selectedFlag;
    }
}
