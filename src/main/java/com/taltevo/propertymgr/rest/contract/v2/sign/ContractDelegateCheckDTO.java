/*
 * Carries the outcome of a delegation check as two lists of strings: entries outside the
 * delegation period and entries with no signed delegation agreement. The setters store the lists
 * exactly as given and toString renders them as JSON, so a list that was never set stays null.
 */
package com.taltevo.propertymgr.rest.contract.v2.sign;

import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ContractDelegateCheckDTO {

    @ApiModelProperty("不在委托期间内")
    private List<String> notInDelegateTimeList;

    @ApiModelProperty("没有签署委托协议")
    private List<String> notSignDelegateList;

    public List<String> getNotSignDelegateList() {
        return notSignDelegateList;
    }

    public void setNotSignDelegateList(List<String> notSignDelegateList) {
        this.notSignDelegateList = notSignDelegateList;
    }

    public List<String> getNotInDelegateTimeList() {
        return notInDelegateTimeList;
    }

    public void setNotInDelegateTimeList(List<String> notInDelegateTimeList) {
        this.notInDelegateTimeList = notInDelegateTimeList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
