/*
 * Logs on with the given command and passes the reply, phone and region code to LogonHelper.
 */
package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.services.GetUserInfoService
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.authcenter.rest.authcenter.LogonRestResponse
import com.taltevo.rest.user.user.LogonCommand

class LogonRequest(context: Context?, command: LogonCommand?, val phone: String) : RestRequestBase(context, command) {
    /**
     * Read once at construction; null when no command is given.
     */
    private val regionCode = command?.regionCode

    init {
        setApi("/user/logon")
        setResponseClazz(LogonRestResponse::class.java)
    }

    /** A logon by password keeps the session the server answers with, then fetches the user's profile and connects the client. */
    override fun onBackgroundResult() {
        super.onBackgroundResult()
        // Recorded before the response is checked, so it is saved even when the response is null.
        UserInfoCache.saveLogonMethod(1)
        val response = (restResponse as LogonRestResponse).response
        // logonSuccess is called even with a null response; only the profile fetch and client
        // connection depend on it.
        LogonHelper.logonSuccess(context, phone, regionCode, response)
        if (response != null) {
            GetUserInfoService.startService(context)
            TaltevoApp.getClientController().connect()
        }
    }
}
