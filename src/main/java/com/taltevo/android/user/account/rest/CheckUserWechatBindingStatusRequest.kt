/*
 * Builds the request that sends a CheckUserWechatBindingStatusCommand to
 * /user/checkUserWechatBindingStatus and reads the answer into a
 * CheckUserWechatBindingStatusRestResponse.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.app_bind_wx.CheckUserWechatBindingStatusCommand
import com.taltevo.user.rest.user.CheckUserWechatBindingStatusRestResponse

/**
 * The context and command, either possibly null, go unchanged to RestRequestBase.
 */
class CheckUserWechatBindingStatusRequest(context: Context?, command: CheckUserWechatBindingStatusCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/checkUserWechatBindingStatus")
        setResponseClazz(CheckUserWechatBindingStatusRestResponse::class.java)
    }
}
