/*
 * Enumerates the relation a general task can have to a user, each constant carrying a fixed byte
 * code from 0 to 5. fromCode turns a stored code back into its constant, and
 * getAppCodeByRelationType translates a raw relation code into a separate app category code.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

public enum GeneralTaskRelationType {

    TODO_LIST((byte)0),     //待办

    DONE_LIST((byte)1),     //已办

    APPLY((byte)2),         //申请

    SUPERVISE((byte)3),     //督办

    CARBON_COPY((byte)4),    //抄送

    TODO_DISPATCH_LIST((byte)5) //待分发

    ;

    private byte code;

    private GeneralTaskRelationType(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    public static GeneralTaskRelationType fromCode(byte code) {
        // Scans all six constants in order; a code outside 0..5 falls through to null, so callers
        // must null-check the result.
        for(GeneralTaskRelationType type : GeneralTaskRelationType.values()) {
            if(type.getCode() == code) {
                return type;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    // Maps a relation type code to the corresponding app category code; unknown types map to 2
    public static byte getAppCodeByRelationType(byte type) {
        byte appCategory = 2;
        switch (type) {
            case 0: appCategory = 1;break;
            case 1: appCategory = 2;break;
            case 2: appCategory = 0;break;
            case 3: appCategory = 3;break;
            case 4: appCategory = 4;break;
            case 5: appCategory = 5;break;
        }
        return appCategory;
    }
}
