/*
 * Extends RsaBaseCommand with a namespace id, phone, email and free-text remark. Each is stored
 * exactly as set, with no format check on phone or email in this class, and each reads as null
 * until its setter runs.
 */
package com.taltevo.rest.user.user;

public class AppealAppendEmailCommand extends RsaBaseCommand {

    private Integer namespaceId;
    private String phone;
    private String email;
    private String remark;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
