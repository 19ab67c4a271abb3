/*
 * A TextView styled as a rounded red count label, hidden until setBadgeCount gets a positive
 * value. Visibility doubles as state: getBadgeCount reads the text back only while the badge is
 * shown. setTargetView adds the badge to the target's FrameLayout parent. For any other ViewGroup
 * parent, it splices a new FrameLayout into the target's slot, moving the target's layout params
 * to that wrapper.
 */
package com.taltevo.android.sdk.widget.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count badge laid over a target view. The target is wrapped in a FrameLayout in its parent so the badge
 * can sit on its corner; a count of 0 or less hides the badge.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = dip2Px(4);
        setPadding(padding, 0, padding, 0);
        // These FrameLayout params put the badge on the target's top-right corner. setBadgeGravity
        // casts them back, so they must stay FrameLayout params.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.RIGHT));
        setBackground(9, Color.RED);
        setVisibility(GONE);
    }

    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dip2Px(dipRadius));
        drawable.setColor(badgeColor);
        setBackgroundDrawable(drawable);
    }

    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public int getBadgeCount() {
        // Parses the displayed text, so a hidden badge reports 0 whatever its text holds.
        return getVisibility() == VISIBLE ? Integer.parseInt(getText().toString()) : 0;
    }

    public void setTargetView(View target) {
        // Detaching first lets the badge move from one target to another without having two
        // parents.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target with no parent gets no badge, and the badge stays detached.
        ViewParent parent = target.getParent();
        // An existing FrameLayout is reused as is, so the badge's gravity is relative to that
        // whole frame, not just the target.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).addView(this);
        } else if (parent instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) parent;
            // Remembering the index puts the wrapper in the target's old place among its siblings.
            int index = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // The wrapper takes over the target's params so the parent lays it out as before,
            // while the target fills the wrapper.
            container.setLayoutParams(target.getLayoutParams());
            target.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parentContainer.addView(container, index);
            container.addView(target);
            // Added after the target so it is drawn above it.
            container.addView(this);
        }
    }

    private int dip2Px(float dip) {
        return (int) (dip * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
