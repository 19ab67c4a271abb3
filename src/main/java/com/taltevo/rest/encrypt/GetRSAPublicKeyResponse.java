/*
 * Holds a public key as a single string, with a getter and a setter.
 */
package com.taltevo.rest.encrypt;

public class GetRSAPublicKeyResponse {

    private String publicKey;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
