/*
 * Request that names a contract, a charging item and a readjustment amount, with owner identity
 * taken from the base command. Unlike AccrualSplitSettingCommand, no field here is @NotNull, so
 * any of them may arrive null.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

import com.taltevo.propertymgr.rest.asset.OwnerIdentityBaseCommand;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel
public class ContractRedressAccrualCommand extends OwnerIdentityBaseCommand {
    @ApiModelProperty("合同id")
    private Long contractId;

    @ApiModelProperty("收费项id")
    private Long chargingItemId;

    /**
     * BigDecimal keeps the amount exact; nothing here limits its sign or scale.
     */
    @ApiModelProperty("再调整金额")
    private BigDecimal redressAmount;

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getChargingItemId() {
        return chargingItemId;
    }

    public void setChargingItemId(Long chargingItemId) {
        this.chargingItemId = chargingItemId;
    }

    public BigDecimal getRedressAmount() {
        return redressAmount;
    }

    public void setRedressAmount(BigDecimal redressAmount) {
        this.redressAmount = redressAmount;
    }
}
