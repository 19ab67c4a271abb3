/*
 * Posts a CancelAccountCommand to the account-cancel path. The reply parses into the default
 * StringRestResponse.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.CancelAccountCommand

class SaasCancelAccountRequest(context: Context?, command: CancelAccountCommand?) : SaasRestRequestBase(context, command) {
    init {
        setApi("/user/person/cancelAccount")
    }
}
