/*
 * Builds a horizontal title row. The Builder creates a vertically centred LinearLayout with a
 * title TextView, then appends each menu view after it. createTitleView wraps that same layout.
 * Because the title takes all spare width, menu views sit at the right end in the order they were
 * added.
 */
package com.taltevo.android.sdk.widget.panel.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title row of a half panel: the title, then its menu views on the right.
 */
public class PanelTitleView {
    private final LinearLayout mView;

    private PanelTitleView(LinearLayout view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    public static class Builder {
        private final LinearLayout mLayout;
        private final TextView mTitle;

        public Builder(Activity activity) {
            mLayout = new LinearLayout(activity);
            mLayout.setGravity(Gravity.CENTER_VERTICAL);
            mLayout.setPadding(32, 24, 32, 24);
            mTitle = new TextView(activity);
            mTitle.setTextSize(17);
            // Width 0 with weight 1 lets the title fill whatever the menu views leave, so a long
            // title shrinks instead of pushing the menus out.
            mLayout.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        public Builder setTitle(String title) {
            mTitle.setText(title);
            return this;
        }

        public Builder addMenuItem(View menu, View.OnClickListener listener) {
            menu.setOnClickListener(listener);
            mLayout.addView(menu);
            return this;
        }

        /**
         * The returned object wraps the builder's own layout, so later builder calls still change
         * the view it returns.
         */
        public PanelTitleView createTitleView() {
            return new PanelTitleView(mLayout);
        }
    }
}
