/*
 * Request bean for updating an account code, carrying its identity (id, namespaceId, owner), its
 * position (parentId, path, level), its descriptive fields and a list of auxiliary accounting
 * items. It holds data only. Each setter stores the value as given, so no field is derived from
 * another and no value is checked against any range. Swagger annotations describe each field for
 * the API docs.
 */
package com.taltevo.propertymgr.rest.finance;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class UpdateAccountCodeCommand {

    /**
     * Record id; this class sets no default, so it stays null until setId is called.
     */
    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("域空间Id")
    private Integer namespaceId;

    @ApiModelProperty("ownerType")
    private String ownerType;

    @ApiModelProperty("ownerId")
    private Long ownerId;

    @ApiModelProperty("accountCodeType")
    private Byte accountCodeType;

    /**
     * parentId, path and level are set independently, and nothing in this class keeps them
     * consistent with one another, so a caller changing one has to supply the others to match.
     */
    @ApiModelProperty("parentId")
    private Long parentId;

    @ApiModelProperty("path")
    private String path;

    @ApiModelProperty("accountCodeTitle")
    private String accountCodeTitle;

    @ApiModelProperty("accountCodeNo")
    private String accountCodeNo;

    /**
     * accountSide and accountCodeType are plain Bytes; this class maps neither to named values, so
     * any byte or null is accepted.
     */
    @ApiModelProperty("accountSide")
    private Byte accountSide;

    @ApiModelProperty("mnemonicCode")
    private String mnemonicCode;

    @ApiModelProperty("fullName")
    private String fullName;

    @ApiModelProperty("accountTypeName")
    private String accountTypeName;

    @ApiModelProperty("level")
    private Integer level;

    /**
     * Holds AccountTypeAndValues elements; may be null or empty, and this class does not filter
     * duplicate entries.
     */
    @ApiModelProperty("辅助核算项目")
    private List<AccountTypeAndValues> accountTypeAndValuesList;

    /**
     * The annotation documents only 0 and 1, but the field accepts any Byte, null included.
     */
    @ApiModelProperty("现金类科目:0否、1是")
    private Byte cashAccount;

    public List<AccountTypeAndValues> getAccountTypeAndValuesList() {
        return accountTypeAndValuesList;
    }

    /**
     * Stores the caller's list itself, so later edits to that list are visible through this
     * command.
     */
    public void setAccountTypeAndValuesList(List<AccountTypeAndValues> accountTypeAndValuesList) {
        this.accountTypeAndValuesList = accountTypeAndValuesList;
    }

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
