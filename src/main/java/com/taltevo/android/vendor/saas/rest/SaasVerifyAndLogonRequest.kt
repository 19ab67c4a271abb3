/*
 * Posts a verify-and-logon command. On a successful answer it stores the session from the
 * PersonLogonRestResponse on the worker thread, before the caller's callback runs.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.VerifyAndLogonCommand
import com.taltevo.aggregation.rest.aggregation.PersonLogonRestResponse
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.mmkv.UserInfoCache

class SaasVerifyAndLogonRequest(context: Context?, command: VerifyAndLogonCommand?, val phone: String) : SaasRestRequestBase(context, command) {
    /**
     * Read at construction; a null command gives a null region code.
     */
    private val regionCode = command?.regionCode

    init {
        setApi("/user/person/verifyAndLogon")
        setResponseClazz(PersonLogonRestResponse::class.java)
    }

    /** Signing up ends logged on: the session the server answers with is kept. */
    override fun onBackgroundResult() {
        // Runs only when errorCode is 200, so the response is present and has the type set in
        // init.
        super.onBackgroundResult()
        UserInfoCache.saveLogonMethod(0)
        LogonHelper.logonSuccess(context, phone, regionCode, (restResponse as PersonLogonRestResponse).response)
    }
}
