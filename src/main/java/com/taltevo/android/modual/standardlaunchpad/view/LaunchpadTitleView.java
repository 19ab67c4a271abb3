/*
 * Header row for a launchpad section, made of a tinted leading icon, a title and an optional
 * "more" link. Every constructor runs init, which inflates the layout into this LinearLayout,
 * tints the icon a fixed blue and registers the view as the "more" link's click handler. config
 * then sets the text, the link's visibility and the listener that onClick forwards taps to.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;

public class LaunchpadTitleView extends LinearLayout implements View.OnClickListener {

    private LayoutInflater mLayoutInflater;

    private ImageView mIvLeft;
    private TextView mTvTitle;
    private TextView mTvMore;

    private OnMoreClickListener mOnMoreClickListener;

    public LaunchpadTitleView(Context context) {
        super(context);
        init();
    }

    public LaunchpadTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LaunchpadTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mLayoutInflater = LayoutInflater.from(getContext());
        // Attaching to this view makes the inflated children direct content of the LinearLayout,
        // so findViewById below can locate them.
        mLayoutInflater.inflate(R.layout.layout_standard_launchpad_title_view, this, true);
        mIvLeft = (ImageView) findViewById(R.id.iv_left);
        Drawable drawable = mIvLeft.getDrawable();
        int color = Color.parseColor("#06A6F0");
        // The tint is applied once at construction with a hard-coded color, replacing the icon's
        // drawable with the tinted result.
        mIvLeft.setImageDrawable(TintUtils.tintDrawable(drawable, color));
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMore = (TextView) findViewById(R.id.tv_more);

        mTvMore.setOnClickListener(this);
    }

    /**
     * Can be called again to rebind; a null listener turns taps into no-ops, and a GONE link
     * receives no taps at all.
     */
    public void config(String title, boolean moreButtonVisible, OnMoreClickListener onMoreClickListener) {
        mTvTitle.setText(title);
        mTvMore.setVisibility(moreButtonVisible ? View.VISIBLE : View.GONE);
        mOnMoreClickListener = onMoreClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClicked();
    }

    @Override
    public void onClick(View v) {
        // Only the "more" link has this view registered as its click listener.
        switch (v.getId()) {
            case R.id.tv_more:
                if(mOnMoreClickListener != null) {
                    mOnMoreClickListener.onMoreClicked();
                }
                break;
        }
    }
}
