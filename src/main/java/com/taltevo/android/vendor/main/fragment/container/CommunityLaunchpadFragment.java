/*
 * Shows the launchpad for the user's current community. It has a collapsing app bar with the
 * community name, a pinned toolbar, and a swipe-to-refresh scroll view whose content
 * StandardLaunchPadLayoutViewHelper loads. Setup in onViewCreated runs in a fixed order, because
 * the helper needs the request handler from prepare and the title needs the community from
 * initData. The community can change through CommunityHelper callbacks, the switch screen's
 * result, or a cache change notice. A layout change builds a second helper off screen and fades it
 * in over the old one. mRefreshEnable and mHandler let at most one reload start every 500 ms, from
 * either a pull or a tab re-click.
 */
package com.taltevo.android.vendor.main.fragment.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.qrcode.QRCodeSource;

/**
 * Listens to its own widgets, to the helper's layout and data events, to permission results, to
 * community changes and to cache changes, so each interface method below is reached from a
 * different source.
 */
public class CommunityLaunchpadFragment extends BaseFragment implements StandardLaunchPadLayoutController.OnLayoutListener, Toolbar.OnMenuItemClickListener, PermissionUtils.PermissionListener,
        AppBarLayout.OnOffsetChangedListener, View.OnClickListener, CommunityHelper.OnCommunityChangedListener, StandardLaunchPadLayoutViewHelper.OnDataListener, SwipeRefreshLayout.OnRefreshListener, StandardMainFragment.OnCurrentPageListener, ChangeNotifier.ContentListener {

    //状态栏的布局参数
    private LinearLayout.LayoutParams mStatusBarLayoutParams = null;

    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAppBarLayout;
    /**
     * Large title inside the app bar; clicking it opens the community switch screen, and its Y
     * position drives the toolbar fade.
     */
    private TextView mTvTitle;
    private Toolbar mPinToolbar;
    /**
     * Title inside the pinned toolbar; only its Y position is read, as the end point of the
     * collapse.
     */
    private TextView mPinTitle;

    /**
     * Community whose content is on screen; onCommunityChanged compares its id with the new
     * current one to decide whether to reload.
     */
    private CommunityModel mCurrentCommunity;

    //title在最顶部时距顶部的距离
    private float mTitleOriginYPosition = 0;
    //title在最终位置距顶部的距离
    private float mTitleFinalYPosition = 0;

    //内容数据提供
    private StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;

    //网络请求
    private RequestHandler mRequestHandler;

    //下拉刷新
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Scroll view that currently holds content; onDataLoadFinished replaces it with a new helper's
     * container.
     */
    private ObservableScrollView mObservableScrollView;
    /**
     * Read in parseArguments; if newInstance was given null, Bundle.getLong returns 0, so this
     * holds 0 rather than null.
     */
    private Long mLayoutId;
    /**
     * Refresh gate shared by onRefresh and onCurrentPageClick; it is closed for 500 ms after a
     * reload starts.
     */
    private boolean mRefreshEnable = true;
    /**
     * Bound to the looper of the thread that builds the fragment; it is only used to reopen the
     * refresh gate.
     */
    private Handler mHandler = new Handler();
    /**
     * Watches the community cache URI and calls onContentDirty; onDestroy unregisters it.
     */
    private ChangeNotifier mObserver;

    /**
     * The "layoutId" key is only written for a non-null id, so arguments always exist but may be
     * empty.
     */
    public static CommunityLaunchpadFragment newInstance(Long layoutId){
        CommunityLaunchpadFragment standardLaunchpadFragment = new CommunityLaunchpadFragment();
        Bundle args = new Bundle();
        if(layoutId != null){
            args.putLong("layoutId", layoutId);
        }
        standardLaunchpadFragment.setArguments(args);
        return standardLaunchpadFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_community_launchpad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepare must run before initViews, which hands mRequestHandler to the helper, and
        // initData must run before it to fill in the title.
        parseArguments();
        prepare();
        initData();
        initViews();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).hideToolBar();

        View statusbar = findViewById(R.id.status_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getView() != null) {
            // The placeholder height is written only when its layout params object is new, so
            // repeated resumes do not trigger relayouts.
            if(mStatusBarLayoutParams == null || mStatusBarLayoutParams != statusbar.getLayoutParams()){
                mStatusBarLayoutParams = (LinearLayout.LayoutParams) statusbar.getLayoutParams();
                // The placeholder is sized to the system status bar so content starts below it;
                // below KitKat it is removed instead.
                mStatusBarLayoutParams.height = DensityUtils.getStatusBarHeight(getActivity());
                statusbar.setLayoutParams(mStatusBarLayoutParams);
            }
            statusbar.setVisibility(View.VISIBLE);
        } else {
            statusbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Records 1 as the current launchpad type when this page becomes visible; the same 1
            // is passed to every helper init.
            ContextHelper.setCurrentLaunchpadType(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Code 0 matches the request sent from onClick; the title and reload are left to
            // onCommunityChanged rather than done here.
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    CommunityModel communityModel = (CommunityModel) data.getSerializableExtra("community");
                    CommunityHelper.setCurrent(communityModel);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Assumes initListener has run; this undoes its cache observer and community listener
        // registrations.
        mObserver.unregister();
        CommunityHelper.removeOnCommunityChangedListener(this);
        // Only the helper that is current at this point is destroyed; earlier ones were destroyed
        // when they were swapped out.
        if (mLaunchPadLayoutViewHelper != null) {
            mLaunchPadLayoutViewHelper.destroy();
        }
        super.onDestroy();
    }

    private void parseArguments(){
        Bundle bundle = getArguments();
        if(bundle != null){
            mLayoutId = bundle.getLong("layoutId");
        }
    }

    private void initData(){
        // Snapshot used later to detect a change of community id.
        mCurrentCommunity = CommunityHelper.getCurrent();
    }

    private void initViews() {

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);
        mPinToolbar.inflateMenu(R.menu.menu_workbench_light);
        // The toolbar starts fully transparent while the bar is expanded; onOffsetChanged fades it
        // in as the bar collapses.
        mPinToolbar.getBackground().setAlpha(0);

        mObservableScrollView = (ObservableScrollView)findViewById(R.id.observablescrollview);

        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Tells the refresh layout which child to test for scroll position; onDataLoadFinished
        // re-points it when the scroll view is swapped.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        //内容数据初始化
        //mObservableScrollView会在布局完成后被替换为ContentContainer中的ObservableScrollView
        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        // The helper fills mObservableScrollView; update starts the first load, whose result
        // arrives in onDataLoadFinished or the layout callbacks.
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 1, mLayoutId, mRequestHandler, this);
        mLaunchPadLayoutViewHelper.update();

        mPinTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mTvTitle = (TextView) findViewById(R.id.tv_community_name);
        // Caps the title at display width minus 116 dp; for example, at density 3 on a 1080 px
        // screen this gives 1080 − 348 = 732 px.
        mTvTitle.setMaxWidth(WidgetUtils.displayWidth(getContext()) - WidgetUtils.dp2px(getContext(), 116f));
        if (mCurrentCommunity != null) {
            mTvTitle.setText(mCurrentCommunity.getName());
        }
    }

    private void initListener() {

        if (getActivity() != null) {
            // Registers for re-clicks on this page's tab, which arrive in onCurrentPageClick.
            StandardMainFragment mainFragment = ((MainActivity) getActivity()).getMainFragment();
            if (mainFragment != null) {
                mainFragment.registOnCurrentPageListener(this, this);
            }
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPinToolbar.setOnMenuItemClickListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mTvTitle.setOnClickListener(this);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        mObservableScrollView.setOnOverScrolledListener(mOnOverScrolledListener);
        mObservableScrollView.setOnScrollListener(mOnScrollListener);
        CommunityHelper.addOnCommunityChangedListener(this);

        // Drops any earlier observer so that a second setup does not leave two registrations
        // behind.
        if (mObserver != null) {
            mObserver.unregister();
        }
        mObserver = new ChangeNotifier(getContext(), CacheProvider.CacheUri.COMMUNITY, this).register();
    }

    private void prepare(){
        if (mRequestHandler == null) {
            // Requests go through BaseFragment.executeRequest and progress maps to the base class;
            // completion, cancel and result hooks do nothing, and onError returns false.
            mRequestHandler = new RequestHandler(getActivity()) {
                @Override
                public void call(Request request) {
                    executeRequest(request);
                }

                @Override
                public void cancel(Request request) {}

                @Override
                public void progressShow() {
                    CommunityLaunchpadFragment.this.showProgress(7);
                }

                @Override
                public void progressHide() {
                    CommunityLaunchpadFragment.this.hideProgress();
                }

                @Override
                public void onComplete(RestRequestBase request, RestResponseBase response) {}

                @Override
                public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                    return false;
                }

                @Override
                public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {}
            };
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                return true;
            case R.id.menu_action_qrcode:
                // Returns false when a permission request is needed; scanning then starts from
                // onPermissionGranted.
                return checkCameraPermission(getContext());
        }
        return true;
    }

    private boolean checkCameraPermission(Context context) {
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            // Uses request code 0; the answer returns through onRequestPermissionsResult to this
            // listener.
            PermissionUtils.requestPermissions(getActivity(), PermissionUtils.PERMISSION_CAMERA, null, null, 0);
            return false;
        } else {
            //填写扫码来源
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
            return true;
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        //填写扫码来源
        QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
        CaptureActivity.actionActivity(getActivity());
    }

    @Override
    public void onPermissionDenied(int requestCode) {}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils gets the result first; the superclass sees it only when PermissionUtils
        // returns false.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A position of 0 means "not yet measured", so each of the two positions is captured on
        // the first callback that sees a non-zero Y.
        if(mTitleOriginYPosition == 0){
            mTitleOriginYPosition = mTvTitle.getY();
        }
        if(mTitleFinalYPosition == 0){
            mTitleFinalYPosition = mPinTitle.getY();
        }

        if(mTitleOriginYPosition != 0 && mTitleFinalYPosition != 0){
            // Example: origin 300, final 50, title at 175 gives a distance of 125, a span of 250
            // and a percent of 0.5, so alpha is (int)(255 × 0.5) = 127; at the origin it is 0 and
            // at the final position 255.
            float distance = (mTvTitle.getY() - mTitleFinalYPosition)*1.0f;
            float overallDis = (mTitleOriginYPosition - mTitleFinalYPosition);
            float percent = distance/overallDis;
            mPinToolbar.getBackground().setAlpha((int) (255 * (1.0f - percent)));
            // Pull-to-refresh works only while the bar is fully expanded, with the title exactly
            // at its starting Y.
            mSwipeRefreshLayout.setEnabled(mTvTitle.getY()==mTitleOriginYPosition);
        }
    }

    private ObservableScrollView.OnOverScrolledListener mOnOverScrolledListener = new ObservableScrollView.OnOverScrolledListener() {
        @Override
        public void onOverScrolled(boolean scrolledToTop, boolean scrolledToBottom) {
            // Shows the main fragment's e-card unless the content is scrolled to the bottom.
            MainActivity mainActivity = (MainActivity)getActivity();
            mainActivity.getMainFragment().updateECardVisibility(CommunityLaunchpadFragment.this, !scrolledToBottom);
        }
    };

    private ObservableScrollView.OnScrollListener mOnScrollListener = new ObservableScrollView.OnScrollListener() {
        @Override
        public void onStartScroll() {
            // Changes the e-card's transparency while a scroll is in progress and restores it when
            // the scroll stops.
            MainActivity mainActivity = (MainActivity)getActivity();
            mainActivity.getMainFragment().updateECardAlpha(true);
        }

        @Override
        public void onStopScroll() {
            MainActivity mainActivity = (MainActivity)getActivity();
            mainActivity.getMainFragment().updateECardAlpha(false);
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_community_name:
                // Request code 0 is handled in onActivityResult.
                CommunitySwitchActivity.actionActivityForResult(this, 0);
                break;
        }
    }

    @Override
    public void onCommunityChanged() {
        CommunityModel model = CommunityHelper.getCurrent();
        // A missing community or id counts as 0. For example, shown id 12 and new id 15 trigger a
        // reload, while no earlier community means no reload here.
        long lastCommunityId = model!=null && model.getId() != null ? model.getId() : 0;
        if(mCurrentCommunity != null && lastCommunityId != (mCurrentCommunity.getId() != null ? mCurrentCommunity.getId() : 0) && mLaunchPadLayoutViewHelper != null){
            mLaunchPadLayoutViewHelper.update();
        }
        mCurrentCommunity = CommunityHelper.getCurrent();
        // Width goes back to WRAP_CONTENT so the title is measured again for the new name; the
        // cast requires a CoordinatorLayout parent.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mTvTitle.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvTitle.setLayoutParams(layoutParams);
        // Shows an empty title when there is no current community.
        mTvTitle.setText(mCurrentCommunity == null ? "" : mCurrentCommunity.getName());
    }

    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public void onLayoutFailed() {
        // A failed or empty layout still ends the refresh spinner and re-enables pulling.
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutChanged() {
        if(mLaunchPadLayoutViewHelper != null){
            // Detaches the outgoing helper, so a late load from it no longer reaches
            // onDataLoadFinished.
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }
        if(getActivity() != null && !getActivity().isFinishing()) {
            // The replacement view is built and loaded while invisible; onDataLoadFinished then
            // shows it and fades the old one out.
            ObservableScrollView newRecyclerView = new ObservableScrollView(getContext());
            newRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            newRecyclerView.setVisibility(View.INVISIBLE);
            StandardLaunchPadLayoutViewHelper controller = new StandardLaunchPadLayoutViewHelper();
            controller.init(getActivity(), newRecyclerView, 1, mLayoutId, mRequestHandler, this);
            controller.setOnDataListener(this);
            controller.update();
            // Inserting at the current scroll view's index places the new container before it in
            // the drawing order, so it is drawn underneath.
            mCoordinatorLayout.addView(controller.getContentContainer(), mCoordinatorLayout.indexOfChild(mObservableScrollView));
        }
    }

    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper controller) {
        swipeRefreshComplete();
        // Acts only for a helper other than the current one, meaning one made in onLayoutChanged;
        // a plain reload only stops the spinner.
        if(getActivity() != null && !getActivity().isFinishing() && mLaunchPadLayoutViewHelper != controller){

            // Fades the old view out over 500 ms while the new container, already visible beneath
            // it, shows through; pulling is disabled during the swap.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mSwipeRefreshLayout.setEnabled(false);
                    controller.getContentContainer().setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(mLaunchPadLayoutViewHelper != null){
                        // After the fade, the old helper is destroyed and its view removed, and
                        // the new helper and view take over all later refreshes.
                        mLaunchPadLayoutViewHelper.destroy();
                    }
                    mLaunchPadLayoutViewHelper = controller;
                    mCoordinatorLayout.removeView(mObservableScrollView);
                    mObservableScrollView = controller.getContentContainer();
                    mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                    mSwipeRefreshLayout.setEnabled(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mObservableScrollView.startAnimation(animation);

        }
    }

    private void swipeRefreshComplete(){
        // Pulling is re-enabled even if the app bar is collapsed; the next offset change applies
        // its own rule again.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner stops at once and nothing is reloaded.
        if(!NetHelper.isNetworkConnected(getActivity())){
            mSwipeRefreshLayout.setRefreshing(false);
        }else {
            // The first refresh closes the gate for 500 ms; a second pull within that window only
            // stops its spinner, for example pulls at 0 ms and 300 ms cause one reload.
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);

                if(mLaunchPadLayoutViewHelper != null)
                    mLaunchPadLayoutViewHelper.update();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onCurrentPageClick() {
        // At the top, a tab re-click reloads with the spinner shown, subject to the shared gate;
        // otherwise it only scrolls back to the top.
        if(mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0){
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
        }else{
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Rereads the shown community from the cache by id and publishes it, so name edits appear
        // without a reload.
        if(mCurrentCommunity != null && mCurrentCommunity.getId() != null) {
            CommunityModel newCommunity = CommunityCache.getCommunityModelById(getContext(), mCurrentCommunity.getId());
            if (newCommunity != null) {
                mCurrentCommunity = newCommunity;
                CommunityHelper.setCurrent(newCommunity);
                mTvTitle.setText(mCurrentCommunity.getName());
            }
        }
    }
}
