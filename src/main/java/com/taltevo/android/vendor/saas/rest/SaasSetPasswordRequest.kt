/*
 * Sets a password through RestRequestBase rather than SaasRestRequestBase, and takes its token
 * from SaasMMKV.getLoginToke() when the request is built.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.android.vendor.saas.mmkv.SaasMMKV
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.SetPasswordCommand

class SaasSetPasswordRequest : RestRequestBase {

    constructor(context: Context, command: SetPasswordCommand) : super(context, command) {
        setApi("/user/person/setPassword")
        // The token is read once, at construction, so a later change in SaasMMKV does not reach an
        // existing request.
        token = SaasMMKV.getLoginToke()
        setTokenBanned(true)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
