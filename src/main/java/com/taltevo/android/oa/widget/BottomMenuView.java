/*
 * Turns each child declared in the layout into a tab: onFinishInflate gives each one a click
 * handler and a count badge, in child order. A tap marks that tab selected through setSelectedItem
 * and then tells every registered listener, in registration order, which position was tapped. The
 * badge list doubles as the item list, so positions run from 0 to the child count at inflation.
 */
package com.taltevo.android.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.sdk.widget.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar whose items are the child views declared in the layout. Tapping an item selects it and tells the
 * listeners its position; each item carries a count badge (its "signal").
 */
public class BottomMenuView extends LinearLayout {

    private final List<OnWorkReportBottomMenuItemClickListener> mListeners = new ArrayList<>();
    private final List<BadgeView> mBadges = new ArrayList<>();

    public BottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View item = getChildAt(i);
            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(position);
                    for (OnWorkReportBottomMenuItemClickListener l : mListeners) {
                        l.onWorkReportBottomMenuItemClick(item, position);
                    }
                }
            });
            BadgeView badge = new BadgeView(getContext());
            badge.setTargetView(item);
            mBadges.add(badge);
        }
    }

    public void addOnWorkReportBottomMenuItemClickListener(OnWorkReportBottomMenuItemClickListener l) {
        mListeners.add(l);
    }

    public void setSelectedItem(int position) {
        for (int i = 0; i < mBadges.size(); i++) {
            // Relies on the badge's parent being a FrameLayout whose first child is the item; a
            // position outside the list leaves every item unselected and transparent.
            View item = ((FrameLayout) mBadges.get(i).getParent()).getChildAt(0);
            item.setSelected(i == position);
            item.setBackgroundColor(i == position ? Color.parseColor("#FFE3EEFB") : Color.TRANSPARENT);
        }
    }

    public int getSignal(int position) {
        // position must be below the child count at inflation, else get throws.
        return mBadges.get(position).getBadgeCount();
    }

    public void setSignal(int count, int position) {
        mBadges.get(position).setBadgeCount(count);
    }

    public interface OnWorkReportBottomMenuItemClickListener {
        void onWorkReportBottomMenuItemClick(View view, int position);
    }
}
