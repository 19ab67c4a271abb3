/*
 * Posts a ResetPasswordCommand to reset a password. The reply parses into the default
 * StringRestResponse.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.ResetPasswordCommand

class SaasResetPasswordRequest(context: Context?, command: ResetPasswordCommand?) : SaasRestRequestBase(context, command) {
    init {
        setApi("/user/person/resetPassword")
    }
}
