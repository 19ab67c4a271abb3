/*
 * An empty class: no fields, no methods, no state to hold.
 */
package com.taltevo.propertymgr.rest.finance;

public class ListAccountTypeValuesDTO {
}
