package com.taltevo.android.rest.user

import android.content.Context
import com.taltevo.android.preferences.LocalPreferences
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.user.GetUserConfigAfterStartupRestResponse

/** The logged-on user's config after start-up (the smart card's key and handlers), kept in LocalPreferences. */
class GetUserConfigAfterStartupRequest(context: Context?) : RestRequestBase(context, Any()) {
    init {
        setApi("/user/getUserConfigAfterStartup")
        setResponseClazz(GetUserConfigAfterStartupRestResponse::class.java)
    }

    override fun onBackgroundResult() {
        super.onBackgroundResult()
        LocalPreferences.saveUserConfig(context, (restResponse as GetUserConfigAfterStartupRestResponse).response)
    }
}
