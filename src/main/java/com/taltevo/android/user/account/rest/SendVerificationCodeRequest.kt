/*
 * Builds the request that sends a SendVerificationCodeCommand to /user/sendVerificationCode.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.SendVerificationCodeCommand

class SendVerificationCodeRequest(context: Context?, command: SendVerificationCodeCommand?) : RestRequestBase(context, command) {
    /**
     * Sets no response class of its own, only the path.
     */
    init {
        setApi("/user/sendVerificationCode")
    }
}
