/*
 * Business for DEFAULT, the fallback for unknown module ids; it adds an empty string.
 */
package com.taltevo.android.card.module;

public class DefaultBusiness extends ModuleBusiness {

    public DefaultBusiness(Long appId, String data) {
        super(appId, data);
    }

    @Override
    public String getBusiness() {
        return "";
    }

}
