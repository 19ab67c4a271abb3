package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.user.rest.user.GetUserInfoRestResponse

/** The logged-on user's profile, kept in UserCacheSupport. */
class GetUserInfoRequest(context: Context?) : RestRequestBase(context) {
    init {
        setApi("/user/getUserInfo")
        setResponseClazz(GetUserInfoRestResponse::class.java)
    }

    override fun onBackgroundResult() {
        super.onBackgroundResult()
        UserCacheSupport.update(context, (restResponse as GetUserInfoRestResponse).response)
    }
}
