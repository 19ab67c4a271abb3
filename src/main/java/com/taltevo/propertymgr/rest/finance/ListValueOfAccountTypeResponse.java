/*
 * Response body that pairs a list of ListAccountTypeValuesDTO items with a total count, with
 * Swagger annotations describing both fields; @ItemType carries the list's element class alongside
 * the generic declaration.
 */
package com.taltevo.propertymgr.rest.finance;

import com.taltevo.discover.ItemType;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("核算项查询")
public class ListValueOfAccountTypeResponse {

    @ItemType(ListAccountTypeValuesDTO.class)
    @ApiModelProperty("代管账单集合")
    private List<ListAccountTypeValuesDTO> accountTypeValuesDTOList;

    /**
     * Starts at 0 rather than null, so a response whose count is never set still reports zero;
     * setTotalNum(null) can still make it null.
     */
    @ApiModelProperty("总条数")
    private Long totalNum = 0L;

    public List<ListAccountTypeValuesDTO> getAccountTypeValuesDTOList() {
        return accountTypeValuesDTOList;
    }

    public void setAccountTypeValuesDTOList(List<ListAccountTypeValuesDTO> accountTypeValuesDTOList) {
        this.accountTypeValuesDTOList = accountTypeValuesDTOList;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }
}
