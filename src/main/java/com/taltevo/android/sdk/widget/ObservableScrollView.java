/*
 * Wraps NestedScrollView and turns each onScrollChanged into three reports: the raw offsets, a
 * start/stop pair, and top/bottom edge flags. The start/stop pair is debounced: the first change
 * starts a scroll, and each later change reschedules a stop check on the view's message queue.
 * Each listener is optional and stored in its own field.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view that reports its scroll offset, the start and stop of scrolling, and whether it
 * sits at its top or bottom edge.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * Milliseconds without a scroll change before the scroll counts as stopped.
     */
    private static final int STOP_DELAY = 100;

    private OnOverScrolledListener mOnOverScrolledListener;
    private OnScrollListener mOnScrollListener;
    private OnScrollChangedListener mOnScrollChangedListener;
    /**
     * True from the first scroll change until mStopCheck runs; it keeps onStartScroll to one call
     * per scroll.
     */
    private boolean mScrolling;

    /**
     * Runs only once STOP_DELAY passes with no further scroll change, because each change removes
     * and reposts it.
     */
    private final Runnable mStopCheck = new Runnable() {
        @Override
        public void run() {
            mScrolling = false;
            if (mOnScrollListener != null) {
                mOnScrollListener.onStopScroll();
            }
        }
    };

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOverScrolledListener(OnOverScrolledListener listener) {
        mOnOverScrolledListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * Overload of the setter above; the listener's type picks which field is set.
     */
    public void setOnScrollListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
        if (!mScrolling) {
            mScrolling = true;
            if (mOnScrollListener != null) {
                mOnScrollListener.onStartScroll();
            }
        }
        // Debounce: changes at 0, 40 and 90 ms leave a single stop check, which fires at 190 ms.
        removeCallbacks(mStopCheck);
        postDelayed(mStopCheck, STOP_DELAY);
        if (mOnOverScrolledListener != null) {
            // canScrollVertically(-1) is false at the top edge; when the content fits, both flags
            // are true.
            mOnOverScrolledListener.onOverScrolled(!canScrollVertically(-1), !canScrollVertically(1));
        }
    }

    public interface OnOverScrolledListener {
        void onOverScrolled(boolean scrolledToTop, boolean scrolledToBottom);
    }

    public interface OnScrollListener {
        void onStartScroll();

        void onStopScroll();
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
