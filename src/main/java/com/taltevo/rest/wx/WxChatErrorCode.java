/*
 * Interface constants, implicitly public static final: one scope plus two error codes.
 */
package com.taltevo.rest.wx;

public interface WxChatErrorCode {
    // 错误码所在范围
    String SCOPE = "wxchat";

    int GET_ACCESS_TOKEN_ERROR = 10001;
    int CONFIG_MISSING_ERROR = 10002;
}
