/*
 * Sends a ResetPasswordCommand to the resetPassword endpoint; it sets no response class, unlike
 * requests that read a typed reply.
 */
package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.ResetPasswordCommand

class ResetPasswordRequest(context: Context?, command: ResetPasswordCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/resetPassword")
    }
}
