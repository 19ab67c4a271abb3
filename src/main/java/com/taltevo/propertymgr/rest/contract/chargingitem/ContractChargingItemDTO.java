/*
 * An empty class with no fields, methods or data to carry.
 */
package com.taltevo.propertymgr.rest.contract.chargingitem;

public class ContractChargingItemDTO {
}
