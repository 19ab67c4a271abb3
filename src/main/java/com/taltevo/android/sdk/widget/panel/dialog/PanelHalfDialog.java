/*
 * Shows a panel fragment in a full-width dialog anchored to the screen bottom. The Builder builds
 * the panel from its fragment builder and copies the outside-touch setting onto a new dialog
 * before calling showNow. onCreateDialog applies that setting. onCreateView supplies an empty
 * FrameLayout with a generated id, and onViewCreated puts the panel into it through the child
 * fragment manager. The show listener is called with that panel once showNow returns.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;

/**
 * A dialog at the bottom of the screen that shows one panel fragment.
 */
public class PanelHalfDialog extends DialogFragment {

    public interface OnShowPanelFragmentListener {
        void onShowPanelFragment(BasePanelHalfFragment fragment);
    }

    private BasePanelHalfFragment mPanel;
    private boolean mOutsideTouchable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(requireContext());
        // The child transaction needs a view id to target, so the container gets a generated one.
        layout.setId(View.generateViewId());
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // mPanel is set only by Builder.show; on an instance made any other way it is null and the
        // container stays empty.
        if (mPanel != null) {
            // commitNow attaches the panel synchronously, so it is in place before this method
            // returns.
            getChildFragmentManager().beginTransaction().replace(view.getId(), mPanel).commitNow();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title area so the window holds only the panel.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(mOutsideTouchable);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null when the fragment shows no dialog, so the window lookup guards
        // against it.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Bottom gravity with full width and content height turns the centred dialog into a
            // bottom sheet sized by the panel.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Activity mActivity;
        private boolean mOutsideTouchable;
        private BasePanelHalfFragment.Builder mFragmentBuilder;
        private OnShowPanelFragmentListener mListener;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        /** Panels here are not dragged; the setting is kept for callers. */
        public Builder setDraggable(boolean draggable) {
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            mOutsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setPanelFragmentBuilder(BasePanelHalfFragment.Builder builder) {
            mFragmentBuilder = builder;
            return this;
        }

        public Builder setOnShowPanelFragmentListener(OnShowPanelFragmentListener listener) {
            mListener = listener;
            return this;
        }

        public PanelHalfDialog show() {
            PanelHalfDialog dialog = new PanelHalfDialog();
            // show requires setPanelFragmentBuilder to have been called first, since the panel is
            // built here.
            dialog.mPanel = mFragmentBuilder.build();
            dialog.mOutsideTouchable = mOutsideTouchable;
            // showNow adds the dialog at once under the class name as tag. The Activity must be a
            // FragmentActivity for this cast.
            dialog.showNow(((FragmentActivity) mActivity).getSupportFragmentManager(), PanelHalfDialog.class.getName());
            if (mListener != null) {
                mListener.onShowPanelFragment(dialog.mPanel);
            }
            return dialog;
        }
    }
}
