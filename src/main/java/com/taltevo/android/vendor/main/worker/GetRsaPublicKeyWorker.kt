/*
 * Fetches the server's RSA public key in the background and stores it in MMKV under
 * "rsa_public_key". enqueueUniqueWork schedules one run under a fixed unique name. doWork then
 * queues the request with a RequestFuture and blocks the worker thread until the answer arrives or
 * a minute passes. The key is written only when Utils.isNullString reports false for it, so a
 * stored key survives a failed or empty fetch.
 */
package com.taltevo.android.vendor.main.worker

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.rest.user.GetRSAPublicKeyRequest
import com.taltevo.android.utils.Utils
import com.taltevo.android.volley.framwork.toolbox.RequestFuture
import com.taltevo.android.volley.vendor.impl.GsonRequest
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.encrypt.GetRSAPublicKeyCommand
import com.taltevo.user.rest.user.GetRSAPublicKeyRestResponse

import java.util.concurrent.TimeUnit

class GetRsaPublicKeyWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    companion object {
        private const val WORK_NAME = "GetRsaPublicKeyWorker"

        @JvmStatic
        fun enqueueUniqueWork(context: Context?) {
            // With a null context nothing is scheduled.
            context?.let {
                val oneTimeWorkRequest: OneTimeWorkRequest =
                    OneTimeWorkRequest.Builder(GetRsaPublicKeyWorker::class.java)
                        .build()
                // REPLACE cancels any unfinished run under the same name and puts this one in its
                // place, so only one fetch is queued at a time.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
            }
        }
    }

    override fun doWork(): Result {

        val command = GetRSAPublicKeyCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        val future = RequestFuture.newFuture<Any>()
        val request = GetRSAPublicKeyRequest(applicationContext, command)
        // The same future is given as both listeners of GsonRequest, so get below either returns
        // the response or throws with the error.
        RestRequestManager.addRequest(GsonRequest(request, future, future), this)

        try {
            // This blocks the worker thread. A timeout, an interruption or a request error throws
            // and ends up in the catch.
            val restResponse = future.get(1, TimeUnit.MINUTES)
            (restResponse as GetRSAPublicKeyRestResponse).response?.let {
                if (!Utils.isNullString(it.publicKey)) {
                    AppMMKV.mMMKV.encode("rsa_public_key", it.publicKey)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is reported even after an exception, so WorkManager does not retry this work.
        return Result.success()
    }
}
