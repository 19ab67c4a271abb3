package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.SendCodeForLogonCommand

/** Sends the SMS code of the second logon step. */
class SendCodeForLogonAppRequest(context: Context?, command: SendCodeForLogonCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/sendCodeForLogonApp")
    }
}
