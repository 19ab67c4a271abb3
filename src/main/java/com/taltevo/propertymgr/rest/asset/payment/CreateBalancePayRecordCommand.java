/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.taltevo.propertymgr.rest.asset.payment;

public class CreateBalancePayRecordCommand {
}
