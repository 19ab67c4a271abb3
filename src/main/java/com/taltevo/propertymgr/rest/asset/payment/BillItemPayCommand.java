/*
 * Declares no members at all, so instances carry no values.
 */
package com.taltevo.propertymgr.rest.asset.payment;

public class BillItemPayCommand {
}
