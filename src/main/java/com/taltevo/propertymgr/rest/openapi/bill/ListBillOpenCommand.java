/*
 * Paged query for bills in a project through the open API. The query can be narrowed by charge
 * status and by last update time, and it falls back to page 1 with 20 rows when no paging values
 * are set.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Positive;

import org.hibernate.validator.constraints.Range;

/**
 *
 * 查看账单列表
 */
@ApiModel
public class ListBillOpenCommand extends AssetOpenApiBaseCommand {


    @ApiModelProperty(required = true, value = "页码")
    @Positive
    private Long pageAnchor = 1L;

    @ApiModelProperty(required = true, value = "每页大小")
    @Range(min = 1, max = 10000)
    private Integer pageSize = 20;


    /**
     * Optional filter. When it is present it must be 0, 1 or 2.
     */
    @ApiModelProperty("账单收费状态")
    @Range(min = 0L, max = 2L)
    private Byte billStatus;

    /**
     * Optional. No unit or format is enforced in this class.
     */
    @ApiModelProperty("最近更新时间")
    private Long lastUpdateTime;


    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }


    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
