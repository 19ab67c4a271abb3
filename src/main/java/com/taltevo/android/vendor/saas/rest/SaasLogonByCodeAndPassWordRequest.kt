/*
 * Logs a user on with a verification code and password. The command goes to the
 * logon-by-code-and-password endpoint. When the reply arrives in the background, the request
 * records logon method 3 and passes the account, the command's region code and the reply to
 * LogonHelper.logonSuccess.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.aggregation.PersonLogonByCodeAndPassWordRestResponse
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand

class SaasLogonByCodeAndPassWordRequest : SaasRestRequestBase {

    var account: String = ""

    constructor(
        context: Context?,
        command: VerificationCodeForAppLogonCommand,
        account: String
    ) : super(
        context,
        command
    ) {
        this.account = account
        setApi("/user/person/logonByCodeAndPassWord")
        setResponseClazz(PersonLogonByCodeAndPassWordRestResponse::class.java)
    }

    /**
     * The base handling runs first. The cast below throws if the stored response is not a
     * PersonLogonByCodeAndPassWordRestResponse, and logonSuccess is skipped when the command is
     * null.
     */
    override fun onBackgroundResult() {
        super.onBackgroundResult()
        UserInfoCache.saveLogonMethod(3)

        val response = (getRestResponse() as PersonLogonByCodeAndPassWordRestResponse).response
        var command = getCommand()
        if (command != null && command is VerificationCodeForAppLogonCommand) {
            (command as VerificationCodeForAppLogonCommand?)?.let {
                LogonHelper.logonSuccess(getContext(), account, it.regionCode, response)
            }
        }
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

}
