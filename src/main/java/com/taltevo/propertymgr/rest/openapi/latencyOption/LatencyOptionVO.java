/*
 * Result object describing one latency option. When it is returned from an annotated method, its
 * uniqueCode is encrypted with the LO sign.
 */
package com.taltevo.propertymgr.rest.openapi.latencyOption;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * convert reads only this class's declared fields, so uniqueCode is found there. As an argument,
 * decrypt likewise stops before OwnerIdentityBaseCommand. A uniqueCode that is not a plain digit
 * string passes through encryption unchanged.
 */
@ApiModel
@Getter
@Setter
public class  LatencyOptionVO extends OwnerIdentityBaseCommand {

    /**
     * 滞纳金规则编码
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.LATENCY_OPTION)
    @ApiModelProperty("滞纳金规则左邻编码")
    private String uniqueCode;

    /**
     * 是否计算
     */
    @ApiModelProperty("是否计算")
    private Byte isCountable;


    /**
     * 名称
     */
    @ApiModelProperty("方案名称")
    private String name;


    /**
     * 滞纳率
     */
    @ApiModelProperty("滞纳率")
    private BigDecimal rate;


    /**
     * 税率类型 1：固定 2：按费项
     */
    @ApiModelProperty("税率类型 1固定2按费项")
    private Byte taxRateType;

    /**
     * 税率值
     */
    @ApiModelProperty("税率值")
    private BigDecimal taxRate;

    /**
     * 享受减免天数
     */
    @ApiModelProperty("豁免天数")
    private Integer exemptDays;


}
