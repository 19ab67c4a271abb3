/*
 * Logs the user on with a phone and password, or with a phone, SMS code and password. Every
 * request result arrives through a LiveData that an observer turns into a toast, a finish or the
 * next step. Only one of the two repositories is created, depending on the build, so each request
 * method calls both and only the non-null one runs. When a password logon fails with error 10005,
 * the screen opens AdminLogonVerificationActivity and waits for an
 * AdminLogonVerificationCodeEvent. It then repeats the logon with that code and posts the outcome
 * back as AdminLogonVerifiedEvent.
 */
package com.taltevo.android.user.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent
import com.taltevo.android.user.account.event.AdminLogonVerifiedEvent
import com.taltevo.android.user.account.repository.LogonRepository
import com.taltevo.android.user.account.repository.RestException
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.saas.repository.SaasLogonRepository
import com.taltevo.android.volley.vendor.RestRequestBase
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The logon screen: phone and password, or phone, SMS code and password. SaaS builds log on through
 * SaasLogonRepository, the others through LogonRepository. An administrator, whom the server asks for an SMS code
 * as well, types it on AdminLogonVerificationActivity; the logon with it is told back to that screen.
 */
class LogonActivity : BaseFragmentActivity() {

    companion object {
        /** The server's answer to an administrator's logon without the SMS code. */
        const val ERROR_ADMIN_CODE_NEEDED = 10005

        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, LogonActivity::class.java))
        }
    }

    /**
     * Read once when the activity is constructed; onCreate uses it to choose which repository
     * exists.
     */
    private val isSaas = TaltevoApp.getBaseConfig().isSaas
    private var logonRepository: LogonRepository? = null
    private var saasLogonRepository: SaasLogonRepository? = null
    /**
     * One state LiveData is shared by the logon, code and code-plus-password requests, so all of
     * them drive the same progress dialog.
     */
    private val stateLiveData = MutableLiveData<RestRequestBase.RestState>()
    private val logonResultLiveData = MutableLiveData<Result<Any>>()
    private val codeResultLiveData = MutableLiveData<Result<Any>>()
    private val adminLogonResultLiveData = MutableLiveData<Result<Any>>()
    /**
     * Becomes true only after the server has asked for the admin code, so the event handler
     * ignores codes this screen did not ask for.
     */
    private var adminCodeAsked = false
    private lateinit var etPhone: EditText
    private lateinit var etPassword: EditText
    private lateinit var etVCode: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logon)
        etPhone = findViewById(R.id.et_phone)
        etPassword = findViewById(R.id.et_password)
        etVCode = findViewById(R.id.et_vcode)
        if (isSaas) saasLogonRepository = SaasLogonRepository(this) else logonRepository = LogonRepository(this)

        stateLiveData.observe(this) {
            // Any state other than RUNNING hides the progress, including null.
            if (it == RestRequestBase.RestState.RUNNING) showProgress(R.string.logging_in) else hideProgress()
        }
        logonResultLiveData.observe(this) { result ->
            result.onSuccess {
                ToastManager.show(this, R.string.login_successful)
                finish()
            }.onFailure {
                if ((it as? RestException)?.errorCode == ERROR_ADMIN_CODE_NEEDED) {
                    adminCodeAsked = true
                    // The phone is passed trimmed, as phone() returns it.
                    AdminLogonVerificationActivity.actionActivity(this, LoginUtils.getRegionCode(null as Int?), phone())
                } else {
                    ToastManager.show(this, it.message)
                }
            }
        }
        // Told while the second screen covers this one.
        adminLogonResultLiveData.observeForever { result ->
            val error = result.exceptionOrNull()
            // errorCode falls back to 0 when the logon succeeded or the failure is not a
            // RestException; on success this screen closes as well.
            EventBus.getDefault().post(AdminLogonVerifiedEvent(result.isSuccess, error?.message, (error as? RestException)?.errorCode ?: 0))
            if (result.isSuccess) finish()
        }
        codeResultLiveData.observe(this) { result ->
            result.onSuccess { ToastManager.show(this, R.string.vcode_has_sended) }
                .onFailure { ToastManager.show(this, it.message) }
        }
        findViewById<android.view.View>(R.id.btn_logon).setOnClickListener {
            // checkInput(false) checks the phone and password but not the SMS code; the logon runs
            // inside the block passed to withRsaPublicKey.
            if (checkInput(false)) LoginUtils.withRsaPublicKey(this) { logon() }
        }
        findViewById<android.view.View>(R.id.btn_vcode).setOnClickListener {
            // Sending a code needs only a valid phone, checked with an empty region string.
            if (LoginUtils.checkPhone(this, "", phone())) LoginUtils.withRsaPublicKey(this) { sendCode() }
        }
        findViewById<android.view.View>(R.id.btn_logon_by_code).setOnClickListener {
            if (checkInput(true)) LoginUtils.withRsaPublicKey(this) { logonByCodeAndPassword() }
        }
    }

    override fun onDestroy() {
        // Both are null-safe calls because only one repository was created.
        logonRepository?.destroy()
        saasLogonRepository?.destroy()
        super.onDestroy()
    }

    /** Only the screen whose logon asked for the code, until it closes; the second screen shows the progress. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdminLogonVerificationCode(event: AdminLogonVerificationCodeEvent) {
        // The state goes to a throwaway LiveData, so this covered screen shows no progress. In
        // SaaS builds logonRepository is null and the code is not sent anywhere. The phone and
        // password are read again from the fields as they are now.
        if (adminCodeAsked && !isFinishing) logonRepository?.reqLogon(false, null, phone(), etPassword.text.toString(), event.code, MutableLiveData(), adminLogonResultLiveData)
    }

    private fun phone() = etPhone.text.toString().trim()

    /**
     * Checks run in order phone, code (only when needCode), password; the first failure shows its
     * toast and returns false. Whitespace-only text counts as empty.
     */
    private fun checkInput(needCode: Boolean): Boolean {
        if (!LoginUtils.checkPhone(this, "", phone())) return false
        if (needCode && Utils.isNullString(etVCode.text.toString())) {
            ToastManager.show(this, R.string.sign_up_no_vcode)
            return false
        }
        if (Utils.isNullString(etPassword.text.toString())) {
            ToastManager.show(this, R.string.sign_up_no_password)
            return false
        }
        return true
    }

    private fun logon() {
        val password = etPassword.text.toString()
        saasLogonRepository?.reqLogon(null, phone(), password, stateLiveData = stateLiveData, resultLiveData = logonResultLiveData)
        logonRepository?.reqLogon(false, null, phone(), password, stateLiveData = stateLiveData, resultLiveData = logonResultLiveData)
    }

    private fun sendCode() {
        saasLogonRepository?.reqSendCodeForLogon(null, phone(), stateLiveData, codeResultLiveData)
        logonRepository?.reqSendCodeForLogonNew(null, phone(), stateLiveData, codeResultLiveData)
    }

    private fun logonByCodeAndPassword() {
        val password = etPassword.text.toString()
        val code = etVCode.text.toString()
        saasLogonRepository?.reqLogonByCodeAndPassword(null, phone(), password, code, stateLiveData, logonResultLiveData)
        logonRepository?.reqLogonByCodeAndPassword(null, phone(), password, code, stateLiveData, logonResultLiveData)
    }
}
