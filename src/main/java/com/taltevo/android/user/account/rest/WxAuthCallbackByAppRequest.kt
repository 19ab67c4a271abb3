/*
 * Builds the request that sends a WxAuthCallBackCommand to /authcenter/wxauth/authCallbackByApp
 * and reads the answer as a LogonRestResponse.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.authcenter.rest.authcenter.LogonRestResponse
import com.taltevo.rest.user.user.WxAuthCallBackCommand

/**
 * Overrides no result handling, so the caller acts on the logon answer.
 */
class WxAuthCallbackByAppRequest(context: Context?, command: WxAuthCallBackCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/authcenter/wxauth/authCallbackByApp")
        setResponseClazz(LogonRestResponse::class.java)
    }
}
