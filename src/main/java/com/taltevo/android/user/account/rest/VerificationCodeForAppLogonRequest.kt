/*
 * Sends a VerificationCodeForAppLogonCommand to /user/verificationCodeForAppLogon and, once the
 * answer is handled in the background, stores logon method 0 and passes the phone, region code and
 * the LogonRestResponse payload to LogonHelper.logonSuccess.
 */
package com.taltevo.android.user.account.rest

import android.content.Context
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.authcenter.rest.authcenter.LogonRestResponse
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand

class VerificationCodeForAppLogonRequest(context: Context?, command: VerificationCodeForAppLogonCommand?, val phone: String) : RestRequestBase(context, command) {
    /**
     * Read once at construction; null when the command is null, and then passed on as null.
     */
    private val regionCode = command?.regionCode

    init {
        setApi("/user/verificationCodeForAppLogon")
        setResponseClazz(LogonRestResponse::class.java)
    }

    /** A logon by code keeps the session the server answers with. */
    override fun onBackgroundResult() {
        super.onBackgroundResult()
        UserInfoCache.saveLogonMethod(0)
        // The cast relies on the response class set in init.
        LogonHelper.logonSuccess(context, phone, regionCode, (restResponse as LogonRestResponse).response)
    }
}
