/*
 * Runs the second step of an admin logon: it shows the admin's masked phone number, makes sure an
 * RSA public key is cached, runs a picture-code check, and then asks the server to send an SMS
 * code. Control flows from onCreate (fetching the key first only when none is cached) to
 * verifyPictureCodeAndReqSendVerificationCode, then to getCode once the picture check passes, and
 * finally to onRestComplete, which starts a one-minute countdown on the retry button. A completed
 * code is posted as an AdminLogonVerificationCodeEvent. The AdminLogonVerifiedEvent that comes
 * back either finishes the screen or clears the input. The countdown state is shared through
 * startTime, timeHandler and timeRunnable.
 */
package com.taltevo.android.user.account

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.mmkv.AppMMKV
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityAdminLogonVerificationBinding
import com.taltevo.android.rest.user.GetRSAPublicKeyRequest
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText
import com.taltevo.android.sdk.widget.keyboard.CodeInputKeyboardUtil
import com.taltevo.android.user.account.event.AdminLogonVerificationCodeEvent
import com.taltevo.android.user.account.event.AdminLogonVerifiedEvent
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.volley.framwork.Request
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.encrypt.GetRSAPublicKeyCommand
import com.taltevo.rest.user.user.SendVerificationCodeCommand
import com.taltevo.rest.user.user.VerificationCodeOperationType
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the RestCallback only for the SMS send request. The key request in getRSAPublicKey uses
 * its own anonymous callback.
 */
class AdminLogonVerificationActivity : BaseFragmentActivity(), RestCallback {

    companion object {
        /**
         * 60,000 ms: how long the retry button stays disabled after a code is sent.
         */
        private const val TIME_LIMIT = 1 * 60 * 1000L
        /**
         * Request id that lets the shared callbacks tell the SMS send request apart from other
         * requests.
         */
        private const val REST_GET_CODE = 1
        private const val KEY_REGION_CODE = "regionCode"
        private const val KEY_PHONE_NUMBER = "phoneNumber"

        @JvmStatic
        fun actionActivity(context: Context, regionCode: Int?, phoneNumber: String?) {
            val intent = Intent(context, AdminLogonVerificationActivity::class.java).apply {
                putExtra(KEY_REGION_CODE, regionCode)
                putExtra(KEY_PHONE_NUMBER, phoneNumber)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAdminLogonVerificationBinding
    private var regionCode: Int? = null
    private var phoneNumber: String? = null
    /**
     * A value of 0 means no countdown is running: (0 + TIME_LIMIT) minus the current time is
     * negative, so the button is enabled.
     */
    private var startTime = 0L
    /**
     * Read from the cache when the activity is constructed. onCreate fetches the key only when
     * this is null or empty.
     */
    private var rsaPublicKey: String? = AppMMKV.getRSAPublicKey()
    private lateinit var keyboardUtil: CodeInputKeyboardUtil
    private lateinit var pictureCodeVerifyHelper: PictureCodeVerifyHelper
    private var timeHandler = Handler()
    /**
     * Reposted every 500 ms by updateButtonState while the countdown runs, and removed in
     * onDestroy so no tick runs after the activity is gone.
     */
    private var timeRunnable = Runnable { updateButtonState() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("")

        binding = ActivityAdminLogonVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navigationBar?.setShowDivider(false)

        keyboardUtil = CodeInputKeyboardUtil(this, binding.layoutKeyboard)
        parseData()
        setListener()
        updatePhoneNumber()

        // The picture check and SMS request start only once a key is present. Without a cached key
        // they run from the fetch callback, and if the fetch fails they wait for the retry button.
        if (Utils.isNullString(rsaPublicKey)) {
            getRSAPublicKey {
                verifyPictureCodeAndReqSendVerificationCode()
            }
        } else {
            verifyPictureCodeAndReqSendVerificationCode()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reattaches the custom code keyboard each time the screen returns to the foreground,
        // because onPause hides it.
        if (!keyboardUtil.isShowKeyboard) {
            keyboardUtil.attachTo(binding.editCode)
        }
    }

    override fun onPause() {
        super.onPause()
        if (keyboardUtil.isShowKeyboard) {
            keyboardUtil.hideKeyboard()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timeHandler.removeCallbacks(timeRunnable)
    }

    /**
     * 解析数据
     */
    private fun parseData() {
        // Defaults to 86 when the extra is missing.
        regionCode = intent?.getIntExtra(KEY_REGION_CODE, 86)
        phoneNumber = intent?.getStringExtra(KEY_PHONE_NUMBER)
    }

    /**
     * 更新手机号
     */
    private fun updatePhoneNumber() {
        if (Utils.isNullString(phoneNumber)) {
            binding.tvAdminPhone.visibility = View.GONE
        } else {
            binding.tvAdminPhone.visibility = View.VISIBLE
            phoneNumber?.run {
                // Masks the middle digits. For example, "13812345678" becomes "138****5678"
                // (substring(0,3) plus substring(7)). Numbers shorter than 11 characters yield an
                // empty string, so the spans below cover zero characters and nothing is
                // highlighted.
                val hidePhone = if (length >= 11) {
                    "%1\$s****%2\$s".format(substring(0, 3), substring(7))
                } else {
                    ""
                }
                val content = getString(
                    R.string.please_enter_admin_sms_verification_code,
                    hidePhone
                )
                val ssb = SpannableString(content)
                // Locates the masked number inside the formatted sentence so that the colour, size
                // and bold spans apply only to it.
                val indexStart = content.indexOf(hidePhone)
                val indexEnd = indexStart + hidePhone.length
                ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@AdminLogonVerificationActivity, R.color.sdk_color_104)),
                    indexStart,
                    indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //设置字体大小
                ssb.setSpan(AbsoluteSizeSpan(DensityUtils.sp2px(this@AdminLogonVerificationActivity, 14F)),
                    indexStart,
                    indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                //设置字体粗体
                ssb.setSpan(StyleSpan(Typeface.BOLD),
                    indexStart,
                    indexEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvAdminPhone.text = ssb
            }
        }
    }

    private fun setListener() {
        // Tapping the field brings the code keyboard back if it was dismissed.
        binding.editCode.setCallback(object : CodeInputEditText.Callback {
            override fun showKeyboard() {
                if (!keyboardUtil.isShowKeyboard) {
                    keyboardUtil.attachTo(binding.editCode)
                }
            }
        })
        binding.editCode.setInputCodeCompleteListener(object : CodeInputEditText.InputCodeCompleteListener {
            // The progress shown here stays up until an AdminLogonVerifiedEvent either hides it or
            // finishes the screen.
            override fun onInputCodeComplete(inputCode: String) {
                showProgress(R.string.logging_in)
                EventBus.getDefault().post(AdminLogonVerificationCodeEvent(inputCode))
            }
        })
        binding.btnRetry.setOnClickListener(object : MildClickListener() {
            override fun onMildClick(view: View?) {
                // The helper exists only after a key was available. Otherwise the key fetch is
                // retried first, and it rebuilds the helper in its callback.
                if (::pictureCodeVerifyHelper.isInitialized) {
                    pictureCodeVerifyHelper.verify(regionCode, phoneNumber)
                } else {
                    getRSAPublicKey { verifyPictureCodeAndReqSendVerificationCode() }
                }
            }
        })
    }

    /**
     * 开始定时器
     */
    private fun startTimer() {
        // Stamps the send time. updateButtonState then keeps rescheduling itself until TIME_LIMIT
        // has passed.
        startTime = System.currentTimeMillis()
        updateButtonState()
    }

    private fun updateButtonState() {
        // Stops the ticking loop once the activity is finishing, so no further post happens.
        if (isFinishing) {
            return
        }
        // Example: 20,300 ms after startTime, this is 39,700 ms. Integer division then shows
        // "39s".
        val expiredTime: Long = (startTime + TIME_LIMIT) - System.currentTimeMillis()
        if (expiredTime > 0) {
            binding.btnRetry.isEnabled = false
            binding.btnRetry.text = TaltevoApp.getContext().getString(
                R.string.retrieve_verification_code_after,
                "${expiredTime / 1000}s")
            // Polling every 500 ms keeps the whole-second label from lagging by more than half a
            // second.
            timeHandler.postDelayed(timeRunnable, 500)
        } else {
            binding.btnRetry.isEnabled = true
            binding.btnRetry.setText(R.string.vcode_retry)
        }
    }

    /**
     * 校验图片验证码和发送短信验证码
     */
    private fun verifyPictureCodeAndReqSendVerificationCode() {
        // Builds a new helper on each call, replacing any earlier one. Its callbacks route
        // progress and requests through this activity, and a passed check leads to getCode.
        pictureCodeVerifyHelper = PictureCodeVerifyHelper(this, object : PictureCodeVerifyHelper.Callback {
            override fun showProgress() {
                this@AdminLogonVerificationActivity.showProgress()
            }

            override fun hideProgress() {
                this@AdminLogonVerificationActivity.hideProgress()
            }

            override fun executeRequest(request: Request<*>) {
                this@AdminLogonVerificationActivity.executeRequest(request)
            }

            override fun verifiedSuccess() {
                getCode()
            }
        })
        pictureCodeVerifyHelper.verify(regionCode, phoneNumber)
    }

    /**
     * 获取验证码
     */
    private fun getCode() {
        val command = SendVerificationCodeCommand()
        // The command declares RSA alongside the phone value that has gone through
        // LoginUtils.protectParam.
        command.encryptAlg = "RSA"
        command.regionCode = LoginUtils.getRegionCode(regionCode)

        command.phone = LoginUtils.protectParam(phoneNumber)

        command.namespaceId = TaltevoApp.getBaseConfig().namespace
        command.operationType = VerificationCodeOperationType.ADMIN_LOGON.text
        val request = SendVerificationCodeRequest(this, command)
        // This id routes the reply to the REST_GET_CODE branches of onRestComplete and
        // onRestError.
        request.id = REST_GET_CODE
        request.setRestCallback(this)
        executeRequest(request.call())
    }

    /**
     * On success, it reads the key back from AppMMKV, not from the response, and then runs the
     * callback. On error the callback is never called, so the flow resumes only from the retry
     * button.
     */
    private fun getRSAPublicKey(callback: () -> Unit) {
        val command = GetRSAPublicKeyCommand().apply {
            namespaceId = TaltevoApp.getBaseConfig().namespace
        }
        val request = GetRSAPublicKeyRequest(TaltevoApp.getContext(), command)
        // Shows progress immediately. After that, the state callback toggles it, hiding it on any
        // state other than RUNNING.
        showProgress()
        request.setRestCallback(object : RestCallback {
            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                return false
            }

            override fun onRestComplete(base: RestRequestBase?, response: RestResponseBase?): Boolean {
                rsaPublicKey = AppMMKV.getRSAPublicKey()
                callback()
                return true
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
                if (state == RestRequestBase.RestState.RUNNING) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }

        })
        executeRequest(request.call())
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        when (request?.id) {
            REST_GET_CODE -> {
                //开始计时
                startTimer()
                val vcodeTip = getString(
                    R.string.vcode_has_send_to,
                    LoginUtils.getPhoneWithRegionCode(
                        null,
                        regionCode,
                        phoneNumber,
                        TaltevoApp.getBaseConfig().isSupportForeignPhone
                    )
                )
                ToastManager.showToastLong(this, vcodeTip)
            }
        }
        return true
    }

    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        when (request?.id) {
            REST_GET_CODE -> {
                // Resetting startTime to 0 makes updateButtonState re-enable the retry button at
                // once.
                startTime = 0L
                updateButtonState()
            }
        }
        return false
    }

    /**
     * Every branch is empty, so state changes of the SMS request have no effect.
     */
    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        when (state) {
            RestRequestBase.RestState.RUNNING -> {

            }
            RestRequestBase.RestState.DONE -> {

            }
            RestRequestBase.RestState.QUIT -> {

            }
            else -> {}
        }
    }

    /**
     * 管理员登录验证事件结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminLogonVerifiedEvent(event: AdminLogonVerifiedEvent) {
        // Ignores results that arrive while the screen is already closing.
        if (isFinishing) {
            return
        }
        if (event.isSuccess) {
            ToastManager.show(this, R.string.login_successful)
            finish()
        } else {
            // A failure clears the entered code for a new attempt and removes the progress shown
            // when the code was completed.
            binding.editCode.setText("")
            hideProgress()

            if (!Utils.isNullString(event.errorDesc)) {
                ToastManager.show(this@AdminLogonVerificationActivity, event.errorDesc)
            }
            // A failure with error code 10006 also closes the screen instead of allowing another
            // attempt.
            if (event.errorCode == 10006) {
                finish()
            }
        }
    }

}
