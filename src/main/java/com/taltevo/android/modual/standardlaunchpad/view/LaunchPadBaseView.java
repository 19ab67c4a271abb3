package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.taltevo.android.modual.standardlaunchpad.model.ItemGroup;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * The view of one launchpad item group. newView builds it, bindView fills it from the item group's
 * instance config and starts loading its data; the view reports its data state through
 * updateStatus: 1 loading, 2 data shown, 3 load failed, 4 nothing to show.
 */
public abstract class LaunchPadBaseView {

    public interface OnStatusChangedListener {
        void onStatusChanged(LaunchPadBaseView view, int status);
    }

    protected FragmentActivity mContext;
    protected Handler mHandler;
    protected RequestHandler mRequestHandler;
    protected View mView;
    protected ItemGroup mItemGroup;
    protected int mLaunchPadType;

    private View mContentView;
    private OnStatusChangedListener mOnStatusChangedListener;
    private int mStatus;

    public LaunchPadBaseView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        mContext = context;
        mHandler = handler;
        mRequestHandler = requestHandler;
    }

    public abstract View newView();

    public abstract void bindView();

    public void updateData() {
    }

    public void cancelUpdateData() {
    }

    public void onDestroy() {
        cancelUpdateData();
        mOnStatusChangedListener = null;
    }

    /** Builds the view of the item group and starts loading its data. */
    public View create(ItemGroup itemGroup, int launchPadType, OnStatusChangedListener listener) {
        mItemGroup = itemGroup;
        mLaunchPadType = launchPadType;
        mOnStatusChangedListener = listener;
        mContentView = newView();
        bindView();
        return mContentView;
    }

    public int getStatus() {
        return mStatus;
    }

    public View getContentView() {
        return mContentView;
    }

    protected void updateStatus(int status) {
        mStatus = status;
        if (mOnStatusChangedListener != null) {
            mOnStatusChangedListener.onStatusChanged(this, status);
        }
    }

    /** The item group has nothing to show. */
    protected void hide() {
        updateStatus(4);
    }
}
