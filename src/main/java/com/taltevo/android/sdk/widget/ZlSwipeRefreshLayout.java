/*
 * Extends SwipeRefreshLayout in two ways. canChildScrollUp asks the registered scrollable child
 * instead of the direct child, and onTouchEvent wraps the parent's handling to report one start
 * and one end per gesture. mDragging pairs these reports, so an end or cancel is sent only after a
 * start.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout whose pull is allowed only when a given scrollable child, which need not
 * be its direct child, is at its top; it reports the start and end of a pull.
 */
public class ZlSwipeRefreshLayout extends SwipeRefreshLayout {

    private View mScrollableChild;
    private onDragListener mOnDragListener;
    private boolean mDragging;

    public ZlSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ZlSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollableChild(View scrollableChild) {
        mScrollableChild = scrollableChild;
    }

    public void setOnDragListener(onDragListener listener) {
        mOnDragListener = listener;
    }

    /**
     * SwipeRefreshLayout asks this before starting a pull; true, meaning the child can still
     * scroll up, blocks the pull.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mScrollableChild != null) {
            return mScrollableChild.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The parent's handling runs first and its result is returned unchanged; the reports below
        // do not alter it.
        boolean handled = super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the first move of a gesture reports a start; later moves change nothing.
                if (!mDragging) {
                    mDragging = true;
                    if (mOnDragListener != null) mOnDragListener.onDrag(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A lifted finger reports the end, but only for a drag that was reported as
                // started.
                if (mDragging && mOnDragListener != null) mOnDragListener.onDrag(false);
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture reports onCancel instead of an end.
                if (mDragging && mOnDragListener != null) mOnDragListener.onCancel();
                mDragging = false;
                break;
        }
        return handled;
    }

    public interface onDragListener {
        void onDrag(boolean drag);

        void onCancel();
    }
}
