/*
 * Defines the contract for voucher form amount-source enums, each exposing a type byte and a
 * weight, plus static helpers that classify one source. addWeights folds a list of sources into a
 * single weight that counts each distinct type once. The other helpers compare the argument by
 * equals against fixed constants of ReceiptVoucherFormAmountSourceEnum and
 * ReceivableVoucherFormAmountSourceEnum. They return a flag or a DetailTypeEnum, and because they
 * call equals on the argument itself, a null source throws NullPointerException.
 */
package com.taltevo.propertymgr.rest.finance.voucher.banlance;

import com.taltevo.propertymgr.rest.finance.DetailTypeEnum;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public interface VoucherFormAmountSourceEnum {

    Byte getType();

    Integer getWeight();

    /**
     * Groups the list by getType and adds the weight of the first element in each group, so
     * duplicates of a type add nothing. For types 1, 1, 2 with weights 5, 5, 3 the result is 5 + 3
     * = 8. Null or empty input returns 0. A null type makes groupingBy throw.
     */
    static Integer addWeights(List<VoucherFormAmountSourceEnum> formAmountSourceEnumList) {
        if (CollectionUtils.isEmpty(formAmountSourceEnumList)) {
            return 0;
        }
        Integer result = 0;
        Map<Byte, List<VoucherFormAmountSourceEnum>> map = formAmountSourceEnumList.stream().collect(Collectors.groupingBy(VoucherFormAmountSourceEnum::getType));
        for (Map.Entry<Byte, List<VoucherFormAmountSourceEnum>> entry : map.entrySet()) {
            List<VoucherFormAmountSourceEnum> l = entry.getValue();
            //每种类型只计一次权重
            result += l.get(0).getWeight();
        }
        return result;
    }

    /**
     * True only for the six charging-item constants: the receivable and advance variants, each in
     * its total, untaxed and tax form. isAmountWithoutTax matches a subset of these.
     */
    static boolean postProcessSpilt(VoucherFormAmountSourceEnum amountSource) {
        return amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIVABLE_CHARGING_ITEM_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIVABLE_CHARGING_ITEM_UN_TAX_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIVABLE_CHARGING_ITEM_TAX_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_UN_TAX_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_TAX_AMOUNT);

    }

    /**
     * Returns PRE_RECEIPT for the three advance charging-item sources and for
     * RECEIVABLE_ADVANCE_AMOUNT from the receivable enum. Every other source, including unrelated
     * ones, falls through to RECEIPT.
     */
    static DetailTypeEnum isAdvanced(VoucherFormAmountSourceEnum amountSource) {
        if (amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_UN_TAX_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_TAX_AMOUNT) ||
                amountSource.equals(ReceivableVoucherFormAmountSourceEnum.RECEIVABLE_ADVANCE_AMOUNT)) {
            //是预收
            return DetailTypeEnum.PRE_RECEIPT;
        }
        return DetailTypeEnum.RECEIPT;
    }

    //是否是按照税费拆分出来的金额
    static boolean isTaxAmount(VoucherFormAmountSourceEnum amountSource) {
        // Matches five receipt-enum constants: the two charging-item tax amounts and the three
        // receipt tax-amount sources. Any other source is false.
        if (amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_TAX_AMOUNT) ||
        amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIVABLE_CHARGING_ITEM_TAX_AMOUNT) ||
        amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIPT_TAX_AMOUNT_ADVANCE) ||
        amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIPT_TAX_AMOUNT_RECEIVABLE) ||
        amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIPT_ADVANCE_TAX_AMOUNT)) {
            return true;
        }
        return false;
    }

    static boolean isAmountWithoutTax(VoucherFormAmountSourceEnum amountSource) {
        // True only for the receivable and advance charging-item untaxed amounts.
        if (amountSource.equals(ReceiptVoucherFormAmountSourceEnum.RECEIVABLE_CHARGING_ITEM_UN_TAX_AMOUNT) ||
                amountSource.equals(ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_UN_TAX_AMOUNT)) {
            return true;
        }
        return false;
    }
}
