/*
 * Lists the extra details a bill item can carry, pairing each with a lookup code, a display label
 * and the Java type its value should have. The two static finders map a stored code or label back
 * to a constant by scanning values(), and return null when nothing matches.
 */
package com.taltevo.propertymgr.rest.asset.billItem;

import java.math.BigDecimal;

public enum BillItemExtraInfo {
    METER_NUM("meterNum", "表计编号"),
    PREVIOUS_READING("previousReading", "上期读数", BigDecimal.class),
    CURRENT_READING("currentReading", "本期读数", BigDecimal.class),
    SHARING_RATE("sharingRate", "分摊比例", BigDecimal.class),
    PVF_TYPE("pvfType", "峰谷平类型");

    private String code;
    private String description;
    /**
     * BigDecimal for the two readings and the sharing rate, String for every other constant.
     */
    private Class infoClass;

    /**
     * The two-argument form types the value as String, as for METER_NUM and PVF_TYPE.
     */
    BillItemExtraInfo(String code, String description) {
        this.code = code;
        this.description = description;
        this.infoClass = String.class;
    }

    BillItemExtraInfo(String code, String description, Class clazz) {
        this.code = code;
        this.description = description;
        this.infoClass = clazz;
    }

    /**
     * Matching is exact and case-sensitive, and a null or unknown code returns null, so callers
     * must null-check the result.
     */
    public static BillItemExtraInfo fromCode(String code) {
        if (code != null) {
            for (BillItemExtraInfo info : BillItemExtraInfo.values()) {
                if (info.getCode().equals(code)) {
                    return info;
                }
            }
        }
        return null;
    }


    public static BillItemExtraInfo fromDescription(String description) {
        if (description != null) {
            for (BillItemExtraInfo info : BillItemExtraInfo.values()) {
                if (info.getDescription().equals(description)) {
                    return info;
                }
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Class getInfoClass() {
        return infoClass;
    }
}
