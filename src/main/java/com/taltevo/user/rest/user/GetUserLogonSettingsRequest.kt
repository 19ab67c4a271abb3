/*
 * Binds a GetUserLogonSettingsCommand to the path /user/getUserLogonSettings. The init block sets
 * the API once, after the RestRequestBase constructor has run.
 */
package com.taltevo.user.rest.user

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.user.GetUserLogonSettingsCommand

class GetUserLogonSettingsRequest(context: Context?, command: GetUserLogonSettingsCommand?) : RestRequestBase(context, command) {
    init {
        setApi("/user/getUserLogonSettings")
    }
}
