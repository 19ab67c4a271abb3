/*
 * Business for the ACCESS module; it adds an empty string to the QR code.
 */
package com.taltevo.android.card.module;

public class AccessBusiness extends ModuleBusiness {

    public AccessBusiness(Long appId, String data) {
        super(appId, data);
    }

    @Override
    public String getBusiness() {
        return "";
    }

}
