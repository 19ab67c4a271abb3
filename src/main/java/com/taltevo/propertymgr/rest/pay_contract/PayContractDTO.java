/*
 * Declares no members, so an instance of it holds nothing.
 */
package com.taltevo.propertymgr.rest.pay_contract;

public class PayContractDTO {
}
