/*
 * Builds the request that sends a GetSafetyConfigCommand to /user/safety/getResetPasswordEmail and
 * reads the answer as a SafetyGetResetPasswordEmailRestResponse.
 */
package com.taltevo.android.user.account.rest.safety

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.safety.GetSafetyConfigCommand
import com.taltevo.user.rest.user.SafetyGetResetPasswordEmailRestResponse

/**
 * The context and command go unchanged to RestRequestBase.
 */
class GetResetPasswordEmailRequest(context: Context?, command: GetSafetyConfigCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/safety/getResetPasswordEmail")
        setResponseClazz(SafetyGetResetPasswordEmailRestResponse::class.java)
    }
}
