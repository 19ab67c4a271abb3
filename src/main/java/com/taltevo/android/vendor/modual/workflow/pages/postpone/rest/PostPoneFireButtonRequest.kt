/*
 * Request for the fire-button endpoint that sends a flow fire-button command and parses the reply
 * as FlowFireButtonRestResponse, the type that PostPoneRepository returns.
 */
package com.taltevo.android.vendor.modual.workflow.pages.postpone.rest

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.corebase.rest.flow.FlowFireButtonRestResponse
import com.taltevo.rest.flow.FlowFireButtonCommand

class PostPoneFireButtonRequest(context: Context, command: FlowFireButtonCommand) :
    RestRequestBase(context, command) {

    init {
        setApi("/corebase/flow/fireButton")
        setResponseClazz(FlowFireButtonRestResponse::class.java)
    }

    /**
     * Makes clone public and delegates to the base class.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
