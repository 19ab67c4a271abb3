/*
 * Wraps one inflated TextView that shows the current address from AddressHelper. The text is read
 * at construction and again only when update is called, so callers must call update after the
 * current address changes.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;

/**
 * The current address's name in a launchpad's tool bar; a tap goes to the listener. Style 0 draws
 * dark text (over a light background), style 1 light text (over the tool bar's colour).
 */
public class CurrentAddressInfoView {

    public interface OnClick {
        void onClick();
    }

    private final Context mContext;
    private final TextView mView;

    public CurrentAddressInfoView(Context context, final OnClick onClick) {
        mContext = context;
        mView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_current_address_info, null);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap is then ignored.
                if (onClick != null) {
                    onClick.onClick();
                }
            }
        });
        update();
    }

    public View getView() {
        return mView;
    }

    public void setStyle(int style) {
        // Any style other than 1 falls back to the dark text colour.
        mView.setTextColor(ContextCompat.getColor(mContext, style == 1 ? R.color.launchpad_text_light : R.color.launchpad_text_dark));
    }

    public void update() {
        AddressModel current = AddressHelper.getCurrent();
        if (current == null) {
            // With no current address, a fixed placeholder string is shown instead of a name.
            mView.setText(R.string.address_no_current);
        } else {
            mView.setText(current.getDisplayName());
        }
    }
}
