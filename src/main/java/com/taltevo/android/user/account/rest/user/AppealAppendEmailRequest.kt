/*
 * Builds the request that sends an AppealAppendEmailCommand to /user/appealAppendEmail.
 */
package com.taltevo.android.user.account.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.AppealAppendEmailCommand

class AppealAppendEmailRequest(context: Context?, command: AppealAppendEmailCommand?) : RestRequestBase(context, command) {
    init {
        // Only the path is set; no response class.
        setApi("/user/appealAppendEmail")
    }
}
