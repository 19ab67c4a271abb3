/*
 * A request that names an organization, plus a contact by name and token. It declares setters
 * only, so nothing in this class reads the values back.
 */
package com.taltevo.rest.contact;

public class AddContactCommand {
    private Long organizationId;
    private String contactName;
    private String contactToken;

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }
}
