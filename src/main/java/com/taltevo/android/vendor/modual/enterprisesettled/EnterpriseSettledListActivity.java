/*
 * Base for the lease list screens. onCreate adds a ListView to content_frame, backs it with mNames
 * and then calls the subclass's load. When a response completes, the handler appends that
 * subclass's names(response) to mNames and redraws the list. Requests are queued under this
 * activity as tag, and onDestroy cancels all of them. The base also shows no progress and handles
 * no errors.
 */
package com.taltevo.android.vendor.modual.enterprisesettled;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

/** A lease screen listing the names that one EnterpriseSettledHandler call returns. */
public abstract class EnterpriseSettledListActivity extends EmptyScreenActivity {

    /**
     * The ArrayAdapter wraps this list itself, so adding to it and then notifying updates the
     * rows. Each completion appends after the names already shown.
     */
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    /**
     * Created with the activity, but it sends nothing until onCreate calls load.
     */
    protected final EnterpriseSettledHandler mHandler = new EnterpriseSettledHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        }

        @Override
        public void call(Request request) {
            // Queued with the activity as tag, so cancelAll in onDestroy reaches it.
            RestRequestManager.addRequest(request, EnterpriseSettledListActivity.this);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            mNames.addAll(names(response));
            // mAdapter is set in onCreate before load runs, so it exists by the time a response
            // completes.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            // Every error is reported as not handled here.
            return false;
        }

        @Override
        public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    /** Sends the screen's request through mHandler. */
    protected abstract void load();

    /**
     * Returns the display names to append for one completed response.
     */
    protected abstract List<String> names(RestResponseBase response);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(mAdapter);
        ((ViewGroup) findViewById(R.id.content_frame)).addView(list);
        // Runs last, so the adapter a completion writes through already exists.
        load();
    }

    @Override
    protected void onDestroy() {
        // Cancels every request queued under this activity before teardown continues.
        RestRequestManager.cancelAll(this);
        super.onDestroy();
    }
}
