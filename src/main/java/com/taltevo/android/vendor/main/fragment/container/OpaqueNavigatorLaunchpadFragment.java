/*
 * Wraps the launchpad in a fixed opaque toolbar: it sizes the status-bar spacer, titles the
 * toolbar from mActionBarTitle and embeds a LucencyNavigatorLaunchpadFragment as a child with its
 * own toolbar switched off. The child gets the same layout id, so content loading and scrolling
 * happen inside it while this fragment only supplies the bar.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.tools.DensityUtils;

/**
 * 不透明导航栏
 */
public class OpaqueNavigatorLaunchpadFragment extends BaseFragment{
    /**
     * Taken from the "layoutId" argument and passed on to the child; null when there are no
     * arguments.
     */
    private Long mLayoutId;

    private Toolbar mToolbar;
    private View mStatusBarHolder;
    /**
     * Not cleared when the view is destroyed, so initViews compares it with the holder's current
     * params instead.
     */
    private LinearLayout.LayoutParams mStatusBarParams = null;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_opaque_navigator_launchpad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArguments();
        initViews();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            mLayoutId = bundle.getLong("layoutId");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            ContextHelper.setCurrentLaunchpadType(2);
    }

    private void initViews() {
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        if (mStatusBarHolder != null) {
            // Same status bar handling as the translucent launchpad, but with LinearLayout
            // parameters: sized once per created view from API 19, hidden below it.
            if (Build.VERSION.SDK_INT >= 19) {
                // Resizes when nothing is cached or the holder carries a different params object,
                // as after the view is recreated.
                if (mStatusBarParams == null || mStatusBarParams != mStatusBarHolder.getLayoutParams()) {
                    mStatusBarParams = (LinearLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                    mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                    mStatusBarHolder.setLayoutParams(mStatusBarParams);
                }
                mStatusBarHolder.setVisibility(View.VISIBLE);
            } else {
                mStatusBarHolder.setVisibility(View.GONE);
            }
        }

        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        if (!Utils.isEmpty(mActionBarTitle)) {
            mToolbar.setTitle(mActionBarTitle);
        }

        // Each call replaces whatever child sits in layout_content with a new launchpad, fading
        // between them.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

        Bundle bundle = new Bundle();
        bundle.putLong("layoutId", mLayoutId);
        // False makes the child hide its transparent toolbar and status-bar spacer, leaving this
        // fragment's bar in charge.
        bundle.putBoolean("toolbarEnable", false);
        LucencyNavigatorLaunchpadFragment launchpadFragment = (LucencyNavigatorLaunchpadFragment) Fragment.instantiate(getContext(), LucencyNavigatorLaunchpadFragment.class.getName(), bundle);
        // commitAllowingStateLoss lets the commit run even after state was saved, at the cost of
        // this change not being kept in that saved state.
        transaction.replace(R.id.layout_content, launchpadFragment, LucencyNavigatorLaunchpadFragment.class.getName()).commitAllowingStateLoss();
    }
}
