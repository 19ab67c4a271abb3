package com.taltevo.android.card.module;

/**
 * What one module adds to the smart-card QR payload, built from its app id and data.
 */
public abstract class ModuleBusiness {
    protected Long appId;
    protected String data;

    public ModuleBusiness(Long appId, String data) {
        this.appId = appId;
        this.data = data;
    }

    public abstract String getBusiness();
}
