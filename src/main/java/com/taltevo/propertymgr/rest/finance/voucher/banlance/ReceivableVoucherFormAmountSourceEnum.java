package com.taltevo.propertymgr.rest.finance.voucher.banlance;

/**
 * The amount sources of a receivable voucher form (type and weight as in
 * ReceiptVoucherFormAmountSourceEnum).
 */
public enum ReceivableVoucherFormAmountSourceEnum implements VoucherFormAmountSourceEnum {
    RECEIVABLE_ADVANCE_AMOUNT((byte) 1, 4);

    private Byte type;
    private Integer weight;

    ReceivableVoucherFormAmountSourceEnum(Byte type, Integer weight) {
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
