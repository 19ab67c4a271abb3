/*
 * An empty request type whose only member is an empty nested Signer class.
 */
package com.taltevo.rest.generalseal.access.bestsign;

public class SignContractReq {

    public static class Signer {
    }
}
