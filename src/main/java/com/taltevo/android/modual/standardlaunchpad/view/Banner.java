/*
 * Shows a launchpad carousel of banner images that pages itself every three seconds and opens the
 * tapped banner's route. bindView first reads the aspect ratio and padding settings from the item
 * group's instance config and installs an adapter over the current list. It then starts a
 * background cache read and a remote request, and both results go through refreshBanner. The flags
 * mFinishLoadFromLocal, mFinishLoadFromRemote and mRemoteLoadFailure coordinate the two sources: a
 * cached list is shown only while the remote result is pending or has failed, and a failure's
 * status depends on whether banners are already showing. MainHandler drives the auto-paging, and
 * scroll-state callbacks pause it while the pager moves; newView must run before bindView, which
 * dereferences the pager and indicator.
 */
package com.taltevo.android.modual.standardlaunchpad.view;

import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.cache.StandardBannerCache;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.launchpadbase.ListBannersRequest;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioLinearLayout;
import com.taltevo.android.sdk.widget.aspectratioview.AspectRatioViewPager;
import com.taltevo.android.sdk.widget.imageview.RoundRectangleImageView;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.launchpadbase.ListBannersCommand;
import com.taltevo.rest.launchpadbase.ListBannersResponse;
import com.taltevo.rest.launchpadbase.ListBannersRestResponse;
import com.taltevo.rest.launchpadbase.groupinstanceconfig.Banners;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class Banner extends LaunchPadBaseView implements ViewPager.OnPageChangeListener, RestCallback {

    /**
     * The only message code this view posts; every scheduling path removes pending messages of
     * this code before posting, so repeated binds or scroll events restart the timer instead of
     * stacking extra ticks.
     */
    private static final int MSG_CODE_AUTO_SCROLL = 10;

    /**
     * Created with the no-argument Handler constructor, so ticks are delivered on the looper of
     * the thread that constructs this Banner.
     */
    private Handler mHandler = new MainHandler();

    private AspectRatioViewPager mPager;
    private HorizontalStripeIndicator mIndicator;
    private View mLayoutCoverBg;
    private AspectRatioLinearLayout mCoverHolder;
    
    /**
     * Replaced as a whole by refreshBanner, which turns a null list into an empty one; the
     * equality check there compares JSON forms rather than element identity.
     */
    private List<BannerDTO> mBannerDTOS = new ArrayList<BannerDTO>();

    private BannerAdapter mBannerAdapter;

    /**
     * Stays null when the item group has no instance config; a parse failure leaves the previous
     * value in place. While null, the default ratio is kept and the pager margins are not touched.
     */
    private Banners mBanners;
    /**
     * Captured once on the first bind, when the layout's original margins are saved into the
     * padding fields, so later binds can switch padding off and on again without losing them.
     */
    private RelativeLayout.LayoutParams mParams;
    private ListBannersRequest mRequest;

    /**
     * Default 16:9 ratio, used when the config gives no width and height ratio.
     */
    private int width = 16;
    private int height = 9;
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;

    /**
     * True for any non-idle scroll state, dragging or settling; while it is set,
     * startRefreshBanner cancels the tick instead of rescheduling it.
     */
    private boolean isBannerMoved;
    
    /**
     * Set by the remote callbacks and reset when a new request reaches RUNNING; the local flag is
     * set once, when the cache read posts its result.
     */
    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    private boolean mRemoteLoadFailure = false;

    public Banner(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        mView = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_new_banner, null);

        mPager = (AspectRatioViewPager) mView.findViewById(R.id.pager);
        mPager.setOnPageChangeListener(this);
        // Keeps the pager empty until bindView supplies a list.
        mPager.setAdapter(null);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);
        mLayoutCoverBg = mView.findViewById(R.id.layout_cover_bg);
        mCoverHolder = (AspectRatioLinearLayout) mView.findViewById(R.id.cover_holder);
        
        // The first tick can fire before any adapter exists; MainHandler then does nothing and
        // does not reschedule, so paging waits for a later startRefreshBanner call.
        autoRefreshBanner(true);
        return mView;
    }

    @Override
    public void bindView() {
        try {
            if(mItemGroup != null && mItemGroup.getInstanceConfig() != null) {
                // Round-trips the config object through JSON to convert it into a typed Banners
                // instance.
                mBanners = GsonHelper.fromJson(GsonHelper.toJson(mItemGroup.getInstanceConfig()), Banners.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if(mBanners != null) {
            if(mBanners.getWidthRatio() != null && mBanners.getHeightRatio() != null) {
                width = mBanners.getWidthRatio().intValue();
                height = mBanners.getHeightRatio().intValue();
            }
            
            if(mParams == null) {
                mParams = (RelativeLayout.LayoutParams) mPager.getLayoutParams();
                paddingLeft = mParams.leftMargin;
                paddingTop = mParams.topMargin;
                paddingRight = mParams.rightMargin;
                paddingBottom = mParams.bottomMargin;
            }
            
            // The flag's int value is compared with the byte value of TrueOrFalseFlag.TRUE's code;
            // a null flag counts as no padding.
            boolean isPadding = (mBanners.getPaddingFlag() != null && mBanners.getPaddingFlag().intValue() == TrueOrFalseFlag.TRUE.getCode().byteValue());
            if(isPadding) {
                mParams.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
            } else {
                // Zero margins make the pager span edge to edge.
                mParams.setMargins(0, 0, 0, 0);
            }
            mPager.setLayoutParams(mParams);
        }
        
        // On the first bind the list is usually empty, so the pager and indicator start with zero
        // pages until a load fills them.
        mBannerAdapter = new BannerAdapter(mBannerDTOS);
        mPager.setAdapter(mBannerAdapter);
        mIndicator.setCount(mBannerDTOS.size());
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        
        mPager.setRatio(width, height);
        mCoverHolder.setRatio(width, height);
        
        // Status 1 is set before both loads start; they run concurrently and either one may finish
        // first.
        updateStatus(1);
        loadFromCache();
        loadFromRemote();
    }

    @Override
    public void updateData() {
        // Re-requests only the remote data; loadFromRemote cancels any request already in flight.
        loadFromRemote();
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so none fires against the torn-down view.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        mView = null;
        super.onDestroy();
    }

    /**
     * Unless the pager is moving, it replaces any pending tick with one delayTime ms away, so each
     * call restarts the countdown. For example, a call 2 seconds after the previous tick pushes
     * the next scroll to 3 seconds from that call.
     */
    private void startRefreshBanner(Handler handler, int msgCode, int delayTime) {
        if (isBannerMoved) {
            handler.removeMessages(msgCode);

        } else {
            if (handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, delayTime);
        }
    }

    /**
     * Always cancels pending ticks; it reposts one only when isAuto is true.
     */
    private void autoRefreshBanner(boolean isAuto) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        if (isAuto && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        // There is no next page to track toward from the last page or from an out-of-range
        // position. With 3 banners, position 2 returns at once.
        if (position + 1 == mBannerAdapter.getCount() || position >= mBannerAdapter.getCount()) {
            return;
        }

        // 向左滑动
        if (mIndicator.getCurrentIndex() == position) {
            mIndicator.setIndicatorOffset(positionOffset);
        } else {
            mIndicator.setIndicatorOffset(positionOffset - 1);// 向右滑动
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mIndicator != null)
            mIndicator.setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Returning to idle restarts the full 3-second wait, so the banner holds after each manual
        // or automatic scroll settles.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isBannerMoved = false;
                break;
            default:
                isBannerMoved = true;
                break;
        }

        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    @Override
    public void cancelUpdateData() {
        // The callback is detached before cancelling, so the cancelled request cannot report back
        // into this view.
        if (mRequest != null) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }
    
    private void loadFromCache() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<BannerDTO>, Object>(mContext) {

            @Override
            protected List<BannerDTO> doInBackground(Object ctx, Object... params) {
                // The cache is keyed by the same API key the remote request would use, so the
                // cached list matches this config and context.
                return StandardBannerCache.get(mContext, generateApiKey());
            }

            @Override
            protected void onPostExecute(Object o, List<BannerDTO> cached) {
                mFinishLoadFromLocal = true;
                
                // A successful remote result wins: a cache result that arrives after it is
                // discarded, but it is still shown if remote is pending or has failed.
                if(!mFinishLoadFromRemote || mRemoteLoadFailure) {
                    refreshBanner(cached);
                }
            }
        });
    }
    
    /**
     * Builds a request from the same inputs as loadFromRemote only to read its API key; like
     * loadFromRemote it requires mItemGroup to be non-null.
     */
    private String generateApiKey() {
        ListBannersCommand cmd = new ListBannersCommand();
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        ListBannersRequest request = new ListBannersRequest(mContext, cmd);
        return request.getApiKey();
    }
    
    private void loadFromRemote() {
        ListBannersCommand cmd = new ListBannersCommand();
        cmd.setInstanceConfig(GsonHelper.toJson(mItemGroup.getInstanceConfig()));
        cmd.setContext(ContextHelper.getAppContext(mLaunchPadType));
        // Locks on the class, so cancel-and-replace is serialized across every Banner instance,
        // not just this one.
        synchronized (Banner.class) {
            cancelUpdateData();
            mRequest = new ListBannersRequest(mContext, cmd);
            mRequest.setRestCallback(this);
            mRequestHandler.call(mRequest.call());
        }
    }

    private synchronized void refreshBanner(List<BannerDTO> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // When a non-empty list serializes to the same JSON as the current one, the view keeps
            // its page position and timer. This happens, for example, when the remote list equals
            // the cached one. A null or empty list always falls through.
            if (GsonHelper.toJson(list).equals(GsonHelper.toJson(mBannerDTOS))) {
                updateStatus(2);
                return;
            }
        }

        mBannerDTOS = list == null ? new ArrayList<BannerDTO>() : list;

        // With no banners, auto-scroll stops and the adapter is dropped, so MainHandler ignores
        // later ticks. Status 3 is set here only after a remote failure; an empty successful
        // response gets status 4 from onRestComplete instead.
        if (mBannerDTOS.size() == 0) {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            // mView is null after onDestroy, which skips the view updates.
            if (null != mView) {
                mIndicator.setCount(0);
                mIndicator.setVisibility(View.GONE);
                if (null != mPager) {
                    mPager.setAdapter(null);
                }
                mBannerAdapter = null;
            }
            
            if(mRemoteLoadFailure) {
                updateStatus(3);
            }
        } else {
            mBannerAdapter = new BannerAdapter(mBannerDTOS);
            if (null != mPager) {
                mPager.setAdapter(mBannerAdapter);
            }
            if (null != mIndicator) {
                // A single banner hides the indicator; MainHandler also stops rescheduling when
                // the count is 1.
                mIndicator.setVisibility(mBannerDTOS.size() > 1 ? View.VISIBLE : View.GONE);
                mIndicator.setCount(mBannerDTOS.size());
                mIndicator.setCurrentIndex(0);
            }
            if (null != mView) {
                mView.setVisibility(View.VISIBLE);
            }

            updateStatus(2);
            // Resets to page 0 with a fresh adapter and restarts the 3-second countdown.
            startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mFinishLoadFromRemote = true;
        
        // Casts the response to ListBannersRestResponse; a null body or null dto list is handled
        // as an empty list.
        ListBannersResponse bannersResponse = ((ListBannersRestResponse) response).getResponse();
        List<BannerDTO> list = bannersResponse == null ? null : bannersResponse.getDtos();
        refreshBanner(list);
        if(list == null || list.size() == 0) {
            updateStatus(4);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Errors share the failure path with a QUIT state.
        onGetBannerFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING clears both remote flags so a new request starts from a clean state; QUIT is
        // treated as a failure.
        switch (state) {
            case RUNNING:
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                break;
            case QUIT:
                onGetBannerFailed();
                break;
        }
    }

    /**
     * If the cache read has finished, the status comes from what is on screen: 2 with banners, 3
     * without. Otherwise the failure is recorded, so the cache result is shown when it arrives and
     * refreshBanner sets status 3 if that list is empty.
     */
    private void onGetBannerFailed() {
        mFinishLoadFromRemote = true;
        
        if(mFinishLoadFromLocal) {
            if(mBannerAdapter != null && mBannerAdapter.getCount() > 0) {
                updateStatus(2);
            } else {
                updateStatus(3);
            }
        } else {
            mRemoteLoadFailure = true;
        }
    }

    /**
     * Each page is inflated fresh on instantiate and removed on destroy, with no recycling; the
     * page view itself is the key object, hence the identity check in isViewFromObject.
     */
    private class BannerAdapter extends PagerAdapter  {

        private List<BannerDTO> mBannerDTOList;

        public BannerAdapter(List<BannerDTO> list) {
            mBannerDTOList = list;
        }

        @Override
        public int getCount() {
            return mBannerDTOList == null ? 0 : mBannerDTOList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = View.inflate(container.getContext(), R.layout.banner_page_view, null);
            RoundRectangleImageView img = (RoundRectangleImageView) v.findViewById(R.id.banner_page);
            img.setImageMaxHeight(0);
            img.setImageMaxWidth(0);
            BannerDTO dto = getBanner(position);
            RequestManager.applyPortrait(img, R.drawable.default_bg, dto != null ? (dto.getPosterPath() == null ? "" : dto.getPosterPath()) : "");
            if (dto != null) {
                // The tag carries the DTO to the shared click listener; a page without a DTO has
                // no tag, so taps on it are ignored.
                v.setTag(dto);
            }
            v.setOnClickListener(mOnClickListener);
            container.addView(v);
            return v;
        }

        private BannerDTO getBanner(int position) {
            if (mBannerDTOList != null && position < mBannerDTOList.size()) {
                return mBannerDTOList.get(position);
            } else {
                return null;
            }
        }

        /**
         * One listener instance is shared by every page of this adapter.
         */
        public View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view.getTag() != null) {

                    // The DTO's handler type, module id and router path and query are passed
                    // unchanged to the dispatcher.
                    BannerDTO dto = (BannerDTO) view.getTag();
                    //forward to other page
                    ModuleDispatchingController.forward(mContext, dto.getClientHandlerType(), dto.getModuleId(), dto.getRouterPath(), dto.getRouterQuery());
                }
            }
        };
    }

    /**
     * Each tick advances one page and wraps after the last; with 3 banners on page 2, pos becomes
     * 3, which is at least 3, so it goes to 0. It reschedules only when there is more than one
     * banner; a null pager or adapter ends the chain until startRefreshBanner posts again.
     */
    private class MainHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mPager != null && mBannerAdapter != null) {
                        int pos = mPager.getCurrentItem() + 1;
                        if (pos >= mBannerAdapter.getCount()) {
                            pos = 0;
                        }
                        mPager.setCurrentItem(pos, true);
                        if (mHandler != null && mBannerAdapter.getCount() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
