/*
 * Command naming, by its code, the bill to reset, on top of what AssetOpenApiBaseCommand carries.
 * billCode is tagged with the BILL sign. When Bean Validation runs, it must be neither null nor
 * zero-length.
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
 * <p>账单重置请求</p>
 */
@ApiModel
public class ResetBillOpenCommand extends AssetOpenApiBaseCommand {

    /**
     * 账单编码
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty(value = "账单编码" , required = true)
    @NotEmpty
    private String billCode;

    public String getBillCode() {
        return billCode;
    }

    /**
     * Stores the code as given; the NotEmpty rule applies only when the object is validated, not
     * here.
     */
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
