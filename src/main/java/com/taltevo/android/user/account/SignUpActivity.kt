/*
 * Base screen for phone sign-up; subclasses issue the actual requests, and this class handles
 * input checks and the results. The "get code" button calls signUp the first time. It calls
 * resendVerificationCode once a sign-up or resend has succeeded and the phone still equals
 * mPhoneToGetVCode. The sign-up button checks the code and password before calling verifyAndLogon.
 * Results reach restCallback, which tells the requests apart by id.
 */
package com.taltevo.android.user.account

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.region.RegionCodeDTO

/**
 * Sign-up by phone: the first "get code" signs the phone up (the server sends it a code), later ones resend the
 * code; then the code and an initial password finish the sign-up and log the user on. The requests are those of
 * the subclass: signUp (id 1), verifyAndLogon (id 2) and resendVerificationCode (id 3) report to restCallback.
 */
abstract class SignUpActivity : BaseFragmentActivity() {

    protected lateinit var mEtPhone: EditText
    protected lateinit var mEtVCode: EditText
    protected lateinit var mEtPassword: EditText
    /**
     * Passed to LoginUtils.checkPhone as the region; null until a subclass sets it.
     */
    protected var mCurrentRegion: RegionCodeDTO? = null
    protected var mRegionToGetVCode: Int? = null
    protected var mPhoneToGetVCode: String = ""
    private var passwordRegex: String? = null
    /**
     * Set by a successful request 1 or 3 and never cleared, so later taps resend instead of
     * signing up again.
     */
    private var signedUp = false

    protected val restCallback: RestCallback = object : RestCallback {
        override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
            when (request?.id) {
                // A sign-up and a resend both mean a code went out, so both mark the phone as
                // signed up.
                1, 3 -> {
                    signedUp = true
                    ToastManager.show(this@SignUpActivity, R.string.vcode_has_sended)
                }
                2 -> {
                    ToastManager.show(this@SignUpActivity, R.string.login_successful)
                    finish()
                }
            }
            return true
        }

        // Returning false reports that this callback does not show the error itself.
        override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean = false

        override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
            // Any state other than RUNNING, including null, hides the progress.
            if (state == RestRequestBase.RestState.RUNNING) showProgress() else hideProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)
        // A null extra leaves passwordRegex null, which checkPassword treats as no server rule.
        passwordRegex = intent.getStringExtra("passwordRegex")
        findViewById<TextView>(R.id.tv_password_notice_msg).text = intent.getStringExtra("passwordNoticeMsg")
        mEtPhone = findViewById(R.id.et_phone)
        mEtVCode = findViewById(R.id.et_vcode)
        mEtPassword = findViewById(R.id.et_password)
        findViewById<View>(R.id.btn_vcode).setOnClickListener {
            if (LoginUtils.checkPhone(this, mCurrentRegion?.regionCode, mEtPhone.text.toString())) {
                // The typed phone is compared untrimmed: "138 " differs from "138" and starts a
                // new sign-up.
                LoginUtils.withRsaPublicKey(this) { if (signedUp && mPhoneToGetVCode == mEtPhone.text.toString()) resendVerificationCode() else signUp() }
            }
        }
        findViewById<View>(R.id.btn_sign_up).setOnClickListener {
            // A blank code stops here; only a non-blank code goes on to the password check and
            // verifyAndLogon.
            if (Utils.isNullString(mEtVCode.text.toString())) {
                ToastManager.show(this, R.string.sign_up_no_vcode)
            } else if (checkPassword()) {
                verifyAndLogon()
            }
        }
    }

    /** The server's rule when it gave one, else 6 to 20 characters. */
    private fun checkPassword(): Boolean {
        val regex = passwordRegex
        if (Utils.isNullString(regex)) {
            return LoginUtils.checkPassword(mEtPassword, this, 6, 20)
        }
        // matches needs the whole password to fit: with regex "[a-z]{8,}", "abcdefgh" passes but
        // "abcdefgh1" fails.
        if (!mEtPassword.text.toString().matches(Regex(regex!!))) {
            showWarningTopTip(R.string.password_modify_password_format_error)
            return false
        }
        return true
    }

    protected abstract fun signUp()

    protected abstract fun verifyAndLogon()

    protected abstract fun resendVerificationCode()
}
