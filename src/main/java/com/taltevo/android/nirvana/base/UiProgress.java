/*
 * Swaps a content view with a centred text view that attach creates and adds to the container.
 * loading, apiError and networkNo go through show, which records the state and hides the content;
 * loadingSuccess resets the state to 0 and brings the content back. attach must run before any
 * state call, because those calls use the views it sets.
 */
package com.taltevo.android.nirvana.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A full-screen loading state over a content view: while loading or after a failure the content is hidden and a
 * message shows in its place; tapping a failure message calls the matching retry of the callback.
 */
public class UiProgress {

    private static final int STATE_LOADING = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_NETWORK = 3;

    private final Activity activity;
    private final Callback callback;
    private TextView stateView;
    private View contentView;
    private int state;

    public UiProgress(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void attach(ViewGroup container, View content) {
        contentView = content;
        stateView = new TextView(activity);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(View.GONE);
        stateView.setOnClickListener(v -> {
            if (state == STATE_ERROR) {
                callback.todoAfterError();
            } else if (state == STATE_NETWORK) {
                callback.todoAfterNetworkBlocked();
            }
        });
        container.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loading() {
        show(STATE_LOADING, activity.getString(R.string.loading));
    }

    public void loadingSuccess() {
        // 0 matches no state constant, so the click listener ignores taps after success.
        state = 0;
        stateView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void apiError() {
        show(STATE_ERROR, activity.getString(R.string.retry));
    }

    public void networkNo() {
        show(STATE_NETWORK, activity.getString(R.string.retry));
    }

    private void show(int state, String message) {
        this.state = state;
        stateView.setText(message);
        stateView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();
    }
}
