/*
 * Holds aggregate figures for a set of accrual items: receivable totals with and without tax,
 * exemptions, received and owed sums, tax, a customer count and a collection rate. The class
 * computes nothing itself. Callers fill it through the setters or through the counting
 * constructor, which starts every money total except the tax total at zero so that sums can be
 * added to it at once.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel
public class AccrualItemSummaryDTO {

    /**
     * Unlike the other money totals, the counting constructor leaves this one null, so code must
     * set it before adding to it.
     */
    @ApiModelProperty("应交税总额")
    private BigDecimal totalTaxAmount;

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    @ApiModelProperty("月应收金额汇总(不含税)")
    private BigDecimal totalAmountReceivableWithoutTax;

    @ApiModelProperty("月应收金额汇总")
    private BigDecimal totalAmountOriginalReceivable;

    @ApiModelProperty("减免金额汇总")
    private BigDecimal totalAmountExemption;

    @ApiModelProperty("应收金额(含税)汇总")
    private BigDecimal totalAmountTotalReceivable;

    public BigDecimal getTotalAmountReceivableWithoutTax() {
        return totalAmountReceivableWithoutTax;
    }

    public void setTotalAmountReceivableWithoutTax(BigDecimal totalAmountReceivableWithoutTax) {
        this.totalAmountReceivableWithoutTax = totalAmountReceivableWithoutTax;
    }

    public BigDecimal getTotalAmountOriginalReceivable() {
        return totalAmountOriginalReceivable;
    }

    public void setTotalAmountOriginalReceivable(BigDecimal totalAmountOriginalReceivable) {
        this.totalAmountOriginalReceivable = totalAmountOriginalReceivable;
    }

    public BigDecimal getTotalAmountExemption() {
        return totalAmountExemption;
    }

    public void setTotalAmountExemption(BigDecimal totalAmountExemption) {
        this.totalAmountExemption = totalAmountExemption;
    }

    public BigDecimal getTotalAmountTotalReceivable() {
        return totalAmountTotalReceivable;
    }

    public void setTotalAmountTotalReceivable(BigDecimal totalAmountTotalReceivable) {
        this.totalAmountTotalReceivable = totalAmountTotalReceivable;
    }

    @ApiModelProperty("已收金额汇总")
    private BigDecimal totalAmountReceived;

    @ApiModelProperty("待收金额汇总")
    private BigDecimal totalAmountOwed;

    @ApiModelProperty("客户数")
    private Integer customerCount;

    /**
     * Nothing here derives the rate from the received and receivable totals, so whoever fills the
     * summary must set it.
     */
    @ApiModelProperty("收缴率")
    private BigDecimal payRate;

    public BigDecimal getTotalAmountReceived() {
        return totalAmountReceived;
    }

    public void setTotalAmountReceived(BigDecimal totalAmountReceived) {
        this.totalAmountReceived = totalAmountReceived;
    }

    public BigDecimal getTotalAmountOwed() {
        return totalAmountOwed;
    }

    public void setTotalAmountOwed(BigDecimal totalAmountOwed) {
        this.totalAmountOwed = totalAmountOwed;
    }

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public BigDecimal getPayRate() {
        return payRate;
    }

    public void setPayRate(BigDecimal payRate) {
        this.payRate = payRate;
    }

    /**
     * Starts the six summary sums and the rate at 0.00 with scale 2 so that BigDecimal.add never
     * meets null; adding 12.5 to a zero sum, for example, gives 12.50. customerCount is stored as
     * given, null included.
     */
    public AccrualItemSummaryDTO(Integer customerCount) {
        // The chained assignment puts one BigDecimal object into six fields. BigDecimal is
        // immutable, so each later add returns a new value and the fields never affect one
        // another.
        this.totalAmountOriginalReceivable = this.totalAmountExemption = this.totalAmountTotalReceivable
                = this.totalAmountReceivableWithoutTax = this.totalAmountReceived = this.totalAmountOwed = new BigDecimal("0.00");
        this.customerCount = customerCount;
        this.payRate = new BigDecimal("0.00");
    }

    /**
     * Leaves every field null, so all totals must be set before any arithmetic is done on them.
     */
    public AccrualItemSummaryDTO() {
    }
}
