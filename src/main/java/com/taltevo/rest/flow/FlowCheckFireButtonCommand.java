/*
 * An empty type with no fields, constructors or methods.
 */
package com.taltevo.rest.flow;

public class FlowCheckFireButtonCommand {
}
