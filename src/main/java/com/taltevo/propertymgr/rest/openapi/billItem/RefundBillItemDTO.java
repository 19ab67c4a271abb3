/*
 * Pairs a bill item's uniqueCode with a refund amount. It mirrors PaidBillItemDTO, with
 * amountRefund in place of amountReceived, and both fields are validated as required.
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
public class RefundBillItemDTO {

    @OpenApiEncryptField(sign = EncryptFieldSign.BILL_ITEM)
    @NotEmpty
    @ApiModelProperty(value = "费用青禾编码", required = true)
    private String uniqueCode;

    /**
     * Only presence is enforced, so the amount's sign and scale are not limited here.
     */
    @NotNull
    @ApiModelProperty(value = "退款金额", required = true)
    private BigDecimal amountRefund;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public BigDecimal getAmountRefund() {
        return amountRefund;
    }

    public void setAmountRefund(BigDecimal amountRefund) {
        this.amountRefund = amountRefund;
    }
}
