/*
 * Request to void a bill through the open API. It is identified only by its bill code, alongside
 * the project and source system required by the base command.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

/**
 *
 * 作废账单接口
 */
@ApiModel
public class DeleteBillOpenCommand extends AssetOpenApiBaseCommand {

    /**
     * Carries the BILL encryption sign, which matches the billCode returned in BillVO. A null or
     * empty code fails validation.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty(required = true,value = "账单编码")
    @NotEmpty
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
