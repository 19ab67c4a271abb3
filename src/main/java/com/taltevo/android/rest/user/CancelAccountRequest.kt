/*
 * Sends a CancelAccountCommand to the user service's cancelAccount endpoint; it sets no response
 * class, unlike the typed requests.
 */
package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.CancelAccountCommand

class CancelAccountRequest(context: Context?, command: CancelAccountCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/cancelAccount")
    }
}
