/*
 * Manages one inflated overlay view that covers a content view with a loading spinner or with an
 * icon, a message and a button. Callers attach it to a container, then switch state through
 * loading, loadingSuccess, the empty variants, error and networkblocked. Each switch goes through
 * show, which records the state and toggles the overlay, the content and each child widget. The
 * single button listener reads the state at click time and calls the matching Callback method.
 */
package com.taltevo.android.nirvana.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A state overlay laid over a content view: loading, the content itself, or an empty, error or
 * network-blocked message whose button calls back.
 */
public class Progress {

    public interface Callback {
        void todoAfterEmpty();

        void todoAfterError();

        void todoAfterNetworkBlocked();
    }

    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int EMPTY = 3;
    public static final int ERROR = 4;
    public static final int NETWORK_BLOCKED = 5;

    private final Context context;
    private final View view;
    private final View progressBar;
    private final ImageView icon;
    private final TextView message;
    private final Button button;
    private View content;
    private int state;

    public Progress(Context context, final Callback callback) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_progress, null);
        progressBar = view.findViewById(R.id.progress_bar);
        icon = (ImageView) view.findViewById(R.id.progress_icon);
        message = (TextView) view.findViewById(R.id.progress_message);
        button = (Button) view.findViewById(R.id.progress_button);
        // LOADING and SUCCESS match no branch, so a click in those states calls nothing.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == EMPTY) {
                    callback.todoAfterEmpty();
                } else if (state == ERROR) {
                    callback.todoAfterError();
                } else if (state == NETWORK_BLOCKED) {
                    callback.todoAfterNetworkBlocked();
                }
            }
        });
    }

    /**
     * Lays the overlay over content inside container; attaching again moves it.
     */
    public void attach(ViewGroup container, View content) {
        // A view can have only one parent, so the overlay is detached first; without this, addView
        // would throw on a second attach.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.content = content;
    }

    public View getView() {
        return view;
    }

    public int getProgress() {
        return state;
    }

    public void loading() {
        // Passing -1 and nulls hides the icon, message and button, so the spinner is the only
        // widget left showing.
        show(LOADING, -1, null, null);
    }

    public void loadingSuccess() {
        show(SUCCESS, -1, null, null);
    }

    public void loadingSuccessButEmpty() {
        loadingSuccessButEmpty(-1, context.getString(R.string.progress_empty), null);
    }

    public void loadingSuccessButEmpty(int iconRes, String msg, String buttonText) {
        show(EMPTY, iconRes, msg, buttonText);
    }

    public void error(int iconRes, String msg, String buttonText) {
        show(ERROR, iconRes, msg, buttonText);
    }

    public void networkblocked() {
        show(NETWORK_BLOCKED, -1, context.getString(R.string.progress_network_blocked), context.getString(R.string.progress_retry));
    }

    /**
     * The state is stored first so that the button listener sees it. An iconRes of zero or below
     * hides the icon, and a null msg or buttonText hides that widget; networkblocked passes -1 and
     * two strings, so it shows the message and the button without an icon.
     */
    private void show(int state, int iconRes, String msg, String buttonText) {
        this.state = state;
        view.setVisibility(state == SUCCESS ? View.GONE : View.VISIBLE);
        // Content stays null until attach runs; the overlay still switches its own widgets then.
        if (content != null) {
            content.setVisibility(state == SUCCESS ? View.VISIBLE : View.GONE);
        }
        progressBar.setVisibility(state == LOADING ? View.VISIBLE : View.GONE);
        icon.setVisibility(iconRes > 0 ? View.VISIBLE : View.GONE);
        if (iconRes > 0) {
            icon.setImageResource(iconRes);
        }
        message.setVisibility(msg == null ? View.GONE : View.VISIBLE);
        message.setText(msg);
        button.setVisibility(buttonText == null ? View.GONE : View.VISIBLE);
        button.setText(buttonText);
    }
}
