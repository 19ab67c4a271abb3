/*
 * Reserves space after each item in getItemOffsets, then paints the drawable into that space in
 * onDraw; both use hasDivider, so the space and the drawing always match. The drawable's intrinsic
 * height (vertical) or width (horizontal) sets the divider's thickness.
 */
package com.taltevo.android.sdk.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable between RecyclerView rows (orientation 1, vertical) or columns (0). The last item gets
 * a divider only when setLastDividerEnable(true) was called.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    /**
     * Any value other than 1 is treated as horizontal.
     */
    private final int mOrientation;
    private boolean mLastDividerEnable;

    /**
     * The context is not kept.
     */
    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        mOrientation = orientation;
        mDivider = divider;
    }

    public void setLastDividerEnable(boolean enable) {
        mLastDividerEnable = enable;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a divider and position 4 gets one only if enabled; a
        // child without an adapter position (-1) counts as not last.
        return mLastDividerEnable || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // No divider, so no space is reserved.
            outRect.setEmpty();
        } else if (mOrientation == 1) {
            // Space below the item, the thickness of one divider.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            // Space to the right of the item.
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (mOrientation == 1) {
                // Fills the gap reserved below the child, across the parent's width inside its
                // padding.
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mDivider.getIntrinsicHeight());
            } else {
                // Fills the gap to the child's right, across the parent's height inside its
                // padding.
                mDivider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + mDivider.getIntrinsicWidth(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
