/*
 * Maps the two verification kinds to byte codes 0 and 1, and back from either a name or a code.
 */
package com.taltevo.rest.user.user;

public enum VerificationType {

    PCITURE((byte) 0), VERIFICATION((byte) 1);

    private byte code;

    private VerificationType(byte code){
        this.code = code;
    }

    public byte getCode() {
        return this.code;
    }

    /**
     * Matching ignores case, so "Pciture" gives PCITURE; other text throws RuntimeException, and a
     * null val throws NullPointerException.
     */
    public static VerificationType fromString(String val){
        if(val.equalsIgnoreCase("pciture")) {
            return PCITURE;
        }
        else if(val.equalsIgnoreCase("verification")) {
            return VERIFICATION;
        }
        else{
            throw new RuntimeException("Invalid IdentifierType " + val);
        }
    }

    /**
     * Lenient counterpart: null or an unknown code such as 2 returns null instead of throwing.
     */
    public static VerificationType fromCode(Byte code){
        if(code == null)
            return null;

        switch(code.byteValue()) {
            case 0:
                return PCITURE;

            case 1:
                return VERIFICATION;

            default:
                return null;
        }
    }


}
