/*
 * Asks for a launchpad layout over REST and reports each outcome on two paths. The optional
 * OnLayoutListener hears start, finished, empty, failed or changed. The Callback always hears
 * onLayoutRequestDone after each answer, error or quit. The first non-empty layout is kept in
 * mLayout and passed once to onLayoutLoaded; later answers are only compared with it as Gson JSON.
 * update cancels any pending request first, so at most one is in flight.
 */
package com.taltevo.android.modual.standardlaunchpad;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadLayout;
import com.taltevo.android.modual.standardlaunchpad.rest.GetLaunchPadLayoutCommand;
import com.taltevo.android.modual.standardlaunchpad.rest.GetLaunchPadLayoutRequest;
import com.taltevo.android.modual.standardlaunchpad.rest.GetLaunchPadLayoutRestResponse;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

/**
 * Loads the layout of a launchpad. The first layout that arrives is handed to the view helper to
 * build; a later one that differs from it is reported as a layout change, for the host to build a
 * new helper.
 */
public class StandardLaunchPadLayoutController implements RestCallback {

    public interface OnLayoutListener {
        void onLayoutStart();

        void onLayoutFinished();

        void onLayoutFailed();

        void onLayoutEmpty();

        void onLayoutChanged();
    }

    /**
     * Package-private; the view helper implements it to build views and to count finished
     * requests.
     */
    interface Callback {
        void onLayoutLoaded(LaunchPadLayout layout);

        void onLayoutRequestDone();
    }

    private final FragmentActivity mActivity;
    private final int mLaunchPadType;
    private final Long mLayoutId;
    private final RequestHandler mRequestHandler;
    private final OnLayoutListener mOnLayoutListener;
    private final Callback mCallback;
    private GetLaunchPadLayoutRequest mRequest;
    /**
     * The first non-empty layout; it is never replaced, so a later differing layout only raises
     * onLayoutChanged.
     */
    private LaunchPadLayout mLayout;

    StandardLaunchPadLayoutController(FragmentActivity activity, int launchPadType, Long layoutId, RequestHandler requestHandler,
                                      OnLayoutListener onLayoutListener, Callback callback) {
        mActivity = activity;
        mLaunchPadType = launchPadType;
        mLayoutId = layoutId;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        mCallback = callback;
    }

    public void update() {
        cancel();
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutStart();
        }
        GetLaunchPadLayoutCommand cmd = new GetLaunchPadLayoutCommand();
        // A null layout id is sent as 0.
        cmd.setLayoutId(mLayoutId == null ? 0L : mLayoutId);
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        mRequest = new GetLaunchPadLayoutRequest(mActivity, cmd);
        // The callback is set before the call, so the reply is delivered here.
        mRequest.setRestCallback(this);
        mRequestHandler.call(mRequest.call());
    }

    public void cancel() {
        // The callback is detached before cancelling, so a reply that arrives late never reaches
        // this controller.
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on GetLaunchPadLayoutRequest parsing into
        // GetLaunchPadLayoutRestResponse.
        LaunchPadLayout layout = ((GetLaunchPadLayoutRestResponse) response).getResponse();
        if (mLayout == null) {
            // A null layout, null groups or zero groups count as empty, and mLayout stays null so
            // a later update can still build.
            if (layout == null || layout.getGroups() == null || layout.getGroups().isEmpty()) {
                if (mOnLayoutListener != null) mOnLayoutListener.onLayoutEmpty();
            } else {
                mLayout = layout;
                mCallback.onLayoutLoaded(layout);
                if (mOnLayoutListener != null) mOnLayoutListener.onLayoutFinished();
            }
        } else if (!GsonHelper.toJson(mLayout).equals(GsonHelper.toJson(layout))) {
            if (mOnLayoutListener != null) mOnLayoutListener.onLayoutChanged();
        }
        // Runs in every branch, including empty and unchanged, so the helper can tell that the
        // request has answered.
        mCallback.onLayoutRequestDone();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        onFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request that quits is handled like an error.
        if (state == RestRequestBase.RestState.QUIT) {
            onFailed();
        }
    }

    private void onFailed() {
        // Failure is reported to the listener only before the first layout, so a built launchpad
        // stays as it is; the request-done callback runs either way.
        if (mLayout == null && mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutFailed();
        }
        mCallback.onLayoutRequestDone();
    }
}
