/*
 * Drives a change-password screen for the account's phone number, with an optional first step that
 * checks an SMS code before the password form is shown. Setup is a chain of requests: the
 * double-check setting comes first, then the password-difference setting, then the register
 * setting that supplies the password regex and notice text. The next step in the chain starts
 * whether the previous one succeeds, fails or quits. Every request is routed back by its id
 * through onRestComplete, onRestError and onRestStateChanged, and SaaS builds swap in their own
 * request classes. A countdown held in startTime and timeHandler limits how often codes are sent,
 * and a successful change logs the user out and opens the logon screen.
 */
package com.taltevo.android.user.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.taltevo.aggregation.rest.VerifyCodeCommand
import com.taltevo.aggregation.rest.aggregation.PersonGetUserRegisterSettingRestResponse
import com.taltevo.android.R
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.app.LogonHelper
import com.taltevo.android.app.mmkv.UserInfoCache
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.databinding.ActivityPasswordModifyBinding
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.push.PushNotification
import com.taltevo.android.rest.user.CheckVerifyCodeRequest
import com.taltevo.android.rest.user.SetPasswordRequest
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.tools.NotificationUtils
import com.taltevo.android.tools.SmsContentHelper
import com.taltevo.android.tools.StaticUtils
import com.taltevo.android.user.account.rest.GetDoubleCheckSettingRequest
import com.taltevo.android.user.account.rest.GetPasswordDiffSettingRequest
import com.taltevo.android.user.account.rest.GetUserRegisterSettingRequest
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest
import com.taltevo.android.user.account.utils.LoginUtils
import com.taltevo.android.utils.EncryptUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.utils.shortcutbadger.ShortcutBadger
import com.taltevo.android.vendor.saas.rest.SaasCheckVerifyCodeRequest
import com.taltevo.android.vendor.saas.rest.SaasGetUserRegisterSettingRequest
import com.taltevo.android.vendor.saas.rest.SaasSendVerificationCodeRequest
import com.taltevo.android.vendor.saas.rest.SaasSetPasswordRequest
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.common.TrueOrFalseFlag
import com.taltevo.rest.region.RegionCodeDTO
import com.taltevo.rest.user.DeviceIdentifierType
import com.taltevo.rest.user.GetUserRegisterSettingCommand
import com.taltevo.rest.user.user.CheckVerifyCodeCommand
import com.taltevo.rest.user.user.SendVerificationCodeCommand
import com.taltevo.rest.user.user.SetPasswordCommand
import com.taltevo.rest.user.user.VerificationCodeOperationType
import com.taltevo.user.rest.user.GetUserRegisterSettingRestResponse
import com.taltevo.user.rest.user.SafetyGetDoubleCheckSettingRestResponse
import com.taltevo.user.rest.user.SafetyGetPasswordDiffSettingRestResponse
import com.gyf.immersionbar.ImmersionBar
import java.util.regex.Pattern

class PasswordModifyActivity : BaseFragmentActivity(), RestCallback, SmsContentHelper.OnSmsReceived {

    companion object {

        /**
         * Request ids set on each call and matched in the three RestCallback methods to route
         * results, so each value must stay distinct.
         */
        private const val REST_GET_VERIFICATION_CODE = 1
        private const val REST_RESET_PASSWORD = 2
        private const val REST_DOUBLE_CHECK_SETTING = 3
        private const val REST_CHECK_VERIFY_CODE = 4
        private const val REST_GET_PASSWORD_DIFF_SETTING = 5
        private const val REST_GET_USER_REGISTER_SETTING_FOR_SAAS = 6
        private const val REST_GET_USER_REGISTER_SETTING = 7

        /**
         * Passed to the region picker and matched in onActivityResult to read the chosen region
         * back.
         */
        private const val REQUEST_CODE_REGION = 101
        /**
         * Countdown length in milliseconds (60,000 ms, so 60 s) between sends of a verification
         * code.
         */
        private const val TIME_LIMIT = (60 * 1000).toLong()

        @JvmStatic
        fun actionActivity(context: Context?) {
            context?.let {
                val intent = Intent(context, PasswordModifyActivity::class.java)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Time in milliseconds when the last code was sent; the remaining time is startTime +
     * TIME_LIMIT - now, so 0 or any time more than a minute old means no countdown is running. For
     * example, 15,500 ms after a send the remaining time is 44,500 ms.
     */
    private var startTime: Long = 0
    /**
     * Filled from the cached phone region when logged in, or from the picker result; its code is
     * turned into a region code by LoginUtils.getRegionCode for each request.
     */
    private var currentRegion: RegionCodeDTO? = null

    /**是否开启双向验证，通过接口REST_DOUBLE_CHECK_SETTING获取
     * 校验方式：
     * 验证码/旧密码
     */
    private var doubleCheckFlag = false

    /**
     * 检查新旧密码是否相同的规则
     */
    private var checkPasswordDiffFlag = false

    /**
     * 至少相差passwordDiffCharsNum个字符
     */
    private var passwordDiffCharsNum = 0

    /**
     * Comes from the register-setting response; when Utils.isNullString judges it empty,
     * setPasswordRequest falls back to LoginUtils.checkPassword with a 6 to 20 range.
     */
    private var passwordRegex: String? = null
    /**
     * Shown in layoutPasswordNoticeMsg, which is hidden when this is empty.
     */
    private var passwordNoticeMsg: String? = null

    /**
     * Created on the first tap of the code button and reused afterwards.
     */
    private var pictureCodeVerifyHelper: PictureCodeVerifyHelper? = null

    /**
     * Set once a code has been sent successfully and cleared by the edit-phone icon; it picks the
     * retry label over the get label when the countdown ends.
     */
    @Volatile
    private var resendVCode = false

    /**
     * Assigned in initViews, which onCreate runs before the first request, because
     * onRestStateChanged and onRestComplete use it for the double-check request.
     */
    private lateinit var uiProgress: UiProgress

    /**
     * Shared by all three password fields so that any edit re-evaluates the done button.
     */
    private val mPasswordTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            refreshDoneButtonStatus()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }
    private lateinit var binding: ActivityPasswordModifyBinding
    /**
     * initViews must run before getDoubleCheckSettingRequest, since the request's RUNNING state
     * calls uiProgress.loading().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordModifyBinding.inflate(layoutInflater);
        setContentView(binding.root)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true).init();
        initViews()
        initListeners()
        getDoubleCheckSettingRequest()
    }

    override fun onResume() {
        // Restarts the ticking only while a countdown is still running; removing callbacks first
        // keeps two tick chains from running at once.
        if (startTime + TIME_LIMIT - System.currentTimeMillis() > 0) {
            timeHandler.removeCallbacks(timeRunnable)
            timeHandler.post(timeRunnable)
        }
        super.onResume()
    }

    override fun onPause() {
        // Stops the ticking while paused; the countdown itself lives in startTime, so time keeps
        // passing and onResume picks up where it should.
        timeHandler.removeCallbacks(timeRunnable)
        super.onPause()
    }

    /**
     * Created while the activity is constructed, so it posts to that thread's looper.
     */
    var timeHandler = Handler()
    /**
     * Each tick calls updateButtonState, which posts this runnable again 500 ms later for as long
     * as time remains.
     */
    var timeRunnable = Runnable { updateButtonState() }

    /**
     * With double check on and the password page showing (code layout gone), back returns to the
     * code page; in every other case it finishes the activity.
     */
    override fun onHomeBackClick(): Boolean {
        hideSoftInputFromWindow()
        if (doubleCheckFlag) { // 重回第一页
            if (binding.layoutVerificationCode.visibility == View.GONE) {
                binding.layoutVerificationCode.visibility = View.VISIBLE
                binding.layoutVerificationPassword.visibility = View.GONE
                return true
            }
        }
        finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that are not OK return here for every request code, so they never reach super.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_REGION -> {
                if (data == null) {
                    return
                }
                // The picker returns the region as JSON in the "region_json" extra, and the label
                // shows its regionCode.
                currentRegion = GsonHelper.fromJson(data.getStringExtra("region_json"),
                        RegionCodeDTO::class.java)
                binding.tvRegionCode.text = currentRegion?.regionCode
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun initViews() {
        getNavigationBar()?.apply {
            setShowDivider(false)
        }

        // Empty, error and network-blocked retries all restart the whole setup chain from the
        // double-check request.
        uiProgress = UiProgress(this, object : UiProgress.Callback {
            override fun todoAfterEmpty() {
                getDoubleCheckSettingRequest()
            }

            override fun todoAfterError() {
                getDoubleCheckSettingRequest()
            }

            override fun todoAfterNetworkBlocked() {
                getDoubleCheckSettingRequest()
            }

        });

        uiProgress.attach(binding.flContainer, binding.flContent);

        // A logged-in user cannot change the phone or region; both come from UserInfoCache, and
        // the region label is derived from the cached region code.
        if (LogonHelper.isLoggedIn()) {
            binding.etPhone.isEnabled = false
            binding.etPhone.setText(UserInfoCache.getAccount())
            currentRegion = RegionCodeDTO()
            currentRegion?.setCode(UserInfoCache.getPhoneRegion())
            binding.tvRegionCode.isEnabled = false
            binding.tvRegionCode.text = LoginUtils.getRegionCode(currentRegion?.code).toString()
        }
        binding.seeOldPasswordToggleView.setEditText(binding.etOldPassword)
        binding.seePasswordToggleView.setEditText(binding.etPassword)
        binding.seePasswordToggleViewConfirm.setEditText(binding.etPasswordConfirm)
        //根据是否开启国际手机号进行展示
        LoginUtils.configRegionPickerVisible(binding.layoutRegionCode, binding.ivPhone, TaltevoApp.getBaseConfig().isSupportForeignPhone)
        // Sets the starting button states once, because the text watchers only fire on later
        // edits.
        refreshVCodeButtonStatus()
        refreshNextStepButtonStatus()
        refreshDoneButtonStatus()
    }

    private fun initListeners() {
        // Every button goes through the one MildClickListener below, which dispatches on the view
        // id.
        binding.ivEditPhone.setOnClickListener(mildClickListener)
        binding.layoutRegionCode.setOnClickListener(mildClickListener)
        binding.btnVcodeTriggle.setOnClickListener(mildClickListener)
        binding.btnNextStep.setOnClickListener(mildClickListener)
        binding.btnDone.setOnClickListener(mildClickListener)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                refreshVCodeButtonStatus()
                refreshNextStepButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.etVcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                refreshNextStepButtonStatus()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.etOldPassword.addTextChangedListener(mPasswordTextWatcher)
        binding.etPassword.addTextChangedListener(mPasswordTextWatcher)
        binding.etPasswordConfirm.addTextChangedListener(mPasswordTextWatcher)
    }

    /**
     * Last link of the setup chain. SaaS builds use their own request with no command, while
     * others send the app namespace, and the id set here later tells onRestComplete which response
     * type to cast to.
     */
    private fun getUserRegisterSettingReq() {
        var request: RestRequestBase? = null
        if (TaltevoApp.getBaseConfig().isSaas()) {
            request = SaasGetUserRegisterSettingRequest(this).apply {
                id = REST_GET_USER_REGISTER_SETTING_FOR_SAAS
            }
        }else{
            val command = GetUserRegisterSettingCommand().apply {
                namespaceId = TaltevoApp.getBaseConfig().namespace
            }
            request = GetUserRegisterSettingRequest(this, command).apply {
                id = REST_GET_USER_REGISTER_SETTING
            }
        }
        request?.setRestCallback(this)
        executeRequest(request?.call())
    }

    /**
     * First link of the setup chain, also re-run by the uiProgress retry callbacks.
     */
    private fun getDoubleCheckSettingRequest() {
        GetDoubleCheckSettingRequest(this).apply {
            setRestCallback(this@PasswordModifyActivity)
            id = REST_DOUBLE_CHECK_SETTING
        }.also { executeRequest(it.call()) }
    }

    /**
     * Runs as the picture-verify helper's callback; it checks that the phone is present and valid
     * for the region label before sending.
     */
    fun getVerificationCode() {
        val phone = binding.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone)
            return
        }
        if (!LoginUtils.checkPhone(this, binding.tvRegionCode.text.toString(), phone)) {
            return
        }
        reqSendVerificationCode()
    }

    /**
     * Both variants send the phone through LoginUtils.protectParam with encryptAlg "RSA"; only the
     * non-SaaS command also carries the namespace and the CHANGE_PASSWORD operation type.
     */
    private fun reqSendVerificationCode() {
        val phone = binding.etPhone.text.toString()
        var request: RestRequestBase? = null
        val regionCode = LoginUtils.getRegionCode(currentRegion?.code)
        if (TaltevoApp.getBaseConfig().isSaas()) {
            val cmd = SendVerificationCodeCommand().apply {
                encryptAlg = "RSA"
                setRegionCode(regionCode)
                setPhone(LoginUtils.protectParam(phone))
            }
            request = SaasSendVerificationCodeRequest(this, cmd)
        } else {
            val cmd = SendVerificationCodeCommand().apply {
                encryptAlg = "RSA"
                setRegionCode(regionCode)
                setPhone(LoginUtils.protectParam(phone))
                namespaceId = TaltevoApp.getBaseConfig().namespace
                setOperationType(VerificationCodeOperationType.CHANGE_PASSWORD.text)
            }
            request = SendVerificationCodeRequest(this, cmd)
        }
        request?.setId(REST_GET_VERIFICATION_CODE)
        request?.setRestCallback(this)
        executeRequest(request?.call())
    }

    /**
     * Repeats the phone checks from getVerificationCode and also requires a non-empty code before
     * asking the server to verify it.
     */
    private fun checkVerifyCode() {
        if (TextUtils.isEmpty(binding.etPhone.text)) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone)
            return
        }
        if (!LoginUtils.checkPhone(this@PasswordModifyActivity, binding.tvRegionCode.text.toString(), binding.etPhone.text.toString())) {
            return
        }
        if (TextUtils.isEmpty(binding.etVcode.text)) {
            ToastManager.showToastShort(this@PasswordModifyActivity, R.string.sign_up_no_vcode)
            return
        }
        reqCheckVerifyCode()
    }

    /**
     * The SaaS command sends region, phone, code and device identifier, while the other sends the
     * protected phone as the identifier token plus the code. Because both branches assign request,
     * it is non-null after the if.
     */
    private fun reqCheckVerifyCode() {
        var request: RestRequestBase? = null
        if (TaltevoApp.getBaseConfig().isSaas()) {
            val cmd = VerifyCodeCommand().apply {
                encryptAlg = "RSA"
                setRegionCode(LoginUtils.getRegionCode(currentRegion?.code));
                setPhone(LoginUtils.protectParam(binding.etPhone.text.toString()))
                setVerificationCode(binding.etVcode.text.toString())
                setDeviceIdentifier(StaticUtils.getDeviceId())
                setDeviceIdentifierType(DeviceIdentifierType.DEVICE_LOGIN.name)
            }
            request = SaasCheckVerifyCodeRequest(this, cmd)
        } else {
            val cmd = CheckVerifyCodeCommand().apply {
                encryptAlg = "RSA"
                setIdentifierToken(LoginUtils.protectParam(binding.etPhone.text.toString()))
                setVerifyCode(binding.etVcode.text.toString())
            }
            request = CheckVerifyCodeRequest(this, cmd)
        }
        request.setId(REST_CHECK_VERIFY_CODE)
        request.setRestCallback(this)
        executeRequest(request.call())
    }

    /**
     * Second link of the setup chain, started from the double-check success.
     */
    private fun getPasswordDiffSettingRequest() {
        val request =  GetPasswordDiffSettingRequest(this)
        request.setId(REST_GET_PASSWORD_DIFF_SETTING)
        request.setRestCallback(this)
        executeRequest(request.call())
    }

    /**
     * Checks run in this order: password format, then new matching confirm, then the old/new
     * difference rule, and the first failure shows a tip and stops.
     */
    private fun setPasswordRequest() {
        if (Utils.isNullString(passwordRegex)) {
            if (!LoginUtils.checkPassword(binding.etPassword, this, 6, 20)) {
                return
            }
        } else {
            val pattern = Pattern.compile(if (passwordRegex == null) "" else passwordRegex)
            val matcher = pattern.matcher(binding.etPassword.text.toString())
            if (!matcher.matches()) {
                showWarningTopTip(R.string.password_modify_password_format_error)
                return
            }
        }
        val newPassword = binding.etPassword.text.toString()
        val newPasswordConfirm = binding.etPasswordConfirm.text.toString()
        if (newPassword != newPasswordConfirm) {
            showWarningTopTip(R.string.password_modify_two_new_password_error)
            return
        }
        //如果配置了检查新旧密码差异性
        if (checkPasswordDiffFlag && passwordDiffCharsNum > 0) {
            val oldPassword = binding.etOldPassword.text.toString()
            val newPassword = binding.etPassword.text.toString()
            if (!diffCharsNumValid(oldPassword, newPassword)) {
                showWarningTopTip(getString(R.string.password_modify_new_old_password_different_count_error, passwordDiffCharsNum))
                return
            }
        }
        reqSetPassword()
    }

    /**
     * Both passwords are SHA-256 digested and then passed through protectParam; the same command
     * is sent by either the SaaS or the standard request under the same id.
     */
    private fun reqSetPassword() {
        val cmd = SetPasswordCommand().apply {
            encryptAlg = "RSA"
            setOldPassword(LoginUtils.protectParam(EncryptUtils.digestSHA256(binding.etOldPassword.text.toString())))
            setNewPassword(LoginUtils.protectParam(EncryptUtils.digestSHA256(binding.etPassword.text.toString())))
        }
        if (TaltevoApp.getBaseConfig().isSaas()) {
            val request = SaasSetPasswordRequest(this, cmd)
            request.setId(REST_RESET_PASSWORD)
            request.setRestCallback(this)
            executeRequest(request.call())
        }else{
            val request = SetPasswordRequest(this, cmd)
            request.setId(REST_RESET_PASSWORD)
            request.setRestCallback(this)
            executeRequest(request.call())
        }
    }

    /**
     * 判断原始密码和新密码至少存在passwordDiffCharsNum个不同
     *
     * @param oldPassword 原始密码
     * @param newPassword 新密码
     * @return true表示这两密码符合要求，false表示这两密码不符合要求，不能通过
     */
    private fun diffCharsNumValid(oldPassword: String, newPassword: String): Boolean {
        var diffCount = 0
        for (i in newPassword.indices) {
            val c = newPassword[i]
            if (!oldPassword.contains(c.toString()) && ++diffCount >= passwordDiffCharsNum) {
                return true
            }
        }
        //计算结束后，如果最大的diffCount大于等于passwordDiffCharsNum也认为两者符合要求
        return diffCount >= passwordDiffCharsNum
    }

    /**
     * After a password change it clears notification 1, push notifications and the launcher badge,
     * takes the user offline, disconnects the client, then opens the logon screen and finishes.
     */
    private fun doExit() {
        NotificationUtils.cancelNotification(this, 1)
        PushNotification.getInstance(this).cancelNotification()
        ShortcutBadger.removeCount(this)
        LogonHelper.offLine(this)
        setDisconnectMessageClientOnPause(false)
        TaltevoApp.getClientController().disconnect(true)
        LogonActivity.actionActivity(this)
        finish()
    }

    private val mildClickListener: MildClickListener = object : MildClickListener() {
        override fun onMildClick(v: View) {
            when (v.id) {
                // Launches the region picker; its result arrives in onActivityResult under
                // REQUEST_CODE_REGION.
                R.id.layout_region_code -> ChoiceCountryAndRegionActivity.actionActivityForResult(this@PasswordModifyActivity, REQUEST_CODE_REGION)
                R.id.iv_edit_phone -> {
                    // Moving startTime back by one full TIME_LIMIT makes the remaining time
                    // non-positive. The countdown then ends at once and the phone and region
                    // become editable again unless the user is logged in. Clearing resendVCode sets the label back to "get"
                    // rather than "retry".
                    startTime = startTime - TIME_LIMIT
                    resendVCode = false
                    updateButtonState()
                    binding.etPhone.requestFocus()
                    binding.etPhone.setSelection(binding.etPhone.length())
                }
                R.id.btn_vcode_triggle -> {
                    if (pictureCodeVerifyHelper == null) {
                        // The helper is given the current region code and phone; its callback runs
                        // getVerificationCode, which sends the SMS request.
                        pictureCodeVerifyHelper = PictureCodeVerifyHelper(this@PasswordModifyActivity, PictureCodeVerifyHelper.Callback { getVerificationCode() })
                    }
                    pictureCodeVerifyHelper?.verify(LoginUtils.getRegionCode(currentRegion?.code), binding.etPhone.text.toString())
                }
                // Next step verifies the SMS code; done validates and submits the new password.
                R.id.btn_next_step -> checkVerifyCode()
                R.id.btn_done -> setPasswordRequest()
                else -> {}
            }
        }
    }

    /**
     * Clears any old code input and starts a fresh 60 s countdown from now.
     */
    private fun startTimer() {
        binding.etVcode.setText("")
        startTime = System.currentTimeMillis()
        updateButtonState()
    }

    private fun updateButtonState() {
        // Stops the tick chain once the activity is finishing, so no more posts are made.
        if (isFinishing) {
            return
        }
        val remainTime = startTime + TIME_LIMIT - System.currentTimeMillis()
        // While counting down, the phone and region are locked and the edit icon is shown. The
        // label uses integer seconds, so 44,500 ms remaining shows "44s", and a tick every 500 ms
        // keeps it current.
        if (remainTime > 0) {
            binding.layoutRegionCode.isEnabled = false
            binding.etPhone.isEnabled = false
            binding.ivEditPhone.visibility = View.VISIBLE
            binding.btnVcodeTriggle.text = "" + remainTime / 1000 + "s"
            binding.btnVcodeTriggle.isClickable = false
            binding.btnVcodeTriggle.isEnabled = false
            timeHandler.postDelayed(timeRunnable, 500)
        } else {
            // When the countdown ends, the phone and region unlock only for users who are not
            // logged in.
            binding.layoutRegionCode.isEnabled = !LogonHelper.isLoggedIn()
            binding.etPhone.isEnabled = !LogonHelper.isLoggedIn()
            binding.ivEditPhone.visibility = View.GONE
            binding.btnVcodeTriggle.isClickable = true
            binding.btnVcodeTriggle.isEnabled = true
            binding.btnVcodeTriggle.setText(if (resendVCode) R.string.vcode_retry else R.string.vcode_get)
        }
    }

    private fun refreshVCodeButtonStatus() {
        // The code button is enabled only when the phone field has text.
        binding.btnVcodeTriggle.isEnabled = !Utils.isNullString(binding.etPhone.text.toString())
    }

    /**
     * updateState takes 0 while phone or code is empty and 1 when both are filled;
     * onRestStateChanged uses 2 while the check request runs.
     */
    private fun refreshNextStepButtonStatus() {
        if (Utils.isNullString(binding.etPhone.text.toString()) || Utils.isNullString(binding.etVcode.text.toString())) {
            binding.btnNextStep.updateState(0)
        } else {
            binding.btnNextStep.updateState(1)
        }
    }

    /**
     * Same pattern for the done button, which needs all three password fields filled.
     */
    private fun refreshDoneButtonStatus() {
        if (Utils.isNullString(binding.etOldPassword.text.toString()) || Utils.isNullString(binding.etPassword.text.toString()) || Utils.isNullString(binding.etPasswordConfirm.text.toString())) {
            binding.btnDone.updateState(0)
        } else {
            binding.btnDone.updateState(1)
        }
    }

    override fun onSmsReceived() {
        // Zeroing startTime ends the countdown at once and sets the code button back to its ready
        // state.
        startTime = 0
        updateButtonState()
    }

    /**
     * Every id is reported as handled, and ids not listed fall through with no action.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        when (request?.id) {
            REST_GET_VERIFICATION_CODE -> {
                // Set before startTimer so that, once the countdown ends, the button offers a
                // retry.
                resendVCode = true
                startTimer()
                ToastManager.showToastLong(this, R.string.vcode_has_sended)
            }

            REST_CHECK_VERIFY_CODE -> {
                // A verified code moves to the password page and empties its fields, so no earlier
                // input is left there.
                binding.layoutVerificationCode.visibility = View.GONE
                binding.layoutVerificationPassword.visibility = View.VISIBLE
                SmileyUtils.showKeyBoard(this, binding.etOldPassword)
                //清空内容
                binding.etOldPassword.setText(null)
                binding.etPassword.setText(null)
                binding.etPasswordConfirm.setText(null)
            }

            REST_GET_PASSWORD_DIFF_SETTING -> {
                //获取微服务密码配置
                getUserRegisterSettingReq()
                val diffDto = (response as SafetyGetPasswordDiffSettingRestResponse).response
                diffDto?.let {
                    passwordDiffCharsNum = it.diffCharsNum.toInt()
                    // The rule is on only when the status code maps to TrueOrFalseFlag.TRUE; a
                    // null body leaves both fields at their defaults of false and 0.
                    checkPasswordDiffFlag = TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(it.status)
                }
            }
            REST_RESET_PASSWORD -> {
                // A successful change always ends the session through doExit.
                ToastManager.showToastLong(this, R.string.modify_password_success)
                doExit()
            }

            REST_DOUBLE_CHECK_SETTING -> {
                uiProgress.loadingSuccess();

                //获取密码差异配置
                getPasswordDiffSettingRequest()
                // A null body counts as double check off, which shows the password page straight
                // away.
                doubleCheckFlag = (response as SafetyGetDoubleCheckSettingRestResponse).response?.let {
                    TrueOrFalseFlag.TRUE == TrueOrFalseFlag.fromCode(it.status)
                } ?: false
                if (doubleCheckFlag) {
                    binding.layoutVerificationCode.visibility = View.VISIBLE
                    binding.layoutVerificationPassword.visibility = View.GONE
                } else {
                    binding.layoutVerificationCode.visibility = View.GONE
                    binding.layoutVerificationPassword.visibility = View.VISIBLE
                }
            }
            REST_GET_USER_REGISTER_SETTING,REST_GET_USER_REGISTER_SETTING_FOR_SAAS->{
                // The request id decides which response type to cast to, because the SaaS and
                // standard settings arrive as different classes.
                val dataResponse = if (request?.id == REST_GET_USER_REGISTER_SETTING_FOR_SAAS) {
                    (response as PersonGetUserRegisterSettingRestResponse).response
                } else {
                    (response as GetUserRegisterSettingRestResponse).response
                }
                passwordRegex = dataResponse?.passwordRegex
                passwordNoticeMsg = dataResponse?.passwordNoticeMsg
                binding.layoutPasswordNoticeMsg.visibility = if (Utils.isNullString(passwordNoticeMsg)) View.GONE else View.VISIBLE
                binding.tvPasswordNoticeMsg.text = passwordNoticeMsg
            }
            else -> {}
        }
        return true
    }

    /**
     * The code, check and reset errors are handled here and return true; the other ids return
     * false.
     */
    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        when (request?.id) {
            REST_GET_VERIFICATION_CODE -> {
                // A failed send ends the countdown so that the user can ask again right away.
                startTime = 0
                updateButtonState()
                showWarningTopTip(errDesc)
                return true
            }


            REST_CHECK_VERIFY_CODE -> {
                // Sets the buttons back to state 1 so that the user can submit again after the
                // tip.
                binding.btnNextStep.updateState(1)
                showWarningTopTip(errDesc)
                return true
            }

            REST_RESET_PASSWORD -> {
                binding.btnDone.updateState(1)
                showWarningTopTip(errDesc)
                return true
            }

            REST_DOUBLE_CHECK_SETTING -> {
                // Puts uiProgress into its error state, whose retry re-runs the setup chain.
                uiProgress.apiError();
            }

            REST_GET_PASSWORD_DIFF_SETTING ->{
                // A failed difference setting still goes on to load the register setting, so the
                // password regex and notice are still fetched.
                getUserRegisterSettingReq()
            }
            else -> {}
        }
        return false
    }

    /**
     * Running requests show per-button state 2, the uiProgress loader for the double-check
     * request, or the generic progress. DONE and QUIT set the buttons back to 1 or hide progress,
     * and QUIT of the difference setting also moves the setup chain on.
     */
    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
        when (state) {
            RestRequestBase.RestState.RUNNING -> {
                when (request?.id) {
                    REST_RESET_PASSWORD -> {
                        binding.btnDone.updateState(2)
                    }
                    REST_CHECK_VERIFY_CODE -> {
                        binding.btnNextStep.updateState(2)
                    }
                    REST_DOUBLE_CHECK_SETTING -> {
                        uiProgress.loading();
                    }
                    else -> showProgress()
                }
            }
            RestRequestBase.RestState.DONE -> {
                when (request?.id) {
                    REST_RESET_PASSWORD -> {
                        binding.btnDone.updateState(1)
                    }
                    REST_CHECK_VERIFY_CODE -> {
                        binding.btnNextStep.updateState(1)
                    }
                    else -> hideProgress()
                }
            }
            RestRequestBase.RestState.QUIT -> {
                when (request?.id) {
                    REST_RESET_PASSWORD -> {
                        binding.btnDone.updateState(1)
                    }
                    REST_CHECK_VERIFY_CODE -> {
                        binding.btnNextStep.updateState(1)
                    }
                    REST_DOUBLE_CHECK_SETTING -> {
                        // A quit double-check request shows the no-network state, whose retry
                        // starts the chain again.
                        uiProgress.networkNo()
                    }
                    REST_GET_PASSWORD_DIFF_SETTING -> {
                        hideProgress()
                        getUserRegisterSettingReq()
                    }
                    else -> hideProgress()
                }
            }
            else -> {}
        }
    }
}
