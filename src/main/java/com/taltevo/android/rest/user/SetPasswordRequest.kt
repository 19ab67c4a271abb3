/*
 * Sends a SetPasswordCommand to the setPassword endpoint; it sets no response class, unlike
 * requests that read a typed reply.
 */
package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.SetPasswordCommand

class SetPasswordRequest(context: Context?, command: SetPasswordCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/setPassword")
    }
}
