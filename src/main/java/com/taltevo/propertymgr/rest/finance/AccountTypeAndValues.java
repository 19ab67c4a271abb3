/*
 * Represents one auxiliary accounting item bound to an account code. It holds the item's name,
 * third-party code, keyword and debit/credit side, the value chosen for it as primary and attached
 * code/name pairs, and a cash-flow type as both a byte and a string. Instances appear as list
 * elements in AccountCodeDTO and CreateAccountCodeCommand. All members are plain properties.
 * Fields are declared in groups among the accessors, which has no effect on behaviour.
 */
package com.taltevo.propertymgr.rest.finance;

import io.swagger.annotations.ApiModelProperty;

public class AccountTypeAndValues {
	/**
	 * This id is separate from accountTypeId and accountTypeValuesId, which by their labels
	 * identify the accounting item and its chosen value.
	 */
	private Long id;
	@ApiModelProperty("核算项目名称")
	private String accountTypeName;
	
    @ApiModelProperty("核算项目编码")
    private String thirdAccountTypeCode;
    
    @ApiModelProperty("关键字段信息")
    private String keyword;
    
    @ApiModelProperty("借貸方向")
    private Byte accountSide;
	public Byte getAccountSide() {
		return accountSide;
	}

	public void setAccountSide(Byte accountSide) {
		this.accountSide = accountSide;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Long getId() {
		return id;
	}

	public String getAccountTypeName() {
		return accountTypeName;
	}

	public void setAccountTypeName(String accountTypeName) {
		this.accountTypeName = accountTypeName;
	}

	public String getThirdAccountTypeCode() {
		return thirdAccountTypeCode;
	}

	public void setThirdAccountTypeCode(String thirdAccountTypeCode) {
		this.thirdAccountTypeCode = thirdAccountTypeCode;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@ApiModelProperty("定向应用科目")
	private String accountCodeName;
	/**
	 * By their labels, the primary pair holds the accounting item's own value, and the attach pair
	 * holds an attached-table item, the same wording FinanceAccountTypeValueCashType uses for
	 * ATTACH.
	 */
	@ApiModelProperty("核算项目的值的code")
    private String primaryValueCode;
	@ApiModelProperty("核算项目的值的name")
    private String primaryValueName;
	@ApiModelProperty("附表项目的值的code")
    private String attachValueCode;
	@ApiModelProperty("附表项目的值的name")
    private String attachValueName;
    public String getAccountCodeName() {
		return accountCodeName;
	}

	public void setAccountCodeName(String accountCodeName) {
		this.accountCodeName = accountCodeName;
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

	public String getAttachValueCode() {
		return attachValueCode;
	}

	public void setAttachValueCode(String attachValueCode) {
		this.attachValueCode = attachValueCode;
	}

	public String getAttachValueName() {
		return attachValueName;
	}

	public void setAttachValueName(String attachValueName) {
		this.attachValueName = attachValueName;
	}

	public Long getAccountTypeId() {
		return accountTypeId;
	}

	public void setAccountTypeId(Long accountTypeId) {
		this.accountTypeId = accountTypeId;
	}

	public Long getAccountTypeValuesId() {
		return accountTypeValuesId;
	}

	public void setAccountTypeValuesId(Long accountTypeValuesId) {
		this.accountTypeValuesId = accountTypeValuesId;
	}

	public Byte getAccountType() {
		return accountType;
	}

	public void setAccountType(Byte accountType) {
		this.accountType = accountType;
	}
	public Byte getCashType() {
		return cashType;
	}

	public void setCashType(Byte cashType) {
		this.cashType = cashType;
	}
	
	public String getCashTypeStr() {
		return cashTypeStr;
	}

	public void setCashTypeStr(String cashTypeStr) {
		this.cashTypeStr = cashTypeStr;
	}

	@ApiModelProperty("核算项目id")
    private Long accountTypeId;
    @ApiModelProperty("核算项目的值id")
    private Long accountTypeValuesId;
    @ApiModelProperty("核算项目类型")
    private Byte accountType;
    /**
     * cashType and cashTypeStr share one label but are set independently. Nothing keeps the string
     * in step with the byte, so the text may differ from the code.
     */
    @ApiModelProperty("现金流量类型")
    private Byte cashType;
    @ApiModelProperty("现金流量类型")
    private String cashTypeStr;
}
