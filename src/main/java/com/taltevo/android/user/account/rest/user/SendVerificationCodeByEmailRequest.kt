/*
 * Builds the request that sends an EmailByPhoneCommand to /user/sendVerificationCodeByEmail.
 */
package com.taltevo.android.user.account.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.EmailByPhoneCommand

class SendVerificationCodeByEmailRequest(context: Context?, command: EmailByPhoneCommand?) : RestRequestBase(context, command) {
    init {
        // Only the path is set; no response class.
        setApi("/user/sendVerificationCodeByEmail")
    }
}
