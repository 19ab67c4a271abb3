/*
 * Query for listing charging items page by page, optionally narrowed by a last update time, on top
 * of AssetOpenApiBaseCommand.
 */
package com.taltevo.propertymgr.rest.openapi.chargingItem;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Positive;

import org.hibernate.validator.constraints.Range;

@ApiModel
public class ListChargingItemOpenCommand extends AssetOpenApiBaseCommand{

    /**
     * Held as a Long rather than a date type. It is optional and has no constraint.
     */
    @ApiModelProperty(value = "最近更新时间")
    private Long lastUpdateTime;

    @ApiModelProperty(value = "每页大小；默认10000")
    @Range(min = 1, max = 10000)
    protected Integer pageSize = 20;

    @ApiModelProperty(value = "页码，默认1")
    @Positive
    protected Long pageAnchor = 1L;

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Integer getPageSize() {
        return pageSize;
    }
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
    public Long getPageAnchor() {
        return pageAnchor;
    }
    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }
}
