package com.taltevo.android.user.account.utils;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.mmkv.AppMMKV;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.rest.user.GetRSAPublicKeyRequest;
import com.taltevo.android.tools.EHCallback;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.encrypt.GetRSAPublicKeyCommand;
import com.taltevo.rest.region.RegionCodeDTO;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Phone and password checks of the account screens, and the RSA protection of the fields sent with
 * encryptAlg "RSA".
 */
public class LoginUtils {

    private static final int DEFAULT_REGION_CODE = 86;

    /**
     * Encrypts a field with the server's RSA public key cached in AppMMKV (PKCS#1 v1.5, Base64). Without a
     * usable key the field is sent as it is, and the server refuses it.
     */
    public static String protectParam(String param) {
        if (param == null) {
            return "";
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(AppMMKV.getRSAPublicKey(), Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(param.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return param;
        }
    }

    /** Runs the step at once when the server's public key is cached, else once GetRSAPublicKeyRequest has cached it. */
    public static void withRsaPublicKey(BaseFragmentActivity activity, EHCallback step) {
        if (!Utils.isNullString(AppMMKV.getRSAPublicKey())) {
            step.onCallback();
            return;
        }
        GetRSAPublicKeyCommand command = new GetRSAPublicKeyCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetRSAPublicKeyRequest request = new GetRSAPublicKeyRequest(activity, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                step.onCallback();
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
        activity.executeRequest(request.call());
    }

    public static Integer getRegionCode(Integer regionCode) {
        return regionCode == null ? DEFAULT_REGION_CODE : regionCode;
    }

    public static Integer getRegionCode(RegionCodeDTO region) {
        return getRegionCode(region == null ? null : region.getCode());
    }

    /**
     * A mainland number (region 86, the default) has 11 digits and starts with 1; others have 5 to 15 digits.
     */
    public static boolean checkPhone(Context context, String regionText, String phone) {
        String region = regionText == null ? "" : regionText.replace("+", "").trim();
        boolean valid = phone != null && ((region.isEmpty() || region.equals("86"))
                ? phone.matches("1\\d{10}") : phone.matches("\\d{5,15}"));
        if (!valid) {
            ToastManager.showToastShort(context, R.string.sign_up_phone_error);
        }
        return valid;
    }

    /**
     * With foreign phones supported the phone is shown with its region, e.g. "+86 13812345678".
     */
    public static String getPhoneWithRegionCode(String regionText, Integer code, String phone, boolean foreign) {
        if (!foreign) {
            return phone;
        }
        String region = Utils.isNullString(regionText) ? "+" + getRegionCode(code) : regionText;
        return region + " " + phone;
    }

    /** The region picker shows only when foreign phones are supported; the phone icon stands in its place otherwise. */
    public static void configRegionPickerVisible(View layoutRegion, View ivPhone, boolean visible) {
        layoutRegion.setVisibility(visible ? View.VISIBLE : View.GONE);
        ivPhone.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public static boolean checkPassword(EditText etPassword, Context context, int min, int max) {
        int length = etPassword.getText().length();
        if (length < min || length > max) {
            ToastManager.showToastShort(context, context.getString(R.string.password_format_error, min, max));
            return false;
        }
        return true;
    }

    /** The page that lists the namespace's agreements (service and privacy), on the API server. */
    public static String generateAgreementListUrl() {
        return NetworkSdkPreferences.getUrl("/agreement/list?namespaceId=" + TaltevoApp.getBaseConfig().getNamespace());
    }

    public static boolean checkForgotPasswd(Context context, EditText etPassword, EditText etConfirm, int min, int max) {
        if (!checkPassword(etPassword, context, min, max)) {
            return false;
        }
        if (!etPassword.getText().toString().equals(etConfirm.getText().toString())) {
            ToastManager.showToastShort(context, R.string.toast_sign_in_passwd_unconherence);
            return false;
        }
        return true;
    }
}
