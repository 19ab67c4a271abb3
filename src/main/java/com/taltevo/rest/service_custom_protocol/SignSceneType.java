/*
 * Maps stored sign-scene codes to display descriptions; the three constants form the whole lookup
 * table, which fromCode searches linearly.
 */
package com.taltevo.rest.service_custom_protocol;

import com.taltevo.util.StringHelper;

public enum SignSceneType {

     NOTIFY("notify","更新提醒"),
     VISITOR_LOGIN("visitor_login","用户登录"),
     LOGIN("login","用户登录");

     private String code;

     private String desc;


    SignSceneType(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Compares codes with String.equals, so matching is case-sensitive and a null or unlisted code
     * returns null. VISITOR_LOGIN and LOGIN share one description.
     */
    public static SignSceneType fromCode(String code) {
        for(SignSceneType notify : SignSceneType.values() ){
            if(notify.getCode().equals(code)){
                return notify;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
