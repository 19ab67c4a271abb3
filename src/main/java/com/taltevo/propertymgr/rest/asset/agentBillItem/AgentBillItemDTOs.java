/*
 * Declares no members at all, so instances carry no values.
 */
package com.taltevo.propertymgr.rest.asset.agentBillItem;

public class AgentBillItemDTOs {
}
