/*
 * Holds the result of syncing one bill: the bill's code, tagged with the BILL sign, and a list of
 * per-item results of type SyncBillItemRes. There is no logic or validation, so either field may
 * be null.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.billItem.SyncBillItemRes;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 *
 * <ul>
 *     <li>uniqueCode: 账单编号</li>
 *     <li>billItems: 帐单费用同步结果 {@link SyncBillItemRes}</li>
 * </ul>
 */
@ApiModel("账单同步结果")
public class SyncBillRes {

    /**
     * 账单编号
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty("账单编码")
    private String uniqueCode;

    /**
     * 帐单费用同步结果
     */
    @ApiModelProperty("账单费用同步结果")
    private List<SyncBillItemRes> billItems;

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this result.
     */
    public List<SyncBillItemRes> getBillItems() {
        return billItems;
    }

    public void setBillItems(List<SyncBillItemRes> billItems) {
        this.billItems = billItems;
    }
}
