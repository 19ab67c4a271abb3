/*
 * Contract for objects exposing a namespace id through a getter and setter.
 */
package com.taltevo.rest.user.user;

public interface RsaBaseEnable {

    Integer getNamespaceId();

    void setNamespaceId(Integer namespaceId);

}
