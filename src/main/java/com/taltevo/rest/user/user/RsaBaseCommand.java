/*
 * Abstract base for commands that carry an encryption algorithm name; subclasses must supply the
 * namespace accessors that RsaBaseEnable declares.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public abstract class RsaBaseCommand implements RsaBaseEnable{
    public String encryptAlg;

    public String getEncryptAlg() {
        return encryptAlg;
    }

    public void setEncryptAlg(String encryptAlg) {
        this.encryptAlg = encryptAlg;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
