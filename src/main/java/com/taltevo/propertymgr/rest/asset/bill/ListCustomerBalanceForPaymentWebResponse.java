/*
 * Response bean pairing one payee description string with a list of CustomerBillBalanceDTO rows,
 * each naming a customer. Nothing is derived here.
 */
package com.taltevo.propertymgr.rest.asset.bill;

import io.swagger.annotations.ApiModel;

import java.util.List;

@ApiModel
public class ListCustomerBalanceForPaymentWebResponse {
    private String bizPayeeStr;
    private List<CustomerBillBalanceDTO> list;
    /**
     * Returns the stored list reference, which is null until setList is called.
     */
    public List<CustomerBillBalanceDTO> getList() {
        return list;
    }

    public void setList(List<CustomerBillBalanceDTO> list) {
        this.list = list;
    }

    public String getBizPayeeStr() {
        return bizPayeeStr;
    }

    public void setBizPayeeStr(String bizPayeeStr) {
        this.bizPayeeStr = bizPayeeStr;
    }
}
