/*
 * Declares the general error scope and three namespace error codes, 50001 to 50003, as implicit
 * constants.
 */
package com.taltevo.rest.namespace;

public interface NamespaceServiceErrorCode {
    String SCOPE_GENERAL = "general";
    
    int ERROR_ID_EXIST = 50001;
    int ERROR_NAME_EXIST = 50002;
    int INVALID_NAMESPACE_ID_ERROR = 50003;
}
