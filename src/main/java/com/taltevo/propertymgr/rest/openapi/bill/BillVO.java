/*
 * Response view of one customer bill for the open API. It carries the bill code, contract number,
 * remark, owning customer, billing period and due date as strings, a charge status byte and the
 * list of fee items. It has plain accessors and no logic.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.billItem.BillItemVO;
import com.taltevo.propertymgr.rest.openapi.encrypt.EncryptFieldSign;
import com.taltevo.propertymgr.rest.openapi.encrypt.OpenApiEncryptField;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

@ApiModel("客户账单VO")
public class BillVO {


    /**
     * Marked with the BILL encryption sign. This is the same sign the delete, get, pay and refund
     * commands put on their billCode, so a code returned here is in the form those commands
     * expect.
     */
    @OpenApiEncryptField(sign = EncryptFieldSign.BILL)
    @ApiModelProperty("账单编码")
    private String billCode;

    @ApiModelProperty("合同编号")
    private String contractNum;


    @ApiModelProperty("账单备注")
    private String remark;

    /**
     * Identifies the customer by numeric id. The create command can also take a client code, but
     * this view carries no such field.
     */
    @ApiModelProperty("归属客户id")
    private Long crmCustomerId;


    @ApiModelProperty("归属客户name")
    private String crmCustomerName;

    /**
     * The period and the due date are free-form strings, and this class neither parses nor checks
     * their format.
     */
    @ApiModelProperty("账期")
    private String dateStr;

    @ApiModelProperty("应收日期")
    private String dateStrDue;

    /**
     * No range is enforced here. ListBillOpenCommand limits its status filter to 0 through 2.
     */
    @ApiModelProperty("账单收费状态")
    private Byte billStatus;


    @NotNull
    @ApiModelProperty("费用列表")
    private List<BillItemVO> billItemVOList;

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getDateStrDue() {
        return dateStrDue;
    }

    public void setDateStrDue(String dateStrDue) {
        this.dateStrDue = dateStrDue;
    }

    public Byte getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Byte billStatus) {
        this.billStatus = billStatus;
    }

    public List<BillItemVO> getBillItemVOList() {
        return billItemVOList;
    }

    public void setBillItemVOList(List<BillItemVO> billItemVOList) {
        this.billItemVOList = billItemVOList;
    }

    public Long getCrmCustomerId() {
        return crmCustomerId;
    }

    public void setCrmCustomerId(Long crmCustomerId) {
        this.crmCustomerId = crmCustomerId;
    }

    public String getCrmCustomerName() {
        return crmCustomerName;
    }

    public void setCrmCustomerName(String crmCustomerName) {
        this.crmCustomerName = crmCustomerName;
    }
}
