/*
 * Carries the result of a payment expectancy query back to the caller: a page of
 * PaymentExpectancyDTO rows in list, a second list in paymentBillItemlist, the total row count and
 * the offset for the next page. Alongside these sit amount totals in three pairs of views, with
 * and without tax and the tax itself, kept separately for all rows and for charging items, plus a
 * down-payment total and a generated flag. No value is computed here; every field is filled by
 * callers through setters, and toString renders the whole response as JSON.
 */
package com.taltevo.propertymgr.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@ApiModel
public class PaymentExpectanciesResponse {
    /**
     * Package-private like paymentBillItemlist, so same-package code can reach both lists without
     * the accessors; ItemType records their element class.
     */
    @ItemType(PaymentExpectancyDTO.class)
    List<PaymentExpectancyDTO> list ;

    @ApiModelProperty(" 总条数")
    private Long totalNum;
    /**
     * Boxed Integer, so null can signal that no next offset was set, which this class does not
     * distinguish from any other state.
     */
    @ApiModelProperty("下一次offset")
    private Integer nextPageOffset;
    /**
     * Holds the same element type as list but as a separate reference; filling one leaves the
     * other null unless set.
     */
    @ItemType(PaymentExpectancyDTO.class)
    List<PaymentExpectancyDTO> paymentBillItemlist ;
    @ApiModelProperty("费用总额")
    private BigDecimal totalAmount;
    @ApiModelProperty("费用总额(不含税)")
    private BigDecimal totalAmountWithoutTax;
    @ApiModelProperty("税费总额")
    private BigDecimal totalTaxAmount;
    @ApiModelProperty("首期款费用总额")
    private BigDecimal downPaymentAmount;
    @ApiModelProperty("chargingItemTotalAmount")
    private BigDecimal chargingItemTotalAmount;
    @ApiModelProperty("chargingItemTotalAmountWithoutTax")
    private BigDecimal chargingItemTotalAmountWithoutTax;
    @ApiModelProperty("chargingItemTotalTaxAmount")
    private BigDecimal chargingItemTotalTaxAmount;
    @ApiModelProperty("账单是否已生成(0:账单明细未生成，1：账单明细已生成)")
    private Byte generated;
    public BigDecimal getDownPaymentAmount() {
        return downPaymentAmount;
    }
    public void setDownPaymentAmount(BigDecimal downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }
    public List<PaymentExpectancyDTO> getPaymentBillItemlist() {
        return paymentBillItemlist;
    }
    public void setPaymentBillItemlist(List<PaymentExpectancyDTO> paymentBillItemlist) {
        this.paymentBillItemlist = paymentBillItemlist;
    }
    
    public BigDecimal getChargingItemTotalAmount() {
        return chargingItemTotalAmount;
    }
    public void setChargingItemTotalAmount(BigDecimal chargingItemTotalAmount) {
        this.chargingItemTotalAmount = chargingItemTotalAmount;
    }
    public Byte getGenerated() {
        return generated;
    }
    public void setGenerated(Byte generated) {
        this.generated = generated;
    }
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
    public List<PaymentExpectancyDTO> getList() {
        return list;
    }
    public void setList(List<PaymentExpectancyDTO> list) {
        this.list = list;
    }
    public Integer getNextPageOffset() {
        return nextPageOffset;
    }
    public void setNextPageOffset(Integer nextPageOffset) {
        this.nextPageOffset = nextPageOffset;
    }
    public String toString() {
		// Renders the response as JSON through StringHelper, so both lists and every total appear
		// in the output.
		return StringHelper.toJsonString(this);
	}
    public Long getTotalNum() {
        return totalNum;
    }
    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }
    public BigDecimal getTotalAmountWithoutTax() {
        return totalAmountWithoutTax;
    }
    public void setTotalAmountWithoutTax(BigDecimal totalAmountWithoutTax) {
        this.totalAmountWithoutTax = totalAmountWithoutTax;
    }
    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }
    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }
    public BigDecimal getChargingItemTotalAmountWithoutTax() {
        return chargingItemTotalAmountWithoutTax;
    }
    public void setChargingItemTotalAmountWithoutTax(BigDecimal chargingItemTotalAmountWithoutTax) {
        this.chargingItemTotalAmountWithoutTax = chargingItemTotalAmountWithoutTax;
    }
    public BigDecimal getChargingItemTotalTaxAmount() {
        return chargingItemTotalTaxAmount;
    }
    public void setChargingItemTotalTaxAmount(BigDecimal chargingItemTotalTaxAmount) {
        this.chargingItemTotalTaxAmount = chargingItemTotalTaxAmount;
    }
    
}
