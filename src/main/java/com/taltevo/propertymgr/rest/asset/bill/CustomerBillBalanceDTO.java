/*
 * Plain row bean for one customer's balance position. It holds a customer label, the current
 * balance, the amount owed and the late fee as BigDecimal, plus a date label, a charging-item
 * label and the ids of the bills behind the row. It has no field descriptions and no logic; every
 * value is whatever the code filling it set.
 */
package com.taltevo.propertymgr.rest.asset.bill;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.List;

@ApiModel
public class CustomerBillBalanceDTO {
    private String crmCustomerStr;
    /**
     * The three BigDecimal amounts are independent fields, and nothing here derives one from the
     * others.
     */
    private BigDecimal amountCustomerBalance;
    private BigDecimal amountOwed;
    private BigDecimal amountLateFee;
    /**
     * dateStr and chargingItemStr are already text, not dates or lists, so this class offers no
     * sorting or splitting of them.
     */
    private String dateStr;
    private String chargingItemStr;
    private List<Long> billIdList;

    public String getCrmCustomerStr() {
        return crmCustomerStr;
    }

    public void setCrmCustomerStr(String crmCustomerStr) {
        this.crmCustomerStr = crmCustomerStr;
    }

    public BigDecimal getAmountCustomerBalance() {
        return amountCustomerBalance;
    }

    public void setAmountCustomerBalance(BigDecimal amountCustomerBalance) {
        this.amountCustomerBalance = amountCustomerBalance;
    }

    public BigDecimal getAmountOwed() {
        return amountOwed;
    }

    public void setAmountOwed(BigDecimal amountOwed) {
        this.amountOwed = amountOwed;
    }

    public BigDecimal getAmountLateFee() {
        return amountLateFee;
    }

    public void setAmountLateFee(BigDecimal amountLateFee) {
        this.amountLateFee = amountLateFee;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getChargingItemStr() {
        return chargingItemStr;
    }

    /**
     * The parameter is named chargingItemStrList, yet it holds a single String, which is stored
     * unchanged.
     */
    public void setChargingItemStr(String chargingItemStrList) {
        this.chargingItemStr = chargingItemStrList;
    }

    public List<Long> getBillIdList() {
        return billIdList;
    }

    public void setBillIdList(List<Long> billIdList) {
        this.billIdList = billIdList;
    }
}
