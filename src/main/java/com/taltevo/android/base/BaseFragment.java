/*
 * The base of the app's fragments. It takes the title from its arguments and ties its requests to
 * its own lifetime, tagging them with itself. Progress calls are forwarded to the host screen when
 * that host is a BaseFragmentActivity.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * The base of the app's fragments: its title from the "displayName" argument, its requests (cancelled when it goes),
 * and the host screen's progress dialog.
 */
public class BaseFragment extends Fragment {

    protected String mActionBarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments keeps a null title.
        if (getArguments() != null) {
            mActionBarTitle = getArguments().getString(BaseFragmentActivity.KEY_DISPLAY_NAME);
        }
        // Without this, the fragment's onOptionsItemSelected would not be called for menu clicks.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        // Cancels every request that executeRequest tagged with this fragment, so no callback
        // arrives after it is destroyed.
        RestRequestManager.cancelAll(this);
        super.onDestroy();
    }

    public void setTitle(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    public void setTitle(int titleRes) {
        if (getActivity() != null) {
            getActivity().setTitle(titleRes);
        }
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    public View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    public void executeRequest(Request request) {
        RestRequestManager.addRequest(request, this);
    }

    /**
     * Null when the fragment is detached or hosted by another kind of activity; the progress
     * methods then do nothing.
     */
    private BaseFragmentActivity host() {
        return getActivity() instanceof BaseFragmentActivity ? (BaseFragmentActivity) getActivity() : null;
    }

    protected void showProgress() {
        // The cast picks the String overload, since a bare null would match both the int and
        // String forms ambiguously.
        showProgress((String) null);
    }

    protected void showProgress(int msgRes) {
        if (host() != null) {
            host().showProgress(msgRes);
        }
    }

    protected void showProgress(String msg) {
        if (host() != null) {
            host().showProgress(msg);
        }
    }

    protected void hideProgress() {
        if (host() != null) {
            host().hideProgress();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Subclasses override onOptionsItemMildSelected; returning false falls through to
        // Fragment's default handling.
        return onOptionsItemMildSelected(item) || super.onOptionsItemSelected(item);
    }

    public boolean onOptionsItemMildSelected(MenuItem item) {
        return false;
    }
}
