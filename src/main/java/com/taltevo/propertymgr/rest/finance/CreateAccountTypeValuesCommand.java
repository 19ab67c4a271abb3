/*
 * Request to add a value under an auxiliary accounting item. It inherits the owner fields from
 * OwnerIdentityBaseCommand and adds the company id, the item id, a cash-flow code and name, and a
 * cash-flow type byte. Fields and accessors are interleaved, but all are plain properties with no
 * checks.
 */
package com.taltevo.propertymgr.rest.finance;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;

import io.swagger.annotations.ApiModelProperty;

public class CreateAccountTypeValuesCommand extends OwnerIdentityBaseCommand {
	@ApiModelProperty("企业id")
	private Long orgId;
	
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getAccountTypeId() {
		return accountTypeId;
	}

	public void setAccountTypeId(Long accountTypeId) {
		this.accountTypeId = accountTypeId;
	}

	public String getPrimaryValueCode() {
		return primaryValueCode;
	}

	public void setPrimaryValueCode(String primaryValueCode) {
		this.primaryValueCode = primaryValueCode;
	}

	public String getPrimaryValueName() {
		return primaryValueName;
	}

	public void setPrimaryValueName(String primaryValueName) {
		this.primaryValueName = primaryValueName;
	}

	@ApiModelProperty("辅助核算项目id")
	private Long accountTypeId;
	@ApiModelProperty("现金流量编码")
    private String primaryValueCode;
	@ApiModelProperty("现金流量名称")
    private String primaryValueName;
	

	public Byte getCashType() {
		return cashType;
	}

	public void setCashType(Byte cashType) {
		this.cashType = cashType;
	}

	/**
	 * Its Byte type matches FinanceAccountTypeValueCashType.fromCode, which turns 0 into MAIN, 1
	 * into ATTACH, and null or any other byte into null.
	 */
	@ApiModelProperty("现金流量类型")
    private Byte cashType;
}
