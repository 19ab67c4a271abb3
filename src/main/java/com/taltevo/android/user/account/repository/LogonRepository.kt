/*
 * Wraps each account-entry network call: a method builds its command, sends it, and hands the
 * reply to a callback that posts into LiveData supplied by the caller. Every public method follows
 * the same sequence: detach and cancel the previous request of its own kind, build a command
 * stamped with the configured namespace, store the new request in that kind's field, attach a
 * callback, and queue it with RestRequestManager under this repository as the tag. Because of that
 * one-field-per-kind state, a repeated call replaces the earlier request instead of adding to it,
 * while requests of different kinds can run side by side. destroy ends the repository's life by
 * cancelling everything queued under that tag.
 */
package com.taltevo.android.user.account.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.rest.user.GetAgreementProtocolRequest
import com.taltevo.android.rest.user.LogonRequest
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.rest.GetDoubleCheckSettingRequest
import com.taltevo.android.user.account.rest.GetUserRegisterSettingRequest
import com.taltevo.android.user.account.rest.LogonByCodeAndPassWordRequest
import com.taltevo.android.user.account.rest.SendCodeForLogonAppRequest
import com.taltevo.android.user.account.rest.SendCodeForLogonNewRequest
import com.taltevo.android.user.account.rest.VerificationCodeForAppLogonRequest
import com.taltevo.android.user.account.rest.WxAuthCallbackByAppRequest
import com.taltevo.android.user.account.rest.safety.GetIntranetSegmentSettingRequest
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.common.TrueOrFalseFlag
import com.taltevo.rest.region.RegionCodeDTO
import com.taltevo.rest.service_agreement.ServiceAgreementCommand
import com.taltevo.rest.user.GetUserRegisterSettingCommand
import com.taltevo.rest.user.user.GetUserLogonSettingsCommand
import com.taltevo.rest.user.user.LogonCommand
import com.taltevo.rest.user.user.SendCodeForLogonCommand
import com.taltevo.rest.user.user.VerificationCodeForAppLogonCommand
import com.taltevo.rest.user.user.WxAuthCallBackCommand
import com.taltevo.user.rest.user.GetUserLogonSettingsRequest
import kotlin.Result

/**
 * The context is a public, nullable var handed to most request constructors; destroy sets it to
 * null, so calls made after destroy pass a null context to those constructors.
 */
class LogonRepository(var context: Context?) {

    /**
     * Each field holds only the latest request of one kind and is null until its method first
     * runs; it exists so the next call can find and cancel it.
     */
    private var doubleCheckSettingRequest: GetDoubleCheckSettingRequest? = null
    private var userLogonSettingRequest: GetUserLogonSettingsRequest? = null
    private var getIntranetSegmentSettingRequest: GetIntranetSegmentSettingRequest? = null
    private var sendCodeForLogonAppRequest: SendCodeForLogonAppRequest? = null
    private var sendCodeForLogonNewRequest: SendCodeForLogonNewRequest? = null
    private var logonRequest: LogonRequest? = null
    private var verificationCodeForAppLogonRequest: VerificationCodeForAppLogonRequest? = null
    private var logonByCodeAndPassWordRequest: LogonByCodeAndPassWordRequest? = null
    private var wxAuthCallbackByAppRequest: WxAuthCallbackByAppRequest? = null
    private var getUserRegisterSettingRequest: GetUserRegisterSettingRequest? = null
    private var getAgreementProtocolRequest: GetAgreementProtocolRequest? = null

    /**
     * Takes no input of its own; the outcome is delivered through the two LiveData objects that
     * ReqDoubleCheckSettingCallback receives.
     */
    fun reqDoubleCheckSetting(stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>) {
        // Clearing the callback before cancelling means only the newest request of this kind keeps
        // a callback aimed at the caller's LiveData; the same two steps open every method below.
        doubleCheckSettingRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        doubleCheckSettingRequest = GetDoubleCheckSettingRequest(context)
        doubleCheckSettingRequest?.let {
            it.setRestCallback(ReqDoubleCheckSettingCallback(resultLiveData,stateLiveData))
            // Queuing with this as the tag is what lets destroy cancel every request from this
            // repository with one cancelAll(this).
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    fun reqUserLogonSettings(stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>) {
        userLogonSettingRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = GetUserLogonSettingsCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        // Unlike most methods here, this request gets TaltevoApp.getContext() rather than the
        // stored context, so it is not affected by destroy clearing that field.
        userLogonSettingRequest =
            GetUserLogonSettingsRequest(TaltevoApp.getContext(), command)
        userLogonSettingRequest?.let {
            it.setRestCallback(ReqUserLogonSettingsCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * Reports only a Boolean through intranetSegmentEnable, with no request-state LiveData.
     */
    fun reqIntranetSegmentSetting(intranetSegmentEnable: MutableLiveData<Boolean>) {
        getIntranetSegmentSettingRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        // Reuses GetUserLogonSettingsCommand, so it sends the same namespace-only payload as
        // reqUserLogonSettings but through a different request class and callback.
        val command = GetUserLogonSettingsCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        getIntranetSegmentSettingRequest = GetIntranetSegmentSettingRequest(context, command)
        getIntranetSegmentSettingRequest?.let {
            it.setRestCallback(ReqIntranetSegmentSettingCallback(intranetSegmentEnable))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * Sends a code to the given phone; apart from the request class and callback, the command it
     * builds is identical to the one in reqSendCodeForLogonNew.
     */
    fun reqSendCodeForDoubleLogon(currentRegion:RegionCodeDTO?, phone:String,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        sendCodeForLogonAppRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = SendCodeForLogonCommand()
        // The phone goes through LoginUtils.protectParam, and encryptAlg is sent next to it with
        // the literal "RSA".
        command.encryptAlg = "RSA"
        command.phone = LoginUtils.protectParam(phone)
        // currentRegion may be null; in that case LoginUtils.getRegionCode receives a null code.
        command.regionCode = LoginUtils.getRegionCode(currentRegion?.code)
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        sendCodeForLogonAppRequest = SendCodeForLogonAppRequest(context, command)
        sendCodeForLogonAppRequest?.let {
            it.setRestCallback(ReqSendCodeForDoubleLogonCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * Builds the same SendCodeForLogonCommand as reqSendCodeForDoubleLogon; only
     * SendCodeForLogonNewRequest and its callback differ.
     */
    fun reqSendCodeForLogonNew(currentRegion:RegionCodeDTO?, phone:String,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        sendCodeForLogonNewRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = SendCodeForLogonCommand()
        command.encryptAlg = "RSA"
        command.phone = LoginUtils.protectParam(phone)
        command.regionCode = LoginUtils.getRegionCode(currentRegion?.code)
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        sendCodeForLogonNewRequest = SendCodeForLogonNewRequest(context, command)
        sendCodeForLogonNewRequest?.let {
            it.setRestCallback(ReqSendCodeForLogonNewCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * smsCode defaults to null but comes before parameters that have no default, so callers who
     * omit it must pass stateLiveData and resultLiveData by name.
     */
    fun reqLogon(isAdLogon:Boolean,currentRegion:RegionCodeDTO?, phone:String,pwd:String,smsCode:String? = null,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        logonRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = LogonCommand()
        command.encryptAlg = "RSA"
        command.regionCode =  LoginUtils.getRegionCode(currentRegion?.code)
        command.userIdentifier = LoginUtils.protectParam(phone)
        command.verificationCode = smsCode
        // With isAdLogon the password is protected as typed and ldapLogonFlag is set to
        // TrueOrFalseFlag.TRUE; otherwise ldapLogonFlag stays unset.
        if (isAdLogon) {
            command.password = LoginUtils.protectParam(pwd)
            command.ldapLogonFlag = (TrueOrFalseFlag.TRUE.code)
        } else {
            // On the ordinary path the password is hashed with SHA-256 first and the digest is
            // what gets protected, so the raw password is never put into the command.
            command.password = LoginUtils.protectParam(EncryptUtils.digestSHA256(pwd))
        }

        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        command.deviceIdentifier = StaticUtils.getDeviceId()
        // The unprotected phone is handed to LogonRequest as well as the protected copy in the
        // command.
        logonRequest = LogonRequest(context, command, phone)
        logonRequest?.let {
            it.setRestCallback(ReqLogonCallback(resultLiveData,stateLiveData))
            // This is the only request in the class queued with setIgnoreHistory(true), and it
            // goes through a safe call because call() may return null here.
            RestRequestManager.addRequest(it.call()?.setIgnoreHistory(true), this)
        }
    }

    /**
     * Logs on with phone plus SMS code, adding the device id and push identifier and fixing
     * logonSceneType to "app".
     */
    fun reqVerifyCodeForAppLogon(currentRegion:RegionCodeDTO?, phone:String,smsCode:String?,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        verificationCodeForAppLogonRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = VerificationCodeForAppLogonCommand()
        command.encryptAlg = "RSA"
        command.deviceIdentifier = StaticUtils.getDeviceId()
        command.logonSceneType = "app"
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        command.phone = LoginUtils.protectParam(phone)
        command.regionCode = LoginUtils.getRegionCode(currentRegion?.code)
        command.verificationCode = smsCode
        command.pusherIdentify = PushPreferences.getPushIdentify()

        verificationCodeForAppLogonRequest = VerificationCodeForAppLogonRequest(context, command, phone)
        verificationCodeForAppLogonRequest?.let {
            it.setRestCallback(ReqVerifyCodeForAppLogonCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * Reuses VerificationCodeForAppLogonCommand, but fills passWord with the protected SHA-256
     * digest of pwd in addition to the SMS code.
     */
    fun reqLogonByCodeAndPassword(currentRegion:RegionCodeDTO?, account:String,pwd:String,smsCode:String? = null,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        logonByCodeAndPassWordRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = VerificationCodeForAppLogonCommand()
        command.encryptAlg = "RSA"
        // The account string goes into the phone field, protected the same way phone numbers are
        // in the other methods.
        command.phone = LoginUtils.protectParam(account)
        command.regionCode = LoginUtils.getRegionCode(currentRegion?.code)
        command.verificationCode = smsCode
        command.passWord = LoginUtils.protectParam(EncryptUtils.digestSHA256(pwd))
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        command.logonSceneType = "app"
        command.deviceIdentifier = StaticUtils.getDeviceId()
        command.pusherIdentify = PushPreferences.getPushIdentify()
        logonByCodeAndPassWordRequest = LogonByCodeAndPassWordRequest(context, command, account)
        logonByCodeAndPassWordRequest?.let {
            it.setRestCallback(ReqLogonByCodeAndPasswordCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * Forwards the code to the server together with the WeChat app id, device id and push
     * identifier; code may be null and is sent as given.
     */
    fun reqWechatAuth(code:String?,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        wxAuthCallbackByAppRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = WxAuthCallBackCommand()
        command.code = code
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        command.appId = StaticUtils.getAppIdWechat()
        command.deviceIdentifier = StaticUtils.getDeviceId()
        command.pusherIdentify = PushPreferences.getPushIdentify()
        wxAuthCallbackByAppRequest = WxAuthCallbackByAppRequest(context, command)
        wxAuthCallbackByAppRequest?.let {
            it.setRestCallback(ReqWechatAuthCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * from defaults to 0 and is passed to the request constructor, not placed in the command;
     * because it comes first, omitting it requires naming the LiveData arguments.
     */
    fun reqUserRegisterSetting(from: Int = 0,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        getUserRegisterSettingRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = GetUserRegisterSettingCommand()
        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        getUserRegisterSettingRequest = GetUserRegisterSettingRequest(context, command, from)
        getUserRegisterSettingRequest?.let {
            it.setRestCallback(ReqUserRegisterSettingCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * The protocol string goes to the request constructor, while the command carries only a
     * namespace.
     */
    fun reqAgreements(protocol: String,stateLiveData: MutableLiveData<RestRequestBase.RestState>, resultLiveData: MutableLiveData<Result<Any>>){
        getAgreementProtocolRequest?.let {
            it.setRestCallback(null)
            it.cancel()
        }

        val command = ServiceAgreementCommand()
        // Uses localNamespace, whereas every other method here uses namespace.
        command.namespaceId = TaltevoApp.getBaseConfig().localNamespace
        getAgreementProtocolRequest = GetAgreementProtocolRequest(context, command, protocol)
        getAgreementProtocolRequest?.let {
            it.setRestCallback(ReqAgreementsCallback(resultLiveData,stateLiveData))
            RestRequestManager.addRequest(it.call(), this)
        }
    }

    /**
     * Call once the owner is finished; any request of any kind still queued under this tag is
     * cancelled.
     */
    fun destroy(){
        RestRequestManager.cancelAll(this)
        // Clearing the context releases the reference; the request fields are left as they are, so
        // a later call still tries to cancel its stale entry before starting a new one.
        context = null
    }
}
