/*
 * Builds the request that sends an AppUnbindWxAccountCommand to /user/appUnbindWechatAccount and
 * reads the answer as a StringRestResponse.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.user.user.app_bind_wx.AppUnbindWxAccountCommand

class AppUnbindWechatAccountRequest(context: Context?, command: AppUnbindWxAccountCommand?) : RestRequestBase(context, command) {
    init {
        // Fixed in init, so every instance targets this path.
        setApi("/user/appUnbindWechatAccount")
        setResponseClazz(StringRestResponse::class.java)
    }
}
