/*
 * An empty class with no state or behaviour.
 */
package com.taltevo.rest.generalseal.access;

public class OriginSealSigner {
}
