/*
 * Exercises the static helpers of VoucherFormAmountSourceEnum using constants from the receipt and
 * receivable enums. One helper sums weights. The others classify a source: split after processing
 * or not, advance or receipt, tax amount, or amount without tax.
 */
package com.taltevo.propertymgr.rest.finance.voucher.banlance;

import static com.taltevo.propertymgr.rest.finance.voucher.banlance.ReceiptVoucherFormAmountSourceEnum.ADVANCE_CHARGING_ITEM_UN_TAX_AMOUNT;
import static com.taltevo.propertymgr.rest.finance.voucher.banlance.ReceiptVoucherFormAmountSourceEnum.RECEIPT_TAX_AMOUNT_ADVANCE;
import static com.taltevo.propertymgr.rest.finance.voucher.banlance.ReceiptVoucherFormAmountSourceEnum.RECEIVABLE_CHARGING_ITEM_AMOUNT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltevo.propertymgr.rest.finance.DetailTypeEnum;

import java.util.Arrays;

import org.junit.Test;

public class VoucherFormAmountSourceEnumTest {

    @Test
    public void weightsCountEachTypeOnce() {
        // A null list sums to 0, not null.
        assertEquals(Integer.valueOf(0), VoucherFormAmountSourceEnum.addWeights(null));
        // RECEIVABLE_CHARGING_ITEM_AMOUNT appears twice in the list but its weight counts once, so
        // the total is the two distinct weights added together.
        assertEquals(Integer.valueOf(RECEIVABLE_CHARGING_ITEM_AMOUNT.getWeight() + RECEIPT_TAX_AMOUNT_ADVANCE.getWeight()),
                VoucherFormAmountSourceEnum.addWeights(Arrays.asList(RECEIVABLE_CHARGING_ITEM_AMOUNT, RECEIVABLE_CHARGING_ITEM_AMOUNT, RECEIPT_TAX_AMOUNT_ADVANCE)));
    }

    @Test
    public void sourcesAreClassified() {
        // The advance untaxed charging item amount is split after processing, and the receipt tax
        // amount is not.
        assertTrue(VoucherFormAmountSourceEnum.postProcessSpilt(ADVANCE_CHARGING_ITEM_UN_TAX_AMOUNT));
        assertFalse(VoucherFormAmountSourceEnum.postProcessSpilt(RECEIPT_TAX_AMOUNT_ADVANCE));
        // isAdvanced returns a DetailTypeEnum, not a boolean: PRE_RECEIPT for the receivable
        // advance amount and RECEIPT for the charging item amount.
        assertEquals(DetailTypeEnum.PRE_RECEIPT, VoucherFormAmountSourceEnum.isAdvanced(ReceivableVoucherFormAmountSourceEnum.RECEIVABLE_ADVANCE_AMOUNT));
        assertEquals(DetailTypeEnum.RECEIPT, VoucherFormAmountSourceEnum.isAdvanced(RECEIVABLE_CHARGING_ITEM_AMOUNT));
        assertTrue(VoucherFormAmountSourceEnum.isTaxAmount(RECEIPT_TAX_AMOUNT_ADVANCE));
        // The untaxed advance amount counts as without tax, while the plain receivable charging
        // item amount does not.
        assertTrue(VoucherFormAmountSourceEnum.isAmountWithoutTax(ADVANCE_CHARGING_ITEM_UN_TAX_AMOUNT));
        assertFalse(VoucherFormAmountSourceEnum.isAmountWithoutTax(RECEIVABLE_CHARGING_ITEM_AMOUNT));
    }
}
