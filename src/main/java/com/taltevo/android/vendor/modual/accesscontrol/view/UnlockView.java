/*
 * A FrameLayout whose first child is moved by translationX, clamped to the track between 0 and the
 * free width. Touch is handled only while mLocked is true; on release at or past three quarters
 * the view calls setStateUnlock and onUnlock, and from then on ignores touches until someone calls
 * setStateLock, which slides the knob back and reports onLock.
 */
package com.taltevo.android.vendor.modual.accesscontrol.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Slide to open: the first child is the knob. Dragging it past three quarters of the track and
 * letting go unlocks (onUnlock); anything shorter slides it back.
 */
public class UnlockView extends FrameLayout {
    private static final int ANIMATION_MS = 200;

    public interface OnUnlockListener {
        void onUnlock();

        void onLock();
    }

    private OnUnlockListener mListener;
    /**
     * Starts locked; while false, onTouchEvent refuses every event.
     */
    private boolean mLocked = true;
    /**
     * Finger x at ACTION_DOWN; drag distance is measured from here, so the knob follows the
     * finger's movement, not its position.
     */
    private float mDownX;

    public UnlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnUnlockListener(OnUnlockListener listener) {
        mListener = listener;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setSlideBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    /** Slides the knob back; an unlocked view tells its listener. */
    public void setStateLock(boolean animate) {
        moveKnob(0, animate);
        if (!mLocked) {
            mLocked = true;
            if (mListener != null) {
                mListener.onLock();
            }
        }
    }

    /**
     * Does not call onUnlock; the touch path calls it itself, and setting this state from code
     * stays silent.
     */
    public void setStateUnlock(boolean animate) {
        moveKnob(track(), animate);
        mLocked = false;
    }

    private View knob() {
        return getChildAt(0);
    }

    private float track() {
        // Free width inside the padding: width 600, padding 20 and 20 and a 120-wide knob give
        // 440, so release at 330 or more unlocks; floored at 0.
        return knob() == null ? 0 : Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - knob().getWidth());
    }

    private void moveKnob(float x, boolean animate) {
        if (knob() != null) {
            // Stops a running slide so that a new move or jump isn't undone by the old animation.
            knob().animate().cancel();
            if (animate) {
                knob().animate().translationX(x).setDuration(ANIMATION_MS).start();
            } else {
                knob().setTranslationX(x);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !mLocked || knob() == null) {
            return false;
        }
        // Worked out before the switch; on ACTION_DOWN it uses the previous mDownX but is not used
        // there.
        float x = Math.min(track(), Math.max(0, event.getX() - mDownX));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                knob().setTranslationX(x);
                return true;
            case MotionEvent.ACTION_UP:
                // The track() > 0 test keeps a view with no free width from unlocking on a tap.
                if (track() > 0 && x >= track() * 3 / 4) {
                    setStateUnlock(true);
                    if (mListener != null) {
                        mListener.onUnlock();
                    }
                } else {
                    moveKnob(0, true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveKnob(0, true);
                return true;
        }
        return false;
    }
}
