/*
 * Request to record a payment against a bill through the open API. The bill and the receiving
 * merchant are named by encrypted-sign codes, and the payment date, payment type and total
 * received are all required. It also carries an optional note and a list of per-item paid amounts.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;
import com.taltevo.propertymgr.rest.openapi.billItem.PaidBillItemDTO;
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
 * 账单收款
 */
@ApiModel
public class PaidBillOpenCommand extends AssetOpenApiBaseCommand {


    /**
     * BILL sign, the same one used on BillVO. The value must be non-empty.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty(required = true, value = "账单编码")
    @NotEmpty
    private String billCode;



    /**
     * Carries the MERCHANT sign instead of BILL, and RefundBillOpenCommand uses the same sign for
     * its payee. The value must be non-empty.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.MERCHANT)
    @ApiModelProperty(required = true, value = "收款商户编码")
    @NotEmpty
    private String bizPayeeId;

    /**
     * Passed as a string here, whereas the refund command takes its time as a Long.
     */
    @ApiModelProperty(required = true, value = "收款日期")
    @NotEmpty
    private String paymentTime;

    @ApiModelProperty(required = true, value = "收款方式编码")
    @NotEmpty
    private String paymentType;

    /**
     * Only null is rejected. Zero, negative values and the scale are not constrained, and nothing
     * here compares this total with the sum of the item list.
     */
    @ApiModelProperty(required = true, value = "收款总金额")
    @NotNull
    private BigDecimal amountReceived;

    @ApiModelProperty("收款备注")
    private String description;

    @NotNull
    @Size(max = 10000,min = 0)
    @ApiModelProperty(required = true, value = "收款费用明细")
    private List<PaidBillItemDTO> billItemPaidList;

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

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PaidBillItemDTO> getBillItemPaidList() {
        return billItemPaidList;
    }

    public void setBillItemPaidList(List<PaidBillItemDTO> billItemPaidList) {
        this.billItemPaidList = billItemPaidList;
    }
}
