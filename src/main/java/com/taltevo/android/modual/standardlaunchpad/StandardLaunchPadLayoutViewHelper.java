/*
 * Builds the launchpad in a vertical LinearLayout that becomes the only child of the scroll view,
 * and tracks when a load ends. init must run first, because it creates the controller, which calls
 * onLayoutLoaded with the first layout and onLayoutRequestDone after each request. Each view
 * reports its status through onStatusChanged. checkLoadFinished sends onDataLoadFinished once per
 * update call, when the layout is built, the request has answered and no view is still loading.
 */
package com.taltevo.android.modual.standardlaunchpad;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.modual.standardlaunchpad.model.ItemGroup;
import com.taltevo.android.modual.standardlaunchpad.model.LaunchPadLayout;
import com.taltevo.android.modual.standardlaunchpad.view.Banner;
import com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView;
import com.taltevo.android.modual.standardlaunchpad.view.NewsFlashView;
import com.taltevo.android.modual.workbench.view.WorkbenchView;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.rest.launchpad.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a scroll view with a launchpad: one view per item group of the layout, each of the class
 * its widget names. The data listener hears when a load (the first, or one started by update)
 * has ended: the layout request has answered and no view is still loading.
 */
public class StandardLaunchPadLayoutViewHelper implements StandardLaunchPadLayoutController.Callback, LaunchPadBaseView.OnStatusChangedListener {

    public interface OnDataListener {
        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper);
    }

    private FragmentActivity mActivity;
    private ObservableScrollView mContentContainer;
    private LinearLayout mContent;
    private int mLaunchPadType;
    private RequestHandler mRequestHandler;
    private StandardLaunchPadLayoutController mController;
    /**
     * Bound to the looper of the thread that builds the helper, and shared by every view.
     */
    private final Handler mHandler = new Handler();
    /**
     * Index-aligned with the kept groups while onLayoutLoaded creates the views.
     */
    private final List<LaunchPadBaseView> mViews = new ArrayList<>();
    private OnDataListener mOnDataListener;
    /**
     * Set by the first layout and never cleared; until then no finish notice can go out.
     */
    private boolean mBuilt;
    /**
     * True from update until its finish notice, so each load is announced only once.
     */
    private boolean mLoading;
    private boolean mLayoutRequestDone;

    public void init(FragmentActivity activity, ObservableScrollView contentContainer, int launchPadType, Long layoutId,
                     RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener onLayoutListener) {
        mActivity = activity;
        mContentContainer = contentContainer;
        mLaunchPadType = launchPadType;
        mRequestHandler = requestHandler;
        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        // Existing children are removed, so mContent is the scroll view's only child.
        contentContainer.removeAllViews();
        contentContainer.addView(mContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mController = new StandardLaunchPadLayoutController(activity, launchPadType, layoutId, requestHandler, onLayoutListener, this);
    }

    /** Reloads the layout and the data of every view. */
    public void update() {
        // Both flags are set before the views refresh, so a status change reported during
        // updateData already counts toward this load, and the notice waits for the new layout
        // answer.
        mLoading = true;
        mLayoutRequestDone = false;
        for (LaunchPadBaseView view : mViews) {
            view.updateData();
        }
        mController.update();
    }

    public void setOnDataListener(OnDataListener onDataListener) {
        mOnDataListener = onDataListener;
    }

    public ObservableScrollView getContentContainer() {
        return mContentContainer;
    }

    public void smoothScrollToTop() {
        mContentContainer.smoothScrollTo(0, 0);
    }

    public void destroy() {
        // The listener is cleared first, so no finish notice goes out during teardown; cancel also
        // detaches the controller's request.
        mOnDataListener = null;
        mController.cancel();
        for (LaunchPadBaseView view : mViews) {
            view.onDestroy();
        }
        mViews.clear();
    }

    @Override
    public void onLayoutLoaded(LaunchPadLayout layout) {
        mBuilt = true;
        List<ItemGroup> groups = new ArrayList<>();
        // Groups with no known view are dropped, keeping mViews and groups aligned; for example,
        // [BANNERS, unknown, WORKBENCH] gives views at 0 and 1. mViews is empty before this, since
        // the controller calls it only once.
        for (ItemGroup group : layout.getGroups()) {
            LaunchPadBaseView view = newView(Widget.fromCode(group.getWidget()));
            if (view != null) {
                mViews.add(view);
                groups.add(group);
            }
        }
        for (int i = 0; i < mViews.size(); i++) {
            View view = mViews.get(i).create(groups.get(i), mLaunchPadType, this);
            mContent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A view whose status is 4 starts hidden; all others start visible.
            view.setVisibility(mViews.get(i).getStatus() == 4 ? View.GONE : View.VISIBLE);
        }
    }

    private LaunchPadBaseView newView(Widget widget) {
        // A null widget, for example from an unknown code, yields no view, and its group is
        // skipped.
        if (widget == null) {
            return null;
        }
        switch (widget) {
            case BANNERS:
                return new Banner(mActivity, mHandler, mRequestHandler);
            case NEWS_FLASH:
                return new NewsFlashView(mActivity, mHandler, mRequestHandler);
            case WORKBENCH:
                return new WorkbenchView(mActivity, mHandler, mRequestHandler);
            default:
                return null;
        }
    }

    @Override
    public void onLayoutRequestDone() {
        mLayoutRequestDone = true;
        checkLoadFinished();
    }

    @Override
    public void onStatusChanged(LaunchPadBaseView view, int status) {
        // Only statuses 2 and 4 change visibility (4 hides, 2 shows); other statuses leave it as
        // it is.
        if (view.getContentView() != null && (status == 2 || status == 4)) {
            view.getContentView().setVisibility(status == 4 ? View.GONE : View.VISIBLE);
        }
        checkLoadFinished();
    }

    private void checkLoadFinished() {
        // All three must hold; if the first layout never arrives, being empty or failed, mBuilt
        // stays false and no notice is sent.
        if (!mLoading || !mLayoutRequestDone || !mBuilt) {
            return;
        }
        for (LaunchPadBaseView view : mViews) {
            // A status of 0 or 1 counts as still loading; for example, statuses [2, 4, 3] pass and
            // [2, 1] waits.
            if (view.getStatus() <= 1) {
                return;
            }
        }
        // Cleared before the listener runs, so a check reached again from inside it cannot notify
        // twice.
        mLoading = false;
        if (mOnDataListener != null) {
            mOnDataListener.onDataLoadFinished(this);
        }
    }
}
