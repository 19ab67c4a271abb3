/*
 * Request to refund part or all of a bill through the open API. The bill code, merchant code,
 * refund time, refund type, refund account code and total refund amount are all required, and at
 * least one item refund line must be present. The payee name, bank and account and the refund
 * reason are optional, and none of these values are checked against one another here.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;
import com.taltevo.propertymgr.rest.openapi.billItem.RefundBillItemDTO;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 *
 * 账单退款
 */
@ApiModel
public class RefundBillOpenCommand extends AssetOpenApiBaseCommand {


    /**
     * Marked with the BILL sign, as in BillVO and the payment command, so the same bill code
     * round-trips. Null or empty values fail validation.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty(required = true, value = "账单编码")
    @NotEmpty
    private String billCode;


    /**
     * MERCHANT sign, the same as bizPayeeId in PaidBillOpenCommand. It must be non-empty.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.MERCHANT)
    @ApiModelProperty(required = true, value = "收款商户编码")
    @NotEmpty
    private String bizPayeeId;


    @ApiModelProperty(required = true,value = "收款日期")
    @NotNull
    private Long refundTime;

    /**
     * Required and non-empty. Its value is not checked against any list here.
     */
    @ApiModelProperty(required = true,value = "收款方式编码")
    @NotEmpty
    private String refundType;

    /**
     * Optional free text with no length limit in this class.
     */
    @ApiModelProperty(value = "退款备注")
    private String refundReason;

    /**
     * Required. The descriptive refundAccount below is optional, so this code is the only account
     * identifier the command guarantees.
     */
    @ApiModelProperty(required = true,value = "退款账户编码")
    @NotEmpty
    private String refundAccountCode;

    @ApiModelProperty(value = "退款账户")
    private String refundAccount;

    /**
     * The payee name, bank and account are all optional and unvalidated, so a request may carry
     * none, some or all of them.
     */
    @ApiModelProperty(value = "收款人名称")
    private String payeeName;

    @ApiModelProperty(value = "收款人银行")
    private String payeeBank;

    @ApiModelProperty(value = "收款账户")
    private String payeeAccount;

    @ApiModelProperty(required = true,value = "账单退款金额")
    @NotNull
    private BigDecimal amountRefund;

    @NotEmpty
    @ApiModelProperty(required = true,value = "退款费用明细")
    @Size(max = 10000,min = 0)
    private List<RefundBillItemDTO> billItemRefundList;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBizPayeeId() {
        return bizPayeeId;
    }

    public void setBizPayeeId(String bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public Long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Long refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundAccountCode() {
        return refundAccountCode;
    }

    public void setRefundAccountCode(String refundAccountCode) {
        this.refundAccountCode = refundAccountCode;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeBank() {
        return payeeBank;
    }

    public void setPayeeBank(String payeeBank) {
        this.payeeBank = payeeBank;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public BigDecimal getAmountRefund() {
        return amountRefund;
    }

    public void setAmountRefund(BigDecimal amountRefund) {
        this.amountRefund = amountRefund;
    }

    public List<RefundBillItemDTO> getBillItemRefundList() {
        return billItemRefundList;
    }

    public void setBillItemRefundList(List<RefundBillItemDTO> billItemRefundList) {
        this.billItemRefundList = billItemRefundList;
    }
}
