/*
 * Carries one bill line item as a plain mutable bean. Each private field is reached only through a
 * getter and setter pair that stores and returns the value exactly as given, with no checks,
 * defaults or conversions. Swagger annotations give each field its API documentation label.
 * Related values, such as the receivable amount, its tax-free part, the tax amount and the rate,
 * are set independently, so keeping them consistent is up to whatever code fills the object.
 * toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.propertymgr.rest.asset.billItem;

import com.taltevo.discover.ItemType;
import com.taltevo.propertymgr.rest.contract.BuildingApartmentDTO;
import com.taltevo.spacebase.rest.customer.dto.AssetCrmCustomerDTO;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with every field
 * null, and callers fill it through the setters.
 */
@ApiModel
public class SimpleBillItem {
    @ApiModelProperty(value = " 账单组id")
    private	Long	billGroupId;

    @ApiModelProperty(value = " 账单id")
    private	 	Long	billId;

    /**
     * Ids use wrapper types such as Long, so an absent id stays null rather than becoming zero.
     * Unboxing one into a primitive without a null check throws NullPointerException.
     */
    @ApiModelProperty(value = " 客户id")
    private  Long    crmCustomerId	;

    /**
     * Held alongside crmCustomerId with no link enforced between them: setting one does not update
     * the other.
     */
    @ApiModelProperty(value = " 客户细心")
    private  AssetCrmCustomerDTO assetCrmCustomerDTO	;

    /**
     * contractId and contractNum are stored separately, so setting one never fills in or checks
     * the other.
     */
    @ApiModelProperty(value = " 合同di")
    private	    Long	contractId;

    @ApiModelProperty(value = " 合同编号")
    private     String    contractNum;

    /**
     * ItemType is given BuildingApartmentDTO, the same class as the list's element type, so the
     * two need changing together.
     */
    @ItemType(BuildingApartmentDTO.class)
    @ApiModelProperty(value = " 门牌信息")
    private     List<BuildingApartmentDTO> apartments;

    /**
     * The monetary fields from here through taxRate are independent BigDecimal values, and nothing
     * here derives one from another. For example, setting amountReceivable to 113 and taxAmount to
     * 13 leaves amountReceivableWithoutTax null rather than 100.
     */
    @ApiModelProperty(value = " 应收金额")
    private		BigDecimal	amountReceivable;

    @ApiModelProperty(value = " 应收不含税")
    private		BigDecimal	amountReceivableWithoutTax;

    @ApiModelProperty(value = " 税额")
    private		BigDecimal	taxAmount;

    @ApiModelProperty(value = " 熟虑")
    private		BigDecimal	taxRate;

    /**
     * amountReceived is kept apart from amountReceivable, and the class computes no outstanding
     * balance from the two.
     */
    @ApiModelProperty(value = "实收金额")
    private     BigDecimal  amountReceived;
    /**
     * A nullable Byte that stays null until set. Comparing it with a byte value, or switching on
     * it, while it is null throws NullPointerException on unboxing.
     */
    @ApiModelProperty(value = "状态")
    private     Byte        status;

    /**
     * Energy consumption is held as text, so no numeric parsing or unit handling happens here.
     */
    @ApiModelProperty(value = " 能耗用量")
    private     String      energyConsume;

    //账单产生日
    @ApiModelProperty(value = " 账单产生日")
    private		String    dateStrGeneration;

    /**
     * The source type, id and name are three separate values, with no check that they describe the
     * same source.
     */
    @ApiModelProperty(value = " 来源类型")
    private     String      sourceType;

    @ApiModelProperty(value = " 来源id")
    private		Long	sourceId;

    @ApiModelProperty(value = " 来源名称")
    private     String      sourceName;

    @ApiModelProperty(value = " 备注")
    private     String      remark;

    @ApiModelProperty(value = " 出账规则id")
    private		Long	billingRuleId;

    /**
     * Dates in this class are plain Strings in whatever format the caller supplies, and nothing
     * checks that dateStrBegin is not after dateStrEnd.
     */
    @ApiModelProperty(value = " 明细开始时间")
    private		String	dateStrBegin;

    @ApiModelProperty(value = " 明细结束时间")
    private		String	dateStrEnd;

    /**
     * dueDateStr and deadlineDateStr are never compared here, so a deadline earlier than the due
     * date is accepted as is.
     */
    @ApiModelProperty(value = " 出账日")
    private		String	dueDateStr;

    @ApiModelProperty(value = " 最晚还款日")
    private     String  deadlineDateStr;

    @ApiModelProperty(value = " 费用明细id")
    private		Long	id;
    /**
     * Free text with no structure imposed or checked by this class.
     */
    @ApiModelProperty(value = "数据信息")
    private String extraInfo	;
    @ApiModelProperty(value = "第三方同步数据的来源类型")
    private String namespaceBillItemType	;


    /**
     * Bean property names come from the accessors, here chargingItemsId and chargingItemName, so
     * renaming either changes the property name seen by any name-based mapping.
     */
    @ApiModelProperty(value = " 费项id")
    private     Long    chargingItemsId	;

    @ApiModelProperty(value = " 费项名称")
    private     String  chargingItemName;
    @ApiModelProperty(value = " 滞纳金方案id")
    private     Long	latencyOptionId;

    public	 Long	getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public String  getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public Long getCrmCustomerId() {
        return crmCustomerId;
    }

    public void setCrmCustomerId(Long crmCustomerId) {
        this.crmCustomerId = crmCustomerId;
    }

    public AssetCrmCustomerDTO getAssetCrmCustomerDTO() {
        return assetCrmCustomerDTO;
    }

    public void setAssetCrmCustomerDTO(AssetCrmCustomerDTO assetCrmCustomerDTO) {
        this.assetCrmCustomerDTO = assetCrmCustomerDTO;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object. It is null if never set.
     */
    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list stay visible here.
     */
    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public BigDecimal getAmountReceivableWithoutTax() {
        return amountReceivableWithoutTax;
    }

    public void setAmountReceivableWithoutTax(BigDecimal amountReceivableWithoutTax) {
        this.amountReceivableWithoutTax = amountReceivableWithoutTax;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getEnergyConsume() {
        return energyConsume;
    }

    public void setEnergyConsume(String energyConsume) {
        this.energyConsume = energyConsume;
    }

    public String getDateStrBegin() {
        return dateStrBegin;
    }

    public void setDateStrBegin(String dateStrBegin) {
        this.dateStrBegin = dateStrBegin;
    }

    public String getDateStrEnd() {
        return dateStrEnd;
    }

    public void setDateStrEnd(String dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public String getDateStrGeneration() {
        return dateStrGeneration;
    }

    public void setDateStrGeneration(String dateStrGeneration) {
        this.dateStrGeneration = dateStrGeneration;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getBillingRuleId() {
        return billingRuleId;
    }

    public void setBillingRuleId(Long billingRuleId) {
        this.billingRuleId = billingRuleId;
    }

    public String getDueDateStr() {
        return dueDateStr;
    }

    public void setDueDateStr(String dueDateStr) {
        this.dueDateStr = dueDateStr;
    }

    public String getDeadlineDateStr() {
        return deadlineDateStr;
    }

    public void setDeadlineDateStr(String deadlineDateStr) {
        this.deadlineDateStr = deadlineDateStr;
    }

    public Long getLatencyOptionId() {
        return latencyOptionId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setLatencyOptionId(Long latencyOptionId) {
        this.latencyOptionId = latencyOptionId;
    }

    @Override
    public String toString() {
        // The text form comes entirely from StringHelper.toJsonString applied to this object, not
        // from a field list kept in this class.
        return StringHelper.toJsonString(this);
    }

    public BigDecimal getAmountReceived() {
        return amountReceived;
    }

    public void setAmountReceived(BigDecimal amountReceived) {
        this.amountReceived = amountReceived;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getNamespaceBillItemType() {
        return namespaceBillItemType;
    }

    public void setNamespaceBillItemType(String namespaceBillItemType) {
        this.namespaceBillItemType = namespaceBillItemType;
    }
}
