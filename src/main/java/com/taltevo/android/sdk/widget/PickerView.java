/*
 * Builds, in code, a full-screen dimmed overlay holding a bottom panel with a button bar and a
 * NumberPicker. The overlay starts GONE; show and hide only toggle its visibility, so the caller
 * must first add getView to a layout. setDataList maps the strings to picker indexes 0..n-1, and
 * confirm reports the selected index, which getItem turns back into its string.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A one-column picker that slides over the bottom of the screen. The caller adds getView() to its
 * layout; show() makes it visible and the positive button reports the picked index.
 */
public class PickerView {

    public interface OnPositiveClickListener {
        void onClick(int position);
    }

    /**
     * The overlay root; its visibility is the picker's whole shown or hidden state.
     */
    private final FrameLayout mView;
    private final NumberPicker mPicker;
    private final TextView mCancel;
    private final TextView mPositive;
    private ArrayList<String> mData = new ArrayList<>();
    private OnPositiveClickListener mListener;

    public PickerView(Activity activity) {
        mView = new FrameLayout(activity);
        mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Translucent black behind the panel.
        mView.setBackgroundColor(0x66000000);
        mView.setVisibility(View.GONE);
        // A tap on the dimmed area outside the panel hides the picker.
        mView.setOnClickListener(v -> hide());
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Clickable, so taps on the panel stop there and do not reach the overlay's hide listener.
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(activity);
        mCancel = button(activity, "取消");
        mPositive = button(activity, "确定");
        View space = new View(activity);
        bar.addView(mCancel);
        // A weighted spacer that pushes cancel to the left edge and confirm to the right.
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(mPositive);
        mPicker = new NumberPicker(activity);
        // Keeps the picker's inner text field from taking focus, so the keyboard does not open.
        mPicker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        panel.addView(bar);
        panel.addView(mPicker);
        mView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mCancel.setOnClickListener(v -> hide());
        mPositive.setOnClickListener(v -> {
            // Hidden before the report, so a listener that shows the picker again is not undone.
            hide();
            // With an empty list there is no item to report, so nothing is called.
            if (mListener != null && !mData.isEmpty()) {
                mListener.onClick(mPicker.getValue());
            }
        });
    }

    private static TextView button(Activity activity, String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setPadding(40, 30, 40, 30);
        return tv;
    }

    public View getView() {
        return mView;
    }

    public void setCancelButtonVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps cancel's space.
        mCancel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPositiveTextColor(int color) {
        mPositive.setTextColor(color);
    }

    public void setDataList(ArrayList<String> data) {
        // The list is kept by reference; a null list becomes an empty one.
        mData = data == null ? new ArrayList<>() : data;
        // Cleared before the range changes, so the old labels are never checked against the new
        // range.
        mPicker.setDisplayedValues(null);
        mPicker.setMinValue(0);
        // Three items give a range of 0..2; an empty list still gives 0..0, with no labels shown.
        mPicker.setMaxValue(Math.max(0, mData.size() - 1));
        mPicker.setDisplayedValues(mData.isEmpty() ? null : mData.toArray(new String[0]));
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        mListener = listener;
    }

    public String getItem(int position) {
        // Returns null for an index outside the list, such as any index while the list is empty.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }
}
