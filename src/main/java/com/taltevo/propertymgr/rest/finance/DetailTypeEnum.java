/*
 * Two detail kinds, RECEIPT and PRE_RECEIPT, with no extra data attached.
 */
package com.taltevo.propertymgr.rest.finance;

public enum DetailTypeEnum {
    RECEIPT,
    PRE_RECEIPT
}
