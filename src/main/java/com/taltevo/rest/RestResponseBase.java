/*
 * Holds the fields that every reply shares: a version plus an error scope, code, description and
 * details. Each one is null when the JSON omits it. A subclass adds its own typed response field,
 * so a single Gson parse fills both the envelope and the payload.
 */
package com.taltevo.rest;

/**
 * JSON envelope of every REST response; subclasses add the typed response.
 */
public class RestResponseBase {

    private String version;

    private String errorScope;

    /**
     * An Integer rather than an int, so a missing code reads as null instead of 0.
     */
    private Integer errorCode;

    private String errorDescription;

    private String errorDetails;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getErrorScope() {
        return errorScope;
    }

    public void setErrorScope(String errorScope) {
        this.errorScope = errorScope;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    public void setErrorDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }
}
