/*
 * Runs a two-step password-reset screen: the first step takes a phone number and an SMS code, the
 * second takes the new password twice. Every click goes through one MildClickListener, and each
 * server call carries a REST_* id so that the shared completion, error and state callbacks in this
 * class can move the flow on. Calls that protect parameters with RSA first make sure a public key
 * is cached, fetching it when needed and then resuming the pending step through a callback. A
 * 60-second countdown, re-evaluated by a Handler, locks phone entry while a sent code is pending.
 * A successful reset closes the activity.
 */
package com.taltevo.android.user.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.CheckVerifyCodeRequest;
import com.taltevo.android.rest.user.GetRSAPublicKeyRequest;
import com.taltevo.android.rest.user.ResetPasswordRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.sdk.widget.TopTip;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.tools.EHCallback;
import com.taltevo.android.tools.SmsContentHelper;
import com.taltevo.android.user.account.pages.PasswordForgottenVerifyMailActivity;
import com.taltevo.android.user.account.rest.SendVerificationCodeRequest;
import com.taltevo.android.user.account.rest.safety.GetResetPasswordEmailRequest;
import com.taltevo.android.user.account.rest.user.CheckAllowUserRestPwdRequest;
import com.taltevo.android.user.account.utils.LoginUtils;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;
import com.taltevo.android.utils.EncryptUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.encrypt.GetRSAPublicKeyCommand;
import com.taltevo.rest.region.RegionCodeDTO;
import com.taltevo.rest.user.safety.GetSafetyConfigCommand;
import com.taltevo.rest.user.safety.ResetPasswordEmailDTO;
import com.taltevo.rest.user.user.AppealAppendEmailCommand;
import com.taltevo.rest.user.user.CheckVerifyCodeCommand;
import com.taltevo.rest.user.user.ResetPasswordCommand;
import com.taltevo.rest.user.user.SendVerificationCodeCommand;
import com.taltevo.rest.user.user.VerificationCodeOperationType;
import com.taltevo.user.rest.user.SafetyGetResetPasswordEmailRestResponse;
import com.gyf.immersionbar.ImmersionBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as its own RestCallback for every request except the public-key fetch, which uses its own
 * anonymous callback.
 */
public class PasswordForgottenActivity extends BaseFragmentActivity implements RestCallback
        , SmsContentHelper.OnSmsReceived {

    /**
     * Request ids are set on each request and read back in onRestComplete, onRestError and
     * onRestStateChanged to decide what to do next, so every request needs a distinct value.
     */
    protected static final int REST_GET_VCODE = 1;
    protected static final int REST_RESET_PASSWORD = 2;
    protected static final int REST_CHECK_VERIFY_CODE = 3;

    /**
     * These intent-extra keys are protected, while the fixed region and phone keys below are
     * private.
     */
    protected static final String KEY_PASSWORD_REGEX = "passwordRegex";
    protected static final String KEY_PASSWORD_NOTICE_MSG = "passwordNoticeMsg";

    private static final String KEY_FIXED_REGION = "fixedRegion";
    private static final String KEY_FIXED_PHONE = "fixedPhone";
    private static final int REQUEST_CODE_REGION = 101;
    private static final int REQUEST_CODE_VERIFY_MAIL = 102;
    /**
     * The last two request ids are declared here, after the private keys, but belong to the same
     * id set as the three above.
     */
    protected static final int REST_GET_RESET_PASSWORD_EMAIL = 4;
    protected static final int REST_CHECK_ALLOW_USER_RESET_PWD = 5;

    protected EditText mEtPhone;
    protected EditText mEtVCode;
    protected EditText mEtPasswd;
    protected EditText mEtPasswdCfm;
    protected RegionCodeDTO mCurrentRegion;

    /**
     * The countdown length in milliseconds (60000), measured from startTime.
     */
    private static final long TIME_LIMT = 60 * 1000l;
    /**
     * Picks the label shown once the countdown ends: true after a code was sent (retry text),
     * false after the user chose to edit the phone (get text).
     */
    private volatile boolean mResendVcode = true;

    private View mLayoutFirstStep;
    private View mLayoutSecondStep;
    private View mLayoutRegionCode;
    private TextView mTvRegionCode;
    private ImageView mIvEditPhone;
    private SeePasswordToggleView mSeePasswordToggleView;
    private SeePasswordToggleView mSeePasswordToggleViewConfirm;
    private TextView mBtnVcodeTrigger;
    private SubmitButton mBtnNextStep;
    private SubmitButton mBtnDone;
    private String fixedPhone;
    private String passwordRegex;
    private String passwordNoticeMsg;
    /**
     * Stays null until the reset-password email setting has been fetched. A value of 1 sends the
     * user through mail verification before the second step, and any other value goes straight to
     * it.
     */
    private Byte resetPasswordEmailStatus = null;

    /**
     * Read from the cache when the activity is constructed and re-read after each key fetch. An
     * empty value makes the calling steps fetch a key first.
     */
    private String rsaPublicKey = AppMMKV.getRSAPublicKey();

    /**
     * Opens the screen with a region and phone that are locked. The phone field and region picker
     * are disabled and focus moves to the code field.
     */
    public static void actionActivity(Context context, int region, String phone, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.putExtra(KEY_FIXED_REGION, region);
        intent.putExtra(KEY_FIXED_PHONE, phone);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG,passwordNoticeMsg);
        context.startActivity(intent);
    }

    /**
     * Opens the screen without a fixed phone, so parseData falls back to region 86 and the phone
     * stays editable.
     */
    public static void actionActivity(Context context, String passwordRegex, String passwordNoticeMsg) {
        Intent intent = new Intent(context, PasswordForgottenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PASSWORD_REGEX, passwordRegex);
        intent.putExtra(KEY_PASSWORD_NOTICE_MSG,passwordNoticeMsg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        setContentView(R.layout.activity_password_forgotten);

        // parseData must run before initViews, which reads passwordNoticeMsg, fixedPhone and
        // mCurrentRegion.
        parseData();
        initViews();
        initListeners();
    }

    private PictureCodeVerifyHelper pictureCodeVerifyHelper;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_REGION:
                if (resultCode == RESULT_OK && data != null) {
                    // The region picker returns the region as JSON. The label then shows its
                    // region code, whereas a fixed phone shows the numeric code instead.
                    mCurrentRegion = GsonHelper.fromJson(data.getStringExtra("region_json"), RegionCodeDTO.class);
                    mTvRegionCode.setText(mCurrentRegion.getRegionCode());
                }
                break;
            case REQUEST_CODE_VERIFY_MAIL:
                // A successful mail verification opens the second step, exactly as toNextStep does
                // when no mail check is needed.
                if (resultCode == RESULT_OK) {
                    refreshDoneButtonStatus();
                    mLayoutFirstStep.setVisibility(View.GONE);
                    mLayoutSecondStep.setVisibility(View.VISIBLE);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void parseData(){
        Intent intent = getIntent();
        if(intent != null){
            // getIntExtra yields 86 when the extra is absent, so mCurrentRegion is always created
            // whenever an intent exists.
            int region = intent.getIntExtra(KEY_FIXED_REGION, 86);
            mCurrentRegion = new RegionCodeDTO();
            mCurrentRegion.setCode(region);
            fixedPhone = intent.getStringExtra(KEY_FIXED_PHONE);
            passwordRegex = intent.getStringExtra(KEY_PASSWORD_REGEX);
            passwordNoticeMsg = intent.getStringExtra(KEY_PASSWORD_NOTICE_MSG);
        }
    }

    private void initViews() {

        View layoutPasswordNoticeMsg = findViewById(R.id.layout_password_notice_msg);
        // The password rule note is shown only when a notice message was passed in.
        layoutPasswordNoticeMsg.setVisibility(Utils.isNullString(passwordNoticeMsg) ? View.GONE : View.VISIBLE);
        ((TextView)findViewById(R.id.tv_password_notice_msg)).setText(passwordNoticeMsg);

        ImageButton imageButtonBack = findViewById(R.id.imagebutton_back);
        // The tinted back icon needs explicit bounds before it is used as the button background.
        Drawable d = TintUtils.tintDrawable(ContextCompat.getDrawable(this, R.drawable.uikit_navigator_logon_back_btn_normal), ContextCompat.getColor(this, R.color.logon_back_icon_color));
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        imageButtonBack.setBackground(d);

        mLayoutFirstStep = findViewById(R.id.layout_first_step);
        mLayoutSecondStep = findViewById(R.id.layout_second_step);
        mLayoutRegionCode = findViewById(R.id.layout_region_code);
        mTvRegionCode = (TextView) findViewById(R.id.tv_region_code);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mEtVCode = (EditText) findViewById(R.id.et_vcode);
        mEtPasswd = (EditText) findViewById(R.id.et_password);
        mEtPasswdCfm = (EditText) findViewById(R.id.et_password_cfm);
        mIvEditPhone = (ImageView)findViewById(R.id.iv_edit_phone);
        mBtnVcodeTrigger = (TextView) findViewById(R.id.btn_vcode_triggle);
        mBtnNextStep = findViewById(R.id.btn_next_step);
        mBtnDone = (SubmitButton) findViewById(R.id.btn_done);
        mSeePasswordToggleView = findViewById(R.id.see_password_toggle_view);
        mSeePasswordToggleView.setEditText(mEtPasswd);
        mSeePasswordToggleViewConfirm = findViewById(R.id.see_password_toggle_view_confirm);
        mSeePasswordToggleViewConfirm.setEditText(mEtPasswdCfm);

        //判断是否打开国际手机的支持
        LoginUtils.configRegionPickerVisible(findViewById(R.id.layout_region_code),findViewById(R.id.iv_phone),
                TaltevoApp.getBaseConfig().isSupportForeignPhone());

        // With a fixed phone, the number is filled in and locked, and the keyboard opens on the
        // code field because only the code remains to be typed.
        if(!Utils.isNullString(fixedPhone)){
            mTvRegionCode.setText(String.valueOf(mCurrentRegion.getCode()));
            mEtPhone.setText(fixedPhone);
            mEtPhone.setEnabled(false);
            mLayoutRegionCode.setEnabled(false);
            SmileyUtils.showKeyBoard(this, mEtVCode);
        }

        // All three buttons get their initial state from the fields, which are empty unless a
        // fixed phone was set.
        refreshVCodeButtonStatus();
        refreshNextStepButtonStatus();
        refreshDoneButtonStatus();
    }

    private void initListeners() {
        setOnClickListener(R.id.imagebutton_back);
        setOnClickListener(R.id.iv_edit_phone);
        setOnClickListener(R.id.layout_region_code);
        setOnClickListener(R.id.btn_vcode_triggle);
        setOnClickListener(R.id.btn_next_step);
        setOnClickListener(R.id.btn_done);

        // Editing the phone affects both the get-code button and the next-step button, so both are
        // refreshed.
        mEtPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                refreshVCodeButtonStatus();
                refreshNextStepButtonStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        mEtVCode.addTextChangedListener(mTextWatcher);
        mEtPasswd.addTextChangedListener(mPasswordTextWatcher);
        mEtPasswdCfm.addTextChangedListener(mPasswordTextWatcher);
    }

    private void setOnClickListener(int ResId) {
        findViewById(ResId).setOnClickListener(mMildClickListener);
    }

    private final MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // On the second step, back returns to the first step rather than closing the screen.
            if (v.getId() == R.id.imagebutton_back) {
                if (mLayoutSecondStep.getVisibility() == View.VISIBLE) {
                    mLayoutSecondStep.setVisibility(View.GONE);
                    mLayoutFirstStep.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            } else if (v.getId() == R.id.layout_region_code) {
                ChoiceCountryAndRegionActivity.actionActivityForResult(PasswordForgottenActivity.this, REQUEST_CODE_REGION);
            }else if(v.getId() == R.id.iv_edit_phone){
                // Moving startTime back by a full limit makes the remaining time non-positive. For
                // example, 20 s into a countdown started at T, the remaining time is
                // T−60000+60000−(T+20000) = −20000, so updateButtonState unlocks the phone at
                // once.
                startTime -= TIME_LIMT;
                // Setting this flag before updateButtonState makes the button read "get" rather
                // than "retry".
                mResendVcode = false;
                updateButtonState();
                mEtPhone.requestFocus();
                mEtPhone.setSelection(mEtPhone.length());
            } else if (v.getId() == R.id.btn_vcode_triggle) {
                onGetVCodeClick();
            } else if (v.getId() == R.id.btn_next_step) {
                nextStep();
            } else if (v.getId() == R.id.btn_done) {
                resetPassword();
            }
        }
    };

    /**
     * The phone is checked for emptiness and then for a valid format, and a key is fetched if
     * needed. Only then does the picture-code check run, which in turn requests the SMS code.
     */
    private void onGetVCodeClick() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (!LoginUtils.checkPhone(this, mTvRegionCode.getText().toString(), mEtPhone.getText().toString())) {
            return;
        }
        if (Utils.isNullString(rsaPublicKey)) {
            getRsaPublicKey(this::verifyPictureCodeThenGetVCode);
        } else {
            verifyPictureCodeThenGetVCode();
        }
    }

    private void verifyPictureCodeThenGetVCode() {
        // The helper is created once and reused. Its callback forwards progress and request
        // execution to this activity and calls getVcode after a successful picture-code check.
        if (pictureCodeVerifyHelper == null) {
            pictureCodeVerifyHelper = new PictureCodeVerifyHelper(this, new PictureCodeVerifyHelper.Callback() {
                @Override
                public void showProgress() {
                    PasswordForgottenActivity.this.showProgress();
                }

                @Override
                public void hideProgress() {
                    PasswordForgottenActivity.this.hideProgress();
                }

                @Override
                public void executeRequest(Request request) {
                    PasswordForgottenActivity.this.executeRequest(request);
                }

                @Override
                public void verifiedSuccess() {
                    getVcode();
                }
            });
        }
        pictureCodeVerifyHelper.verify(
                LoginUtils.getRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getCode()),
                mEtPhone.getText().toString()
        );
    }

    /**
     * Callers make sure an RSA key is cached before this runs. The phone goes through
     * LoginUtils.protectParam, and the operation type marks the code as one for a forgotten
     * password.
     */
    protected void getVcode() {
        SendVerificationCodeCommand cmd = new SendVerificationCodeCommand();
        cmd.setEncryptAlg("RSA");
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setRegionCode(LoginUtils.getRegionCode(mCurrentRegion));
        cmd.setPhone(LoginUtils.protectParam(mEtPhone.getText().toString()));
        cmd.setOperationType(VerificationCodeOperationType.FORGET_PASSWORD.getText());
        SendVerificationCodeRequest request = new SendVerificationCodeRequest(PasswordForgottenActivity.this, cmd);
        request.setId(REST_GET_VCODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The same phone checks as onGetVCodeClick run again, plus a non-empty code.
     */
    private void nextStep() {
        if (TextUtils.isEmpty(mEtPhone.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_phone);
            return;
        }

        if (!LoginUtils.checkPhone(this, mTvRegionCode.getText().toString(), mEtPhone.getText().toString())) {
            return;
        }

        if (TextUtils.isEmpty(mEtVCode.getText())) {
            ToastManager.showToastShort(this, R.string.sign_up_no_vcode);
            return;
        }

        // SaaS builds skip the allowed-reset check and go straight to code verification. Other
        // builds check first and verify the code only when the server answers 1.
        if (TaltevoApp.getBaseConfig().isSaas()) {
            getRsaPublicKeyAndVerifyCode();
        } else {
            if (Utils.isNullString(rsaPublicKey)) {
                getRsaPublicKey(this::checkAllowUserResetPwd);
            } else {
                checkAllowUserResetPwd();
            }
        }
    }

    private void getRsaPublicKeyAndVerifyCode() {
        if (Utils.isNullString(rsaPublicKey)) {
            getRsaPublicKey(this::checkVerifyCode);
        } else {
            checkVerifyCode();
        }
    }

    /**
     * The phone, protected, is sent as the identifier token and the code is sent as typed. On
     * success, onRestComplete decides between the mail check and the second step.
     */
    protected void checkVerifyCode() {
        CheckVerifyCodeCommand cmd = new CheckVerifyCodeCommand();
        cmd.setEncryptAlg("RSA");
        cmd.setIdentifierToken(LoginUtils.protectParam(mEtPhone.getText().toString()));
        cmd.setVerifyCode(mEtVCode.getText().toString());
        CheckVerifyCodeRequest request = new CheckVerifyCodeRequest(PasswordForgottenActivity.this, cmd);
        request.setId(REST_CHECK_VERIFY_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * With no regex, LoginUtils checks both fields with lengths 6 to 20. With a regex, the fields
     * must first be equal, and then the whole confirm text must match, since matches() rejects
     * partial matches.
     */
    private void resetPassword() {
        //正则校验, 为空则忽略
        if (Utils.isNullString(passwordRegex)){
            if (!LoginUtils.checkForgotPasswd(this, mEtPasswd, mEtPasswdCfm, 6, 20)) {
                return;
            }
        }else {
            if(!mEtPasswd.getText().toString().equals(mEtPasswdCfm.getText().toString())){
                ToastManager.showToastShort(this, getString(com.taltevo.android.sdk.utils.R.string.toast_sign_in_passwd_unconherence));
                return;
            }

            Pattern r = Pattern.compile(passwordRegex);
            Matcher m = r.matcher(mEtPasswdCfm.getText());
            if(!m.matches()){
                // A failed match shows the pinned notice message passed in with the intent.
                TopTip.Param param = new TopTip.Param();
                param.message = passwordNoticeMsg;
                param.pin = true;
                TopTip.show(this,param);
                return;
            }
        }
        // The reset request is sent only after an RSA key is available.
        if (Utils.isNullString(rsaPublicKey)) {
            getRsaPublicKey(this::requestResetPassword);
        } else {
            requestResetPassword();
        }

    }

    /**
     * The request carries only the namespace and the protected phone. onRestComplete treats a
     * LongRestResponse of 1 as allowed and anything else as restricted.
     */
    protected void checkAllowUserResetPwd() {
        AppealAppendEmailCommand cmd = new AppealAppendEmailCommand();
        cmd.setEncryptAlg("RSA");
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        cmd.setPhone(LoginUtils.protectParam(mEtPhone.getText().toString()));
        CheckAllowUserRestPwdRequest request = new CheckAllowUserRestPwdRequest(PasswordForgottenActivity.this, cmd);
        request.setId(REST_CHECK_ALLOW_USER_RESET_PWD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The password is hashed with SHA-256 before protectParam. The request carries only the new
     * password.
     */
    protected void requestResetPassword() {
        ResetPasswordCommand cmd = new ResetPasswordCommand();
        cmd.setEncryptAlg("RSA");
        cmd.setNewPassword(LoginUtils.protectParam(EncryptUtils.digestSHA256(mEtPasswd.getText().toString())));
        ResetPasswordRequest request = new ResetPasswordRequest(PasswordForgottenActivity.this, cmd);
        request.setId(REST_RESET_PASSWORD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Unlike the other commands, this one uses the local namespace. Its result fills
     * resetPasswordEmailStatus.
     */
    protected void getResetPasswordEmailVerifySetting() {
        GetSafetyConfigCommand cmd = new GetSafetyConfigCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getLocalNamespace());
        GetResetPasswordEmailRequest request = new GetResetPasswordEmailRequest(this, cmd);
        request.setId(REST_GET_RESET_PASSWORD_EMAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Status 1 opens mail verification, and the second step follows in onActivityResult. Null or
     * any other value shows the second step directly and refreshes the done button from the
     * password fields.
     */
    private void toNextStep(){
        if (resetPasswordEmailStatus != null && resetPasswordEmailStatus.byteValue() == 1) {
            PasswordForgottenVerifyMailActivity.startPageForResult(this, REQUEST_CODE_VERIFY_MAIL,
                    LoginUtils.getRegionCode(mCurrentRegion), mEtPhone.getText().toString());
        }
        else {
            refreshDoneButtonStatus();
            mLayoutFirstStep.setVisibility(View.GONE);
            mLayoutSecondStep.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On success, the key is re-read from the AppMMKV cache and the pending action runs. On error,
     * the callback is not run, so the user must tap again. No state changes are handled, so no
     * progress is shown for this fetch.
     */
    private void getRsaPublicKey(EHCallback callback) {
        GetRSAPublicKeyCommand cmd = new GetRSAPublicKeyCommand();
        cmd.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetRSAPublicKeyRequest request = new GetRSAPublicKeyRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                rsaPublicKey = AppMMKV.getRSAPublicKey();
                callback.onCallback();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }

    /**
     * Routes each finished request by its id, and returns true for every id.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                // Marks that a code was sent, so the label after the countdown reads "retry".
                mResendVcode = true;
                startTimer();
                ToastManager.showToastLong(this, getString(R.string.vcode_has_send_to
                        , LoginUtils.getPhoneWithRegionCode(mCurrentRegion == null ? null : mCurrentRegion.getRegionCode(),
                                mCurrentRegion == null ? null : mCurrentRegion.getCode(), mEtPhone.getText().toString(),
                                TaltevoApp.getBaseConfig().isSupportForeignPhone())));
                break;
            case REST_RESET_PASSWORD:
                // 1 is the same state refreshDoneButtonStatus sets when both password fields are
                // filled, undoing the running state 2.
                mBtnDone.updateState(1);
                ToastManager.showToastShort(this,getString(R.string.txt_account_modified_password_success));
                finish();
                break;
            case REST_CHECK_VERIFY_CODE:
                boolean isSaas = TaltevoApp.getBaseConfig().isSaas();
                // The email setting is fetched only once. Later verifications reuse the cached
                // status, and SaaS builds never fetch it.
                if (isSaas || resetPasswordEmailStatus != null) {
                    toNextStep();
                } else{
                    getResetPasswordEmailVerifySetting();
                }
                break;
            case REST_GET_RESET_PASSWORD_EMAIL:
                // If the response has another type or a null DTO, the status stays null and
                // toNextStep shows the second step directly.
                if(response instanceof SafetyGetResetPasswordEmailRestResponse){
                    ResetPasswordEmailDTO resetPasswordEmailResponse = ((SafetyGetResetPasswordEmailRestResponse)response).getResponse();
                    if(resetPasswordEmailResponse != null) {
                        resetPasswordEmailStatus = resetPasswordEmailResponse.getStatus();
                    }
                }
                toNextStep();
                break;
            case REST_CHECK_ALLOW_USER_RESET_PWD:
                // Any response other than a LongRestResponse holding 1 shows the restriction hint,
                // and the code is not verified.
                if (response instanceof LongRestResponse
                        && ((LongRestResponse) response).getResponse() == 1) {
                    getRsaPublicKeyAndVerifyCode();
                } else {
                    showTopTip(TaltevoApp.getResources().getString(R.string.password_modify_restricted_hint), false, 1);
                }
                break;

        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        switch (request.getId()) {
            case REST_GET_VCODE:
                startTime = 0;
                updateButtonState();
                return false;
            case REST_RESET_PASSWORD:
                mBtnDone.updateState(1);
                break;
            case REST_CHECK_VERIFY_CODE:
            case REST_CHECK_ALLOW_USER_RESET_PWD:
                mBtnNextStep.updateState(1);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The reset request and the two next-step requests show their running state on their own
        // buttons. Every other request made with this callback uses the screen-wide progress.
        switch (state) {
            case RUNNING:
                if(request.getId() == REST_RESET_PASSWORD){
                    mBtnDone.updateState(2);
                }else if (request.getId() == REST_CHECK_VERIFY_CODE
                        || request.getId() == REST_CHECK_ALLOW_USER_RESET_PWD){
                    mBtnNextStep.updateState(2);
                }else {
                    showProgress();
                }
                break;
            case DONE:
            case QUIT:
                if(request.getId() == REST_RESET_PASSWORD){
                    mBtnDone.updateState(1);
                }else if (request.getId() == REST_CHECK_VERIFY_CODE
                        || request.getId() == REST_CHECK_ALLOW_USER_RESET_PWD){
                    mBtnNextStep.updateState(1);
                }else {
                    hideProgress();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSmsReceived() {
        startTime = 0;
        updateButtonState();
    }

    /**
     * Starts at 0, so the remaining time is negative until startTimer runs.
     */
    private long startTime;
    private void startTimer() {
        // Clearing the code field fires mTextWatcher, which disables next step until the new code
        // is typed.
        mEtVCode.setText("");
        startTime = System.currentTimeMillis();
        updateButtonState();
    }

    /**
     * Created with the activity, on the thread that constructs it, and used only to re-run
     * updateButtonState on a delay.
     */
    Handler timeHandler = new Handler();
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            updateButtonState();
        }
    };

    /**
     * Recomputes the remaining time on each call and reschedules itself every 500 ms while time
     * remains. For example, 12.3 s after startTimer the remaining time is 47700 ms and the label
     * reads "47s", because of integer division.
     */
    private void updateButtonState() {
        // Stops the rescheduling once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        long time = startTime + TIME_LIMT - System.currentTimeMillis();
        if (time > 0) {
            mLayoutRegionCode.setEnabled(false);
            mEtPhone.setEnabled(false);
            // The edit icon offers a way out of the countdown only when the phone isn't fixed.
            if(Utils.isNullString(fixedPhone)) {
                mIvEditPhone.setVisibility(View.VISIBLE);
            }else {
                mIvEditPhone.setVisibility(View.GONE);
            }
            mBtnVcodeTrigger.setText(time / 1000 + "s");
            mBtnVcodeTrigger.setClickable(false);
            mBtnVcodeTrigger.setEnabled(false);
            timeHandler.postDelayed(timeRunnable, 500);
        } else {

            // After the countdown, only an unfixed phone becomes editable again, and the icon
            // hides in either case.
            if(Utils.isNullString(fixedPhone)) {
                mLayoutRegionCode.setEnabled(true);
                mEtPhone.setEnabled(true);
            }else {
                mLayoutRegionCode.setEnabled(false);
                mEtPhone.setEnabled(false);
            }
            mIvEditPhone.setVisibility(View.GONE);
            mBtnVcodeTrigger.setClickable(true);
            mBtnVcodeTrigger.setEnabled(true);
            if (mResendVcode) {
                mBtnVcodeTrigger.setText(R.string.vcode_retry);
            } else {
                mBtnVcodeTrigger.setText(R.string.vcode_get);
            }
        }
    }

    /**
     * Enables the get-code button whenever the phone is non-empty. updateButtonState also sets
     * this button's enabled state, and the last call wins.
     */
    private void refreshVCodeButtonStatus() {
        mBtnVcodeTrigger.setEnabled(mEtPhone != null && !Utils.isNullString(mEtPhone.getText().toString()));
    }

    /**
     * State 0 when the phone or the code is empty, otherwise 1.
     */
    private void refreshNextStepButtonStatus() {
        if (mEtPhone == null || Utils.isNullString(mEtPhone.getText().toString())
                || mEtVCode == null || Utils.isNullString(mEtVCode.getText().toString())){
            mBtnNextStep.updateState(0);
        }else {
            mBtnNextStep.updateState(1);
        }
    }

    /**
     * State 0 when either password field is empty, otherwise 1. Whether the fields match is
     * checked only in resetPassword.
     */
    private void refreshDoneButtonStatus() {
        if (mEtPasswd == null || TextUtils.isEmpty(mEtPasswd.getText().toString())
                || mEtPasswdCfm == null || TextUtils.isEmpty(mEtPasswdCfm.getText().toString())){
            mBtnDone.updateState(0);
        }else {
            mBtnDone.updateState(1);
        }
    }

    /**
     * Attached to the code field, so typing or clearing a code updates the next-step button.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextStepButtonStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    /**
     * Shared by both password fields, so either edit re-evaluates the done button.
     */
    private final TextWatcher mPasswordTextWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
            refreshDoneButtonStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };
}
