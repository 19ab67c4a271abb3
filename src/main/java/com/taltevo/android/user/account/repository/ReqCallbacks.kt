/*
 * Adapts REST callbacks to LiveData for the account repositories. ReqResultCallback forwards each
 * state change and puts the response, or the error wrapped as a RestException, into the caller's
 * result LiveData. The named subclasses add no behaviour of their own. The intranet-segment
 * callback instead turns its response into a Boolean.
 */
package com.taltevo.android.user.account.repository

import androidx.lifecycle.MutableLiveData
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.common.TrueOrFalseFlag
import com.taltevo.user.rest.user.SafetyGetIntranetSegmentSettingRestResponse

/** A failed request: the server's error code, and its description as the message. */
class RestException(val errorCode: Int, errorDesc: String?) : Exception(errorDesc)

/**
 * The callbacks of LogonRepository's requests: each hands the request's state and its result (the response, or the
 * server's error as a RestException) to the caller's LiveData.
 */
open class ReqResultCallback(
    private val resultLiveData: MutableLiveData<Result<Any>>,
    private val stateLiveData: MutableLiveData<RestState>
) : RestCallback {

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        // A null response posts nothing, so the result observer is not called and only the state
        // changes.
        response?.let { resultLiveData.value = Result.success(it) }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there.
        resultLiveData.value = Result.failure(RestException(errCode, errDesc))
        return true
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
        // Every state, null included, is forwarded; LogonActivity hides its progress for anything
        // but RUNNING.
        stateLiveData.value = state
    }
}

/**
 * These ten subclasses only pass their arguments on and behave exactly like ReqResultCallback.
 */
class ReqDoubleCheckSettingCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqUserLogonSettingsCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqSendCodeForDoubleLogonCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqSendCodeForLogonNewCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqLogonCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqVerifyCodeForAppLogonCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqLogonByCodeAndPasswordCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqWechatAuthCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqUserRegisterSettingCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)
class ReqAgreementsCallback(r: MutableLiveData<Result<Any>>, s: MutableLiveData<RestState>) : ReqResultCallback(r, s)

/** Tells whether logon is limited to the intranet segment; a failed request leaves the value as it was. */
class ReqIntranetSegmentSettingCallback(private val intranetSegmentEnable: MutableLiveData<Boolean>) : RestCallback {

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        val status = (response as? SafetyGetIntranetSegmentSettingRestResponse)?.response?.status
        // The value becomes true only when the status maps to TrueOrFalseFlag.TRUE; other
        // statuses, or another response type, give false.
        intranetSegmentEnable.value = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(status)
        return true
    }

    /**
     * Reports the error as handled and leaves intranetSegmentEnable as it was.
     */
    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean = true

    override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {}
}
