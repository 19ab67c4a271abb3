/*
 * Builds the request that sends a GetUserLogonSettingsCommand to
 * /user/safety/getIntranetSegmentSetting and reads the answer as a
 * SafetyGetIntranetSegmentSettingRestResponse.
 */
package com.taltevo.android.user.account.rest.safety

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.GetUserLogonSettingsCommand
import com.taltevo.user.rest.user.SafetyGetIntranetSegmentSettingRestResponse

/**
 * The context and command go unchanged to RestRequestBase.
 */
class GetIntranetSegmentSettingRequest(context: Context?, command: GetUserLogonSettingsCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/safety/getIntranetSegmentSetting")
        setResponseClazz(SafetyGetIntranetSegmentSettingRestResponse::class.java)
    }
}
