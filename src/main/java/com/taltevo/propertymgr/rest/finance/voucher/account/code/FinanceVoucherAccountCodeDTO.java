/*
 * Maps one row of an account-code spreadsheet to a bean through EasyExcel annotations. Each field
 * is bound to a fixed column index from 0 to 7, with a header label and a column width, and plain
 * getters and setters move the cell text in and out. Every column is held as a String, so codes,
 * categories and balance directions arrive as raw text with no parsing or validation here.
 * toString renders the object as JSON through a shared helper.
 */
package com.taltevo.propertymgr.rest.finance.voucher.account.code;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.taltevo.util.StringHelper;

public class FinanceVoucherAccountCodeDTO {

    /**
     * The index, not the field order or header text, decides the column. A header label can
     * therefore change without moving data, and the indexes here run 0 through 7 with no gaps.
     */
    @ExcelProperty(value = "*科目编码", index = 0)
    @ColumnWidth(30)
    private String accountCodeNo;

    @ExcelProperty(value = "*科目名称", index = 1)
    @ColumnWidth(30)
    private String accountCodeTitle;

    @ExcelProperty(value = "助记码", index = 2)
    @ColumnWidth(20)
    private String mnemonicCode;

    @ExcelProperty(value = "*科目类别", index = 3)
    @ColumnWidth(20)
    private String accountCodeType;

    @ExcelProperty(value = "全名", index = 4)
    @ColumnWidth(30)
    private String fullName;

    @ExcelProperty(value = "*余额方向", index = 5)
    @ColumnWidth(20)
    private String accountSide;

    @ExcelProperty(value = "核算科目", index = 6)
    @ColumnWidth(30)
    private String accountTypeName;

    /**
     * This is the last column at index 7, so a new field needs index 8 unless the existing indexes
     * are renumbered.
     */
    @ExcelProperty(value = "现金类科目", index = 7)
    @ColumnWidth(30)
    private String cashAccount;

    public String getAccountCodeNo() {
        return accountCodeNo;
    }

    public void setAccountCodeNo(String accountCodeNo) {
        this.accountCodeNo = accountCodeNo;
    }

    public String getAccountCodeTitle() {
        return accountCodeTitle;
    }

    public void setAccountCodeTitle(String accountCodeTitle) {
        this.accountCodeTitle = accountCodeTitle;
    }

    public String getMnemonicCode() {
        return mnemonicCode;
    }

    public void setMnemonicCode(String mnemonicCode) {
        this.mnemonicCode = mnemonicCode;
    }

    public String getAccountCodeType() {
        return accountCodeType;
    }

    public void setAccountCodeType(String accountCodeType) {
        this.accountCodeType = accountCodeType;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAccountSide() {
        return accountSide;
    }

    public void setAccountSide(String accountSide) {
        this.accountSide = accountSide;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }

    public void setAccountTypeName(String accountTypeName) {
        this.accountTypeName = accountTypeName;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so the printed format is whatever that helper
        // produces for this object.
        return StringHelper.toJsonString(this);
    }

    public String getCashAccount() {
        return cashAccount;
    }

    public void setCashAccount(String cashAccount) {
        this.cashAccount = cashAccount;
    }
}
