/*
 * Carries the data for changing a bill that has not been settled: the bill and group ids, its
 * charge items, contract reference, dates, receivable total, attachments and customer. It also
 * carries exemption details and a flag for sending an exemption event. Apart from two preset
 * values, sendExemptionEvent set to true and a bean-validation constraint on crmCustomerId, the
 * class only stores values through plain getters and setters. toString gives a JSON view via
 * StringHelper.
 */
package com.taltevo.propertymgr.rest.asset;

import com.taltevo.discover.ItemType;
import com.taltevo.spacebase.rest.customer.dto.AssetCrmCustomerDTO;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;

@ApiModel
public class ModifyNotSettledBillCommand extends OwnerIdentityBaseCommand {
    @ApiModelProperty("账单组id")
	private Long billGroupId;
    @ApiModelProperty("账单id")
	private Long billId;

	@ApiModelProperty("费项信息，辅组属性")
	Map<Long,BillItemDTO> chargingItemNameMap;
	/**
	 * ItemType names BillItemDTO as the element class of this generic list, information the erased
	 * List type cannot carry on its own.
	 */
	@ItemType(BillItemDTO.class)
	@ApiModelProperty("费用信息")
	private List<BillItemDTO> billItemDTOList;
    @ApiModelProperty(" 合同编号")
	private String contractNum;
    @ApiModelProperty(" 合同ID")
	private Long contractId;
    /**
     * dateStr and dateStrDue are kept as raw strings; this class neither parses them nor checks
     * that the due date follows the bill date.
     */
    @ApiModelProperty("dateStr")
	private String dateStr;
	@ApiModelProperty("remark")
	private String remark;
	@ApiModelProperty("amountTotalReceivable")
	private BigDecimal amountTotalReceivable;
	@ApiModelProperty("附件")
	private List<AssetAttachment> assetAttachmentList;
	@ApiModelProperty("dateStrDue")
	private String dateStrDue;
	@ApiModelProperty("第三方同步数据的来源类型")
	private String namespaceBillType;
	/**
	 * Defaults to true, so the exemption event is requested unless a caller sets this to false or
	 * null.
	 */
	@ApiModelProperty("发送减免事件")
	private Boolean sendExemptionEvent=true;
	/**
	 * exemptionId and exemptionTypeId carry no ApiModelProperty, so they appear in the Swagger
	 * model without a description.
	 */
	private Long exemptionId;
	private Long exemptionTypeId;
	@ApiModelProperty(value = "客户信息")
	private AssetCrmCustomerDTO crmCustomerDTO;
	/**
	 * NotNull only has effect where Bean Validation runs on this object; the setter itself accepts
	 * null without complaint.
	 */
	@ApiModelProperty(value = "客户id")
	@NotNull
	private Long crmCustomerId;

	public Map<Long, BillItemDTO> getChargingItemNameMap() {
		return chargingItemNameMap;
	}

	public void setChargingItemNameMap(Map<Long, BillItemDTO> chargingItemNameMap) {
		this.chargingItemNameMap = chargingItemNameMap;
	}

	public List<BillItemDTO> getBillItemDTOList() {
		return billItemDTOList;
	}

	/**
	 * Stores the caller's list reference, so edits made to that list afterwards are visible
	 * through getBillItemDTOList.
	 */
	public void setBillItemDTOList(List<BillItemDTO> billItemDTOList) {
		this.billItemDTOList = billItemDTOList;
	}

	public Boolean getSendExemptionEvent() {
		return sendExemptionEvent;
	}

	public void setSendExemptionEvent(Boolean sendExemptionEvent) {
		this.sendExemptionEvent = sendExemptionEvent;
	}

	public Long getCrmCustomerId() {
		return crmCustomerId;
	}

	public void setCrmCustomerId(Long crmCustomerId) {
		this.crmCustomerId = crmCustomerId;
	}

	public AssetCrmCustomerDTO getCrmCustomerDTO() {
		return crmCustomerDTO;
	}

	public void setCrmCustomerDTO(AssetCrmCustomerDTO crmCustomerDTO) {
		this.crmCustomerDTO = crmCustomerDTO;
	}

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}
	public Long getBillGroupId() {
		return billGroupId;
	}
	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId = billId;
	}

	public void setBillGroupId(Long billGroupId) {
		this.billGroupId = billGroupId;
	}

	public List<AssetAttachment> getAssetAttachmentList() {
		return assetAttachmentList;
	}

	public void setAssetAttachmentList(List<AssetAttachment> assetAttachmentList) {
		this.assetAttachmentList = assetAttachmentList;
	}

	public String getContractNum() {
		return contractNum;
	}
	public void setContractNum(String contractNum) {
		this.contractNum = contractNum;
	}
	public Long getContractId() {
		return contractId;
	}
	public void setContractId(Long contractId) {
		this.contractId = contractId;
	}
	public String getDateStr() {
		return dateStr;
	}
	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}


	public BigDecimal getAmountTotalReceivable() {
		return amountTotalReceivable;
	}


	public void setAmountTotalReceivable(BigDecimal amountTotalReceivable) {
		this.amountTotalReceivable = amountTotalReceivable;
	}


	public String getDateStrDue() {
		return dateStrDue;
	}


	public void setDateStrDue(String dateStrDue) {
		this.dateStrDue = dateStrDue;
	}

	public Long getExemptionId() {
		return exemptionId;
	}

	public void setExemptionId(Long exemptionId) {
		this.exemptionId = exemptionId;
	}

	public Long getExemptionTypeId() {
		return exemptionTypeId;
	}

	public void setExemptionTypeId(Long exemptionTypeId) {
		this.exemptionTypeId = exemptionTypeId;
	}

	public String getNamespaceBillType() {
		return namespaceBillType;
	}

	public void setNamespaceBillType(String namespaceBillType) {
		this.namespaceBillType = namespaceBillType;
	}

}
