/*
 * Builds the request for /user/safety/getDoubleCheckSetting, read as a
 * SafetyGetDoubleCheckSettingRestResponse.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.user.rest.user.SafetyGetDoubleCheckSettingRestResponse

/**
 * Takes no command: only the context reaches the base class.
 */
class GetDoubleCheckSettingRequest(context: Context?) : RestRequestBase(context) {
    init {
        setApi("/user/safety/getDoubleCheckSetting")
        setResponseClazz(SafetyGetDoubleCheckSettingRestResponse::class.java)
    }
}
