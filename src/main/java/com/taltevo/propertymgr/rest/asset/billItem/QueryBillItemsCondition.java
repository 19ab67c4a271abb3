/*
 * Holds the filter, paging and sort inputs for a bill-item query as nullable fields with plain
 * getters and setters. Callers fill it through setters and pass it to whatever builds the query;
 * the class parses no dates and checks no ranges. Only getOwnerIds does any work. It folds the
 * single ownerId into the ownerIds list and strips null entries, changing the stored list as a
 * side effect. Several filters exist both as one value and as a list, and apart from owners these
 * pairs stay independent.
 */
package com.taltevo.propertymgr.rest.asset.billItem;

import com.taltevo.propertymgr.rest.asset.ReSortCmd;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QueryBillItemsCondition {
    /**
     * No field has a default, so every filter starts null. A null means the caller did not set
     * that filter, and deciding what null means is left to the code that reads this object.
     */
    private Integer namespaceId;
    private String ownerType;
    /**
     * This is the single owner filter. When it is non-null, getOwnerIds appends it to the ownerIds
     * list, so a reader that uses only getOwnerIds still sees it.
     */
    private Long ownerId;
    /**
     * These are the paging inputs. Neither is bounded or defaulted here, so a null or zero
     * pageSize reaches the reader unchanged.
     */
    private Long pageAnchor;
    private Integer pageSize;
    private Long categoryId;
    private Long orgId;
    /**
     * billGroupId, chargingItemsId, sourceId and status each have a list counterpart declared
     * further down. Unlike owners, no getter merges the single value into its list.
     */
    private Long billGroupId;
    private Long contractId;
    private Long chargingItemsId;
    /**
     * Date bounds are held as strings with no parsing, format check or ordering check, so a Begin
     * later than its End passes through as given.
     */
    private String dateStrGenerationBegin;
    private String dateStrGenerationEnd;
    private String sourceType;
    private Long sourceId;
    private Long updateTime;
    /**
     * Flags are Byte rather than Boolean, so null, 0, 1 and any other byte value can all be
     * stored; no validation happens in this class.
     */
    private Byte showAllBillItemsFlag;
    private Long bizPayeeId;
    /**
     * This is the list form of the charging item filter. Null and an empty list are distinct
     * values here and are passed on as such.
     */
    private List<Long> chargingItemIds;
    private List<Long> ownerIds;
    private List<Long> billIds;
    /**
     * The list is stored and returned as the same reference, keeping the entries in the order
     * given; nothing here validates them.
     */
    private List<ReSortCmd> sorts;
    private String billItemDateStrBegin;
    private String billItemDateStrEnd;
    private Byte status;
    private String billDateStrBegin;
    private String billDateStrEnd;
    private Byte showSettledBillItemsFlag;
    private String dateStrBeginSearchStart;
    private String dateStrBeginSearchEnd;
    private List<Long> billGroupIdList;
    private String contractNum;
    private List<Long> addressIds;
    private List<Long> sourceIds;
    private List<Byte> statusList;
    /**
     * Held separately from billItemDateStrBegin and billItemDateStrEnd, so setting it does not
     * touch them, and like the other date strings it has no format check.
     */
    private String leBillItemDateStrBegin;
    /**
     * includeTemporary and itemTemporaryFlag are separate Byte fields, and setting one leaves the
     * other unchanged.
     */
    private Byte includeTemporary;

    private String sourceName;
    private Long latencyOptionId;
    private String chargingItemType;
    private Long chargingItemTagId;
    private Byte isStatisticExemptionBillItem;
    private Byte includeDelete;

    /**
     * This customer id list is kept apart from ownerIds; getOwnerIds neither reads nor changes it.
     */
    private List<Long> crmCustomerIds;

    private Long billingRuleId;
    private String dateStrDueBegin;
    private String dateStrDueEnd;
    private Long generationRecordId;

    private Byte itemTemporaryFlag;

    private List<Long> billItemsIds;

    @ApiModelProperty("是否只查询支持预缴的费用明细：0-否，1-是")
    private Byte prePayFlag;

    /**
     * inExemption and isStatisticExemptionBillItem are independent fields, and nothing here
     * derives one from the other.
     */
    private Byte inExemption;
    private Byte businessType;

    /**
     * A free string with no check against a set of known values.
     */
    private String namespaceBillItemType;

    public Byte getPrePayFlag() {
        return prePayFlag;
    }

    public void setPrePayFlag(Byte prePayFlag) {
        this.prePayFlag = prePayFlag;
    }

    public List<Long> getAddressIds() {
        return addressIds;
    }

    public void setAddressIds(List<Long> addressIds) {
        this.addressIds = addressIds;
    }

    public String getLeBillItemDateStrBegin() {
        return leBillItemDateStrBegin;
    }

    public void setLeBillItemDateStrBegin(String leBillItemDateStrBegin) {
        this.leBillItemDateStrBegin = leBillItemDateStrBegin;
    }

    public List<Long> getSourceIds() {
        return sourceIds;
    }

    public void setSourceIds(List<Long> sourceIds) {
        this.sourceIds = sourceIds;
    }

    public Byte getIncludeTemporary() {
        return includeTemporary;
    }

    public void setIncludeTemporary(Byte includeTemporary) {
        this.includeTemporary = includeTemporary;
    }

    public Long getLatencyOptionId() {
        return latencyOptionId;
    }

    public void setLatencyOptionId(Long latencyOptionId) {
        this.latencyOptionId = latencyOptionId;
    }

    public Byte getIncludeDelete() {
        return includeDelete;
    }

    public void setIncludeDelete(Byte includeDelete) {
        this.includeDelete = includeDelete;
    }

    public List<Long> getCrmCustomerIds() {
        return crmCustomerIds;
    }

    public void setCrmCustomerIds(List<Long> crmCustomerIds) {
        this.crmCustomerIds = crmCustomerIds;
    }

    public String getDateStrBeginSearchStart() {
        return dateStrBeginSearchStart;
    }

    public void setDateStrBeginSearchStart(String dateStrBeginSearchStart) {
        this.dateStrBeginSearchStart = dateStrBeginSearchStart;
    }

    public String getDateStrBeginSearchEnd() {
        return dateStrBeginSearchEnd;
    }

    public void setDateStrBeginSearchEnd(String dateStrBeginSearchEnd) {
        this.dateStrBeginSearchEnd = dateStrBeginSearchEnd;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getBillGroupId() {
        return billGroupId;
    }

    public void setBillGroupId(Long billGroupId) {
        this.billGroupId = billGroupId;
    }

    public Long getChargingItemsId() {
        return chargingItemsId;
    }

    public void setChargingItemsId(Long chargingItemsId) {
        this.chargingItemsId = chargingItemsId;
    }

    public String getDateStrGenerationBegin() {
        return dateStrGenerationBegin;
    }

    public void setDateStrGenerationBegin(String dateStrGenerationBegin) {
        this.dateStrGenerationBegin = dateStrGenerationBegin;
    }

    public String getDateStrGenerationEnd() {
        return dateStrGenerationEnd;
    }

    public void setDateStrGenerationEnd(String dateStrGenerationEnd) {
        this.dateStrGenerationEnd = dateStrGenerationEnd;
    }


    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public List<ReSortCmd> getSorts() {
        return sorts;
    }

    public void setSorts(List<ReSortCmd> sorts) {
        this.sorts = sorts;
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

    /**
     * Returns the owner id list with ownerId folded in, editing the stored list in place rather
     * than a copy. When ownerId is null, the list comes back untouched and may be null or hold
     * nulls. Otherwise a null list becomes a new ArrayList. Example: ownerId 5 with [3, null, 5]
     * gives [3, 5], and ownerId 5 with null gives [5]. The stored list must allow remove and add,
     * so a fixed-size or immutable list throws UnsupportedOperationException whenever a null must
     * be removed or ownerId must be added.
     */
    public List<Long> getOwnerIds() {
        if (ownerId != null){
            if (ownerIds == null) {
                ownerIds = new ArrayList<>();
            } else {
                // Nulls are removed so that the contains check below and later readers see only
                // real ids. Other duplicates, such as [3, 3], stay as they are.
                Iterator<Long> iterator = ownerIds.iterator();
                while (iterator.hasNext()) {
                    Long id = iterator.next();
                    if (id == null) {
                        iterator.remove();
                    }
                }
            }
            // The contains check keeps ownerId from being added twice, so repeated calls leave the
            // list the same size.
            if(!ownerIds.contains(ownerId)){
                ownerIds.add(ownerId);
            }
        }
        return ownerIds;
    }

    /**
     * Stores the caller's list itself, not a copy, so a later getOwnerIds call edits the same list
     * the caller still holds.
     */
    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Byte getShowAllBillItemsFlag() {
        return showAllBillItemsFlag;
    }

    public void setShowAllBillItemsFlag(Byte showAllBillItemsFlag) {
        this.showAllBillItemsFlag = showAllBillItemsFlag;
    }

    public Long getBizPayeeId() {
        return bizPayeeId;
    }

    public void setBizPayeeId(Long bizPayeeId) {
        this.bizPayeeId = bizPayeeId;
    }

    public List<Long> getChargingItemIds() {
        return chargingItemIds;
    }

    public void setChargingItemIds(List<Long> chargingItemIds) {
        this.chargingItemIds = chargingItemIds;
    }

    public List<Long> getBillIds() {
        return billIds;
    }

    public void setBillIds(List<Long> billIds) {
        this.billIds = billIds;
    }

    public String getBillItemDateStrBegin() {
        return billItemDateStrBegin;
    }

    public void setBillItemDateStrBegin(String billItemDateStrBegin) {
        this.billItemDateStrBegin = billItemDateStrBegin;
    }

    public String getBillItemDateStrEnd() {
        return billItemDateStrEnd;
    }

    public void setBillItemDateStrEnd(String billItemDateStrEnd) {
        this.billItemDateStrEnd = billItemDateStrEnd;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getBillDateStrBegin() {
        return billDateStrBegin;
    }

    public void setBillDateStrBegin(String billDateStrBegin) {
        this.billDateStrBegin = billDateStrBegin;
    }

    public String getBillDateStrEnd() {
        return billDateStrEnd;
    }

    public void setBillDateStrEnd(String billDateStrEnd) {
        this.billDateStrEnd = billDateStrEnd;
    }


    public Byte getShowSettledBillItemsFlag() {
        return showSettledBillItemsFlag;
    }

    public void setShowSettledBillItemsFlag(Byte showSettledBillItemsFlag) {
        this.showSettledBillItemsFlag = showSettledBillItemsFlag;
    }

    public List<Long> getBillGroupIdList() {
        return billGroupIdList;
    }

    public void setBillGroupIdList(List<Long> billGroupIdList) {
        this.billGroupIdList = billGroupIdList;
    }

    public String getContractNum() {
        return contractNum;
    }

    public void setContractNum(String contractNum) {
        this.contractNum = contractNum;
    }

    public List<Byte> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Byte> statusList) {
        this.statusList = statusList;
    }

    public String getChargingItemType() {
        return chargingItemType;
    }

    public void setChargingItemType(String chargingItemType) {
        this.chargingItemType = chargingItemType;
    }

    public Long getChargingItemTagId() {
        return chargingItemTagId;
    }

    public void setChargingItemTagId(Long chargingItemTagId) {
        this.chargingItemTagId = chargingItemTagId;
    }

    public Byte getIsStatisticExemptionBillItem() {
        return isStatisticExemptionBillItem;
    }

    public void setIsStatisticExemptionBillItem(Byte isStatisticExemptionBillItem) {
        this.isStatisticExemptionBillItem = isStatisticExemptionBillItem;
    }

    public Long getBillingRuleId() {
        return billingRuleId;
    }

    public void setBillingRuleId(Long billingRuleId) {
        this.billingRuleId = billingRuleId;
    }

    public String getDateStrDueBegin() {
        return dateStrDueBegin;
    }

    public void setDateStrDueBegin(String dateStrDueBegin) {
        this.dateStrDueBegin = dateStrDueBegin;
    }

    public String getDateStrDueEnd() {
        return dateStrDueEnd;
    }

    public void setDateStrDueEnd(String dateStrDueEnd) {
        this.dateStrDueEnd = dateStrDueEnd;
    }

    public Long getGenerationRecordId() {
        return generationRecordId;
    }

    public void setGenerationRecordId(Long generationRecordId) {
        this.generationRecordId = generationRecordId;
    }

    public Byte getItemTemporaryFlag() {
        return itemTemporaryFlag;
    }

    public void setItemTemporaryFlag(Byte itemTemporaryFlag) {
        this.itemTemporaryFlag = itemTemporaryFlag;
    }

    public List<Long> getBillItemsIds() {
        return billItemsIds;
    }

    public void setBillItemsIds(List<Long> billItemsIds) {
        this.billItemsIds = billItemsIds;
    }

    /**
     * Renders the condition as JSON through StringHelper, so log lines show filter values instead
     * of an identity hash.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Byte getInExemption() {
        return inExemption;
    }

    public void setInExemption(Byte inExemption) {
        this.inExemption = inExemption;
    }

    public Byte getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Byte businessType) {
        this.businessType = businessType;
    }

    public void setNamespaceBillItemType(String namespaceBillItemType) {
        this.namespaceBillItemType = namespaceBillItemType;
    }

    public String getNamespaceBillItemType() {
        return namespaceBillItemType;
    }
}
