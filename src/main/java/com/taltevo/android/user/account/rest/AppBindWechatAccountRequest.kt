/*
 * Builds the request that sends an AppBindWxAccountCommand to /user/appBindWechatAccount and reads
 * the answer as a StringRestResponse.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.user.user.app_bind_wx.AppBindWxAccountCommand

class AppBindWechatAccountRequest(context: Context?, command: AppBindWxAccountCommand?) : RestRequestBase(context, command) {
    /**
     * Both settings are fixed at construction, so callers only supply the command.
     */
    init {
        setApi("/user/appBindWechatAccount")
        setResponseClazz(StringRestResponse::class.java)
    }
}
