/*
 * Logs a user on with a LogonCommand. Building the request sets the logon endpoint and reply type
 * and calls LogonHelper.offLine. The background result then records logon method 1 and passes the
 * reply to LogonHelper.logonSuccess.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.LogonCommand
import com.taltevo.aggregation.rest.aggregation.PersonLogonRestResponse
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.mmkv.UserInfoCache

class SaasLogonRequest : SaasRestRequestBase {

    /**
     * The command is kept as a LogonCommand so that its regionCode can be read without casting the
     * base class's command.
     */
    private var cmd: LogonCommand? = null
    var account: String = ""

    constructor(
        context: Context?,
        command: LogonCommand?,
        account: String
    ) : super(
        context,
        command
    ) {
        this.account = account
        setApi("/user/person/logon")
        setResponseClazz(PersonLogonRestResponse::class.java)
        // This runs when the request object is built, not when the reply arrives.
        LogonHelper.offLine(context)
        this.cmd = command
    }

    override fun onBackgroundResult() {
        super.onBackgroundResult()
        val response = (getRestResponse() as PersonLogonRestResponse).response
        UserInfoCache.saveLogonMethod(1)
        cmd?.let {
            LogonHelper.logonSuccess(getContext(), account, it.regionCode, response)
        }
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

}
