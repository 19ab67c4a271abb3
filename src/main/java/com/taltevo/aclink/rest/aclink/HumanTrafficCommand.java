/*
 * Empty request type with no fields or methods of its own.
 */
package com.taltevo.aclink.rest.aclink;

public class HumanTrafficCommand {
}
