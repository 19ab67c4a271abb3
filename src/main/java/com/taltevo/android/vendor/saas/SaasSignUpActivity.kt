/*
 * Runs this vendor's phone sign-up on top of the inherited sign-up screen in three requests:
 * register the phone, verify the SMS code while setting the first password, and resend the code on
 * demand. signUp stores the region code and phone in inherited fields that verifyAndLogon later
 * sends, so signUp must run first in a session. The signup token is read from UserInfoCache rather
 * than passed between steps. All three requests report to the inherited restCallback and carry the
 * ids 1, 2 and 3.
 */
package com.taltevo.android.vendor.saas

import android.content.Context
import android.content.Intent

import com.taltevo.aggregation.rest.VerifyAndLogonCommand
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.push.PushPreferences
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.SignUpActivity
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.vendor.saas.rest.SaasResendVerificationCodeRequest
import com.taltevo.android.vendor.saas.rest.SaasSignUpRequest
import com.taltevo.android.vendor.saas.rest.SaasVerifyAndLogonRequest
import com.taltevo.rest.user.DeviceIdentifierType
import com.taltevo.rest.user.user.ResendVerificationCodeCommand
import com.taltevo.rest.user.user.SignupCommand

import kotlin.jvm.JvmStatic

class SaasSignUpActivity : SignUpActivity() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context?, passwordRegex: String?, passwordNoticeMsg: String?, doubleCheckEnable: Boolean, logonRouter: String?) {
            if (context != null) {
                val intent = Intent(context, SaasSignUpActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.putExtra("passwordRegex", passwordRegex)
                intent.putExtra("passwordNoticeMsg", passwordNoticeMsg)
                intent.putExtra("doubleCheckEnable", doubleCheckEnable)
                intent.putExtra("key_logon_router", logonRouter)
                context.startActivity(intent)
            }
        }
    }

    override fun signUp() {
        val phone = mEtPhone.text.toString()
        // Kept in fields because verifyAndLogon reuses exactly this region and phone, even if the
        // user edits the inputs afterwards.
        mRegionToGetVCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
        mPhoneToGetVCode = phone

        val command = SignupCommand()
        command.encryptAlg = "RSA"
        command.token = LoginUtils.protectParam(phone)
        command.regionCode = mRegionToGetVCode
        command.channel_id = StaticUtils.getTrackPid().toLong()
        // Passed as the literal 0 on every sign-up.
        command.ifExistsThenOverride = (0)
        val saasSignUpRequest = SaasSignUpRequest(this, command)
        saasSignUpRequest.setId(1)
        // Outside any scope function here, restCallback is the activity's own inherited callback.
        saasSignUpRequest.restCallback = restCallback
        executeRequest(saasSignUpRequest.call())
    }

    override fun verifyAndLogon() {
        val command = VerifyAndLogonCommand()
        // The token comes from UserInfoCache, which must already hold the signup token when the
        // code is submitted. The password is sent only as its SHA-256 digest.
        command.signupToken = UserInfoCache.getToken()
        command.verificationCode = mEtVCode.text.toString()
        command.initialPassword = EncryptUtils.digestSHA256(mEtPassword.text.toString())
        command.deviceIdentifier = StaticUtils.getDeviceId()
        command.pusherIdentify = PushPreferences.getPushIdentify()
        // Uses the region saved by signUp, not the current selection, so code and registration
        // stay on the same region.
        command.regionCode = mRegionToGetVCode
        command.deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name
        SaasVerifyAndLogonRequest(this, command, mPhoneToGetVCode).apply {
            setId(2)
            // Qualified with the activity label because inside apply a bare restCallback would
            // name the request's own property.
            restCallback = this@SaasSignUpActivity.restCallback
        }.run {
            executeRequest(this.call())
        }
    }

    override fun resendVerificationCode() {
        // Inside run, this is the command, so the request gets the activity by label and the
        // command as this. The region is taken from the current selection, not from the value
        // stored by signUp.
        ResendVerificationCodeCommand().run {
            encryptAlg = "RSA"
            signupToken = LoginUtils.protectParam(UserInfoCache.getToken())
            regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
            SaasResendVerificationCodeRequest(this@SaasSignUpActivity, this).apply {
                setId(3)
                restCallback = this@SaasSignUpActivity.restCallback
            }.run {
                executeRequest(this.call())
            }
        }
    }
}
