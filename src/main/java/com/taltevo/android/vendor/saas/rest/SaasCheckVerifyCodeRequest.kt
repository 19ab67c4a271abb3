/*
 * Posts a VerifyCodeCommand to check a code. The reply parses into the default StringRestResponse.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.aggregation.rest.VerifyCodeCommand

class SaasCheckVerifyCodeRequest(context: Context?, command: VerifyCodeCommand?) : SaasRestRequestBase(context, command) {
    init {
        setApi("/user/person/checkVerifyCode")
    }
}
