/*
 * An empty class: no fields, no methods, no state to hold.
 */
package com.taltevo.propertymgr.rest.asset.chargingscheme.common;

public class StandardConditionCommand {
}
