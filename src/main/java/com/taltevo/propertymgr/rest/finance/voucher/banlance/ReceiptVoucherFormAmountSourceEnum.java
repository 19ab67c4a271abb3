package com.taltevo.propertymgr.rest.finance.voucher.banlance;

/**
 * The amount sources of a receipt voucher form. The types and weights are this copy's own: each
 * source is its own type, and its weight is a power of two, so a sum of weights names one set of
 * sources.
 */
public enum ReceiptVoucherFormAmountSourceEnum implements VoucherFormAmountSourceEnum {
    RECEIVABLE_CHARGING_ITEM_AMOUNT((byte) 1, 4),
    RECEIVABLE_CHARGING_ITEM_UN_TAX_AMOUNT((byte) 2, 8),
    RECEIVABLE_CHARGING_ITEM_TAX_AMOUNT((byte) 3, 16),
    ADVANCE_CHARGING_ITEM_AMOUNT((byte) 4, 32),
    ADVANCE_CHARGING_ITEM_UN_TAX_AMOUNT((byte) 5, 64),
    ADVANCE_CHARGING_ITEM_TAX_AMOUNT((byte) 6, 128),
    RECEIPT_TAX_AMOUNT_ADVANCE((byte) 7, 256),
    RECEIPT_TAX_AMOUNT_RECEIVABLE((byte) 8, 512),
    RECEIPT_ADVANCE_TAX_AMOUNT((byte) 9, 1024);

    private Byte type;
    private Integer weight;

    ReceiptVoucherFormAmountSourceEnum(Byte type, Integer weight) {
        this.type = type;
        this.weight = weight;
    }

    @Override
    public Byte getType() {
        return type;
    }

    @Override
    public Integer getWeight() {
        return weight;
    }
}
