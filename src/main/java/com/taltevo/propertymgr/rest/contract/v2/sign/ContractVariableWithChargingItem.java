/*
 * Holds four BigDecimal totals for a contract's charging items: payable and receivable, each with
 * and without tax. Nothing here computes or checks them, and a total that was never set stays
 * null, so callers must guard before doing arithmetic.
 */
package com.taltevo.propertymgr.rest.contract.v2.sign;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

public class ContractVariableWithChargingItem {

	/**
	 * Each with-tax total and its without-tax partner are independent fields, so setting one never
	 * updates the other.
	 */
	private BigDecimal totalPayableAmountWithoutTax;
	private BigDecimal totalPayableAmount;
	private BigDecimal totalReceivableAmountWithoutTax;
	private BigDecimal totalReceivableAmount;
	
	public BigDecimal getTotalPayableAmountWithoutTax() {
		return totalPayableAmountWithoutTax;
	}
	public void setTotalPayableAmountWithoutTax(BigDecimal totalPayableAmountWithoutTax) {
		this.totalPayableAmountWithoutTax = totalPayableAmountWithoutTax;
	}
	public BigDecimal getTotalPayableAmount() {
		return totalPayableAmount;
	}
	public void setTotalPayableAmount(BigDecimal totalPayableAmount) {
		this.totalPayableAmount = totalPayableAmount;
	}
	public BigDecimal getTotalReceivableAmountWithoutTax() {
		return totalReceivableAmountWithoutTax;
	}
	public void setTotalReceivableAmountWithoutTax(BigDecimal totalReceivableAmountWithoutTax) {
		this.totalReceivableAmountWithoutTax = totalReceivableAmountWithoutTax;
	}
	public BigDecimal getTotalReceivableAmount() {
		return totalReceivableAmount;
	}
	public void setTotalReceivableAmount(BigDecimal totalReceivableAmount) {
		this.totalReceivableAmount = totalReceivableAmount;
	}
	
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
