/*
 * Request that posts a flow check-fire-button command to the check endpoint and keeps the related
 * button DTO in a mutable property next to the command.
 */
package com.taltevo.android.vendor.modual.workflow.pages.postpone.rest

import android.content.Context

import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.flow.FlowButtonDTO
import com.taltevo.rest.flow.FlowCheckFireButtonCommand

class CheckFireButtonRequest(
    context: Context,
    command: FlowCheckFireButtonCommand,
    buttonDto: FlowButtonDTO
) :
    RestRequestBase(context, command) {

    var buttonDto: FlowButtonDTO = buttonDto

    init {
        setApi("/corebase/flow/checkFireButton")
    }

    /**
     * Makes clone public and delegates to the base class copy.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
