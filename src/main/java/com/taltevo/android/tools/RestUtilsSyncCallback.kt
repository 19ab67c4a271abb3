package com.taltevo.android.tools

import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import org.eclipse.jetty.http.HttpException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended caller with the request's outcome: the response, or a failure carrying the server's error
 * code and description as an [HttpException] (code -1 when the request quit without an answer). errorHandled is
 * what onRestError reports, true when the caller shows the error itself.
 */
class RestUtilsSyncCallback<T : RestResponseBase>(
    private val continuation: Continuation<Result<T>>,
    private val errorHandled: Boolean
) : RestCallback {

    private var resumed = false

    @Suppress("UNCHECKED_CAST")
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        resume(Result.success(response as T))
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        resume(Result.failure(HttpException.RuntimeException(errCode, errDesc)))
        return errorHandled
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        if (state == RestRequestBase.RestState.QUIT) {
            resume(Result.failure(HttpException.RuntimeException(-1, null as String?)))
        }
    }

    private fun resume(result: Result<T>) {
        if (!resumed) {
            resumed = true
            continuation.resume(result)
        }
    }
}
