/*
 * Binds every view of the password change layout to a public final field when bind or inflate
 * creates the binding, so callers reach views without their own lookups. Each child comes through
 * find, which throws at once naming the missing id, so a bad layout fails at bind time rather than
 * on first use. find is package-private and static, so other bindings of this package share it.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.user.account.widget.SeePasswordToggleView;

/**
 * View binding of activity_password_modify, written as the view binding generator would.
 */
public final class ActivityPasswordModifyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LinearLayout flContent;
    @NonNull
    public final LinearLayout layoutPasswordNoticeMsg;
    @NonNull
    public final TextView tvPasswordNoticeMsg;
    @NonNull
    public final LinearLayout layoutVerificationCode;
    @NonNull
    public final LinearLayout layoutVerificationPassword;
    @NonNull
    public final LinearLayout layoutRegionCode;
    @NonNull
    public final TextView tvRegionCode;
    @NonNull
    public final View ivPhone;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivEditPhone;
    @NonNull
    public final EditText etVcode;
    @NonNull
    public final TextView btnVcodeTriggle;
    @NonNull
    public final SubmitButton btnNextStep;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final SeePasswordToggleView seeOldPasswordToggleView;
    @NonNull
    public final SeePasswordToggleView seePasswordToggleView;
    @NonNull
    public final SeePasswordToggleView seePasswordToggleViewConfirm;
    @NonNull
    public final SubmitButton btnDone;

    /**
     * Runs every lookup up front; the first missing child stops construction.
     */
    private ActivityPasswordModifyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The container field is the root itself; find looks only below the root, so it couldn't
        // return it.
        this.flContainer = rootView;
        this.flContent = find(rootView, R.id.fl_content);
        this.layoutPasswordNoticeMsg = find(rootView, R.id.layout_password_notice_msg);
        this.tvPasswordNoticeMsg = find(rootView, R.id.tv_password_notice_msg);
        this.layoutVerificationCode = find(rootView, R.id.layout_verification_code);
        this.layoutVerificationPassword = find(rootView, R.id.layout_verification_password);
        this.layoutRegionCode = find(rootView, R.id.layout_region_code);
        this.tvRegionCode = find(rootView, R.id.tv_region_code);
        // ivPhone is typed as plain View, so any view class under that id binds.
        this.ivPhone = find(rootView, R.id.iv_phone);
        this.etPhone = find(rootView, R.id.et_phone);
        this.ivEditPhone = find(rootView, R.id.iv_edit_phone);
        this.etVcode = find(rootView, R.id.et_vcode);
        this.btnVcodeTriggle = find(rootView, R.id.btn_vcode_triggle);
        this.btnNextStep = find(rootView, R.id.btn_next_step);
        this.etOldPassword = find(rootView, R.id.et_old_password);
        this.etPassword = find(rootView, R.id.et_password);
        this.etPasswordConfirm = find(rootView, R.id.et_password_confirm);
        this.seeOldPasswordToggleView = find(rootView, R.id.see_old_password_toggle_view);
        this.seePasswordToggleView = find(rootView, R.id.see_password_toggle_view);
        this.seePasswordToggleViewConfirm = find(rootView, R.id.see_password_toggle_view_confirm);
        this.btnDone = find(rootView, R.id.btn_done);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordModifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds getRoot to its own container.
        return bind(inflater.inflate(R.layout.activity_password_modify, null, false));
    }

    @NonNull
    public static ActivityPasswordModifyBinding bind(@NonNull View rootView) {
        // A root that isn't a FrameLayout makes this cast throw ClassCastException.
        return new ActivityPasswordModifyBinding((FrameLayout) rootView);
    }

    /** Looks a required child up, failing as generated bindings do when the layout lacks it. */
    static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches the children of a ViewGroup root and returns null when none
        // has the id; T is inferred from the caller's field, so the cast takes place at the
        // caller's assignment.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message appends the id's full resource name, in package:type/entry form, to
            // point at the missing view.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
