/*
 * Request body for creating a charging item through the open API, extending
 * AssetOpenApiBaseCommand with the item's own fields. Bean Validation requires the name, tax rate,
 * payee merchant code and type, and only the remark may be left out. No code for the new item is
 * sent, unlike SwitchChargingItemOpenCommand, which names an existing one.
 */
package com.taltevo.propertymgr.rest.openapi.chargingItem;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel
public class CreateChargingItemOpenCommand extends AssetOpenApiBaseCommand {

    @NotEmpty
    @ApiModelProperty(value = "收费项名称", required = true)
    private String name;

    @NotNull
    @ApiModelProperty(value = "税率", required = true)
    private BigDecimal taxRate;

    @OpenApiEncryptField(sign = EncryptFieldSign.MERCHANT)
    @NotEmpty
    @ApiModelProperty(value = "收款商户编码", required = true)
    private String bizPayeeId;

    /**
     * Free text, required to be non-empty, with no list of allowed types applied here.
     */
    @NotEmpty
    @ApiModelProperty(value = "收费项属性", required = true)
    private String chargingItemType;

    /**
     * The only optional field of this command.
     */
    @ApiModelProperty(value = "备注")
    private String remark;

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
}
