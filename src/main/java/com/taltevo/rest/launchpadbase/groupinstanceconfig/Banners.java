/*
 * Banner size and padding settings: a width ratio and a height ratio as Doubles, and a padding
 * flag as a byte code.
 */
package com.taltevo.rest.launchpadbase.groupinstanceconfig;

/** Instance config of a banner item group. */
public class Banners {

    /**
     * Both ratios are nullable Doubles, and nothing here checks that they are positive or nonzero.
     */
    private Double widthRatio;

    private Double heightRatio;

    private Byte paddingFlag;

    public Double getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(Double widthRatio) {
        this.widthRatio = widthRatio;
    }

    public Double getHeightRatio() {
        return heightRatio;
    }

    public void setHeightRatio(Double heightRatio) {
        this.heightRatio = heightRatio;
    }

    public Byte getPaddingFlag() {
        return paddingFlag;
    }

    public void setPaddingFlag(Byte paddingFlag) {
        this.paddingFlag = paddingFlag;
    }
}
