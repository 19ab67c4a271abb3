/*
 * Request bean for listing customer balances for a chosen set of bill ids on a payment date. Its
 * fields mirror BatchCreateCustomerBalanceRecordsForPaymentWebCommand, so one id list and date
 * string fit either request.
 */
package com.taltevo.propertymgr.rest.asset.bill;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class ListCustomerBalanceForPaymentWebCommand extends OwnerIdentityBaseCommand {
    /**
     * A null or empty idList is stored as given, since this class has no guard.
     */
    @ApiModelProperty("账单id集合")
    private List<Long> idList;
    @ApiModelProperty("支付日期")
    private String paymentTime;

    public List<Long> getIdList() {
        return idList;
    }

    public void setIdList(List<Long> idList) {
        this.idList = idList;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
}
