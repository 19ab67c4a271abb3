/*
 * Logs a user on with a verification code. The command goes to the verifyCode endpoint, and the
 * background result records logon method 0. It then passes the account, the command's region code
 * and the PersonLogonRestResponse reply to LogonHelper.logonSuccess.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.VerifyCodeCommand
import com.taltevo.aggregation.rest.aggregation.PersonLogonRestResponse
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.mmkv.UserInfoCache

class SaasVerifyCodeLogonRequest : SaasRestRequestBase {

    private var cmd: VerifyCodeCommand? = null
    var account: String = ""

    constructor(
        context: Context?,
        command: VerifyCodeCommand?,
        account: String
    ) : super(
        context,
        command
    ) {
        this.account = account
        setApi("/user/person/verifyCode")
        setResponseClazz(PersonLogonRestResponse::class.java)
        this.cmd = command
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun onBackgroundResult() {
        super.onBackgroundResult()
        val response = (getRestResponse() as PersonLogonRestResponse).response
        UserInfoCache.saveLogonMethod(0)
        // With a null command, the logon method is still recorded but logonSuccess is not called.
        cmd?.let {
            LogonHelper.logonSuccess(getContext(), account, it.regionCode, response)
        }
    }

}
