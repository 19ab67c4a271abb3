package com.taltevo.propertymgr.rest.openapi.latencyOption;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.PositiveOrZero;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Range;

/**
 * @Description: 新增滞纳金计算规则方案的Command
 */

@ApiModel
@Getter
@Setter
public class CreateLatencyOptionOpenCommand extends AssetOpenApiBaseCommand {
    /**
     * 享受减免天数
     */

    @ApiModelProperty("豁免天数")
    @NotNull
    @PositiveOrZero
    private Integer exemptDays;
    /**
     * 是否计算
     */

    @ApiModelProperty("是否计算")
    @NotNull
    @Range(min = 0, max = 1)
    private Byte isCountable;

    /**
     * 名称--必填
     */
    @ApiModelProperty("方案名称")
    @NotEmpty
    private String name;


    /**
     * 滞纳率
     */
    @ApiModelProperty("滞纳率")
    @NotNull
    private BigDecimal rate;


    /**
     * 税率值
     */
    @ApiModelProperty("税率值")
    private BigDecimal taxRate;

    /**
     * 税率类型 1：固定 2：按费项
     */
    @ApiModelProperty("税率类型 1固定2按费项")
    @NotNull
    @Range(min = 1, max = 2)
    private Byte taxRateType;
}
