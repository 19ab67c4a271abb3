/*
 * Builds the request for /user/safety/getPasswordDiffSetting, read as a
 * SafetyGetPasswordDiffSettingRestResponse.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.user.rest.user.SafetyGetPasswordDiffSettingRestResponse

/**
 * Takes no command: only the context reaches the base class.
 */
class GetPasswordDiffSettingRequest(context: Context?) : RestRequestBase(context) {
    init {
        setApi("/user/safety/getPasswordDiffSetting")
        setResponseClazz(SafetyGetPasswordDiffSettingRestResponse::class.java)
    }
}
