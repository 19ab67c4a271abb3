/*
 * Mutable bean carrying the filter, selection and paging values for a query over receivable
 * documents. Every field is a boxed or reference type, so each stays null until its setter runs,
 * and every getter returns the stored object itself without copying. Range filters come in
 * start/end pairs of Long values (trade date, invoiced date, account period, dateStr). List
 * filters hold ids by reference. toString renders the whole object as JSON through StringHelper.
 */
package com.taltevo.propertymgr.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class QueryReceivableDocumentsCondition {

    /**
     * Start of the trade-date range, paired with tradeDateEnd; this class never compares the two
     * bounds, so a start after the end is stored as given.
     */
    private Long tradeDateStart;

    private Long tradeDateEnd;

    /**
     * Boxed Byte, so a caller can leave it null as well as set a code value.
     */
    private Byte isWriteOff;

    @ItemType(Long.class)
    private List<Long> ids;
    /**
     * Kept as a Byte like the other flags rather than a boolean, so null and any byte value fit;
     * the class places no rule on it relative to ids.
     */
    private Byte isChooseAllFlag;

    private Long documentId;
    /**
     * List filters such as merchantIds and ownerIds are held by reference exactly as passed in, so
     * a later change to the caller's list is seen through this object too.
     */
    private List<Long> merchantIds;
    private Byte receivableType;
    private String accountSet;
    private Integer namespaceId;
    /**
     * Invoiced-date range pair, stored as Long like the trade-date bounds and with the same lack
     * of ordering checks.
     */
    private Long invoicedDateStart;
    private Long invoicedDateEnd;
    private List<Long> ownerIds;
    private String ownerType;
    private String customerName;
    // 收款单名称
    private String documentName;
    private Byte feeStatus;
    /**
     * The account-period bounds are Long values, while currentAccountPeriod below is held as free
     * text, so its format is whatever the caller sends.
     */
    private Long accountPeriodStart;
    private Long accountPeriodEnd;
    private String currentAccountPeriod;
    // 是否记账，0，否，1，是，
    private Byte isBookkeeping;
    // 是否开票，0，否，1，是
    private Byte isInvoiced;
    // 房源Id
    private Long addressId;
    private String buildingName;
    private String apartmentName;
    /**
     * Both paging values are Integer and default to null; this class sets no default page size or
     * starting anchor.
     */
    private Integer pageAnchor;
    private Integer pageSize;
    private Byte isSynchronized;
    /**
     * Despite the Str in the names, both bounds are Long values, like the other range fields.
     */
    private Long dateStrStart;
    private Long dateStrEnd;
    //0：收款模块， 1：一卡通
    private Byte writeOffSource;

    // 缴费状态
    private Byte paymentStatus;

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString with this object, so the text form comes from
        // that helper rather than a hand-written field list, and a new field needs no edit here.
        return StringHelper.toJsonString(this);
    }

    public Long getTradeDateStart() {
        return tradeDateStart;
    }

    public void setTradeDateStart(Long tradeDateStart) {
        this.tradeDateStart = tradeDateStart;
    }

    public Long getTradeDateEnd() {
        return tradeDateEnd;
    }

    public void setTradeDateEnd(Long tradeDateEnd) {
        this.tradeDateEnd = tradeDateEnd;
    }

    public Byte getIsWriteOff() {
        return isWriteOff;
    }

    public void setIsWriteOff(Byte isWriteOff) {
        this.isWriteOff = isWriteOff;
    }

    /**
     * Returns the stored list itself, so a caller that modifies the result changes this condition
     * as well.
     */
    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Byte getIsChooseAllFlag() {
        return isChooseAllFlag;
    }

    public void setIsChooseAllFlag(Byte isChooseAllFlag) {
        this.isChooseAllFlag = isChooseAllFlag;
    }

    public Long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(Long documentId) {
        this.documentId = documentId;
    }

    public List<Long> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<Long> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Byte getReceivableType() {
        return receivableType;
    }

    public void setReceivableType(Byte receivableType) {
        this.receivableType = receivableType;
    }

    public String getAccountSet() {
        return accountSet;
    }

    public void setAccountSet(String accountSet) {
        this.accountSet = accountSet;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getInvoicedDateStart() {
        return invoicedDateStart;
    }

    public void setInvoicedDateStart(Long invoicedDateStart) {
        this.invoicedDateStart = invoicedDateStart;
    }

    public Long getInvoicedDateEnd() {
        return invoicedDateEnd;
    }

    public void setInvoicedDateEnd(Long invoicedDateEnd) {
        this.invoicedDateEnd = invoicedDateEnd;
    }

    public List<Long> getOwnerIds() {
        return ownerIds;
    }

    public void setOwnerIds(List<Long> ownerIds) {
        this.ownerIds = ownerIds;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public Byte getFeeStatus() {
        return feeStatus;
    }

    public void setFeeStatus(Byte feeStatus) {
        this.feeStatus = feeStatus;
    }

    public Long getAccountPeriodStart() {
        return accountPeriodStart;
    }

    public void setAccountPeriodStart(Long accountPeriodStart) {
        this.accountPeriodStart = accountPeriodStart;
    }

    public Long getAccountPeriodEnd() {
        return accountPeriodEnd;
    }

    public void setAccountPeriodEnd(Long accountPeriodEnd) {
        this.accountPeriodEnd = accountPeriodEnd;
    }

    public String getCurrentAccountPeriod() {
        return currentAccountPeriod;
    }

    public void setCurrentAccountPeriod(String currentAccountPeriod) {
        this.currentAccountPeriod = currentAccountPeriod;
    }

    public Byte getIsBookkeeping() {
        return isBookkeeping;
    }

    public void setIsBookkeeping(Byte isBookkeeping) {
        this.isBookkeeping = isBookkeeping;
    }

    public Byte getIsInvoiced() {
        return isInvoiced;
    }

    public void setIsInvoiced(Byte isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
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

    public Byte getIsSynchronized() {
        return isSynchronized;
    }

    public void setIsSynchronized(Byte isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    public Long getDateStrStart() {
        return dateStrStart;
    }

    public void setDateStrStart(Long dateStrStart) {
        this.dateStrStart = dateStrStart;
    }

    public Long getDateStrEnd() {
        return dateStrEnd;
    }

    public void setDateStrEnd(Long dateStrEnd) {
        this.dateStrEnd = dateStrEnd;
    }

    public Byte getWriteOffSource() {
        return writeOffSource;
    }

    public void setWriteOffSource(Byte writeOffSource) {
        this.writeOffSource = writeOffSource;
    }

    public Byte getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(Byte paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
