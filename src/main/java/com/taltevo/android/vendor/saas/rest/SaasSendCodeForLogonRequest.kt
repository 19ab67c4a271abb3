/*
 * Posts a SendVerificationCodeCommand so that a logon code is sent. The reply parses into the
 * default StringRestResponse.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.SendVerificationCodeCommand

class SaasSendCodeForLogonRequest(context: Context?, command: SendVerificationCodeCommand?) : SaasRestRequestBase(context, command) {
    init {
        setApi("/user/person/sendCodeForLogon")
    }
}
