package com.taltevo.android.vendor.saas.rest

import android.content.Context
import com.taltevo.android.volley.vendor.RestRequestBase

/** The base of the SaaS requests, which reach the person services under /user/person. */
abstract class SaasRestRequestBase(context: Context?, command: Any?) : RestRequestBase(context, command)
