/*
 * Runs the password reset for this vendor by overriding three request steps of the inherited
 * forgotten-password screen: send a code, check it, then set the new password. Each step reads the
 * inherited input fields, fills a command and hands the built call to executeRequest. All three
 * requests use this activity as their callback and carry different ids (1, 3 and 2).
 */
package com.taltevo.android.vendor.saas

import android.content.Context
import android.content.Intent

import com.taltevo.aggregation.rest.ResetPasswordCommand
import com.taltevo.aggregation.rest.VerifyCodeCommand
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.PasswordForgottenActivity
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.vendor.saas.rest.SaasCheckVerifyCodeRequest
import com.taltevo.android.vendor.saas.rest.SaasResetPasswordRequest
import com.taltevo.android.vendor.saas.rest.SaasSendVerificationCodeRequest
import com.taltevo.rest.user.DeviceIdentifierType
import com.taltevo.rest.user.user.SendVerificationCodeCommand

class SaasPasswordForgottenActivity : PasswordForgottenActivity() {
    companion object {
        /**
         * A null context does nothing. FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top
         * of the stack instead of stacking a second one. Both extras go under these literal keys,
         * so any reader must use the same strings.
         */
        fun actionActivity(context: Context?, passwordRegex: String?, passwordNoticeMsg: String?) {
            context?.apply {
                Intent(this, SaasPasswordForgottenActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("passwordRegex", passwordRegex)
                    putExtra("passwordNoticeMsg", passwordNoticeMsg)
                }.run {
                    context.startActivity(this)
                }
            }
        }
    }

    override fun getVcode() {
        val command = SendVerificationCodeCommand()
        command.encryptAlg = "RSA"
        // The command names RSA as encryptAlg, and the phone goes through LoginUtils.protectParam.
        // With no region selected, a null code reaches getRegionCode.
        command.phone = LoginUtils.protectParam(mEtPhone.text.toString())
        command.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
        SaasSendVerificationCodeRequest(this, command).apply {
            setId(1)
            restCallback = this@SaasPasswordForgottenActivity
        }.run {
            executeRequest(this.call())
        }
    }

    override fun checkVerifyCode() {
        val command = VerifyCodeCommand()
        command.encryptAlg = "RSA"
        command.phone = LoginUtils.protectParam(mEtPhone.text.toString())
        command.regionCode = LoginUtils.getRegionCode(mCurrentRegion?.code)
        // The code is sent exactly as typed, together with the same protected phone and region
        // that getVcode sent.
        command.verificationCode = mEtVCode.text.toString()
        command.deviceIdentifier = StaticUtils.getDeviceId()
        // The device type is sent as the enum constant's name string, not its ordinal.
        command.deviceIdentifierType = DeviceIdentifierType.DEVICE_LOGIN.name
        SaasCheckVerifyCodeRequest(this, command).apply {
            setId(3)
            restCallback = this@SaasPasswordForgottenActivity
        }.run {
            executeRequest(this.call())
        }
    }

    override fun requestResetPassword() {
        val command = ResetPasswordCommand()
        // identifierToken takes the phone text directly. The new password is sent only as its
        // SHA-256 digest, never as typed.
        command.identifierToken = mEtPhone.text.toString()
        command.newPassword = EncryptUtils.digestSHA256(mEtPasswd.text.toString())
        val request = SaasResetPasswordRequest(this, command)
        request.setId(2)
        request.setRestCallback(this)
        executeRequest(request.call())
    }
}
