/*
 * Builds its whole view tree in code inside the constructor: a horizontal bar holding a square
 * back button, a title that takes the leftover width and a row of menus at the right, stacked
 * above a thin divider in a white vertical container. The caller adds getView() to the screen.
 * Menu taps reach onMenuClick only when the activity is a BaseFragmentActivity. Back listeners
 * live in a list that getOnHomeBackClickListeners hands out directly; callers add to it and remove
 * from it, and the listeners are asked in the order they were added.
 */
package com.taltevo.android.sdk.widget.navigation;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's top bar: back button, title and text menus. A menu tap goes to the screen's onMenuClick; back asks the
 * listeners first (one returning true consumes it) and else finishes the screen.
 */
public class ZlNavigationBar {

    /**
     * Return true to consume the back tap, which keeps the activity open and skips any later
     * listeners.
     */
    public interface OnHomeBackClickListener {
        boolean onHomeBackClick();
    }

    private final Activity mActivity;
    private final LinearLayout mView;
    private final TextView mTitleView;
    private final LinearLayout mMenuLayout;
    private final View mDivider;
    /**
     * Handed out as is by its getter, so callers change this same list.
     */
    private final List<OnHomeBackClickListener> mOnHomeBackClickListeners = new ArrayList<>();

    public ZlNavigationBar(Activity activity) {
        mActivity = activity;
        // Bar height in pixels; the back button's width uses it too, which makes the button
        // square.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(activity);
        back.setImageResource(R.drawable.ic_navigation_back);
        back.setScaleType(ImageView.ScaleType.CENTER);
        back.setOnClickListener(v -> onHomeBack());
        bar.addView(back, new LinearLayout.LayoutParams(height, height));
        mTitleView = new TextView(activity);
        mTitleView.setTextColor(activity.getResources().getColor(R.color.sdk_color_black_light));
        mTitleView.setTextSize(18);
        // Zero width with weight 1 gives the title all remaining width, which pushes the menu row
        // to the right end.
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mMenuLayout = new LinearLayout(activity);
        bar.addView(mMenuLayout);
        mView = new LinearLayout(activity);
        mView.setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundColor(Color.WHITE);
        mView.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mDivider = new View(activity);
        mDivider.setBackgroundColor(activity.getResources().getColor(R.color.sdk_color_006));
        mView.addView(mDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                activity.getResources().getDimensionPixelSize(R.dimen.divider_tiny)));
    }

    public View getView() {
        return mView;
    }

    public String getTitle() {
        // Returns an empty string while no title has been set.
        return mTitleView.getText().toString();
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public List<OnHomeBackClickListener> getOnHomeBackClickListeners() {
        return mOnHomeBackClickListeners;
    }

    public void setShowDivider(boolean showDivider) {
        // GONE also removes the divider's space, so the container shrinks by its height.
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    /** Adds a text menu; a tap calls the screen's onMenuClick(id) while the menu is enabled. */
    public TextView addTextMenuView(int id, int textRes) {
        TextView menu = new TextView(mActivity);
        menu.setText(textRes);
        // A color state list, so the text color follows the menu's state, such as enabled or
        // disabled.
        menu.setTextColor(mActivity.getResources().getColorStateList(R.color.selector_navigation_menu_text));
        menu.setGravity(Gravity.CENTER);
        int padding = mActivity.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
        menu.setPadding(padding, 0, padding, 0);
        // In an activity that is not a BaseFragmentActivity, the tap does nothing.
        menu.setOnClickListener(v -> {
            if (mActivity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) mActivity).onMenuClick(id);
            }
        });
        // Menus are appended left to right in the order they are added.
        mMenuLayout.addView(menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return menu;
    }

    private void onHomeBack() {
        // Listeners must not add to or remove from the list during this call, or the for-each
        // iterator throws ConcurrentModificationException.
        for (OnHomeBackClickListener listener : mOnHomeBackClickListeners) {
            if (listener.onHomeBackClick()) {
                return;
            }
        }
        // Reached only when no listener consumed the tap, including when the list is empty.
        mActivity.finish();
    }
}
