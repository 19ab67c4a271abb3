/*
 * Wraps a GetIcpInfoCommand in a request to the apps ICP info API, and has the base class decode
 * the reply as GetIcpInfoRestResponse.
 */
package com.taltevo.android.rest.apps

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.appterminal.GetIcpInfoCommand
import com.taltevo.rest.appterminal.GetIcpInfoRestResponse

/**
 * 获取icp信息
 *
 */
class GetIcpInfoRequest : RestRequestBase {

    constructor(context: Context, command: GetIcpInfoCommand) : super(context, command) {
        setApi("/evh/apps/getIcpInfo")
        setResponseClazz(GetIcpInfoRestResponse::class.java)
    }
}
