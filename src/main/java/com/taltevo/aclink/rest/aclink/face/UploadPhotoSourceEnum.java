/*
 * Maps upload photo sources to byte codes: ADMIN is 0 and USER is 1.
 */
package com.taltevo.aclink.rest.aclink.face;

public enum  UploadPhotoSourceEnum {
    ADMIN((byte)0), USER((byte)1);

    private final Byte code;

    private UploadPhotoSourceEnum(Byte code){
        this.code = code;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Scans the values in declaration order. For example, fromCode((byte)1) returns USER, while an
     * unmatched or null code returns null.
     */
    public static UploadPhotoSourceEnum fromCode(Byte code){
        for(UploadPhotoSourceEnum upse : UploadPhotoSourceEnum.values()){
            if(upse.code.equals(code)){
                return upse;
            }
        }

        return null;
    }
}
