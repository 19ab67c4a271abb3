/*
 * Carries the filters, paging and sort order for a payment bill listing request, on top of the
 * owner identity fields inherited from OwnerIdentityBaseCommand. Every field is a plain property
 * with an unchecked getter and setter, so each filter is optional and null means the caller left
 * it out. The only preset value is checkPrivilegeFlag, which starts as AssetGeneralFlagType.TRUE's
 * code. toString hands the object to StringHelper.toJsonString, so printing a command shows its
 * fields as JSON.
 */
package com.taltevo.propertymgr.rest.asset;

import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class ListPaymentBillCmd extends OwnerIdentityBaseCommand {
    @ApiModelProperty(" 账期开始")
	private String dateStrSearchBegin;
    @ApiModelProperty(" 账期结束")
	private String dateStrSearchEnd;
    /**
     * The single id and generalOrderIdList below are independent fields; setting one never fills
     * or clears the other.
     */
    @ApiModelProperty(" 统一订单id")
	private Long generalOrderId;
    @ApiModelProperty(" 统一订单id集合")
	private List<Long> generalOrderIdList;
	@ApiModelProperty(" 统一订单编号")
	private String generalOrderNumber;
	/**
	 * Like payDateStrEnd below, this stays an unparsed string, and no check ties the two bounds
	 * together.
	 */
	@ApiModelProperty(" 支付结束时间，支持到天，因为线下支付时间只到天，不精确到时分秒")
	private String payDateStrBegin;
	@ApiModelProperty("payDateStrEnd")
	private String payDateStrEnd;
	@ApiModelProperty("页码")
	private Integer pageAnchor;
	@ApiModelProperty("每页大小")
	private Integer pageSize;
	@ApiModelProperty("paymentOrderType")
	private Integer paymentOrderType;
	/**
	 * The single paymentType and the paymentTypes list are stored separately, and a caller may set
	 * either, both or neither.
	 */
	@ApiModelProperty("支付方式")
	private Integer paymentType;
	@ApiModelProperty("支付方式")
	private List<Integer> paymentTypes;
	@ApiModelProperty(" 订单状态")
	private Byte orderStatus;
	@ApiModelProperty("备注")
	private String remark;
	@ApiModelProperty("排除的订单id")
	private List<Long> excludeGeneralOrderIds;
	@ApiModelProperty("客户id集合")
	private List<Long> crmCustomerIds;
	@ApiModelProperty("收款商户ID查询")
	private List<Long> bizPayeeIds;
	@ApiModelProperty("checkPrivilegeFlag")
	private Byte checkPrivilegeFlag = AssetGeneralFlagType.TRUE.getCode();
	@ApiModelProperty("排序")
	private List<ReSortCmd> sorts;
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public List<Long> getExcludeGeneralOrderIds() {
		return excludeGeneralOrderIds;
	}
	/**
	 * List setters store the caller's own list rather than a copy, so later changes to that list
	 * show through the getter.
	 */
	public void setExcludeGeneralOrderIds(List<Long> excludeGeneralOrderIds) {
		this.excludeGeneralOrderIds = excludeGeneralOrderIds;
	}
	public List<Long> getCrmCustomerIds() {
		return crmCustomerIds;
	}
	public void setCrmCustomerIds(List<Long> crmCustomerIds) {
		this.crmCustomerIds = crmCustomerIds;
	}
	public Integer getPaymentType() {
		return paymentType;
	}
	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}
	public Byte getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(Byte orderStatus) {
		this.orderStatus = orderStatus;
	}
	public String getDateStrSearchBegin() {
		return dateStrSearchBegin;
	}
	public void setDateStrSearchBegin(String dateStrSearchBegin) {
		this.dateStrSearchBegin = dateStrSearchBegin;
	}
	public String getDateStrSearchEnd() {
		return dateStrSearchEnd;
	}
	public void setDateStrSearchEnd(String dateStrSearchEnd) {
		this.dateStrSearchEnd = dateStrSearchEnd;
	}
	public Long getGeneralOrderId() {
		return generalOrderId;
	}
	public void setGeneralOrderId(Long generalOrderId) {
		this.generalOrderId = generalOrderId;
	}
	public String getPayDateStrBegin() {
		return payDateStrBegin;
	}
	public void setPayDateStrBegin(String payDateStrBegin) {
		this.payDateStrBegin = payDateStrBegin;
	}
	public String getPayDateStrEnd() {
		return payDateStrEnd;
	}
	public void setPayDateStrEnd(String payDateStrEnd) {
		this.payDateStrEnd = payDateStrEnd;
	}
	public String getGeneralOrderNumber() {
		return generalOrderNumber;
	}
	public void setGeneralOrderNumber(String generalOrderNumber) {
		this.generalOrderNumber = generalOrderNumber;
	}
	public Integer getPageAnchor() {
		return pageAnchor;
	}
	public void setPageAnchor(Integer pageAnchor) {
		this.pageAnchor = pageAnchor;
	}
	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public String toString() {
		// Serializes this command through StringHelper rather than building the text by hand, so
		// any field added later appears in the output without touching this method.
		return StringHelper.toJsonString(this);
	}
	public Byte getCheckPrivilegeFlag() {
		return checkPrivilegeFlag;
	}
	public void setCheckPrivilegeFlag(Byte checkPrivilegeFlag) {
		this.checkPrivilegeFlag = checkPrivilegeFlag;
	}
    public List<Long> getGeneralOrderIdList() {
        return generalOrderIdList;
    }
    public void setGeneralOrderIdList(List<Long> generalOrderIdList) {
        this.generalOrderIdList = generalOrderIdList;
    }
	public List<ReSortCmd> getSorts() {
		return sorts;
	}
	public void setSorts(List<ReSortCmd> sorts) {
		this.sorts = sorts;
	}
	public Integer getPaymentOrderType() {
		return paymentOrderType;
	}
	public void setPaymentOrderType(Integer paymentOrderType) {
		this.paymentOrderType = paymentOrderType;
	}
	public List<Long> getBizPayeeIds() {
		return bizPayeeIds;
	}
	public void setBizPayeeIds(List<Long> bizPayeeIds) {
		this.bizPayeeIds = bizPayeeIds;
	}
	public List<Integer> getPaymentTypes() {
		return paymentTypes;
	}
	public void setPaymentTypes(List<Integer> paymentTypes) {
		this.paymentTypes = paymentTypes;
	}
	
}
