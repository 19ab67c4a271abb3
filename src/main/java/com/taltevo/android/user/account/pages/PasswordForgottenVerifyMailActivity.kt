/*
 * Second step of a password reset, identified only by the phone extra. On opening it requests the
 * e-mail address on the phone's account and shows it. The code button has a code mailed there, and
 * the next button checks the typed code. A right code returns RESULT_OK to the caller and closes
 * the screen. The three requests share one state LiveData that drives the progress dialog, and
 * each has its own result LiveData with an observer.
 */
package com.taltevo.android.user.account.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.R
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.user.account.repository.PasswordForgottenRepository
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.vendor.RestRequestBase.RestState
import com.taltevo.rest.StringRestResponse

/**
 * The mail check of a password reset: shows the e-mail address the phone's account has, sends a code there and
 * checks it; a right code returns RESULT_OK to the reset screen. The account is found by its phone alone.
 */
class PasswordForgottenVerifyMailActivity : BaseFragmentActivity() {

    companion object {
        private const val KEY_PHONE = "phone"

        @JvmStatic
        fun startPageForResult(activity: Activity, requestCode: Int, region: Int?, phone: String?) {
            // Only the phone is put in the intent, so the screen can identify the account by the
            // phone alone.
            val intent = Intent(activity, PasswordForgottenVerifyMailActivity::class.java).putExtra(KEY_PHONE, phone)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * One repository per screen, released in onDestroy.
     */
    private val repository = PasswordForgottenRepository()
    private val stateLiveData = MutableLiveData<RestState>()
    private val emailLiveData = MutableLiveData<Result<Any?>>()
    private val sendLiveData = MutableLiveData<Result<Any?>>()
    private val checkLiveData = MutableLiveData<Result<Any?>>()
    private lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_forgotten_verify_mail)
        // A missing phone extra becomes an empty string, and the empty string is still sent to the
        // requests.
        phone = intent.getStringExtra(KEY_PHONE) ?: ""
        val tvEmail = findViewById<TextView>(R.id.tv_email)
        val etVCode = findViewById<EditText>(R.id.et_vcode)
        stateLiveData.observe(this) { if (it == RestState.RUNNING) showProgress() else hideProgress() }
        // The address is shown only when the response is a StringRestResponse; any other response
        // type clears the text to null.
        emailLiveData.observe(this) { result ->
            result.onSuccess { tvEmail.text = (it as? StringRestResponse)?.response }
                .onFailure { ToastManager.show(this, it.message) }
        }
        sendLiveData.observe(this) { result ->
            result.onSuccess { ToastManager.show(this, R.string.vcode_has_sended) }
                .onFailure { ToastManager.show(this, it.message) }
        }
        checkLiveData.observe(this) { result ->
            result.onSuccess {
                setResult(RESULT_OK)
                finish()
            }.onFailure { ToastManager.show(this, it.message) }
        }
        findViewById<View>(R.id.btn_vcode).setOnClickListener {
            repository.sendVerificationCodeByEmail(phone, sendLiveData, stateLiveData)
        }
        findViewById<View>(R.id.btn_next_step).setOnClickListener {
            val code = etVCode.text.toString()
            // A blank or whitespace-only code shows a toast and sends nothing.
            if (Utils.isNullString(code)) {
                ToastManager.show(this, R.string.sign_up_no_vcode)
            } else {
                repository.checkVerificationCodeByEmail(phone, code, checkLiveData, stateLiveData)
            }
        }
        // Issued after all observers are attached, so the address result is observed.
        repository.getEmailByPhone(phone, emailLiveData, stateLiveData)
    }

    override fun onDestroy() {
        repository.destroy()
        super.onDestroy()
    }
}
