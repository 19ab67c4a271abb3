/*
 * Mutable request bean carrying a visitor-system client configuration scoped by namespace and
 * owner, with byte-coded mode and flag fields and a contact phone. Every field is a boxed type
 * that stays null until set, and toString renders the bean through JsonHelper.toJson.
 */
package com.taltevo.aclink.rest.visitorsys;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

/**
 * Compared with VisitorSysClientConfigDTO, this command has no id, smsSwitch or
 * contentServerEnvDTO fields, so those values cannot be passed in through it.
 */
public class CreateOrUpdateClientConfigCommand {
    /**
     * namespaceId, ownerType and ownerId together identify whose configuration this is; nothing in
     * this class checks that they are present.
     */
    private Integer namespaceId;
    private String ownerType;
    private Long ownerId;

    /**
     * These byte-coded settings have no range check here, so any byte value, or null, passes
     * through unchanged.
     */
    private Byte checkMode;
    private Byte signMode;
    private Byte skipFlag;
    private Byte printFlag;
    private Byte showContact;
    private String contactPhone;

    @Override
    public String toString() {
        return JsonHelper.toJson(this);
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

    public Byte getSkipFlag() {
        return skipFlag;
    }

    public void setSkipFlag(Byte skipFlag) {
        this.skipFlag = skipFlag;
    }

    public Byte getPrintFlag() {
        return printFlag;
    }

    public void setPrintFlag(Byte printFlag) {
        this.printFlag = printFlag;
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
}
