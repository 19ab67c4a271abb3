/*
 * Asks the server to resend a verification code by posting the command to the resend endpoint. No
 * reply type or result handling is set here.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.rest.user.user.ResendVerificationCodeCommand

class SaasResendVerificationCodeRequest : SaasRestRequestBase {
    constructor(context: Context?, command: ResendVerificationCodeCommand?) : super(context, command) {
        setApi("/user/person/resendVerificationCode")
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
