package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.aggregation.PersonGetUserRegisterSettingRestResponse

/** from tells the server which screen asks (0 by default). */
class SaasGetUserRegisterSettingRequest(context: Context?, val from: Int = 0) : SaasRestRequestBase(context, null) {
    init {
        setApi("/user/person/getUserRegisterSetting")
        setResponseClazz(PersonGetUserRegisterSettingRestResponse::class.java)
    }
}
