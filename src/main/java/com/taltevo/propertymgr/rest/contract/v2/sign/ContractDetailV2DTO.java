/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.taltevo.propertymgr.rest.contract.v2.sign;

public class ContractDetailV2DTO {
}
