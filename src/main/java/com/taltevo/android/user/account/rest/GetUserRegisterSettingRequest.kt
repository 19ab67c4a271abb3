package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.GetUserRegisterSettingCommand
import com.taltevo.user.rest.user.GetUserRegisterSettingRestResponse

/** from tells the server which screen asks (0 by default). */
class GetUserRegisterSettingRequest(context: Context?, command: GetUserRegisterSettingCommand?, val from: Int = 0) : RestRequestBase(context, command) {
    init {
        setApi("/user/getUserRegisterSetting")
        setResponseClazz(GetUserRegisterSettingRestResponse::class.java)
    }
}
