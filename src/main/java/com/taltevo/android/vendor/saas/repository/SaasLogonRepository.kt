/*
 * Issues this vendor's logon and registration-setting REST calls for callers that observe the
 * results through LiveData. Each request method drops the previous request of its kind, builds a
 * command, and attaches an anonymous RestCallback. That callback maps completion to
 * Result.success, errors to Result.failure and state changes to the state LiveData. The call is
 * then queued in RestRequestManager, tagged with this repository. One field per kind keeps at most
 * one request of each kind live, while different kinds may run side by side, and destroy cancels
 * everything tagged with this instance.
 */
package com.taltevo.android.vendor.saas.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.aggregation.rest.LogonCommand
import com.taltevo.aggregation.rest.SendVerificationCodeCommand
import com.taltevo.aggregation.rest.VerifyCodeCommand
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.vendor.saas.rest.SaasGetUserRegisterSettingRequest
import com.taltevo.android.vendor.saas.rest.SaasLogonByCodeAndPassWordRequest
import com.taltevo.android.vendor.saas.rest.SaasLogonRequest
import com.taltevo.android.vendor.saas.rest.SaasSendCodeForLogonRequest
import com.taltevo.android.vendor.saas.rest.SaasVerifyCodeLogonRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.region.RegionCodeDTO
import com.taltevo.rest.user.DeviceIdentifierType
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand

import kotlin.Result

/**
 * context may be null and is passed unchanged into every request built here.
 */
class SaasLogonRepository(var context: Context?) {

    /**
     * Each field holds the last request of one kind, so the next call of that kind can detach and
     * cancel it first.
     */
    private var logonRequest: SaasLogonRequest? = null
    private var sendCodeForLogonRequest: SaasSendCodeForLogonRequest? = null
    private var verifyCodeLogonRequest: SaasVerifyCodeLogonRequest? = null
    private var logonByCodeAndPassWordRequest: SaasLogonByCodeAndPassWordRequest? = null
    private var getUserRegisterSettingRequest: SaasGetUserRegisterSettingRequest? = null

    /**
     * Password logon. smsCode defaults to null, so callers may omit it. The phone is protected
     * inside the command but also passed raw to the request constructor.
     */
    fun reqLogon(
        currentRegion: RegionCodeDTO?,
        phone: String,
        pwd: String,
        smsCode: String? = null,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {
        // Clearing restCallback before cancel leaves the superseded request no callback through
        // which to write into LiveData that the caller may be reusing for the new attempt.
        logonRequest?.apply {
            this.restCallback = null
            this.cancel()
        }
        val loginCommand = LogonCommand().apply {
            encryptAlg = "RSA"
            regionCode = LoginUtils.getRegionCode(currentRegion?.code)
            userIdentifier = LoginUtils.protectParam(phone)
            // The password is reduced to its SHA-256 digest first and only then passed to
            // protectParam, so the plain text never enters the command.
            this.password = LoginUtils.protectParam(EncryptUtils.digestSHA256(pwd))
            verificationCode = smsCode
            deviceIdentifier = StaticUtils.getDeviceId()
            deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name
        }
        logonRequest = SaasLogonRequest(context, loginCommand, phone).apply {
            restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    // A null response is dropped: resultLiveData keeps its prior value and only
                    // the state LiveData moves. Assigning value is LiveData.setValue, which must
                    // run on the main thread, so these callbacks are expected to arrive there.
                    if (response != null) resultLiveData.value = Result.success(response)
                    return true
                }

                override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                    // errCode is discarded; only errDesc survives, as the message of a plain
                    // Exception. A null errDesc yields an Exception with no message.
                    resultLiveData.value = Result.failure(Exception(errDesc))
                    return true
                }

                override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                    stateLiveData.value = state
                }
            }
        }
        // Only this call is marked setIgnoreHistory(true) before queuing. Passing this as the tag
        // is what lets destroy cancel it.
        RestRequestManager.addRequest(logonRequest?.call()?.setIgnoreHistory(true), this)
    }

    fun reqSendCodeForLogon(
        currentRegion: RegionCodeDTO?,
        phoneNumber: String,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {
        // Same detach-then-cancel step as in reqLogon, applied only to the previous send-code
        // request.
        sendCodeForLogonRequest?.apply {
            this.restCallback = null
            this.cancel()
        }
        // Carries only phone, region and algorithm, with no device identifier, unlike the verify
        // and logon commands.
        val command = SendVerificationCodeCommand().apply {
            encryptAlg = "RSA"
            phone = LoginUtils.protectParam(phoneNumber)
            regionCode = LoginUtils.getRegionCode(currentRegion?.code)
        }
        sendCodeForLogonRequest = SaasSendCodeForLogonRequest(context, command).apply {
            restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    if (response != null) resultLiveData.value = Result.success(response)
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
        }
        RestRequestManager.addRequest(sendCodeForLogonRequest?.call(), this)
    }

    /**
     * Verifies an SMS code for the phone. The raw number goes to the request next to the protected
     * one in the command, and a null smsCode is copied into the command as is.
     */
    fun reqVerifyCodeForLogon(
        currentRegion: RegionCodeDTO?,
        phoneNumber: String,
        smsCode: String?,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {
        verifyCodeLogonRequest?.apply {
            this.restCallback = null
            this.cancel()
        }
        val command = VerifyCodeCommand().apply {
            encryptAlg = "RSA"
            regionCode = LoginUtils.getRegionCode(currentRegion?.code)
            phone = LoginUtils.protectParam(phoneNumber)
            verificationCode = smsCode
            deviceIdentifier = StaticUtils.getDeviceId()
            deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name
        }
        verifyCodeLogonRequest = SaasVerifyCodeLogonRequest(context, command, phoneNumber).apply {
            restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    if (response != null) resultLiveData.value = Result.success(response)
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
        }
        RestRequestManager.addRequest(verifyCodeLogonRequest?.call(), this)
    }

    /**
     * Combined logon with code and password. Besides the shared fields, it adds the namespace from
     * the base config, the fixed scene type "app" and the push identifier, but sets no
     * deviceIdentifierType.
     */
    fun reqLogonByCodeAndPassword(
        currentRegion: RegionCodeDTO?,
        account: String,
        pwd: String,
        smsCode: String? = null,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {
        logonByCodeAndPassWordRequest?.apply {
            this.restCallback = null
            this.cancel()
        }
        val loginCommand =
            VerificationCodeForAppLogonCommand().apply {
                encryptAlg = "RSA"
                regionCode = LoginUtils.getRegionCode(currentRegion?.code)
                phone = LoginUtils.protectParam(account)
                verificationCode = smsCode
                passWord = LoginUtils.protectParam(EncryptUtils.digestSHA256(pwd))
                namespaceId = TaltevoApp.getBaseConfig().namespace
                logonSceneType = "app"
                deviceIdentifier = StaticUtils.getDeviceId()
                pusherIdentify = PushPreferences.getPushIdentify()
            }
        logonByCodeAndPassWordRequest = SaasLogonByCodeAndPassWordRequest(
            context, loginCommand,account
        ).apply {
            restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    if (response != null) resultLiveData.value = Result.success(response)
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
        }
        RestRequestManager.addRequest(logonByCodeAndPassWordRequest?.call(), this)
    }

    /**
     * from defaults to 0 and is handed to the request unchanged. This is the only request here
     * built without a command object.
     */
    fun  reqUserRegisterSetting(
        from: Int = 0,
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<Any>>
    ) {
        getUserRegisterSettingRequest?.apply {
            this.restCallback = null
            this.cancel()
        }
        getUserRegisterSettingRequest = SaasGetUserRegisterSettingRequest(context,from).apply {
            restCallback = object : RestCallback {
                override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                    if (response != null) resultLiveData.value = Result.success(response)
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
        }
        RestRequestManager.addRequest(getUserRegisterSettingRequest?.call(), this)
    }

    /**
     * Cancels every request queued with this repository as tag, of any kind. The stored request
     * fields stay set, so a later call still detaches and cancels its predecessor first.
     */
    fun destroy() {
        RestRequestManager.cancelAll(this)
    }
}
