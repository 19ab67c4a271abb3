/*
 * Request body for creating an account code. It carries owner scope, position in the code tree,
 * number, title, side, mnemonic, names, level, type, the cash-account flag and the auxiliary
 * accounting items to attach. It mirrors AccountCodeDTO without id, deletable, CompleteNo and
 * CompleteTitle. Unlike that class it defines no toString, so it prints in Object's default form.
 * No field is validated here, so required values and defaults are left to whatever handles the
 * command.
 */
package com.taltevo.propertymgr.rest.finance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class CreateAccountCodeCommand {
    @ApiModelProperty("域空间Id")
    private Integer namespaceId;

    @ApiModelProperty("ownerType")
    private String  ownerType;

    @ApiModelProperty("ownerId")
    private Long    ownerId;

    /**
     * parentId, path and level describe where the new code sits. They are independent fields, so
     * the caller has to supply values that agree with each other.
     */
    @ApiModelProperty("parentId")
    private Long parentId;

    @ApiModelProperty("path")
    private String  path;

    @ApiModelProperty("accountCodeTitle")
    private String  accountCodeTitle;

    @ApiModelProperty("accountCodeNo")
    private String  accountCodeNo; //科目代码

    @ApiModelProperty("accountSide")
    private Byte  accountSide;

    @ApiModelProperty("mnemonicCode")
    private String  mnemonicCode; //助记符

    @ApiModelProperty("fullName")
    private String  fullName;

    @ApiModelProperty("accountTypeName")
    private String  accountTypeName;
    
    @ApiModelProperty("level")
    private Integer level;

    @ApiModelProperty("accountCodeType")
    private Byte  accountCodeType;

    /**
     * Each entry names an auxiliary item and, through its value fields, the value to bind. The
     * list is held by reference, not copied.
     */
    @ApiModelProperty("辅助核算项目")
    private List<AccountTypeAndValues> accountTypeAndValuesList;
    
    /**
     * Per its label, 0 means no and 1 means yes; any other byte passes through unchecked.
     */
    @ApiModelProperty("现金类科目:0否、1是")
    private Byte cashAccount;   
    

	public List<AccountTypeAndValues> getAccountTypeAndValuesList() {
		return accountTypeAndValuesList;
	}

	public void setAccountTypeAndValuesList(List<AccountTypeAndValues> accountTypeAndValuesList) {
		this.accountTypeAndValuesList = accountTypeAndValuesList;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public Byte getAccountCodeType() {
		return accountCodeType;
	}

	public void setAccountCodeType(Byte accountCodeType) {
		this.accountCodeType = accountCodeType;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getAccountCodeTitle() {
		return accountCodeTitle;
	}

	public void setAccountCodeTitle(String accountCodeTitle) {
		this.accountCodeTitle = accountCodeTitle;
	}

	public String getAccountCodeNo() {
		return accountCodeNo;
	}

	public void setAccountCodeNo(String accountCodeNo) {
		this.accountCodeNo = accountCodeNo;
	}

	public Byte getAccountSide() {
		return accountSide;
	}

	public void setAccountSide(Byte accountSide) {
		this.accountSide = accountSide;
	}

	public String getMnemonicCode() {
		return mnemonicCode;
	}

	public void setMnemonicCode(String mnemonicCode) {
		this.mnemonicCode = mnemonicCode;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getAccountTypeName() {
		return accountTypeName;
	}

	public void setAccountTypeName(String accountTypeName) {
		this.accountTypeName = accountTypeName;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}
	public Byte getCashAccount() {
		return cashAccount;
	}

	public void setCashAccount(Byte cashAccount) {
		this.cashAccount = cashAccount;
	}
}
