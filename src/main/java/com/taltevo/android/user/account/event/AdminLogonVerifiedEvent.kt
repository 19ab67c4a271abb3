package com.taltevo.android.user.account.event

/** The outcome of checking the administrator's SMS code; errorCode and errorDesc come from the server. */
class AdminLogonVerifiedEvent(val isSuccess: Boolean, val errorDesc: String? = null, val errorCode: Int = 0)
