/*
 * Sends a logon built from a verification code and password for account. When the response is
 * usable, it records the session locally and starts user services. The constructor fixes the
 * endpoint and LogonRestResponse as the class that onBackgroundResult later casts to.
 */
package com.taltevo.android.user.account.rest

import android.content.Context

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.sdk.message.core.MessagePreference
import com.taltevo.android.services.GetUserInfoService
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.authcenter.rest.authcenter.LogonRestResponse
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand

class LogonByCodeAndPassWordRequest: RestRequestBase {
    var command: VerificationCodeForAppLogonCommand
    var account: String

    constructor(context: Context?, command: VerificationCodeForAppLogonCommand, account: String): super(context, command) {
        this.command = command
        this.account = account
        setApi("/user/logonByCodeAndPassWord")
        setResponseClazz(LogonRestResponse::class.java)
    }

    /**
     * After the base handling, the logon takes effect only if a response is present and
     * MessagePreference.checkAccessPoints accepts its access points; otherwise nothing is saved,
     * started or connected.
     */
    override fun onBackgroundResult() {
        super.onBackgroundResult()
        val response = (restResponse as LogonRestResponse).response
        if(response != null && MessagePreference.checkAccessPoints(response.accessPoints)) {
            // Stores logon method 3 first, then passes the account and the command's region code
            // to logonSuccess, and only afterwards starts the user-info service and client
            // connection.
            UserInfoCache.saveLogonMethod(3)
            LogonHelper.logonSuccess(context, account, command.regionCode, response)
            GetUserInfoService.startService(context)
            TaltevoApp.getClientController().connect()
        }
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
