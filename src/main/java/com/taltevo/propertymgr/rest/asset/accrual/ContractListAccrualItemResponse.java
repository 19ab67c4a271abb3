/*
 * Response that lists a contract's accrual items. It carries the split setting that applies, the
 * detail rows, a total row count, amount totals with and without tax, and two 0/1 flags. It holds
 * data only and callers fill every field.
 */
package com.taltevo.propertymgr.rest.asset.accrual;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

@ApiModel
public class ContractListAccrualItemResponse {

    public AccrualSplitSettingDTO getAccrualSplitSettingDTO() {
        return accrualSplitSettingDTO;
    }

    public void setAccrualSplitSettingDTO(AccrualSplitSettingDTO accrualSplitSettingDTO) {
        this.accrualSplitSettingDTO = accrualSplitSettingDTO;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * May be null if the caller never sets it, so readers must check it before reading its fields.
     */
    @ApiModelProperty("拆分方案")
    private AccrualSplitSettingDTO accrualSplitSettingDTO;

    /**
     * This total and the tax-free and tax totals below are independent fields; nothing here keeps
     * totalAmount equal to the sum of the other two.
     */
    @ApiModelProperty("总金额")
    private BigDecimal totalAmount;

    /**
     * Both flags are boxed 0/1 Bytes, so they may be null and must not be unboxed without a check.
     */
    @ApiModelProperty("是否未临时费用 0 否1 是")
    private Byte temporaryFlag;

    @ApiModelProperty("权责费用是否已生成 0 否1 是")
    private Byte generated;

    /**
     * The getter returns the stored list itself, so any change made through it alters this
     * response.
     */
    @ApiModelProperty("权责明细集合")
    private List<AccrualItemDetailDTO> accrualItemDTOS;

    /**
     * Kept apart from the list; nothing here ties the count to the size of accrualItemDTOS.
     */
    @ApiModelProperty("总条数")
    private Long totalNum;

    @ApiModelProperty("总金额(不含税)")
    private BigDecimal totalAmountWithoutTax;

    @ApiModelProperty("总税额")
    private BigDecimal totalTaxAmount;


    public Byte getTemporaryFlag() {
        return temporaryFlag;
    }

    public void setTemporaryFlag(Byte temporaryFlag) {
        this.temporaryFlag = temporaryFlag;
    }

    public Byte getGenerated() {
        return generated;
    }

    public void setGenerated(Byte generated) {
        this.generated = generated;
    }

    public List<AccrualItemDetailDTO> getAccrualItemDTOS() {
        return accrualItemDTOS;
    }

    public void setAccrualItemDTOS(List<AccrualItemDetailDTO> accrualItemDTOS) {
        this.accrualItemDTOS = accrualItemDTOS;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public BigDecimal getTotalAmountWithoutTax() {
        return totalAmountWithoutTax;
    }

    public void setTotalAmountWithoutTax(BigDecimal totalAmountWithoutTax) {
        this.totalAmountWithoutTax = totalAmountWithoutTax;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }
}
