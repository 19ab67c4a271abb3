package com.taltevo.rest.region;

/**
 * A phone region: code is the number (86), regionCode the text shown for it ("+86").
 */
public class RegionCodeDTO {

    private Integer code;
    private String regionCode;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
