/*
 * The overlay views are never added as children: the list measures and places them itself after
 * its own layout and after a preview text change, draws them above its rows, and routes touches to
 * the bar. A gesture whose down lands at or to the right of the bar's left edge goes entirely to
 * the bar, in the bar's own coordinates, and never reaches the list. The bar is drawn only when
 * enabled with setIndexBarVisibility; the preview is drawn only while showPreview holds a letter.
 */
package com.taltevo.android.sdk.widget.lettersectionslistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;

/**
 * A ListView with a letter index bar along its right edge and a preview of the touched letter in
 * its middle. Both are drawn by the list itself, as a ListView holds no other children.
 */
public class LetterSectionsListView extends ListView {

    private IndexBarView indexBarView;
    private View previewView;
    private boolean indexBarVisible;
    private boolean previewVisible;
    private boolean indexTouch;

    public LetterSectionsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bar is placed at the next layout pass, not when it is set.
     */
    public void setIndexBarView(IndexBarView indexBarView) {
        this.indexBarView = indexBarView;
    }

    public void setPreviewView(View previewView) {
        this.previewView = previewView;
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        invalidate();
    }

    /**
     * Shows the letter in the preview, or hides the preview for null.
     */
    public void showPreview(String letter) {
        // A preview that is not a TextView is never shown.
        previewVisible = letter != null && previewView instanceof TextView;
        if (previewVisible) {
            ((TextView) previewView).setText(letter);
            // New text can change the preview's measured size, so it is measured and centred
            // again.
            layoutChildOverlays();
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutChildOverlays();
    }

    private void layoutChildOverlays() {
        int width = getWidth();
        int height = getHeight();
        if (indexBarView != null) {
            // The bar may be up to the list's width and is exactly the list's height, then placed
            // flush against the right edge.
            indexBarView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            indexBarView.layout(width - indexBarView.getMeasuredWidth(), 0, width, height);
        }
        if (previewView != null) {
            previewView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            // Centred in the list; for example, a 400x800 list and a 100x100 preview place it at
            // (150, 350).
            int left = (width - previewView.getMeasuredWidth()) / 2;
            int top = (height - previewView.getMeasuredHeight()) / 2;
            previewView.layout(left, top, left + previewView.getMeasuredWidth(), top + previewView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the rows so the overlays sit on top of them.
        if (indexBarVisible && indexBarView != null) {
            drawOverlay(canvas, indexBarView);
        }
        if (previewVisible) {
            drawOverlay(canvas, previewView);
        }
    }

    private void drawOverlay(Canvas canvas, View view) {
        canvas.save();
        // The overlay draws from its own origin, so the canvas is moved to where the overlay was
        // laid out.
        canvas.translate(view.getLeft(), view.getTop());
        view.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Decided only on the down event and kept for the rest of the gesture.
            indexTouch = indexBarVisible && indexBarView != null && ev.getX() >= indexBarView.getLeft();
        }
        if (indexTouch) {
            // Moves the event into the bar's coordinates; for example, a bar at left 360 turns x =
            // 380 into 20. The bar's answer becomes the result of the whole dispatch.
            ev.offsetLocation(-indexBarView.getLeft(), -indexBarView.getTop());
            return indexBarView.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
