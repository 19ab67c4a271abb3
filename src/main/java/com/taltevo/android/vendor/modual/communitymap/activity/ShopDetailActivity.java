/*
 * Shows one shop's details. It is started with a shop number extra and requests that shop's detail
 * for the current community through a ParkMapHandler. The reply fills the logo, name, address,
 * type, hours and an HTML description rendered in a WebView built in code. A UiSceneView wrapping
 * the content container shows loading, success or failure based on the handler's state and error
 * callbacks, and a retry reissues the same request. onDestroy tears the WebView down.
 */
package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.DeviceUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapOwnerType;
import com.taltevo.rest.community_map.CommunityMapShopDetailDTO;
import com.taltevo.rest.community_map.GetCommunityMapShopDetailByIdRestResponse;

public class ShopDetailActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener {

    private FrameLayout mFrameRoot;
    private ScrollView mContentContainer;
    private UiSceneView mUiSceneView;

    //基本信息
    private NetworkImageView mLogo;
    private TextView mName;
    private TextView mContact;
    private TextView mCategory;
    private TextView mAddress;
    private TextView mTime;

    private LinearLayout mWebContainer;
    private WebView mWebView;

    /**
     * The shop number travels as the long extra "shopNo", which onCreate reads back.
     */
    public static void actionActivity(Context context, long shopNo) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("shopNo", shopNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = findViewById(R.id.content_container);
        // The scene view wraps the content container so it can swap between it and the loading,
        // empty and failed states. Its view is added to the root frame.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mUiSceneView.setOnRetryListener(this);

        mLogo = findViewById(R.id.img_logo);
        mName = findViewById(R.id.tv_name);
        mContact = findViewById(R.id.tv_contact);
        mCategory = findViewById(R.id.tv_category);
        mAddress = findViewById(R.id.tv_address);
        mTime = findViewById(R.id.tv_time);

        mWebContainer = findViewById(R.id.web_container);
        // Full width with wrap-content height lets the WebView grow to its content inside the
        // ScrollView.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWebView = new WebView(this);
        mWebContainer.addView(mWebView, lp);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);//图片自动加载
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // JavaScript is needed for the script appended to the description, which resizes its
        // images.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());//处理JavaScript以及页面的对话框、favicons、标题或者进度条等设置
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//支持打网页
                return true;
            }
        });//处理各种通知请求

        // A missing extra yields 0, which is then sent as the shop number.
        shopNo = getIntent().getLongExtra("shopNo", 0L);

        // The request starts as soon as the views are ready. mHandler is a field initializer, so
        // it already exists here.
        mHandler.getCommunityMapShopDetailById(2, CommunityMapOwnerType.COMMUNITY.getCode(), CommunityHelper.getCommunityId(), shopNo);
    }

    @Override
    public void onUiSceneRetry() {
        mHandler.getCommunityMapShopDetailById(2, CommunityMapOwnerType.COMMUNITY.getCode(), CommunityHelper.getCommunityId(), shopNo);
    }

    /**
     * Kept so that onUiSceneRetry can repeat the exact request.
     */
    private long shopNo;

    private ParkMapHandler mHandler = new ParkMapHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // RUNNING maps to loading and DONE to success. Any other state leaves the scene as it
            // is, while failures come through onError.
            switch (state) {
                case RUNNING:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
                    break;
                case DONE:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    break;
            }
        }

        @Override
        public void call(Request request) {
            ShopDetailActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            ShopDetailActivity.this.executeCancel(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int result) {
        }
    };

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the handler delivers only the shop detail response. A null detail
        // leaves every view untouched.
        final GetCommunityMapShopDetailByIdRestResponse tempResponse = (GetCommunityMapShopDetailByIdRestResponse) response;
        final CommunityMapShopDetailDTO dto = tempResponse.getResponse();
        if (dto != null) {
            if (!Utils.isNullString(dto.getShopAvatarUrl()))
                RequestManager.applyPortrait(mLogo, dto.getShopAvatarUrl());
            if (!Utils.isNullString(dto.getShopName()))
                mName.setText(dto.getShopName());
            // The listener is set even without a phone number. The number is checked on each
            // click, so a click with no number does nothing.
            mContact.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (!Utils.isNullString(dto.getContactPhone())) {
                        DeviceUtils.call(ShopDetailActivity.this, dto.getContactPhone());
                    }
                }
            });
            // The address joins the building and apartment names when both are present, shows
            // whichever one exists otherwise, and hides the row when both are empty.
            if (!Utils.isNullString(dto.getBuildingName())) {
                if (!Utils.isNullString(dto.getApartmentName())) {
                    mAddress.setText("地址：" + dto.getBuildingName() + dto.getApartmentName());
                } else {
                    mAddress.setText("地址：" + dto.getBuildingName());
                }
            } else if (!Utils.isNullString(dto.getApartmentName())) {
                mAddress.setText("地址：" + dto.getApartmentName());
            } else {
                mAddress.setVisibility(View.GONE);
            }
            if (!Utils.isNullString(dto.getShopType())) {
                mCategory.setText("类型：" + dto.getShopType());
            } else {
                mCategory.setVisibility(View.GONE);
            }
            if (!Utils.isNullString(dto.getBusinessHours()))
                mTime.setText("营业时间：" + dto.getBusinessHours());
            else
                mTime.setVisibility(View.GONE);
            if (!Utils.isNullString(dto.getDescription())) {
                String temp = dto.getDescription();
                // The description is wrapped in a full UTF-8 HTML page with a device-width,
                // non-scalable viewport. The trailing script sets every img to 100% width with
                // auto height so pictures fit the screen. The base URL is null.
                mWebView.loadDataWithBaseURL(null, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /></head><body>" + temp + "<script>(function(){var allImage = document.getElementsByTagName('img');var length = allImage.length;for(var i=0;i<length;i++){var img = allImage[i];img.style.width = '100%';img.style.height = 'auto';}})()</script></body></html>", "text/html", "UTF-8", null);
            } else {
                mWebView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and detached from its container before destroy. Any Throwable
        // from destroy is ignored, and the reference is nulled so this block runs only once.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebContainer.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
            mWebView = null;
        }
    }
}
