/*
 * Holds a contract's id, address id, status code, creation time and start and end timestamps as a
 * mutable bean with getters and setters and no logic of its own.
 */
package com.taltevo.propertymgr.rest.address;

import java.sql.Timestamp;

public class SimpleContractDTO {


    // 合同id
    private Long contractId;

    /**
     * Boxed and nullable like every field here; the class never compares it with contractEndDate,
     * so start-before-end is not enforced.
     */
    private Timestamp contractStartDate;

    // 合同创建时间
    private Timestamp createTime;

    // 合同状态
    private Byte contractStatus;

    // 地址id
    private Long addressId;

    // 合同结束日期
    private Timestamp contractEndDate;
    /**
     * Accessors return and store the field objects directly; Timestamp is mutable, so changing a
     * returned value also changes this object.
     */
    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Timestamp getContractStartDate() {
        return contractStartDate;
    }

    public void setContractStartDate(Timestamp contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Byte getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(Byte contractStatus) {
        this.contractStatus = contractStatus;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Timestamp getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(Timestamp contractEndDate) {
        this.contractEndDate = contractEndDate;
    }
}
