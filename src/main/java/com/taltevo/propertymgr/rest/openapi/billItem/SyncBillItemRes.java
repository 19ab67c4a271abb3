/*
 * Result of a bill item sync that ties a fee line number to a bill item code. It carries no
 * validation annotations.
 */
package com.taltevo.propertymgr.rest.openapi.billItem;

import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("账单费用同步结果")
public class SyncBillItemRes {
    /**
     * Links each result to a fee line. The code beside it shares the BILL_ITEM sign with
     * PaidBillItemDTO and RefundBillItemDTO.
     */
    @ApiModelProperty("费用行号")
    private Integer seqNo;
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL_ITEM)
    @ApiModelProperty("账单费用编码")
    private String uniqueCode;

    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
