/*
 * Request body for creating a customer receivable bill through the open API. It extends the base
 * command, so a project id and a source system are also required. The billing month, the due date
 * and a non-empty fee list are mandatory, and the customer, contract and remark are optional.
 */
package com.taltevo.propertymgr.rest.openapi.bill;

import com.taltevo.propertymgr.rest.openapi.AssetOpenApiBaseCommand;
import com.taltevo.propertymgr.rest.openapi.billItem.BillItemDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

/**
 *
 * 客户应收账单创建接口
 */
@ApiModel
public class CreateBillOpenCommand extends AssetOpenApiBaseCommand {


    /**
     * The customer may be given by id here or by client code below. Neither field is required, and
     * this class does not check that either one is present.
     */
    @ApiModelProperty(value = "归属客户id")
    private Long crmCustomerId;

    @ApiModelProperty(value = "费用归属合同编号")
    private String contractNum;

    @ApiModelProperty(value = "备注")
    private String remark;

    @ApiModelProperty(required = true,value = "账期月")
    @NotEmpty
    private String dateStr;

    @ApiModelProperty(required = true,value = "应收日期")
    @NotEmpty
    private String dateStrDue;

    @ApiModelProperty(required = true,value = "费用列表")
    @NotEmpty
    @Size(max = 10000, min = 0)
    private List<BillItemDTO> billItemDTOList;


    @ApiModelProperty(value = "归属客户编码")
    private String crmCustomerClientCode;

    public Long getCrmCustomerId() {
        return crmCustomerId;
    }

    public void setCrmCustomerId(Long crmCustomerId) {
        this.crmCustomerId = crmCustomerId;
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

    public List<BillItemDTO> getBillItemDTOList() {
        return billItemDTOList;
    }

    public void setBillItemDTOList(List<BillItemDTO> billItemDTOList) {
        this.billItemDTOList = billItemDTOList;
    }

    public String getCrmCustomerClientCode() {
        return crmCustomerClientCode;
    }

    public void setCrmCustomerClientCode(String crmCustomerClientCode) {
        this.crmCustomerClientCode = crmCustomerClientCode;
    }
}
