/*
 * Signs a user up by posting the command to the signup endpoint and reading the reply as a
 * StringRestResponse.
 */
package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.user.user.SignupCommand

class SaasSignUpRequest : SaasRestRequestBase {

    constructor(context: Context?, command: SignupCommand?) : super(context, command) {
        setApi("/user/person/signup")
        setResponseClazz(StringRestResponse::class.java)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

    override fun onBackgroundResult() {
        super.onBackgroundResult()
        // The string reply is stored as the token through UserInfoCache. The cast throws if the
        // response is of another type.
        UserInfoCache.setToken((getRestResponse() as StringRestResponse).response)
    }

}
