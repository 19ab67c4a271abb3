/*
 * Takes every size from the view's height: each stripe is four heights long and each gap two
 * heights, and the whole row is centred horizontally. Every stripe is first drawn in
 * half-transparent white; the current one is then drawn again in opaque white at a position moved
 * by the fractional offset, so during a swipe it slides between two slots.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of short stripes, one per page; the current page's stripe is drawn bright and follows the swipe offset. */
public class HorizontalStripeIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrentIndex;
    private float mOffset;

    public HorizontalStripeIndicator(Context context) {
        super(context);
    }

    public HorizontalStripeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        // Resets the offset so the bright stripe snaps exactly onto the new slot.
        mOffset = 0;
        invalidate();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setIndicatorOffset(float offset) {
        mOffset = offset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) {
            return;
        }
        float stripe = getHeight() * 4f;
        float gap = getHeight() * 2f;
        // For example, a height of 10 and a width of 200 with 3 stripes gives 3*40 + 2*20 = 160 of
        // content, so left = 20.
        float left = (getWidth() - mCount * stripe - (mCount - 1) * gap) / 2;
        mPaint.setColor(Color.argb(128, 255, 255, 255));
        for (int i = 0; i < mCount; i++) {
            float x = left + i * (stripe + gap);
            canvas.drawRect(x, 0, x + stripe, getHeight(), mPaint);
        }
        mPaint.setColor(Color.WHITE);
        // Continuing that example, index 1 with offset 0.5 gives x = 20 + 1.5*60 = 110, halfway
        // between slot 1 at 80 and slot 2 at 140.
        float x = left + (mCurrentIndex + mOffset) * (stripe + gap);
        canvas.drawRect(x, 0, x + stripe, getHeight(), mPaint);
    }
}
