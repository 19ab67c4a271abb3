/*
 * Sends the postpone fire-button command to the server and exposes it as a suspend call that
 * returns a Result. Each request is registered with the request manager using this repository
 * instance as its tag, so destroy cancels every request this repository started.
 */
package com.taltevo.android.vendor.modual.workflow.pages.postpone.repository

import android.content.Context

import com.taltevo.android.tools.RestUtilsSyncCallback
import com.taltevo.android.vendor.modual.workflow.pages.postpone.rest.PostPoneFireButtonRequest
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.corebase.rest.flow.FlowFireButtonRestResponse
import com.taltevo.rest.flow.FlowFireButtonCommand

import kotlin.coroutines.suspendCoroutine

class PostPoneRepository(val context: Context) {

    suspend fun fireButton(
        flowCaseId: Long?,
        buttonId: Long?,
        stepCount: Long?,
        reason: String?,
        time: Long
    ): Result<FlowFireButtonRestResponse> =
        suspendCoroutine { continuation ->
            val command = FlowFireButtonCommand()
            // The nullable ids and the reason are copied onto the command as given; time is the
            // target time in milliseconds chosen by the caller.
            command.flowCaseId = flowCaseId
            command.buttonId = buttonId
            command.stepCount = stepCount
            command.content = reason
            command.targetTime = time
            val request =
                PostPoneFireButtonRequest(
                    context,
                    command
                )
            // The callback receives the continuation, so the server reply is what resumes this
            // suspended call.
            request.restCallback = RestUtilsSyncCallback(continuation, true)
            RestRequestManager.addRequest(request.call(), this@PostPoneRepository)
        }

    fun destroy() {
        RestRequestManager.cancelAll(this@PostPoneRepository)
    }

}
