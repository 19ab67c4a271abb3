/*
 * Carries charging details for a contract: the charging item, its variable values in both raw text
 * and per-item list form, the formula standard, due dates, and receivable and payable amounts.
 * Every field is set and read through plain accessors without checks or computation, and toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.propertymgr.rest.asset.chargingscheme.deposit;

import com.taltevo.propertymgr.rest.asset.ChargingItemDTO;
import com.taltevo.propertymgr.rest.asset.ChargingStandardDTO;
import com.taltevo.propertymgr.rest.asset.chargingscheme.general.ChargingItemVariableValue;
import com.taltevo.util.StringHelper;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * Every field starts null through the implicit constructor. Amounts are BigDecimal and are stored
 * as given, so a caller's scale is kept unchanged.
 */
@ApiModel
public class ContractDepositInfoDTO {
    @ApiModelProperty("收费项")
    private ChargingItemDTO chargingItem;

    /**
     * variableValue and chargingItemVariableValueList are stored separately, so the class keeps no
     * agreement between the text form and the list.
     */
    @ApiModelProperty(value = "变量属性值")
    private String variableValue;

    /**
     * The getter returns this list reference itself, not a copy. It is null until set, so callers
     * need a null check before iterating.
     */
    @ApiModelProperty("按费项计费，费项信息")
    private List<ChargingItemVariableValue> chargingItemVariableValueList;

    @ApiModelProperty(value = "计算公式")
    private ChargingStandardDTO chargingStandardDTO;

    @ApiModelProperty(value = "最晚缴款日")
    private String dueDayDeadline;

    @ApiModelProperty(value = "应收金额")
    private BigDecimal amountReceivable;

    /**
     * totalReceivableAmount and totalPayableAmount are separate totals. Neither is derived here
     * from amountReceivable or from the other.
     */
    @ApiModelProperty(value = "应收总额")
    private BigDecimal totalReceivableAmount;

    @ApiModelProperty(value = "应付总额")
    private BigDecimal totalPayableAmount;

    /**
     * These accessors appear before dateStrDue is declared. Java allows fields anywhere in the
     * class body, so this placement has no effect on behaviour.
     */
    public BigDecimal getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public void setTotalPayableAmount(BigDecimal totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    /**
     * dateStrDue and dueDayDeadline are Strings in the caller's format, and no ordering between
     * them is checked.
     */
    @ApiModelProperty(value = "应收日期")
    private String dateStrDue;

    public String getVariableValue() {
        return variableValue;
    }

    public void setVariableValue(String variableValue) {
        this.variableValue = variableValue;
    }

    public ChargingStandardDTO getChargingStandardDTO() {
        return chargingStandardDTO;
    }

    public void setChargingStandardDTO(ChargingStandardDTO chargingStandardDTO) {
        this.chargingStandardDTO = chargingStandardDTO;
    }

    public ChargingItemDTO getChargingItem() {
        return chargingItem;
    }

    public void setChargingItem(ChargingItemDTO chargingItem) {
        this.chargingItem = chargingItem;
    }

    public List<ChargingItemVariableValue> getChargingItemVariableValueList() {
        return chargingItemVariableValueList;
    }

    public void setChargingItemVariableValueList(List<ChargingItemVariableValue> chargingItemVariableValueList) {
        this.chargingItemVariableValueList = chargingItemVariableValueList;
    }

    public String getDateStrDue() {
        return dateStrDue;
    }

    public void setDateStrDue(String dateStrDue) {
        this.dateStrDue = dateStrDue;
    }

    public String getDueDayDeadline() {
        return dueDayDeadline;
    }

    public void setDueDayDeadline(String dueDayDeadline) {
        this.dueDayDeadline = dueDayDeadline;
    }

    public BigDecimal getAmountReceivable() {
        return amountReceivable;
    }

    public void setAmountReceivable(BigDecimal amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public BigDecimal getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public void setTotalReceivableAmount(BigDecimal totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
    }

    @Override
    public String toString() {
        // Unlike BaseChargingSchemeItemDTO, which keeps Object's toString, this output comes from
        // StringHelper.toJsonString applied to the whole object.
        return StringHelper.toJsonString(this);
    }
}
