/*
 * Lets the inherited network image measure itself and then caps each measured side by its own
 * maximum, without keeping the aspect ratio. Drawing is clipped to a rounded rectangle that covers
 * the whole view. Each setter requests a new layout, so a new cap takes effect at the next
 * measure.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/** A network image drawn with rounded corners; a positive maximum width or height caps the view's size. */
public class RoundRectangleImageView extends NetworkImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private int mImageMaxWidth;
    private int mImageMaxHeight;

    public RoundRectangleImageView(Context context) {
        super(context);
    }

    public RoundRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageMaxWidth(int maxWidth) {
        mImageMaxWidth = maxWidth;
        requestLayout();
    }

    public void setImageMaxHeight(int maxHeight) {
        mImageMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured width of 400 with a maximum of 300 becomes 300; a maximum of 0
        // or less leaves it at 400.
        int width = mImageMaxWidth > 0 ? Math.min(getMeasuredWidth(), mImageMaxWidth) : getMeasuredWidth();
        int height = mImageMaxHeight > 0 ? Math.min(getMeasuredHeight(), mImageMaxHeight) : getMeasuredHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Corner radius of 8 dp in pixels; at a density of 2 this is 16 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save and restore keep the rounded clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
