/*
 * Request that carries an accrual split setting for a charging item, with owner identity fields
 * inherited from its base command. The @NotNull marks make bean validation reject a missing
 * charging item id, name or split mode. The apportion, supplement, cycle and target fields are
 * optional byte codes whose meanings the annotations list.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

@ApiModel
public class AccrualSplitSettingCommand extends OwnerIdentityBaseCommand {
    @ApiModelProperty("费项id")
    @NotNull
    private Long chargingItemId;

    /**
     * The annotation lists codes 1 to 3, but nothing here limits the value to that range.
     */
    @ApiModelProperty("不足月分摊规则 1：按每月30天分摊 2：按每月实际天数分摊 3：按周期天数占比分摊")
    private Byte insufficientMonthApportion;

    @ApiModelProperty("不足月补足策略 1：不足月or后补差 2：不足月or前补差")
    private Byte insufficientMonthSupplement;

    @ApiModelProperty("名称")
    @NotNull
    private String name;

    @ApiModelProperty("1:按合同总额平摊,2:按权责月拆分")
    @NotNull
    private Byte splitMode;

    /**
     * Its codes match TotalApportionCycle. Nothing here ties this field to splitMode, so it may be
     * null or set whatever the mode is.
     */
    @ApiModelProperty("1:计费月,2:自然月")
    private Byte totalApportionCycle;

    /**
     * Its codes match TotalApportionTarget: 1 apportions the receivable total without tax and 2
     * the total with tax.
     */
    @ApiModelProperty("1:应收不含税总额,2:应收含税总额")
    private Byte totalApportionTarget;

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
}
