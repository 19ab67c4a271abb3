/*
 * Overrides onMeasure so that, once a ratio is set, the pager's height is forced from its measured
 * width; without a ratio, it measures as a plain ViewPager.
 */
package com.taltevo.android.sdk.widget.aspectratioview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A pager whose height follows its width by the ratio width:height. */
public class AspectRatioViewPager extends ViewPager {

    private int mWidthRatio;
    private int mHeightRatio;

    public AspectRatioViewPager(Context context) {
        super(context);
    }

    public AspectRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(int widthRatio, int heightRatio) {
        mWidthRatio = widthRatio;
        mHeightRatio = heightRatio;
        // Triggers a new measure so the new ratio takes effect.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both parts must be positive; zero or a negative part leaves the height spec as given.
        if (mWidthRatio > 0 && mHeightRatio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // A width of 720 at 4:3 gives 720 * 3 / 4 = 540, set as an exact height.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(width * mHeightRatio / mWidthRatio, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
