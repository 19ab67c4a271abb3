/*
 * Shows a page built by QrLayoutController, first from the QR keys cached on the device and then
 * as the controller's load reports back. The fragment fills mData from the cache, hands it to the
 * controller, and answers each successful result by asking the controller to redraw. Pauses and
 * resumes are passed straight through to the controller.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.vendor.modual.accesscontrol.controller.QrLayoutController;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrKey;
import com.taltevo.android.vendor.modual.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.util.ArrayList;

/**
 * The QR tab: the cached QR keys at once, then the ones the server returns, one code a page.
 */
public class QrAccessFragment extends BaseFragment {
    /**
     * Argument keys for the display type and highlight value that newInstance stores.
     */
    private static final String EXTRA_TYPE = "qr_display_type";
    private static final String EXTRA_HIGHLIGHT = "highlight";

    private final ArrayList<QrKey> mData = new ArrayList<>();
    private QrLayoutController mController;

    public static QrAccessFragment newInstance(AccessControlQrDisplayType type, int highlight) {
        QrAccessFragment fragment = new QrAccessFragment();
        Bundle args = new Bundle();
        // The enum goes in as a Serializable and is read back the same way in onCreateView.
        args.putSerializable(EXTRA_TYPE, type);
        args.putInt(EXTRA_HIGHLIGHT, highlight);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no arguments the controller gets a null type.
        AccessControlQrDisplayType type = getArguments() == null ? null
                : (AccessControlQrDisplayType) getArguments().getSerializable(EXTRA_TYPE);
        QrkeyCache cache = CacheDoorKey.loadCacheQrkey(getContext());
        // Cleared first so a recreated view does not stack cached keys onto those from an earlier
        // one.
        mData.clear();
        if (cache != null && cache.getDataList() != null) {
            mData.addAll(cache.getDataList());
        }
        mController = new QrLayoutController(getActivity(), mData, type);
        if (cache != null) {
            mController.setIntroUrl(cache.getIntroUrl());
        }
        mController.setOnRequestResult(new QrLayoutController.OnRequestResult() {
            @Override
            public void onRestError(int errCode, String errDesc) {
                ToastManager.showToastShort(getContext(), errDesc);
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }

            @Override
            public void onRestComplete(ArrayList<QrKey> data) {
                mController.notifySetDataChanged();
            }
        });
        // The layout is built before the first redraw, which shows the cached keys, and only then
        // does loadData start.
        View view = mController.layout();
        mController.notifySetDataChanged();
        mController.loadData(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mController.onPause();
    }
}
