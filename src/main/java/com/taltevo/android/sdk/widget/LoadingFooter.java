package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The last row of a paged list: it says whether more is loading or the list has ended.
 */
public class LoadingFooter {

    public enum State {
        Idle, Loading, TheEnd
    }

    private final TextView mView;
    private State mState = State.Idle;

    public LoadingFooter(Context context) {
        mView = new TextView(context);
        mView.setGravity(Gravity.CENTER);
        mView.setPadding(0, 30, 0, 30);
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        mView.setText(state == State.Loading ? "正在加载..." : state == State.TheEnd ? "没有更多了" : "");
    }
}
