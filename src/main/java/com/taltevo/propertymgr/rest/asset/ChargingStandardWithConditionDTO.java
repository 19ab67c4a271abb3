/*
 * Adds a list of condition formula commands to everything ChargingStandardDTO carries, so a
 * charging standard travels together with its conditions.
 */
package com.taltevo.propertymgr.rest.asset;

import com.taltevo.propertymgr.rest.asset.chargingscheme.common.StandardConditionCommand;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ChargingStandardWithConditionDTO extends ChargingStandardDTO {

    /**
     * Stored and returned by reference; it is null until a list is set.
     */
    @ApiModelProperty("条件公式")
    private List<StandardConditionCommand> standardConditionCommandList;

    public List<StandardConditionCommand> getStandardConditionCommandList() {
        return standardConditionCommandList;
    }

    public void setStandardConditionCommandList(List<StandardConditionCommand> standardConditionCommandList) {
        this.standardConditionCommandList = standardConditionCommandList;
    }
}
