/*
 * Defines the scope tag and numeric error codes of the custom protocol service.
 */
package com.taltevo.rest.service_custom_protocol;

/**
 * 服务定制协议错误码
 */
public interface CustomServiceErrorCode {

    String SCOPE = "custom";
    //查询签署记录错误码
    int SEARCH_RECORD_ERROR = 100001;

    //参数错误码
    int PARAMS_ERROR = 100002;

}
