/*
 * Output form of an accrual split setting. It holds the same fields as the command plus an id, a
 * default flag and a status. The fields are raw byte codes, and only callers convert them with the
 * enums in this package. The class holds data and has no logic.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

import io.swagger.annotations.ApiModelProperty;

public class AccrualSplitSettingDTO {
    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("费项id")
    private Long chargingItemId;

    @ApiModelProperty("不足月分摊规则 1：按每月30天分摊 2：按每月实际天数分摊 3：按周期天数占比分摊")
    private Byte insufficientMonthApportion;

    @ApiModelProperty("不足月补足策略 1：不足月or后补差 2：不足月or前补差")
    private Byte insufficientMonthSupplement;

    /**
     * This is a boxed Byte rather than a boolean, so it may be null, and callers must compare its
     * value rather than test it as a truth value.
     */
    @ApiModelProperty("是否为默认配置")
    private Byte isDefault;

    @ApiModelProperty("名称")
    private String name;

    /**
     * Uses the AccrualSplitMode code set; AccrualSplitMode.fromCode returns null for any value
     * that is not listed.
     */
    @ApiModelProperty("1:按合同总额平摊,2:按权责月拆分")
    private Byte splitMode;

    /**
     * Every Byte field here is boxed, so unboxing a null one, for example in a switch or in a
     * comparison with a byte literal, throws NullPointerException.
     */
    @ApiModelProperty("状态")
    private Byte status;

    /**
     * Uses the TotalApportionCycle codes, and the field below uses the TotalApportionTarget codes;
     * each enum's fromCode returns null for a value outside 1 and 2.
     */
    @ApiModelProperty("1:计费月,2:自然月")
    private Byte totalApportionCycle;

    @ApiModelProperty("1:应收不含税总额,2:应收含税总额")
    private Byte totalApportionTarget;


    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Byte getSplitMode() {
        return splitMode;
    }

    public void setSplitMode(Byte splitMode) {
        this.splitMode = splitMode;
    }

    public Byte getTotalApportionCycle() {
        return totalApportionCycle;
    }

    public void setTotalApportionCycle(Byte totalApportionCycle) {
        this.totalApportionCycle = totalApportionCycle;
    }

    public Byte getTotalApportionTarget() {
        return totalApportionTarget;
    }

    public void setTotalApportionTarget(Byte totalApportionTarget) {
        this.totalApportionTarget = totalApportionTarget;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public Byte getInsufficientMonthApportion() {
        return insufficientMonthApportion;
    }

    public void setInsufficientMonthApportion(Byte insufficientMonthApportion) {
        this.insufficientMonthApportion = insufficientMonthApportion;
    }

    public Byte getInsufficientMonthSupplement() {
        return insufficientMonthSupplement;
    }

    public void setInsufficientMonthSupplement(Byte insufficientMonthSupplement) {
        this.insufficientMonthSupplement = insufficientMonthSupplement;
    }

    public Byte getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Byte isDefault) {
        this.isDefault = isDefault;
    }
}
