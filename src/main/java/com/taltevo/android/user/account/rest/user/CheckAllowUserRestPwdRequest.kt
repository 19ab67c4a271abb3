/*
 * Builds the request that sends an AppealAppendEmailCommand to /user/checkAllowUserRestPwd and
 * reads the answer as a LongRestResponse.
 */
package com.taltevo.android.user.account.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.LongRestResponse
import com.taltevo.rest.user.user.AppealAppendEmailCommand

/** Answers 1 when the phone may reset its password. */
class CheckAllowUserRestPwdRequest(context: Context?, command: AppealAppendEmailCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/checkAllowUserRestPwd")
        // The answer is numeric, so callers test its value rather than text.
        setResponseClazz(LongRestResponse::class.java)
    }
}
