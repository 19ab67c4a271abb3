/*
 * Animates a title TextView inside a CoordinatorLayout as the AppBarLayout scrolls, moving it up
 * to the toolbar and changing its width and text size along the way. onDependentViewChanged
 * computes a progress value from the title's position and interpolates width and size with it.
 * init reads the start and end geometry from the toolbar and its title view on first use, treating
 * zero as not yet measured.
 */
package com.taltevo.android.modual.workbench.behavior;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class WorkbenchTitleBehavior extends CoordinatorLayout.Behavior<TextView> {
    private float mStartYPosition = 0;
    private float mFinalYPosition = 0;
    private float mStartTextSize;
    private float mFinalTextSize;
    private int mExpandWidth, mCollapseWidth;
    private int mCollapseHeight;
    private int mExpandHeight;

    public WorkbenchTitleBehavior() {
        super();
    }

    public WorkbenchTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        // Only an AppBarLayout dependency triggers onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child,
                                          View dependency) {
        init(child, dependency);

        // The title follows the app bar offset but never rises above the toolbar position.
        float yPosition = mStartYPosition + dependency.getY();
        if (yPosition < mFinalYPosition) {
            yPosition = mFinalYPosition;
        }

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
        // Progress v is 1 when expanded and 0 when collapsed; e.g. start 200, final 40 and app bar
        // y -80 give y 120 and v = 80 / 160 = 0.5.
        float v = ((yPosition - mFinalYPosition)) * 1F / ((mStartYPosition - mFinalYPosition));
        //设置宽度，y坐标，以及字体大小
        if (mExpandWidth >= mCollapseWidth) {
            // CollapsingToolbarLayout未折叠时，保持原有宽度
            // CollapsingToolbarLayout折叠时，wrap_content
            if (v >= 0.98) {
                // 折叠后采用wrap_content
                params.width = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
            } else {
                // 折叠中，宽度以一定比例进行折叠
                params.width = (int) (mCollapseWidth + ((mExpandWidth - mCollapseWidth) * v));
            }
        } else {
            // CollapsingToolbarLayout未折叠时，小于与托栏中间部分的title宽度的话，直接采用wrap_content
            params.width = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        }
        child.setLayoutParams(params);
        child.setY(yPosition);
        // At v = 1 this is the title's own size and at v = 0 the toolbar title's size; e.g. 60 px
        // and 40 px at v = 0.5 give 50 px.
        float size = (mStartTextSize + ((mFinalTextSize - mStartTextSize) * v));
        child.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Returning true tells CoordinatorLayout the child's position or size changed.
        return true;
    }

    private void init(TextView child, View dependency) {
        // Zero is the not-set marker, so a value that measures as zero is read again on the next
        // call.
        if (mStartYPosition == 0) {
            mStartYPosition = child.getY();
        }
        AppBarLayout appBarLayout = (AppBarLayout)dependency;
        TextView toolbarTitle = (TextView) appBarLayout.findViewById(R.id.tv_toolbar_title);
        if (mFinalYPosition == 0) {
            Toolbar toolbar = (Toolbar) appBarLayout.findViewById(R.id.toolbar);
            // Places the collapsed title so it is vertically centred in the toolbar.
            mFinalYPosition = (toolbar.getHeight() - toolbarTitle.getHeight()) / 2;
        }

        if (mCollapseWidth == 0) {
            mCollapseWidth = toolbarTitle.getWidth();
        }
        if (mCollapseHeight == 0) {
            mCollapseHeight = toolbarTitle.getHeight();
        }

        // Measures with unspecified specs to get the natural width at the current text size, plus
        // 10 px. Unlike the other values, this one is recomputed on every call.
        child.measure(0, 0);
        mExpandWidth = child.getMeasuredWidth() + 10;
        if (mExpandHeight == 0) {
            mExpandHeight = child.getHeight();
        }

        if (mStartTextSize == 0) {
            mStartTextSize = toolbarTitle.getTextSize();
        }
        if (mFinalTextSize == 0) {
            mFinalTextSize = child.getTextSize();
        }
    }
}
