/*
 * Maps byte codes 1 to 6 to variable type constants and exposes fixed groupings of those codes for
 * filtering.
 */
package com.taltevo.propertymgr.rest.asset;

import java.util.Arrays;
import java.util.List;

public enum AssetVariableType {
    // 变量类型（1、系统内置变量，2、标准参数，3、自定义，4 自定义表达式、5 收费项表达式、6 自定义衍生变量）
    SYSTEM((byte)1), STANDARD((byte)2), CUSTOM((byte)3),CUSTOM_EXPRESSION((byte)4),CHARGING_ITEM((byte)5),CUSTOM_DERIVE_EXPRESSION((byte)6);
    private Byte code;
    private AssetVariableType(Byte code){
        this.code = code;
    }
    public Byte getCode() {
        return code;
    }
    /**
     * Uses Byte.equals, so a null argument matches nothing and returns null, as does any code
     * outside 1 to 6.
     */
    public static AssetVariableType fromCode(Byte variableType){
        for (AssetVariableType type : AssetVariableType.values()){
            if (type.code.equals(variableType)){
                return type;
            }
        }
        return null;
    }

    /**
     * Returns codes 1, 2 and 3 in a fixed-size list from Arrays.asList; calling add or remove on
     * it throws UnsupportedOperationException.
     */
    public static List<Byte> showValueTypes(){
        return Arrays.asList(SYSTEM.code, STANDARD.code, CUSTOM.code);
    }

    public static List<Byte> customExpressionCode(){
        return Arrays.asList(CUSTOM_EXPRESSION.getCode(), CUSTOM_DERIVE_EXPRESSION.code);
    }
    /**
     * Returns 3, 4 and 6: the CUSTOM code plus both codes from customExpressionCode.
     */
    public static List<Byte> allCustomCode(){
        return Arrays.asList(CUSTOM.getCode(), CUSTOM_EXPRESSION.getCode(), CUSTOM_DERIVE_EXPRESSION.code);
    }
}
