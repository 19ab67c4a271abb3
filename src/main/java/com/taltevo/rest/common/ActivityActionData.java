/*
 * Setter-only bean: each field can be written through its setter, but the class declares no
 * getters, so it offers no public way to read the values back.
 */
package com.taltevo.rest.common;

/** The action data of an activity list route: scope, privileges, list style and category. */
public class ActivityActionData {

    /**
     * Byte codes for scope, both privileges and both styles; none of their values are defined
     * here, and each stays null until set.
     */
    private Byte scope;
    private Byte publishPrivilege;
    private Byte livePrivilege;
    private Byte listStyle;
    private Byte style;
    /**
     * Boxed Long, null until setCategoryId is called.
     */
    private Long categoryId;

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    public void setPublishPrivilege(Byte publishPrivilege) {
        this.publishPrivilege = publishPrivilege;
    }

    public void setLivePrivilege(Byte livePrivilege) {
        this.livePrivilege = livePrivilege;
    }

    public void setListStyle(Byte listStyle) {
        this.listStyle = listStyle;
    }

    public void setStyle(Byte style) {
        this.style = style;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
