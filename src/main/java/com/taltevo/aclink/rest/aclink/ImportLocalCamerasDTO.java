/*
 * Describes one camera to import: namespace and owner (type plus id), device serial, vendor device
 * id and vendor name, display name and effective area. Fields are filled one by one through
 * setters and read back through getters. toString emits the whole record as JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ImportLocalCamerasDTO{
    /**
     * 域空间id
     */
    private Integer namespaceId;

    /**
     * 所属者类型
     */
    private Byte ownerType;

    /**
     * 管理的id
     */
    private Long ownerId;

    /**
     * 设备子序列号
     */
    private String deviceSerial;

    /**
     * 厂商设备id
     */
    private String vendorDeviceId;

    /**
     * vendorName
     */
    private String vendorName;

    /**
     * name
     */
    private String name;

    /**
     * effectiveArea
     */
    private String effectiveArea;

    /**
     * Setters take final parameters and assign directly; none of them checks for null or blank
     * values.
     */
    public void setDeviceSerial(final String deviceSerial){
        this.deviceSerial = deviceSerial;
    }
    public void setEffectiveArea(final String effectiveArea){
        this.effectiveArea = effectiveArea;
    }
    public void setName(final String name){
        this.name = name;
    }
    /**
     * namespaceId here is an Integer, unlike the Long namespaceId on ImportLocalCamerasCommand, so
     * copying between the two needs an explicit conversion.
     */
    public void setNamespaceId(final Integer namespaceId){
        this.namespaceId = namespaceId;
    }
    public void setOwnerId(final Long ownerId){
        this.ownerId = ownerId;
    }
    public void setOwnerType(final Byte ownerType){
        this.ownerType = ownerType;
    }
    public void setVendorDeviceId(final String vendorDeviceId){
        this.vendorDeviceId = vendorDeviceId;
    }
    public void setVendorName(final String vendorName){
        this.vendorName = vendorName;
    }

    public Integer getNamespaceId(){
        return namespaceId;
    }
    public Byte getOwnerType(){
        return ownerType;
    }
    public Long getOwnerId(){
        return ownerId;
    }
    public String getDeviceSerial(){
        return deviceSerial;
    }
    public String getVendorDeviceId(){
        return vendorDeviceId;
    }
    public String getVendorName(){
        return vendorName;
    }
    public String getName(){
        return name;
    }
    public String getEffectiveArea(){
        return effectiveArea;
    }

    /**
     * Serializes all eight fields through StringHelper.toJsonString instead of Object's default
     * class-and-hash text.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
