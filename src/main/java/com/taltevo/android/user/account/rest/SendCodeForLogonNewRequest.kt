package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.SendCodeForLogonCommand

/** Sends the SMS code for a logon by code. */
class SendCodeForLogonNewRequest(context: Context?, command: SendCodeForLogonCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/sendCodeForLogonNew")
    }
}
