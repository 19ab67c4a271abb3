/*
 * Gathers the query parameters for listing expected bills on a contract: the contract or contracts
 * and category, paging, bill status filters, change and time bounds, and owner scope. The class
 * only stores values. Its annotations declare constraints, namely two required ids and a page size
 * cap of 50, that take effect only when a bean validator checks the object. showLateFeeFlag is the
 * only field with a default; every other field starts null.
 */
package com.taltevo.propertymgr.rest.asset;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.NotNull;

@ApiModel
public class ListBillExpectanciesOnContractCommand {
        @ApiModelProperty("categoryId")
        @NotNull
        private Long categoryId;
        /**
         * Carries no annotation, so it is neither documented in the API model nor validated, and
         * it may be null.
         */
        private Long signTemplateId;
        /**
         * Stored as given; the class pairs it with pageSize and paginationType but applies no
         * paging rule itself.
         */
        @ApiModelProperty("页码")
        private Integer pageAnchor;

        /**
         * Defaults to the TRUE code of AssetGeneralFlagType, so a request that omits it gets that
         * value; a setter call with null replaces the default with null.
         */
        @ApiModelProperty("showLateFeeFlag")
        private Byte showLateFeeFlag = AssetGeneralFlagType.TRUE.getCode();

        @ApiModelProperty("每页大小")
        @Max(50)
        private Integer pageSize;

        @ApiModelProperty(" 分页类型，参考")
        private String paginationType;

        @ApiModelProperty(" 账单状态,0:未缴;1:已缴;2:部分已缴")
        private List<Byte> billStatusList;

        @ApiModelProperty(" 合同变更类型：1、扩租，2.计费变更")
        private Byte contractChangeType;

        /**
         * Sits beside billStatusList; nothing here reconciles the single status with the list, so
         * a caller may set either, both or neither.
         */
        @ApiModelProperty(" 账单状态,0:未缴;1:已缴")
        private Byte billStatus;

        @ApiModelProperty("1: 按收费周期查看, 0: 按月应收查看")
        private Byte isGroupByDateStrDue;

        @ApiModelProperty("域空间Id")
        private Integer namespaceId;
        /**
         * ownerType and ownerId carry no annotations and no validation; they are stored as given
         * and are null when absent.
         */
        private String ownerType;
        private Long ownerId;

        @ApiModelProperty("moduleId")
        private Long moduleId;

        @ApiModelProperty("合同编号")
        private String contractNum;
        @ApiModelProperty("contractId")
        @NotNull
        private Long contractId;
        /**
         * A plain Long with no annotation; the class gives it no unit or range check.
         */
        private Long denunciationTime;

        @ApiModelProperty("contractIds")
        private List<Long> contractIds;

        @ApiModelProperty("costGenerationMethod")
        private Byte costGenerationMethod;

        /**
         * This field and changeEndTimeByDay are plain Longs with no range checks, and the class
         * never compares them with each other.
         */
        @ApiModelProperty("endTimeByDay")
        private Long endTimeByDay;

        @ApiModelProperty("chargingItemId")
        private Long chargingItemId;


        /**
         * Has no annotation, so it is absent from the API model and may be null.
         */
        private Long organizationId;

        @ApiModelProperty("changeEndTimeByDay")
        private Long changeEndTimeByDay;

        @ApiModelProperty("queryChangeBeforeItemsFlag")
        private Byte queryChangeBeforeItemsFlag;

        /**
         * A list of Byte flags with no validation; it is null unless set.
         */
        @ApiModelProperty("showItemTemporaryFlags")
        private List<Byte> showItemTemporaryFlags;
        public Byte getContractChangeType() {
                return contractChangeType;
        }

        public void setContractChangeType(Byte contractChangeType) {
                this.contractChangeType = contractChangeType;
        }

        public Long getChangeEndTimeByDay() {
                return changeEndTimeByDay;
        }

        public void setChangeEndTimeByDay(Long changeEndTimeByDay) {
                this.changeEndTimeByDay = changeEndTimeByDay;
        }

        public Byte getQueryChangeBeforeItemsFlag() {
                return queryChangeBeforeItemsFlag;
        }

        public void setQueryChangeBeforeItemsFlag(Byte queryChangeBeforeItemsFlag) {
                this.queryChangeBeforeItemsFlag = queryChangeBeforeItemsFlag;
        }

        /**
         * Returns the stored list itself, so changes made through the result also change this
         * command.
         */
        public List<Long> getContractIds() {
                return contractIds;
        }

        public void setContractIds(List<Long> contractIds) {
                this.contractIds = contractIds;
        }

        public Long getEndTimeByDay() {
                return endTimeByDay;
        }

        public void setEndTimeByDay(Long endTimeByDay) {
                this.endTimeByDay = endTimeByDay;
        }

        public Byte getCostGenerationMethod() {
                return costGenerationMethod;
        }

        public void setCostGenerationMethod(Byte costGenerationMethod) {
                this.costGenerationMethod = costGenerationMethod;
        }

        public Long getChargingItemId() {
                return chargingItemId;
        }

        public void setChargingItemId(Long chargingItemId) {
                this.chargingItemId = chargingItemId;
        }

        public Long getCategoryId() {
                return categoryId;
        }

        public Long getModuleId() {
                return moduleId;
        }

        public void setModuleId(Long moduleId) {
                this.moduleId = moduleId;
        }

        public void setCategoryId(Long categoryId) {
                this.categoryId = categoryId;
        }

        public Integer getNamespaceId() {
                return namespaceId;
        }

        public void setNamespaceId(Integer namespaceId) {
                this.namespaceId = namespaceId;
        }

        public String getContractNum() {
                return contractNum;
        }

        public Long getContractId() {
                return contractId;
        }

        public void setContractId(Long contractId) {
                this.contractId = contractId;
        }

        public void setContractNum(String contractNum) {
                this.contractNum = contractNum;
        }

        public Integer getPageSize() {
                return pageSize;
        }

        public void setPageSize(Integer pageSize) {
                this.pageSize = pageSize;
        }

        public String getPaginationType() {
                return paginationType;
        }

        public void setPaginationType(String paginationType) {
                this.paginationType = paginationType;
        }

        public Integer getPageAnchor() {
                return pageAnchor;
        }

        public void setPageAnchor(Integer pageAnchor) {
                this.pageAnchor = pageAnchor;
        }

        public Byte getBillStatus() {
                return billStatus;
        }

        public void setBillStatus(Byte billStatus) {
                this.billStatus = billStatus;
        }

        /**
         * Returns the stored list by reference, with no copy and no null-to-empty conversion.
         */
        public List<Byte> getBillStatusList() {
                return billStatusList;
        }

        public void setBillStatusList(List<Byte> billStatusList) {
                this.billStatusList = billStatusList;
        }

        public Byte getShowLateFeeFlag() {
                return showLateFeeFlag;
        }

        public void setShowLateFeeFlag(Byte showLateFeeFlag) {
                this.showLateFeeFlag = showLateFeeFlag;
        }

        /**
         * Returns the stored list by reference; it is null unless setShowItemTemporaryFlags has
         * been called.
         */
        public List<Byte> getShowItemTemporaryFlags() {
                return showItemTemporaryFlags;
        }

        public void setShowItemTemporaryFlags(List<Byte> showItemTemporaryFlags) {
                this.showItemTemporaryFlags = showItemTemporaryFlags;
        }

        public Byte getIsGroupByDateStrDue() {
                return isGroupByDateStrDue;
        }

        public void setIsGroupByDateStrDue(Byte isGroupByDateStrDue) {
                this.isGroupByDateStrDue = isGroupByDateStrDue;
        }

        public Long getDenunciationTime() {
                return denunciationTime;
        }

        public void setDenunciationTime(Long denunciationTime) {
                this.denunciationTime = denunciationTime;
        }

        public Long getSignTemplateId() {
                return signTemplateId;
        }

        public void setSignTemplateId(Long signTemplateId) {
                this.signTemplateId = signTemplateId;
        }

        public Long getOwnerId() {
                return ownerId;
        }

        public void setOwnerId(Long ownerId) {
                this.ownerId = ownerId;
        }

        public String getOwnerType() {
                return ownerType;
        }

        public void setOwnerType(String ownerType) {
                this.ownerType = ownerType;
        }

        /**
         * Returns null unless set, since organizationId has no default value.
         */
        public Long getOrganizationId() {
                return organizationId;
        }

        public void setOrganizationId(Long organizationId) {
                this.organizationId = organizationId;
        }
}
