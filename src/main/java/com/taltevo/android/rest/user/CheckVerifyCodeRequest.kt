/*
 * Sends a CheckVerifyCodeCommand to the checkVerifyCode endpoint; it sets no response class,
 * unlike requests that read a typed reply.
 */
package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.CheckVerifyCodeCommand

class CheckVerifyCodeRequest(context: Context?, command: CheckVerifyCodeCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/checkVerifyCode")
    }
}
