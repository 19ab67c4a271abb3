/*
 * Query by community id and uniqueCode; the aspect decrypts the code in place before the handler
 * reads it.
 */
package com.taltevo.propertymgr.rest.openapi.latencyOption;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

import lombok.Getter;
import lombok.Setter;

/**
 * Decryption stops at OwnerIdentityBaseCommand, so only fields declared in this class are scanned
 * for OpenApiEncryptField.
 */
@ApiModel
@Getter
@Setter
public class GetLatencyOptionOpenCommand extends OwnerIdentityBaseCommand {

    /**
     * 项目id
     */
    @ApiModelProperty(required = true, value = "项目id")
    @NotEmpty
    private String communityId;

    /**
     * 滞纳金规则编码
     */
    @ApiModelProperty(required = true, value = "滞纳金规则左邻编码")
    @NotEmpty
    @OpenApiEncryptField(sign = EncryptFieldSign.LATENCY_OPTION)
    private String uniqueCode;

}
