package com.taltevo.android.user.account;

import android.app.Activity;

import com.taltevo.android.volley.framwork.Request;

/**
 * The picture-code (machine) check that comes before an SMS code is sent. The captcha service behind it is not
 * rebuilt here: this plain stand-in lets every check pass, so the caller goes on to send the code.
 */
public class PictureCodeVerifyHelper {

    private final Activity activity;
    private final Callback callback;

    public PictureCodeVerifyHelper(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void verify(Integer regionCode, String phone) {
        if (!activity.isFinishing()) {
            callback.verifiedSuccess();
        }
    }

    /** Only verifiedSuccess must be given, so a lambda can stand for the callback. */
    public interface Callback {
        default void showProgress() {
        }

        default void hideProgress() {
        }

        default void executeRequest(Request<?> request) {
        }

        void verifiedSuccess();
    }
}
