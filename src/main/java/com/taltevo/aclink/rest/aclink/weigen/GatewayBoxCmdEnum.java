/*
 * Maps gateway box command bytes and their text names to six constants, with linear lookups in
 * both directions that return null when nothing matches.
 */
package com.taltevo.aclink.rest.aclink.weigen;

public enum GatewayBoxCmdEnum {
    ADD_AUTH((byte)1, "addAuth"),
    DEL_AUTH((byte)2, "delAuth"),
    UPLOAD_LOG((byte)3, "uploadLog"),
    OFF_LINE((byte)4, "offLine"),
    ON_LINE((byte)5, "online"),
    REMOTE_OPEN((byte)6, "remoteOpen");

    private GatewayBoxCmdEnum(Byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Compares each constant's code with Byte.equals, so a null argument or an unlisted byte such
     * as 7 yields null rather than throwing.
     */
    public static GatewayBoxCmdEnum fromCode(Byte code) {
        for(GatewayBoxCmdEnum gbce : GatewayBoxCmdEnum.values()) {
            if(gbce.code.equals(code))
                return gbce;
        }

        return null;
    }

    /**
     * Matching is exact and case-sensitive: "online" finds ON_LINE, but "onLine" returns null.
     */
    public static GatewayBoxCmdEnum fromDesc(String desc) {
        for(GatewayBoxCmdEnum gbce : GatewayBoxCmdEnum.values()) {
            if(gbce.desc.equals(desc))
                return gbce;
        }

        return null;
    }

    private Byte code;

    public Byte getCode() {
        return code;
    }

    private String desc;

    public String getDesc() {
        return desc;
    }
}
