/*
 * Data transfer object for a stored visitor-system client configuration. It repeats the scope and
 * byte-coded settings of CreateOrUpdateClientConfigCommand and adds an id, an SMS switch and a
 * nested content server environment object. All members are plain field accessors, and toString
 * delegates to JsonHelper.toJson.
 */
package com.taltevo.aclink.rest.visitorsys;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class VisitorSysClientConfigDTO {
    /**
     * id has no counterpart in the create-or-update command, and since the field is private it is
     * filled only through setId.
     */
    private Long id;
    private Integer namespaceId;
    private String ownerType;
    private Long ownerId;

    private Byte checkMode;
    private Byte signMode;
    private Byte printFlag;
    private Byte skipFlag;
    private Byte showContact;
    private String contactPhone;
    /**
     * smsSwitch, like the other Byte flags, is not checked here; null and any byte value are
     * stored as given.
     */
    private Byte smsSwitch;
    /**
     * The nested object is held by reference, so changes made to it after setContentServerEnvDTO
     * are visible through this DTO as well.
     */
    private ContentServerEnvDTO contentServerEnvDTO;

    @Override
    public String toString() {
        return JsonHelper.toJson(this);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Byte getCheckMode() {
        return checkMode;
    }

    public void setCheckMode(Byte checkMode) {
        this.checkMode = checkMode;
    }

    public Byte getSignMode() {
        return signMode;
    }

    public void setSignMode(Byte signMode) {
        this.signMode = signMode;
    }

    public Byte getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(Byte printFlag) {
        this.printFlag = printFlag;
    }

    public Byte getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(Byte skipFlag) {
        this.skipFlag = skipFlag;
    }

    public Byte getShowContact() {
        return showContact;
    }

    public void setShowContact(Byte showContact) {
        this.showContact = showContact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Byte getSmsSwitch() {
        return smsSwitch;
    }

    public void setSmsSwitch(Byte smsSwitch) {
        this.smsSwitch = smsSwitch;
    }

    public ContentServerEnvDTO getContentServerEnvDTO() {
        return contentServerEnvDTO;
    }

    public void setContentServerEnvDTO(ContentServerEnvDTO contentServerEnvDTO) {
        this.contentServerEnvDTO = contentServerEnvDTO;
    }
}
