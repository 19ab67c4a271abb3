/*
 * Two-letter codes, one per kind of encrypted identifier. The util uses each code as the output
 * prefix and, read in base 36, as the multiplier.
 */
package com.taltevo.propertymgr.rest.openapi.encrypt;

/**
 * @Description: 加密字段.
 */
public enum EncryptFieldSign {


    CHARGING_ITEM("CI"), APARTMENT("AP"), LATENCY_OPTION("LO"), BILL_ITEM("BI"), BILL(
            "BL"), MERCHANT("MR");

    private String value;

    EncryptFieldSign(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
