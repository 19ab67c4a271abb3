/*
 * Clips the inherited network-image drawing to a circle that is rebuilt on every draw, centred in
 * the view, with a radius of half the shorter side minus the inset.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image view drawn as a circle, its content inset by the given number of pixels.
 */
public class CircleImageView extends NetworkImageView {

    private final Path mClip = new Path();
    private int mInset;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInset(int inset) {
        mInset = inset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClip.reset();
        // For example, a 100x80 view with inset 4 gives a circle centred at (50, 40) with radius
        // 36.
        mClip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f - mInset, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after this view.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
