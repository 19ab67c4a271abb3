/*
 * Describes one account code for responses. It holds its identity and owner scope, its place in a
 * tree (parentId, path, level), its number, titles and names, and the auxiliary accounting items
 * attached in accountTypeAndValuesList. Every member is a plain wrapper-typed property with no
 * validation or derived value, so anything the producer leaves unset stays null. toString renders
 * the whole object as JSON through StringHelper.
 */
package com.taltevo.propertymgr.rest.finance;

import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class AccountCodeDTO {
	/**
	 * Record identifier; CreateAccountCodeCommand carries most of the same fields but has no id,
	 * deletable, CompleteNo or CompleteTitle.
	 */
	@ApiModelProperty("id")
    private Long    id;

    @ApiModelProperty("域空间Id")
    private Integer namespaceId;

    @ApiModelProperty("ownerType")
    private String  ownerType;

    @ApiModelProperty("ownerId")
    private Long    ownerId;

    /**
     * parentId, path and level together place the code in the hierarchy, and nothing here keeps
     * them consistent with one another.
     */
    @ApiModelProperty("parentId")
    private Long parentId;

    @ApiModelProperty("path")
    private String  path;

    @ApiModelProperty("accountCodeTitle")
    private String  accountCodeTitle;

    @ApiModelProperty("accountCodeNo")
    private String  accountCodeNo;

    @ApiModelProperty("accountSide")
    private Byte  accountSide;

    @ApiModelProperty("mnemonicCode")
    private String  mnemonicCode;

    @ApiModelProperty("fullName")
    private String  fullName;

    @ApiModelProperty("accountTypeName")
    private String  accountTypeName;
    
    @ApiModelProperty("level")
    private Integer level;
    
    @ApiModelProperty("deletable")
    private Byte  deletable;
    
    @ApiModelProperty("accountCodeType")
    private Byte accountCodeType;
    
    /**
     * CompleteNo and CompleteTitle are spelled with a capital letter, but their accessors are
     * getCompleteNo/setCompleteNo and getCompleteTitle/setCompleteTitle. Tooling that works from
     * accessors therefore sees the names completeNo and completeTitle.
     */
    @ApiModelProperty("CompleteNo")
    private String CompleteNo;
    
    @ApiModelProperty("CompleteTitle")
    private String CompleteTitle;
        
    /**
     * The list is stored and returned by reference, so a caller's later changes to it are visible
     * through this object.
     */
    public List<AccountTypeAndValues> getAccountTypeAndValuesList() {
		return accountTypeAndValuesList;
	}

	public void setAccountTypeAndValuesList(List<AccountTypeAndValues> accountTypeAndValuesList) {
		this.accountTypeAndValuesList = accountTypeAndValuesList;
	}

	private List<AccountTypeAndValues> accountTypeAndValuesList;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public Byte getAccountCodeType() {
		return accountCodeType;
	}

	public void setAccountCodeType(Byte accountCodeType) {
		this.accountCodeType = accountCodeType;
	}

	public String getCompleteNo() {
		return CompleteNo;
	}

	public void setCompleteNo(String completeNo) {
		CompleteNo = completeNo;
	}

	public String getCompleteTitle() {
		return CompleteTitle;
	}

	public void setCompleteTitle(String completeTitle) {
		CompleteTitle = completeTitle;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public Byte getDeletable() {
		return deletable;
	}

	public void setDeletable(Byte deletable) {
		this.deletable = deletable;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
	/**
	 * Byte flag where 0 means no, and 1 means yes per the matching field in
	 * CreateAccountCodeCommand; no other value is rejected here.
	 */
	@ApiModelProperty("现金类科目:0否、1")
    private Byte cashAccount;
    
    public Byte getCashAccount() {
		return cashAccount;
	}

	public void setCashAccount(Byte cashAccount) {
		this.cashAccount = cashAccount;
	}
}
