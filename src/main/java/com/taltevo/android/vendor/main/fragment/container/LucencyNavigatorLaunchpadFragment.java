/*
 * Shows a pull-to-refresh launchpad page whose toolbar fades from transparent to opaque as the
 * content scrolls past the banner height. onViewCreated reads the arguments and builds a
 * RequestHandler. It then builds a StandardLaunchPadLayoutViewHelper that fills the
 * ObservableScrollView, while a Progress overlay shows the loading, error, offline or empty
 * states. The helper reports back through the OnDataListener and OnLayoutListener callbacks; after
 * a layout change, onDataLoadFinished fades out the old scroll view and moves the helper, scroll
 * view and listeners over to the newly loaded one. Refreshes come from swipes, address changes,
 * Progress retry callbacks and repeat taps on the current page; swipes and taps share a 500 ms
 * throttle flag.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.vendor.main.view.CurrentAddressInfoView;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.qrcode.QRCodeSource;

/**
 * 半透明导航栏
 */
public class LucencyNavigatorLaunchpadFragment extends BaseFragment implements StandardLaunchPadLayoutViewHelper.OnDataListener,
        StandardLaunchPadLayoutController.OnLayoutListener, AddressHelper.OnAddressChangedListener,
        SwipeRefreshLayout.OnRefreshListener, CurrentAddressInfoView.OnClick, Toolbar.OnMenuItemClickListener,
        PermissionUtils.PermissionListener, StandardMainFragment.OnCurrentPageListener, Progress.Callback {
    /**
     * Boxed id from the "layoutId" argument; stays null when the fragment has no arguments, and is
     * handed to every helper this fragment creates.
     */
    private Long mLayoutId;
    private String TAG = LucencyNavigatorLaunchpadFragment.class.getSimpleName();

    /**
     * Helper currently on screen; replaced by the helper built in onLayoutChanged once that one
     * has loaded its data.
     */
    private StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    /**
     * Scroll view of the current helper; starts as the one in the layout and becomes the new
     * helper's container after each swap.
     */
    private ObservableScrollView mObservableScrollView;
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Loading overlay attached over mFrameRoot and the current scroll view; its state, read in
     * onDataLoadFinished, decides which swap path runs.
     */
    private Progress mProgress;
    /**
     * Created once per fragment instance in prepare and shared by every helper, so it outlives
     * view recreation.
     */
    private RequestHandler mRequestHandler;
    private Toolbar mToolbar;
    private CurrentAddressInfoView mCurrentAddressInfoView;
    private View mStatusBarHolder;
    /**
     * Null means the status-bar height still has to be applied; onDestroyView clears it so a
     * recreated view is sized again.
     */
    private RelativeLayout.LayoutParams mStatusBarParams = null;
    private boolean mToolbarEnable = true; //顶部栏是否显示

    /**
     * Used only to clear the refresh throttle 500 ms after an accepted refresh.
     */
    private Handler mHandler = new Handler();
    /**
     * Set false for 500 ms after each accepted swipe or tap refresh; requests arriving in that
     * window are dropped.
     */
    private boolean mRefreshEnable = true; //保护刷新频率
    private FrameLayout mFrameRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standard_launchpad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parseArguments();
        prepare();
        initViews();
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time this page becomes visible it records launchpad type 2, the same type value
        // passed to every helper here.
        if (isVisibleToUser)
            ContextHelper.setCurrentLaunchpadType(2);
    }

    @Override
    public void onDestroyView() {
        // Undoes the address registration from initListener and drops view-bound state, so a later
        // onViewCreated starts from scratch.
        AddressHelper.removeAddressListener(this);
        mStatusBarParams = null;
        if (mLaunchPadLayoutViewHelper != null)
            mLaunchPadLayoutViewHelper.destroy();
        super.onDestroyView();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getLong yields 0 for a missing key, so with a bundle present the id is never
            // null; the toolbar stays on unless the argument says false.
            mLayoutId = bundle.getLong("layoutId");
            mToolbarEnable = bundle.getBoolean("toolbarEnable", true);
        }
    }

    private void initViews() {
        initToolbar();
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mObservableScrollView = (ObservableScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The refresh layout must know which child scrolls; this is re-pointed at each later
        // scroll-view swap.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        // The helper renders into the layout's scroll view, sends loaded data to
        // onDataLoadFinished and layout events to this fragment's OnLayoutListener methods.
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 2, mLayoutId, mRequestHandler, this);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFrameRoot, mObservableScrollView);
        // Loading is set before the first update so that onDataLoadFinished finds the loading
        // state and takes the fade-in path.
        mProgress.loading();
        mLaunchPadLayoutViewHelper.update();
    }

    private void initToolbar() {
        mStatusBarHolder = findViewById(R.id.status_bar_holder);
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        // With the toolbar off, as inside the opaque container, both bars are hidden and nothing
        // else is set up; updateToolbarAlpha then does nothing.
        if (!mToolbarEnable) {
            mStatusBarHolder.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
        } else {
            if (mStatusBarHolder != null) {
                if (Build.VERSION.SDK_INT >= 19 && getView() != null) {
                    // The height is applied once per created view.
                    if (mStatusBarParams == null) {
                        mStatusBarParams = (RelativeLayout.LayoutParams) mStatusBarHolder.getLayoutParams();
                        mStatusBarParams.height = DensityUtils.getStatusBarHeight(getActivity());
                        mStatusBarHolder.setLayoutParams(mStatusBarParams);
                    }
                    mStatusBarHolder.setVisibility(View.VISIBLE);
                } else {
                    mStatusBarHolder.setVisibility(View.GONE);
                }
            }
            // The address view and menu must exist before updateToolbarAlpha(0), which restyles
            // both; starting at 0 gives a fully transparent bar with dark icons.
            mCurrentAddressInfoView = new CurrentAddressInfoView(getContext(), this);
            mCurrentAddressInfoView.setStyle(1);
            mToolbar.addView(mCurrentAddressInfoView.getView());
            mToolbar.inflateMenu(R.menu.menu_main_standard_launchpad);
            mToolbar.setOnMenuItemClickListener(this);
            mToolbar.setVisibility(View.VISIBLE);
            updateToolbarAlpha(0);
        }
    }

    private void initListener() {
        AddressHelper.addAddressListener(this);

        if (getActivity() != null) {
            // Casts the host to MainActivity; the registration delivers repeat taps on this page
            // to onCurrentPageClick.
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null)
                mainFragment.registOnCurrentPageListener(this, this);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Hides the toolbar while the user pulls to refresh and restores it on cancel;
        // swipeRefreshComplete also restores it when loading ends.
        mSwipeRefreshLayout.setOnDragListener(new ZlSwipeRefreshLayout.onDragListener() {
            @Override
            public void onDrag(boolean drag) {
                if (mToolbarEnable)
                    mToolbar.setVisibility(drag ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onCancel() {
                if (mToolbarEnable)
                    mToolbar.setVisibility(View.VISIBLE);
            }
        });

        initScrollViewListener();
    }

    /**
     * 滚动监听事件
     */
    private void initScrollViewListener() {
        // Called again after each view swap, because the new scroll view needs its own listener to
        // drive the toolbar fade.
        if (mObservableScrollView != null) {
            mObservableScrollView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                    updateToolbarAlphaByDistance(t);
                }
            });
        }
    }

    // 请求发起
    private void prepare() {
        // Built only once; call hands requests to executeRequest, and progress show and hide map
        // to the fragment's own progress methods.
        if (mRequestHandler == null) {
            mRequestHandler = new RequestHandler(getActivity()) {
                @Override
                public void call(Request request) {
                    executeRequest(request);
                }

                @Override
                public void cancel(Request request) {
                }

                @Override
                public void progressShow() {
                    showProgress(7);
                }

                @Override
                public void progressHide() {
                    hideProgress();
                }

                @Override
                public void onComplete(RestRequestBase request, RestResponseBase response) {
                }

                @Override
                public boolean onError(RestRequestBase request, int errCode, String desc) {
                    return false;
                }

                @Override
                public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                }
            };
        }
    }

    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper helper) {
        swipeRefreshComplete();

        // The state is captured before loadingSuccess changes it, so the branch below acts on the
        // state at entry.
        int state = mProgress.getProgress();
        synchronized (this) {
            if (state == 1)
                mProgress.loadingSuccess();
        }
        if (mToolbarEnable)
            mToolbar.setVisibility(View.VISIBLE);

        if (state == 1) {//页面初始化，LOADING 已经做过了初始化，此处只用显示进度条的动画
            // Fades the progress view out over 500 ms; refresh is disabled meanwhile so a swipe
            // cannot start on a half-swapped view.
            final AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mSwipeRefreshLayout.setEnabled(false);
                    helper.getContentContainer().setVisibility(View.VISIBLE);
                    if (mObservableScrollView != null) {
                        // When the loaded helper is a different one, its view is revealed and the
                        // old scroll view hidden as the fade starts.
                        if (mObservableScrollView != helper.getContentContainer()) {
                            mObservableScrollView.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    synchronized (LucencyNavigatorLaunchpadFragment.this) {
                        // Swaps in the loaded helper: destroy the old one, remove its view, adopt
                        // the new container and hook its scroll listener; when the current helper
                        // loaded, nothing is swapped and only refresh and progress are re-pointed.
                        if (helper.getContentContainer() != null) {
                            if (mObservableScrollView != helper.getContentContainer()) {
                                mLaunchPadLayoutViewHelper.destroy();//销毁占用资源的view
                                mFrameRoot.removeView(mObservableScrollView);
                                mLaunchPadLayoutViewHelper = helper;
                                mObservableScrollView = helper.getContentContainer();
                                initScrollViewListener();
                            }
                        }
                    }
                    mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                    mSwipeRefreshLayout.setEnabled(true);
                    mProgress.attach(mFrameRoot, mObservableScrollView);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mProgress.getView().startAnimation(animation);
        } else {//页面刷新
            // During a refresh a swap happens only when a different helper loaded and the activity
            // is still alive; a plain update of the current helper ends after
            // swipeRefreshComplete.
            if (helper != null && helper.getContentContainer() != mObservableScrollView && getActivity() != null && !getActivity().isFinishing()) {
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                animation.setDuration(500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mSwipeRefreshLayout.setEnabled(false);
                        // The new view sits below the old one in mFrameRoot, so it shows
                        // underneath as the old view fades.
                        helper.getContentContainer().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mLaunchPadLayoutViewHelper != null)
                            mLaunchPadLayoutViewHelper.destroy();//销毁占用资源的view
                        mFrameRoot.removeView(mObservableScrollView);
                        mLaunchPadLayoutViewHelper = helper;
                        mObservableScrollView = helper.getContentContainer();
                        initScrollViewListener();
                        // Refresh, swipe child and progress overlay all move to the new scroll
                        // view before refresh is enabled again.
                        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                        mSwipeRefreshLayout.setEnabled(true);
                        mProgress.attach(mFrameRoot, mObservableScrollView);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mObservableScrollView.startAnimation(animation);
            }
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Progress retry hook: shows loading and reloads the current helper; ignored before
        // initViews has created it.
        if (mLaunchPadLayoutViewHelper != null) {
            mProgress.loading();
            mLaunchPadLayoutViewHelper.update();
        }
    }

    @Override
    public void todoAfterError() {
        if (mLaunchPadLayoutViewHelper != null) {
            mProgress.loading();
            mLaunchPadLayoutViewHelper.update();
        }
    }

    @Override
    public void todoAfterEmpty() {
    }

    // layout approach
    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public void onLayoutFailed() {
        // Stops the spinner first, then shows a server error with a retry label when the network
        // is up, or the offline state otherwise.
        swipeRefreshComplete();
        if (VolleyTrigger.getNetHelper().isConnected()) {
            mProgress.error(-1, "服务器开小差了，请稍候重试", "再试一次");
        } else {
            mProgress.networkblocked();
        }
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
        // swipeRefreshComplete re-enables refresh, so disabling must come after it; an empty page
        // cannot be pulled to refresh.
        mSwipeRefreshLayout.setEnabled(false);
        mProgress.loadingSuccessButEmpty();
    }

    // when the layout has changed, load it into a new hidden view helper; the old one is replaced once the data is loaded
    @Override
    public void onLayoutChanged() {
        // The current helper stops reporting data, so only the new helper's load reaches
        // onDataLoadFinished and triggers the swap.
        if (mLaunchPadLayoutViewHelper != null)
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        if (getActivity() == null || getActivity().isFinishing())
            return;

        ObservableScrollView scrollView = new ObservableScrollView(getContext());
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setVisibility(View.INVISIBLE);

        StandardLaunchPadLayoutViewHelper helper = new StandardLaunchPadLayoutViewHelper();
        helper.init(getActivity(), scrollView, 2, mLayoutId, mRequestHandler, this);
        helper.setOnDataListener(this);
        helper.update();

        // Index 0 places the new view below every view already in mFrameRoot, so it stays out of
        // sight until the swap.
        mFrameRoot.addView(helper.getContentContainer(), 0);
    }

    @Override
    public void onAddressChanged() {
        // Refreshes the address shown in the toolbar and reloads the current helper for the new
        // address.
        if (mCurrentAddressInfoView != null)
            mCurrentAddressInfoView.update();
        if (mLaunchPadLayoutViewHelper != null)
            mLaunchPadLayoutViewHelper.update();
    }

    @Override
    public void onRefresh() {
        // Without network, or within 500 ms of the last accepted refresh, the spinner stops and
        // the toolbar returns at once; otherwise the current helper reloads and a data or layout
        // callback ends the spinner.
        if (!NetHelper.isNetworkConnected(getActivity())) { //	无网时，不能刷新
            mSwipeRefreshLayout.setRefreshing(false);
            if (mToolbarEnable)
                mToolbar.setVisibility(View.VISIBLE);
        } else {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);

                if (mLaunchPadLayoutViewHelper != null)
                    mLaunchPadLayoutViewHelper.update();
            } else {//刷新太频繁
                mSwipeRefreshLayout.setRefreshing(false);
                if (mToolbarEnable)
                    mToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick() {
        AddressSwitchDialog addressSwitchDialog = new AddressSwitchDialog(getContext());
        addressSwitchDialog.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The scan item returns false when the camera permission still had to be requested; search
        // and unknown items return true.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_action_qrcode:
                result = checkCameraPermission(getContext());
                break;
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Returns true only when the permission was already held and the scanner started; otherwise it
     * requests it with code 0 and onPermissionGranted starts the scanner later.
     */
    private boolean checkCameraPermission(Context context) {
        boolean hasPermission = false;
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            PermissionUtils.requestPermissions(getActivity(), PermissionUtils.PERMISSION_CAMERA, null, null, 0);
        } else {
            hasPermission = true;
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
        return hasPermission;
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // The source is set to INDEX before each launch, on both the direct and the granted path.
        QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
        CaptureActivity.actionActivity(getActivity());
    }

    @Override
    public void onPermissionDenied(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils sees the result first, with this fragment as its listener; only results
        // it does not handle go to the superclass.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, LucencyNavigatorLaunchpadFragment.this))
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public int updateToolbarAlphaByDistance(int scrollViewY) {
        // Scroll offset maps linearly to alpha across the banner height: with a 300 px banner a
        // scroll of 150 gives 150/300*255 = 127, and 300 or more gives 255.
        int distance = (int) getResources().getDimension(R.dimen.launchpad_banner_height);
        int alpha;
        if (scrollViewY < distance)
            alpha = (int) (1f * scrollViewY / distance * 255);
        else
            alpha = 255;

        updateToolbarAlpha(alpha);
        return alpha;
    }

    /**
     * Sets bar and status-bar background alpha; above 127 (255/2 in integer math) the bar counts
     * as opaque and gets style 1, a transparent address background and normal icons, otherwise
     * style 0, an opaque address background and dark icons, so 127 stays dark and 128 switches.
     */
    public void updateToolbarAlpha(int alpha) {
        if (mToolbarEnable) {
            mToolbar.getBackground().setAlpha(alpha);
            mStatusBarHolder.getBackground().setAlpha(alpha);
            if (alpha > 255 / 2) {
                mCurrentAddressInfoView.setStyle(1);
                mCurrentAddressInfoView.getView().getBackground().setAlpha(0);
                mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_normal);
                mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_normal);
            } else {
                mCurrentAddressInfoView.setStyle(0);
                mCurrentAddressInfoView.getView().getBackground().setAlpha(255);
                mToolbar.getMenu().findItem(R.id.menu_action_search).setIcon(R.drawable.uikit_navigator_search_btn_dark);
                mToolbar.getMenu().findItem(R.id.menu_action_qrcode).setIcon(R.drawable.uikit_navigator_scan_btn_dark);
            }
        }
    }

    private void swipeRefreshComplete() {
        // Ends a refresh: re-enables the gesture, stops the spinner and shows the toolbar a drag
        // may have hidden.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        if (mToolbarEnable)
            mToolbar.setVisibility(View.VISIBLE);
    }

    private boolean isPageAlreadyTop() {
        // Uses the current helper's container, which after a swap is the same view as
        // mObservableScrollView.
        return mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0;
    }

    @Override
    public void onCurrentPageClick() {
        if (isPageAlreadyTop()) {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);

                mSwipeRefreshLayout.setRefreshing(true);
                mLaunchPadLayoutViewHelper.update();
            }
        } else {
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }

}
