/*
 * Fetches app information and ICP filing data from the server and hands the results to LiveData
 * supplied by the caller. Each method builds a command carrying the configured namespace, wraps it
 * in a request, attaches a callback that writes into the given LiveData, and queues the request
 * with RestRequestManager tagged with this repository. The callbacks assign LiveData.value, which
 * Android only allows on the main thread, so they must be delivered there. destroy cancels every
 * request queued under that tag.
 */
package com.taltevo.android.vendor.main.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.android.access.Access
import com.taltevo.android.access.AccessController
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.rest.apps.GetIcpInfoRequest
import com.taltevo.android.rest.user.GetAppInfoRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.appterminal.GetIcpInfoCommand
import com.taltevo.rest.appterminal.GetIcpInfoResponse
import com.taltevo.rest.appterminal.GetIcpInfoRestResponse
import com.taltevo.rest.appurl.AppUrlDTO
import com.taltevo.rest.appurl.GetAppInfoCommand
import com.taltevo.rest.appurl.GetAppInfoRestResponse
import com.taltevo.rest.user.OSType

import kotlin.Result

class AboutUsRepository(var context: Context) {
    fun getAppInfo(stateLiveData: MutableLiveData<RestState>, resultLiveData: MutableLiveData<Result<AppUrlDTO>>) {
        // Unless verify returns true, no request is sent and neither LiveData receives a value, so
        // observers see nothing at all.
        if (true == AccessController.verify(TaltevoApp.getContext(), Access.AUTH)) {
            val customerMobile = GetAppInfoCommand()
            customerMobile.namespaceId = TaltevoApp.getBaseConfig().namespace
            customerMobile.osType = OSType.Android.code
            val request = GetAppInfoRequest(context, customerMobile)
            request.restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    // The DTO is wrapped as Result.success; the view model's appInfo later unwraps
                    // it.
                    resultLiveData.value = Result.success((response as GetAppInfoRestResponse).response)
                    return true
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    // Only the error description is kept in the failure; errCode is dropped.
                    resultLiveData.value = Result.failure(Exception(errDesc))
                    return false
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
                    // Every state change, including a null one, is forwarded unchanged.
                    stateLiveData.value = state
                }
            }
            // The qualified this@AboutUsRepository is needed here because a bare this would be the
            // callback object, and destroy cancels by the repository tag.
            RestRequestManager.addRequest(request.call(), this@AboutUsRepository)
        }
    }

    /**
     * Unlike getAppInfo, this runs without an access check.
     */
    fun getIcpInfo(icpNumberLiveData: MutableLiveData<GetIcpInfoResponse>) {
        val command = GetIcpInfoCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        val request = GetIcpInfoRequest(context, command)
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // A null response leaves the LiveData as it was, so a value already set there,
                // such as the view model's local ICP number, stays.
                if (response != null) {
                    icpNumberLiveData.value = (response as GetIcpInfoRestResponse).response
                }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                // Errors are ignored and the LiveData keeps its previous value.
                return false
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {}
        }
        // Here this is the repository itself, matching the tag that destroy cancels.
        RestRequestManager.addRequest(request.call(), this)
    }

    fun destroy() {
        // Cancels both app info and ICP requests still pending under this repository's tag.
        RestRequestManager.cancelAll(this)
    }
}
