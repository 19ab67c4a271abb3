/*
 * Binds the admin logon verification layout's keyboard, code field, phone text and retry button to
 * fields once, at construction. It reuses the required-child lookup of
 * ActivityPasswordModifyBinding, so a layout missing any of those ids fails with a
 * NullPointerException naming the id.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.keyboard.CodeInputEditText;

/**
 * View binding of activity_admin_logon_verification, written as the view binding generator would.
 */
public final class ActivityAdminLogonVerificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutKeyboard;
    @NonNull
    public final CodeInputEditText editCode;
    @NonNull
    public final TextView tvAdminPhone;
    @NonNull
    public final Button btnRetry;

    private ActivityAdminLogonVerificationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches below the root; the view type comes from the field it is assigned
        // to, so a view of another class fails with a ClassCastException.
        this.layoutKeyboard = ActivityPasswordModifyBinding.find(rootView, R.id.layout_keyboard);
        this.editCode = ActivityPasswordModifyBinding.find(rootView, R.id.edit_code);
        this.tvAdminPhone = ActivityPasswordModifyBinding.find(rootView, R.id.tv_admin_phone);
        this.btnRetry = ActivityPasswordModifyBinding.find(rootView, R.id.btn_retry);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdminLogonVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params aren't resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_admin_logon_verification, null, false));
    }

    @NonNull
    public static ActivityAdminLogonVerificationBinding bind(@NonNull View rootView) {
        // The root has to be a LinearLayout, or this cast throws.
        return new ActivityAdminLogonVerificationBinding((LinearLayout) rootView);
    }
}
