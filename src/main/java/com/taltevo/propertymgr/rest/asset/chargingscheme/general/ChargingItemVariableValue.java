/*
 * Declares no members, so an instance of it holds nothing.
 */
package com.taltevo.propertymgr.rest.asset.chargingscheme.general;

public class ChargingItemVariableValue {
}
