/*
 * Asks the server to send a verification code by posting the command to the send endpoint. No
 * reply type or background result handling is added.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.rest.user.user.SendVerificationCodeCommand

class SaasSendVerificationCodeRequest : SaasRestRequestBase {
    constructor(context: Context?, command: SendVerificationCodeCommand?) : super(context, command) {
        setApi("/user/person/sendVerificationCode")
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
