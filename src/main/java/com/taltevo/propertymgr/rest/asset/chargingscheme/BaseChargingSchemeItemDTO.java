/*
 * Describes one item of a charging scheme as a mutable bean: a charging item, a charging standard
 * with its conditions, a uniqueKey, and an accrual template's id and name, each reached through a
 * plain getter and setter with no checks.
 */
package com.taltevo.propertymgr.rest.asset.chargingscheme;

import com.taltevo.propertymgr.rest.asset.ChargingItemDTO;
import com.taltevo.propertymgr.rest.asset.ChargingStandardWithConditionDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Fields start null through the implicit no-argument constructor. No equals, hashCode or toString
 * is declared, so the Object versions apply.
 */
@ApiModel
public class BaseChargingSchemeItemDTO {
    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("收费项")
    private ChargingItemDTO chargingItem;

    @ApiModelProperty("收费标准类型")
    private ChargingStandardWithConditionDTO chargingStandard;

    /**
     * A plain String. Nothing here generates it or checks that it is unique.
     */
    @ApiModelProperty("uniqueKey")
    private String uniqueKey;

    /**
     * The template name and id are set separately, so one can be present while the other is null.
     */
    @ApiModelProperty(value = "权责拆分方案名称")
    private String accrualTemplateName;

    @ApiModelProperty(value = "权责拆分方案id")
    private Long accrualTemplateId;

    public String getAccrualTemplateName() {
        return accrualTemplateName;
    }

    public void setAccrualTemplateName(String accrualTemplateName) {
        this.accrualTemplateName = accrualTemplateName;
    }

    public Long getAccrualTemplateId() {
        return accrualTemplateId;
    }

    public void setAccrualTemplateId(Long accrualTemplateId) {
        this.accrualTemplateId = accrualTemplateId;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public ChargingStandardWithConditionDTO getChargingStandard() {
        return chargingStandard;
    }

    public void setChargingStandard(ChargingStandardWithConditionDTO chargingStandard) {
        this.chargingStandard = chargingStandard;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ChargingItemDTO getChargingItem() {
        return chargingItem;
    }

    public void setChargingItem(ChargingItemDTO chargingItem) {
        this.chargingItem = chargingItem;
    }
}
