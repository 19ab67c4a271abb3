/*
 * Performs account-setting calls for the signed-in user: checking whether password reset is
 * allowed, and checking, binding and unbinding a WeChat account. Each method builds a command from
 * the base config namespace, UserInfoCache and, where given, the passed UserInfo. It attaches a
 * callback that mirrors request state into one LiveData and a typed Result into another, then
 * queues the request with RestRequestManager under this repository as tag. Successful responses
 * are narrowed with as?, so a response of another type is dropped silently. onClear cancels by the
 * same tag.
 */
package com.taltevo.android.vendor.main.fragment.repository

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.rest.AppBindWechatAccountRequest
import com.taltevo.android.user.account.rest.AppUnbindWechatAccountRequest
import com.taltevo.android.user.account.rest.CheckUserWechatBindingStatusRequest
import com.taltevo.android.user.account.rest.user.CheckAllowUserRestPwdRequest
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.LongRestResponse
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.user.user.AppealAppendEmailCommand
import com.taltevo.rest.user.user.UserInfo
import com.taltevo.rest.user.user.app_bind_wx.AppBindWxAccountCommand
import com.taltevo.rest.user.user.app_bind_wx.AppUnbindWxAccountCommand
import com.taltevo.rest.user.user.app_bind_wx.CheckUserWechatBindingStatusCommand
import com.taltevo.user.rest.user.CheckUserWechatBindingStatusRestResponse

import org.apache.commons.collections4.CollectionUtils

/**
 * The Context is kept for building every request. The instance itself is the tag for queuing and
 * cancellation, so requests and onClear must use the same object.
 */
class SettingsAccountRepository(val context: Context) {

    /**
     * user检查是否可以重置密码
     */
    fun checkAllowUserResetPwd(
        stateLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<LongRestResponse>>
    ) {
        // An AppealAppendEmailCommand serves as the payload for the reset check. The phone comes
        // from UserInfoCache rather than a parameter, and goes through protectParam with
        // encryptAlg RSA.
        val cmd = AppealAppendEmailCommand()
        cmd.encryptAlg = "RSA"
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
        cmd.phone = LoginUtils.protectParam(UserInfoCache.getPhone())
        val request = CheckAllowUserRestPwdRequest(context, cmd)
        request.restCallback = object : RestCallback {
            // Only a LongRestResponse is posted; a null or differently typed response leaves
            // resultLiveData unchanged.
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                (response as? LongRestResponse)?.let { resultLiveData.value = Result.success(it) }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                // errCode is discarded; observers only see errDesc as the exception message.
                resultLiveData.value = Result.failure(Exception(errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                stateLiveData.value = state
            }
        }
        RestRequestManager.addRequest(request.call(), this@SettingsAccountRepository)
    }

    /**
     * 检查用户绑定微信的状态
     */
    fun checkWechatBindingStatus(
        userInfo: UserInfo?,
        statusLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<CheckUserWechatBindingStatusRestResponse>>
    ) {
        val cmd = CheckUserWechatBindingStatusCommand()
        cmd.encryptAlg = "RSA"
        // Only the first phone is used. With phones [a, b] the token comes from a, while a null
        // userInfo or an empty list leaves identifyToken unset.
        if (CollectionUtils.isNotEmpty(userInfo?.phones)) {
            cmd.identifyToken = LoginUtils.protectParam(userInfo?.phones?.get(0) ?: "")
        }
        // The user id always comes from UserInfoCache, even though the phone comes from the
        // userInfo argument.
        cmd.userId = UserInfoCache.getUid()
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace

        // 请求参数
        val request = CheckUserWechatBindingStatusRequest(context, cmd)
        // 回调
        val callback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                (response as? CheckUserWechatBindingStatusRestResponse)?.let {
                    resultLiveData.value = Result.success(it)
                }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                resultLiveData.value = Result.failure(Exception(errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                statusLiveData.value = state
            }
        }
        // The callback is attached before the request is queued, so every state change and result
        // can reach the LiveData.
        request.restCallback = callback
        RestRequestManager.addRequest(request.call(), this@SettingsAccountRepository)
    }

    /**
     * 绑定微信
     */
    fun bindWechat(
        userInfo: UserInfo?,
        code: String,
        statusLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<StringRestResponse>>
    ) {
        // Unlike the other parameters, code is non-null and is sent unchanged, along with the
        // WeChat app id from StaticUtils.
        val cmd = AppBindWxAccountCommand()
        cmd.appId = StaticUtils.getAppIdWechat()
        cmd.code = code
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
        cmd.userId = UserInfoCache.getUid()

        // Same first-phone rule as the status check, but here the phone is sent without
        // protectParam or an encryptAlg.
        if (CollectionUtils.isNotEmpty(userInfo?.phones)) {
            cmd.identifyToken = userInfo?.phones?.get(0) ?: ""
        }

        // 请求参数
        val request = AppBindWechatAccountRequest(context, cmd)
        // 回调
        val callback = object : RestCallback {
            // Bind and unbind both expect a StringRestResponse; any other response type posts
            // nothing.
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                (response as? StringRestResponse)?.let { resultLiveData.value = Result.success(it) }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                resultLiveData.value = Result.failure(Exception(errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                statusLiveData.value = state
            }
        }
        request.restCallback = callback
        RestRequestManager.addRequest(request.call(), this@SettingsAccountRepository)
    }

    /**
     * 解绑微信
     */
    fun unbindWechat(
        userInfo: UserInfo?,
        statusLiveData: MutableLiveData<RestRequestBase.RestState>,
        resultLiveData: MutableLiveData<Result<StringRestResponse>>
    ) {
        // Unbinding sends only the namespace, the cached user id and the optional phone token; no
        // WeChat code is involved.
        val cmd = AppUnbindWxAccountCommand()
        cmd.namespaceId = TaltevoApp.getBaseConfig().namespace
        cmd.userId = UserInfoCache.getUid()

        if (CollectionUtils.isNotEmpty(userInfo?.phones)) {
            cmd.identifyToken = userInfo?.phones?.get(0) ?: ""
        }

        // 请求参数
        val request = AppUnbindWechatAccountRequest(context, cmd)
        // 回调
        val callback = object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
                (response as? StringRestResponse)?.let { resultLiveData.value = Result.success(it) }
                return true
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                resultLiveData.value = Result.failure(Exception(errDesc))
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                statusLiveData.value = state
            }
        }
        request.restCallback = callback
        RestRequestManager.addRequest(request.call(), this@SettingsAccountRepository)
    }

    fun onClear() {
        // Cancels by this instance's tag, covering every request queued by the four methods above.
        RestRequestManager.cancelAll(this@SettingsAccountRepository)
    }
}
