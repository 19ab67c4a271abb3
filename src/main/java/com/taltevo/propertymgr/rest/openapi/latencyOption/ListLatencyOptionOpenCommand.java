/*
 * Paging query for latency options with an optional last-update filter; it has no encrypted
 * fields.
 */
package com.taltevo.propertymgr.rest.openapi.latencyOption;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Positive;

import lombok.Getter;
import lombok.Setter;

import org.hibernate.validator.constraints.Range;

/**
 * pageSize starts at 20 and must stay between 1 and 10000; pageAnchor starts at 1 and must be
 * positive.
 */
@ApiModel
@Getter
@Setter
public class ListLatencyOptionOpenCommand extends AssetOpenApiBaseCommand {

    /**
     * 最近更新时间
     */
    @ApiModelProperty("最近更新日期")
    private Long lastUpdateTime;


    /**
     * 每页大小
     */
    @ApiModelProperty(value = "每页大小；默认10000")
    @Range(min = 1, max = 10000)
    protected Integer pageSize = 20;

    /**
     * 页码
     */
    @ApiModelProperty(value = "页码，默认1")
    @Positive
    protected Long pageAnchor = 1L;
}
