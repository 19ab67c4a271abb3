/*
 * Maps each UiScene to one call on the Progress overlay and, in the same step, toggles the content
 * view, so scenes should be switched only through updateUIStatus. Messages, images and the retry
 * label are read from fields at the moment a scene is shown. Setters must therefore run before the
 * scene they should affect. Progress reports back through the Callback methods, and both the error
 * and no-network callbacks reach the one retry listener.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.nirvana.base.Progress;

/**
 * The loading, failed, empty and no-network scenes of a content view, shown by a {@link Progress}
 * overlay; the content shows only on LOADING_SUCCESS.
 */
public class UiSceneView implements Progress.Callback {

    public enum UiScene {
        LOADING, LOADING_SUCCESS, LOADING_FAILED, EMPTY, NETWORK_UNAVAILABLE
    }

    public interface OnUiSceneRetryListener {
        void onUiSceneRetry();
    }

    private final Context context;
    private final View content;
    private final Progress progress;
    private String failedMsg;
    private String emptyMsg;
    /**
     * -1 is passed to Progress unchanged until an image is set.
     */
    private int failedImage = -1;
    private int emptyImage = -1;
    private boolean retryOnFail = true;
    private OnUiSceneRetryListener listener;

    public UiSceneView(Context context, View content) {
        this.context = context;
        this.content = content;
        progress = new Progress(context, this);
        failedMsg = context.getString(R.string.progress_failed);
        emptyMsg = context.getString(R.string.progress_empty);
    }

    public View getView() {
        return progress.getView();
    }

    public void attachTo(ViewGroup container) {
        container.addView(getView());
    }

    public void updateUIStatus(UiScene scene) {
        switch (scene) {
            case LOADING:
                progress.loading();
                break;
            case LOADING_SUCCESS:
                progress.loadingSuccess();
                break;
            case LOADING_FAILED:
                // With retry disabled, the label argument is null.
                progress.error(failedImage, failedMsg, retryOnFail ? context.getString(R.string.progress_retry) : null);
                break;
            case EMPTY:
                progress.loadingSuccessButEmpty(emptyImage, emptyMsg, null);
                break;
            case NETWORK_UNAVAILABLE:
                progress.networkblocked();
                break;
        }
        // Runs after the switch for every scene, so EMPTY, failure and no-network all hide the
        // content. Only LOADING_SUCCESS makes it visible.
        content.setVisibility(scene == UiScene.LOADING_SUCCESS ? View.VISIBLE : View.GONE);
    }

    public void setFailedMsg(String failedMsg) {
        this.failedMsg = failedMsg;
    }

    public void setEmptyMsg(String emptyMsg) {
        this.emptyMsg = emptyMsg;
    }

    public void setEmptyMsg(int emptyMsg) {
        this.emptyMsg = context.getString(emptyMsg);
    }

    public void setFailedImage(int failedImage) {
        this.failedImage = failedImage;
    }

    public void setEmptyImage(int emptyImage) {
        this.emptyImage = emptyImage;
    }

    public void setRetryOnFailEnable(boolean retryOnFail) {
        this.retryOnFail = retryOnFail;
    }

    public void setOnRetryListener(OnUiSceneRetryListener listener) {
        this.listener = listener;
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        if (listener != null) {
            listener.onUiSceneRetry();
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A blocked network is handled like an error: the same retry listener, if any, is called.
        todoAfterError();
    }
}
