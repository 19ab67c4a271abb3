/*
 * Wraps the photo-setting REST call as a function from a command to LiveData. Each invoke builds a
 * fresh request and queues it. It returns at once with an empty LiveData, which receives a single
 * success or failure once the callback runs.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoCommand
import com.taltevo.aclink.rest.aclink.SetFacialRecognitionPhotoRestResponse
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * Sets the face photo of a command on the server (/aclink/setFacialRecognitionPhoto); the result
 * arrives in the returned LiveData.
 */
class SetPhotoResultFunction(private val application: Application) :
    (SetFacialRecognitionPhotoCommand) -> LiveData<Result<SetFacialRecognitionPhotoRestResponse>> {

    override fun invoke(cmd: SetFacialRecognitionPhotoCommand): LiveData<Result<SetFacialRecognitionPhotoRestResponse>> {
        val result = MutableLiveData<Result<SetFacialRecognitionPhotoRestResponse>>()
        // RestRequestBase is abstract, so an empty anonymous subclass is enough.
        val request = object : RestRequestBase(application, cmd) {}
        request.setApi("/aclink/setFacialRecognitionPhoto")
        request.setResponseClazz(SetFacialRecognitionPhotoRestResponse::class.java)
        // RestCallback reports on the main thread, so the value is set directly instead of posted.
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // The cast holds because the response class was set to this type, and only an
                // errorCode of 200 reaches here.
                result.value = Result.success(response as SetFacialRecognitionPhotoRestResponse)
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                // Returning true marks the error as handled, so RestRequestBase shows no toast.
                // The code and description travel in the message; for example, a network failure
                // without a status gives -1 and the error's message.
                result.value = Result.failure(IllegalStateException("$errCode $errDesc"))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            }
        }
        // With no network, call() hands back a cancelled request and reports QUIT. That state is
        // ignored above, so the LiveData then never gets a value.
        RestRequestManager.addRequest(request.call(), this)
        return result
    }
}
