/*
 * Shows a search hint bar: a LinearLayout that inflates its own child layout, takes its hint text
 * from XML attributes or the setters, and forwards taps on the whole bar to one registered
 * listener. All three constructors run init, and init must run before any setter because the
 * setters write to the TextView that init looks up. The show and hide helpers switch between
 * VISIBLE and GONE.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchHintBar extends LinearLayout {

    private TextView mTvSearchStart;

    private OnSearchBarClickListener mOnSearchBarClickListener;

    public SearchHintBar(Context context) {
        super(context);
        init(null, 0);
    }

    public SearchHintBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SearchHintBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(@Nullable AttributeSet attrs, int defStyleAttr) {
        // attachToRoot is true, so the inflated views become children of this bar and the
        // findViewById call below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_hint_bar, this, true);
        mTvSearchStart = (TextView) findViewById(R.id.tv_search);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SearchHintBar, defStyleAttr, 0);
            // A hint given as a string resource yields an id above zero and is read through
            // getText. A literal string yields 0, so the raw string is used instead, and that
            // string is null when the attribute is absent.
            int resourceId = typedArray.getResourceId(R.styleable.SearchHintBar_hint, 0);
            setSearchHint(resourceId > 0 ? getResources().getText(resourceId).toString() : typedArray.getString(R.styleable.SearchHintBar_hint));
            typedArray.recycle();
        }
        setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener is read at click time, so it can be set or replaced after
                // construction.
                if (mOnSearchBarClickListener != null) {
                    mOnSearchBarClickListener.onSearchBarClick(v);
                }
            }
        });
    }

    public void setSearchHint(String hint) {
        mTvSearchStart.setHint(hint);
    }

    public void setSearchHint(@StringRes int resourceId) {
        mTvSearchStart.setHint(resourceId);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Only VISIBLE counts, so INVISIBLE returns false just as GONE does.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener l) {
        mOnSearchBarClickListener = l;
    }

    public interface OnSearchBarClickListener {
        void onSearchBarClick(View searchBar);
    }

}
