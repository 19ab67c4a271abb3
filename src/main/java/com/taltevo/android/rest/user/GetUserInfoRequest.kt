/*
 * Builds its own GetUserInfoCommand, so callers pass only a Context, and after the base handling
 * stores the typed reply's response in UserCacheSupport.
 */
package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.GetUserInfoCommand
import com.taltevo.user.rest.user.GetUserInfoRestResponse

/** The logged-on user's profile, kept in UserCacheSupport; the server learns the device's push identity with it. */
class GetUserInfoRequest(context: Context?) : RestRequestBase(context, GetUserInfoCommand().apply {
    /**
     * Device id and push identity are read once, when the request is constructed; a push identity
     * saved later goes out only with a new request.
     */
    setDeviceIdentifier(StaticUtils.getDeviceId())
    setPusherIdentify(PushPreferences.getPushIdentify())
}) {
    init {
        setApi("/user/getUserInfo")
        setResponseClazz(GetUserInfoRestResponse::class.java)
    }

    override fun onBackgroundResult() {
        super.onBackgroundResult()
        UserCacheSupport.update(context, (restResponse as GetUserInfoRestResponse).response)
    }
}
