/*
 * Groups border gateway error codes under one scope string as interface constants; the codes run
 * consecutively from 10001 to 10006, so the next free value is 10007.
 */
package com.taltevo.aclink.rest.aclink.bordergateway;

public interface BorderGatewayErrorCode {
	String SCOPE = "bordergateway";
	int ERROR_BORDER_GATEWAY_PARAM_ERROR = 10001;			//网关设备，参数错误
	int ERROR_BORDER_GATEWAY_NAME_EXISTS = 10002;			//网关名称重复
	int ERROR_BORDER_GATEWAY_SN_EXISTS = 10003;				//网关SN重复
	int ERROR_RPC_INVOKE = 10004;				            //RPC调用异常
	int ERROR_BORDER_GATEWAY_NOT_EXISTS = 10005;			//网关设备不存在
	int ERROR_UNSUPPORTED_OPERATION_TYPE = 10006;			//当前请求操作类型不支持
}
