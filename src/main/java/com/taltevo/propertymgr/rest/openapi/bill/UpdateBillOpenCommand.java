/*
 * Update command for a bill: everything CreateBillOpenCommand holds, plus the code of the bill to
 * update. That code is tagged with the BILL sign and must be non-empty when Bean Validation runs.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

@ApiModel
public class UpdateBillOpenCommand extends CreateBillOpenCommand {
    /**
     * 账单编号，唯一标识
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty(value = "账单编码" , required = true)
    @NotEmpty
    private String billCode;

    /**
     * Returns the code exactly as set, or null until something sets it.
     */
    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
