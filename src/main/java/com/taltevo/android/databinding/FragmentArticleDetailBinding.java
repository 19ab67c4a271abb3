/*
 * Binds the article detail layout's comment count, refresh layout, comment list, top view and
 * input container at construction with plain findViewById. Unlike the other bindings here, a
 * missing id leaves its field null instead of throwing, so callers have to expect null.
 */
package com.taltevo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.taltevo.android.R;

/** View binding of fragment_article_detail (written as the view-binding generator would, which this build lacks). */
public final class FragmentArticleDetailBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvCommentCount;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ListView listComments;
    public final View topView;
    public final FrameLayout layoutInput;

    private FragmentArticleDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvCommentCount = rootView.findViewById(R.id.tv_comment_count);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        listComments = rootView.findViewById(R.id.list_comments);
        topView = rootView.findViewById(R.id.top_view);
        layoutInput = rootView.findViewById(R.id.layout_input);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentArticleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params from that
        // parent; the attach follows only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A root of any type other than LinearLayout makes this cast throw.
        return new FragmentArticleDetailBinding((LinearLayout) root);
    }
}
