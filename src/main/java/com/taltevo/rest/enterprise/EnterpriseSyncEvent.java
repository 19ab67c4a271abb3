/*
 * Describes one enterprise sync batch: the namespace, a sync time as a Long, the vendor type as a
 * string and the list of data items. vendorType is kept as raw text;
 * EnterpriseSyncVendorType.fromString turns it into the enum and throws on unknown values.
 */
package com.taltevo.rest.enterprise;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>namespaceId: 域空间</li>
 * <li>synTime: 同步时间</li>
 * <li>vendorType: 供应商类型, 见EnterpriseSyncVendorType</li>
 * <li>data: 同步的数据,多条</li>
 * </ul>
 */
public class EnterpriseSyncEvent {

    private Integer namespaceId;
    private Long synTime;
    private String vendorType;

    @ItemType(EnterpriseSyncEventDataItem.class)
    private List<EnterpriseSyncEventDataItem> data;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getSynTime() {
        return synTime;
    }

    public void setSynTime(Long synTime) {
        this.synTime = synTime;
    }

    public String getVendorType() {
        return vendorType;
    }

    public void setVendorType(String vendorType) {
        this.vendorType = vendorType;
    }

    public List<EnterpriseSyncEventDataItem> getData() {
        return data;
    }

    public void setData(List<EnterpriseSyncEventDataItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
