package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.GetUserRegisterSettingCommand
import com.taltevo.user.rest.user.GetUserRegisterSettingRestResponse

/**
 * from names the screen that asks (0 by default). It stays on the request for the caller and is not
 * sent: GetUserRegisterSettingCommand, which the server takes, has no such field.
 */
class GetUserRegisterSettingRequest(context: Context?, command: GetUserRegisterSettingCommand?, val from: Int = 0) : RestRequestBase(context, command) {
    init {
        setApi("/user/getUserRegisterSetting")
        setResponseClazz(GetUserRegisterSettingRestResponse::class.java)
    }
}
