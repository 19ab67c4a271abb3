/*
 * Request bean for listing a contract's agent-managed bill items grouped by billing period, as its
 * Swagger label says. It only carries filter and paging values and inherits owner identity fields
 * from OwnerIdentityBaseCommand. Nothing here validates input, so every field stays null until a
 * caller or deserializer sets it.
 */
package com.taltevo.propertymgr.rest.asset.agentBillItem;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("合同账期分组代管账单")
public class GroupContractAgentBillItemCommand extends OwnerIdentityBaseCommand {

    @ApiModelProperty("合同id")
    private Long contractId;
    @ApiModelProperty("状态")
    private Byte status;
    /**
     * pageAnchor and pageSize are boxed types, so a missing value arrives as null rather than 0,
     * and whoever reads them must choose the default.
     */
    @ApiModelProperty("pageAnchor")
    private Long pageAnchor;
    @ApiModelProperty("pageSize")
    private Integer pageSize;

    /**
     * endTimeByDay is a cutoff held as a Long. The label on itemGenerationMethod describes it as
     * the way charges inside that cutoff are handled, so the two are read together.
     */
    @ApiModelProperty("截止日期")
    private Long endTimeByDay;
    @ApiModelProperty("截至日期内费用处理方式")
    private ItemGenerationMethod itemGenerationMethod;
    /**
     * The label documents the codes as 0 unpaid, 1 paid and 2 partly paid. The list can hold
     * several codes at once, or be null.
     */
    @ApiModelProperty("    // 0未收/1已收/2部分已收")
    private List<Byte> paidStatus;
    /**
     * crmCustomerId and bizPayeeId carry no ApiModelProperty description, unlike the fields above.
     */
    private Long crmCustomerId;

    private Long bizPayeeId;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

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

    public Long getEndTimeByDay() {
        return endTimeByDay;
    }

    public void setEndTimeByDay(Long endTimeByDay) {
        this.endTimeByDay = endTimeByDay;
    }

    public ItemGenerationMethod getItemGenerationMethod() {
        return itemGenerationMethod;
    }

    public void setItemGenerationMethod(ItemGenerationMethod itemGenerationMethod) {
        this.itemGenerationMethod = itemGenerationMethod;
    }

    /**
     * Returns the stored list itself, not a copy, so any change the caller makes shows up in this
     * command.
     */
    public List<Byte> getPaidStatus() {
        return paidStatus;
    }

    public void setPaidStatus(List<Byte> paidStatus) {
        this.paidStatus = paidStatus;
    }

    public Long getCrmCustomerId() {
        return crmCustomerId;
    }

    public void setCrmCustomerId(Long crmCustomerId) {
        this.crmCustomerId = crmCustomerId;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }
}
