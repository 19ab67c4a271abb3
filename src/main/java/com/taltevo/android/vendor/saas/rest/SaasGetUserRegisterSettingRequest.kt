package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.aggregation.PersonGetUserRegisterSettingRestResponse

/**
 * from names the screen that asks (0 by default). It stays on the request for the caller and is not
 * sent: GetUserRegisterSettingCommand, which the server takes, has no such field.
 */
class SaasGetUserRegisterSettingRequest(context: Context?, val from: Int = 0) : SaasRestRequestBase(context, null) {
    init {
        setApi("/user/person/getUserRegisterSetting")
        setResponseClazz(PersonGetUserRegisterSettingRestResponse::class.java)
    }
}
