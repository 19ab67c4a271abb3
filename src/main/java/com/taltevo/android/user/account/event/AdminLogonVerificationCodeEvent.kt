package com.taltevo.android.user.account.event

/** Posted when the administrator has typed the whole SMS code of the second logon step. */
class AdminLogonVerificationCodeEvent(val code: String)
