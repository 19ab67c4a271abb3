/*
 * Carries three summed amounts for a set of bill items: the receivable total, the receivable total
 * without tax, and the total tax. Each is a BigDecimal with a getter, a setter and an API model
 * description. The values are only held, never computed or cross-checked, so nothing here makes
 * the without-tax total plus the tax equal the total.
 */
package com.taltevo.propertymgr.rest.asset.billItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel
public class BIllItemSummaryDTO {
    @ApiModelProperty("应收金额汇总")
    private BigDecimal totalAmountReceivable;

    @ApiModelProperty("应收金额汇总(不含税)")
    private BigDecimal totalAmountReceivableWithoutTax;

    @ApiModelProperty("应交税总额")
    private BigDecimal totalTaxAmount;

    public BIllItemSummaryDTO(BigDecimal totalAmountReceivable, BigDecimal totalAmountReceivableWithoutTax, BigDecimal totalTaxAmount) {
        this.totalAmountReceivable = totalAmountReceivable;
        this.totalAmountReceivableWithoutTax = totalAmountReceivableWithoutTax;
        this.totalTaxAmount = totalTaxAmount;
    }

    /**
     * Leaves all three totals null until the setters run, so readers must handle null rather than
     * assume zero.
     */
    public BIllItemSummaryDTO() {}

    public BigDecimal getTotalAmountReceivable() {
        return totalAmountReceivable;
    }

    public void setTotalAmountReceivable(BigDecimal totalAmountReceivable) {
        this.totalAmountReceivable = totalAmountReceivable;
    }

    public BigDecimal getTotalAmountReceivableWithoutTax() {
        return totalAmountReceivableWithoutTax;
    }

    public void setTotalAmountReceivableWithoutTax(BigDecimal totalAmountReceivableWithoutTax) {
        this.totalAmountReceivableWithoutTax = totalAmountReceivableWithoutTax;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }
}
