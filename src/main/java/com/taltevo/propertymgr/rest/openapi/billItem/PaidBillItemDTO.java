/*
 * Identifies one bill item by its uniqueCode and the amount received against it. Bean Validation
 * requires both fields. The code carries the BILL_ITEM sign, the same sign as
 * SyncBillItemRes.uniqueCode.
 */
package com.taltevo.propertymgr.rest.openapi.billItem;

import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@ApiModel
public class PaidBillItemDTO {

    @OpenApiEncryptField(sign = EncryptFieldSign.BILL_ITEM)
    @NotEmpty
    @ApiModelProperty(value = "费用青禾编码", required = true)
    private String uniqueCode;

    @NotNull
    @ApiModelProperty(value = "收款金额", required = true)
    private BigDecimal amountReceived;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }
}
