/*
 * Builds and sends the REST requests behind account cancellation: sending a verification code,
 * cancelling the account with that code, and fetching the service agreement. Each method fills a
 * command, wraps it in a request, and attaches a callback. The callback writes request state into
 * stateLiveData and the outcome into resultLiveData as a Result. The request is then queued with
 * RestRequestManager, with this repository as the tag. onClear passes the same instance to
 * cancelAll, which is how requests from this object are targeted. The first two methods choose
 * SaaS or standard request classes from the base config's isSaas flag.
 */
package com.taltevo.android.user.profile.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aggregation.rest.CancelAccountCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.rest.user.CancelAccountRequest
import com.taltevo.android.rest.user.GetAgreementProtocolRequest
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.vendor.saas.rest.SaasCancelAccountRequest
import com.taltevo.android.vendor.saas.rest.SaasSendVerificationCodeRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.service_agreement.ServiceAgreementCommand
import com.taltevo.rest.user.user.SendVerificationCodeCommand
import com.taltevo.rest.user.user.VerificationCodeOperationType

/**
 * Holds no fields; its identity is the request tag, so one instance should serve the send, cancel
 * and clear calls for cancellation to reach them.
 */
class AccountCancellationRepository {

    /**
     * Both branches pass the phone through LoginUtils.protectParam and set encryptAlg to RSA. Only
     * the non-SaaS branch adds namespaceId and the CANCEL_PHONE operation type, so the SaaS
     * command carries no operation type.
     */
    fun sendVerificationCodeForCancellation(
        context: Context,
        regionCode: Int?,
        phone: String?,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {
        val request: RestRequestBase
        if (TaltevoApp.getBaseConfig().isSaas) {
            val cmd = SendVerificationCodeCommand()
            cmd.encryptAlg = "RSA"
            cmd.phone = LoginUtils.protectParam(phone)
            cmd.regionCode = regionCode
            request = SaasSendVerificationCodeRequest(context, cmd)
        } else {
            val cmd = SendVerificationCodeCommand()
            cmd.encryptAlg = "RSA"
            cmd.phone = LoginUtils.protectParam(phone)
            cmd.regionCode = regionCode
            cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
            cmd.operationType = VerificationCodeOperationType.CANCEL_PHONE.text
            request = SendVerificationCodeRequest(context, cmd)
        }
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // A null response posts nothing, so observers of resultLiveData get neither
                // success nor failure, only state updates.
                response?.let { resultLiveData.value = Result.success(it) }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                // errCode is dropped; only errDesc becomes the exception message, and it may be
                // null.
                resultLiveData.value = Result.failure(Exception(errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                // Uses value rather than postValue, so these callbacks must arrive on the main
                // thread.
                stateLiveData.value = state
            }
        }
        // The repository instance is the tag that onClear later hands to cancelAll.
        RestRequestManager.addRequest(request.call(), this@AccountCancellationRepository)
    }

    /**
     * Sends the phone as identifierToken together with the code from the earlier verification
     * step. Unlike the code request, the phone goes out as given, without protectParam or an
     * encryptAlg.
     */
    fun cancelAccount(
        context: Context,
        phone: String?,
        regionCode: Int?,
        smsCode: String?,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {
        val request: RestRequestBase
        if (TaltevoApp.getBaseConfig().isSaas) {
            val cmd = CancelAccountCommand()
            cmd.identifierToken = phone
            cmd.regionCode = regionCode
            cmd.verificationCode = smsCode
            request = SaasCancelAccountRequest(context, cmd)
        } else {
            // Fully qualified because the imported CancelAccountCommand name refers to the SaaS
            // aggregation type. Only this standard command sets namespaceId.
            val cmd = com.taltevo.rest.user.user.CancelAccountCommand()
            cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
            cmd.identifierToken = phone
            cmd.regionCode = regionCode
            cmd.verificationCode = smsCode
            request = CancelAccountRequest(context, cmd)
        }
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                response?.let { resultLiveData.value = Result.success(it) }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                resultLiveData.value = Result.failure(Exception(errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                stateLiveData.value = state
            }
        }
        RestRequestManager.addRequest(request.call(), this@AccountCancellationRepository)
    }

    /**
     * 获取协议
     */
    fun getProtocolUrls(
        context: Context,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<RestResponseBase>>
    ) {
        // Only the namespace is set, and this request is the same for SaaS and standard builds.
        val cmd = ServiceAgreementCommand()
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
        val request = GetAgreementProtocolRequest(context, cmd, "")
        request.restCallback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                // The result type is plain RestResponseBase, so callers must cast it to read the
                // agreement data.
                response?.let { resultLiveData.value = Result.success(it) }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                resultLiveData.value = Result.failure(Exception(errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                stateLiveData.value = state
            }
        }
        RestRequestManager.addRequest(request.call(), this@AccountCancellationRepository)
    }

    /**
     * Call this when the owner is cleared, so that queued requests tagged with this instance do
     * not later write into LiveData nobody observes.
     */
    fun onClear() {
        RestRequestManager.cancelAll(this@AccountCancellationRepository)
    }
}
