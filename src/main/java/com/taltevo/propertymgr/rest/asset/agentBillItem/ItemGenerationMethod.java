/*
 * Declares no constants, so a variable of it can only hold null.
 */
package com.taltevo.propertymgr.rest.asset.agentBillItem;

public enum ItemGenerationMethod {
}
