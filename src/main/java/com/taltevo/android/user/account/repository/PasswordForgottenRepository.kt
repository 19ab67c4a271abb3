/*
 * Wraps four REST calls of a forgotten-password flow behind methods that report into LiveData
 * supplied by the caller: look up an email by phone, send an email verification code, check that
 * code, and appeal to append an email. Each method builds a command with the phone passed through
 * LoginUtils.protectParam, the "RSA" algorithm tag and the app namespace. It then attaches a
 * callback that posts success or failure into resultLiveData and request states into
 * stateLiveData, and queues the request under this repository as tag. One field per operation
 * keeps the last request of that kind so a repeated call can cancel it, and destroy cancels all
 * queued requests at once.
 */
package com.taltevo.android.user.account.repository

import androidx.lifecycle.MutableLiveData

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.user.account.rest.user.AppealAppendEmailRequest
import com.taltevo.android.user.account.rest.user.CheckVerificationCodeByEmailRequest
import com.taltevo.android.user.account.rest.user.GetEmailByPhoneRequest
import com.taltevo.android.user.account.rest.user.SendVerificationCodeByEmailRequest
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.user.user.AppealAppendEmailCommand
import com.taltevo.rest.user.user.EmailByPhoneCommand

class PasswordForgottenRepository {

    /**
     * Each field holds the latest request of one operation and stays null until that method first
     * runs; it is read only to cancel that request when the same method is called again.
     */
    private var getEmailByPhoneRequest: GetEmailByPhoneRequest? = null
    private var sendVerificationCodeByEmailRequest: SendVerificationCodeByEmailRequest? = null
    private var checkVerificationCodeByEmailRequest: CheckVerificationCodeByEmailRequest? = null
    private var appealAppendEmailRequest: AppealAppendEmailRequest? = null


    /**
     * Looks up the email bound to phoneNumber. The raw response, possibly null, arrives as
     * Result.success, so callers must cast it to the type they expect; a server error becomes
     * Result.failure carrying errDesc as its message, and errCode is dropped.
     */
    fun getEmailByPhone(phoneNumber: String, resultLiveData: MutableLiveData<Result<Any?>>, stateLiveData: MutableLiveData<RestState>) {
        // Cancels the previous lookup, if any, before the field is overwritten, since after the
        // overwrite that request could no longer be reached from here.
        getEmailByPhoneRequest?.cancel()
        val command = EmailByPhoneCommand().apply {
            encryptAlg = "RSA"
            setPhone(LoginUtils.protectParam(phoneNumber))
            namespaceId = TaltevoApp.getBaseConfig().namespace
        }
        getEmailByPhoneRequest = GetEmailByPhoneRequest(TaltevoApp.getContext(), command).apply {
            setRestCallback(object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    // LiveData.value may only be set on the main thread, so this callback has to
                    // be delivered there.
                    resultLiveData.value = Result.success(response)
                    return true
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    resultLiveData.value = Result.failure(Exception(errDesc))
                    return true
                }

                // Every state is forwarded as is, including null, so observers of stateLiveData
                // see each transition of this request.
                override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
                    stateLiveData.value = state
                }
            })
        }
        // Queues the request under this repository as tag, the same tag destroy later passes to
        // cancelAll.
        RestRequestManager.addRequest(getEmailByPhoneRequest?.call(), this)
    }

    /**
     * Asks for a verification code to be emailed for phoneNumber. It reuses EmailByPhoneCommand
     * with exactly the fields the lookup sets and differs only in the request class, while results
     * flow through the same kind of callback.
     */
    fun sendVerificationCodeByEmail(phoneNumber: String, resultLiveData: MutableLiveData<Result<Any?>>, stateLiveData: MutableLiveData<RestState>) {
        sendVerificationCodeByEmailRequest?.cancel()
        val command = EmailByPhoneCommand().apply {
            encryptAlg = "RSA"
            setPhone(LoginUtils.protectParam(phoneNumber))
            namespaceId = TaltevoApp.getBaseConfig().namespace
        }
        sendVerificationCodeByEmailRequest = SendVerificationCodeByEmailRequest(
                TaltevoApp.getContext(), command).apply {
            setRestCallback(object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    resultLiveData.value = Result.success(response)
                    return true
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    resultLiveData.value = Result.failure(Exception(errDesc))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
                    stateLiveData.value = state
                }
            })
        }
        RestRequestManager.addRequest(sendVerificationCodeByEmailRequest?.call(), this)
    }

    /**
     * Checks vCode against phoneNumber. The code is set as given, and only the phone goes through
     * LoginUtils.protectParam.
     */
    fun checkVerificationCodeByEmail(phoneNumber: String, vCode: String, resultLiveData: MutableLiveData<Result<Any?>>, stateLiveData: MutableLiveData<RestState>) {
        checkVerificationCodeByEmailRequest?.cancel()
        val command = EmailByPhoneCommand().apply {
            encryptAlg = "RSA"
            setPhone(LoginUtils.protectParam(phoneNumber))
            setVerificationCode(vCode)
            namespaceId = TaltevoApp.getBaseConfig().namespace
        }
        checkVerificationCodeByEmailRequest = CheckVerificationCodeByEmailRequest(
                TaltevoApp.getContext(), command).apply {
                    setRestCallback(object : RestCallback {
                        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                            resultLiveData.value = Result.success(response)
                            return true
                        }

                        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                            resultLiveData.value = Result.failure(Exception(errDesc))
                            return true
                        }

                        override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
                            stateLiveData.value = state
                        }
                    })
        }
        RestRequestManager.addRequest(checkVerificationCodeByEmailRequest?.call(), this)
    }

    /**
     * Submits an appeal to attach email to the account of phoneNumber, with remark as accompanying
     * text; email and remark are sent as given, and only the phone goes through
     * LoginUtils.protectParam.
     */
    fun appealAppendEmail(phoneNumber: String, email: String, remark: String, resultLiveData: MutableLiveData<Result<Any?>>, stateLiveData: MutableLiveData<RestState>) {
        appealAppendEmailRequest?.cancel()
        val command = AppealAppendEmailCommand().apply {
            encryptAlg = "RSA"
            setPhone(LoginUtils.protectParam(phoneNumber))
            setEmail(email)
            setRemark(remark)
            namespaceId = TaltevoApp.getBaseConfig().namespace
        }
        appealAppendEmailRequest = AppealAppendEmailRequest(
                TaltevoApp.getContext(), command).apply {
                    setRestCallback(object : RestCallback {
                        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                            resultLiveData.value = Result.success(response)
                            return true
                        }

                        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                            resultLiveData.value = Result.failure(Exception(errDesc))
                            return true
                        }

                        override fun onRestStateChanged(request: RestRequestBase?, state: RestState?) {
                            stateLiveData.value = state
                        }
                    })
                }
        RestRequestManager.addRequest(appealAppendEmailRequest?.call(), this)
    }

    /**
     * Meant for when the owner of this repository ends: it cancels all requests queued under this
     * tag across all four operations. The fields keep their references afterwards.
     */
    fun destroy() {
        RestRequestManager.cancelAll(this)
    }
}
