/*
 * An empty class with no fields, methods or data to carry.
 */
package com.taltevo.propertymgr.rest.asset.disburse;

public class DisbursePayableItemDTO {
}
