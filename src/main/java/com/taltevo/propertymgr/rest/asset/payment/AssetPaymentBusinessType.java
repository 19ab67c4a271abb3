/*
 * An enum with no constants, so its variables can only be null.
 */
package com.taltevo.propertymgr.rest.asset.payment;

public enum AssetPaymentBusinessType {
}
