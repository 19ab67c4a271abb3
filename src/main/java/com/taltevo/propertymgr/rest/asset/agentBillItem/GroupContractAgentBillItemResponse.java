/*
 * Response bean for the grouped agent-bill query. It holds a page of AgentBillItemDTOs, the total
 * charge amount, the total row count and payee customer records in bizPayeeDTOList. It is filled
 * through setters and read through getters, with no computation of its own.
 */
package com.taltevo.propertymgr.rest.asset.agentBillItem;

import com.taltevo.discover.ItemType;
import com.taltevo.spacebase.rest.customer.dto.AssetCrmCustomerDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@ApiModel("合同账期分组代管账单返回")
public class GroupContractAgentBillItemResponse {
    /**
     * list has package-private access, unlike the other fields, so classes in this package can
     * assign it directly without calling setList.
     */
    @ItemType(AgentBillItemDTOs.class)
    List<AgentBillItemDTOs> list;
    /**
     * totalAmount is a BigDecimal, so money keeps exact decimal values. totalNum is a separate
     * Long count, and both stay null until set.
     */
    @ApiModelProperty("费用总额")
    private BigDecimal totalAmount;
    @ApiModelProperty(" 总条数")
    private Long totalNum;
    private List<AssetCrmCustomerDTO> bizPayeeDTOList;




    public List<AgentBillItemDTOs> getList() {
        return list;
    }

    public void setList(List<AgentBillItemDTOs> list) {
        this.list = list;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public List<AssetCrmCustomerDTO> getBizPayeeDTOList() {
        return bizPayeeDTOList;
    }

    public void setBizPayeeDTOList(List<AssetCrmCustomerDTO> bizPayeeDTOList) {
        this.bizPayeeDTOList = bizPayeeDTOList;
    }
}
