package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.service_agreement.ServiceAgreementCommand

/** protocol names the agreement asked for; empty asks for all of them. */
class GetAgreementProtocolRequest(context: Context?, command: ServiceAgreementCommand?, val protocol: String) : RestRequestBase(context, command) {
    init {
        setApi("/user/getAgreementProtocol")
    }
}
