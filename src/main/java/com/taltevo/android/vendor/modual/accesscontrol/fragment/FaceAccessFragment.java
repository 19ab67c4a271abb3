/*
 * Shows whether the current user has a face photo on record for access control, and switches
 * between a "no photo" layout and a "have photo" layout that shows the first photo. onCreateView
 * builds the views and a UiSceneView placeholder, then onViewCreated calls checkPhoto, which sends
 * the photo-list request. Its callback calls setState, which posts a message to the fragment's
 * Handler so the two layouts are flipped on that handler's thread. The setting button and the
 * rebuild link both open face capture for a result, and the "see" link opens MykeyActivity.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.modual.accesscontrol.ShotFaceActivity;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

import java.util.List;

public class FaceAccessFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Passed as the request code whenever face capture is launched from either the setting button
     * or the rebuild link.
     */
    public static final int REQUEST_CODE = 0x100;
    private LinearLayout mLayoutNoPhoto;
    private Button mSettingBtn;
    private LinearLayout mLayoutHavePhoto;
    private TextView mTvSee;
    private TextView mRebuild;
    private NetworkImageView mImgPhoto;
    private FrameLayout mTopLayout;
    private RelativeLayout mContainerLayout;
    private UiSceneView mUiSceneView;
    /**
     * URL of element 0 of the last non-empty photo list received; stays null until such a reply
     * arrives.
     */
    private String imgUrl;

    public static FaceAccessFragment newInstance() {
        return new FaceAccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accesscontrol_face, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // checkPhoto runs only after initViews has filled every view field, so the callback never
        // touches a null view.
        checkPhoto();
    }

    private void initViews(View view) {
        mLayoutNoPhoto = (LinearLayout) view.findViewById(R.id.layout_no_photo);
        mSettingBtn = (Button) view.findViewById(R.id.btn_setting);
        mLayoutHavePhoto = (LinearLayout) view.findViewById(R.id.layout_have_photo);
        mTvSee = (TextView) view.findViewById(R.id.tv_see);
        mRebuild = (TextView) view.findViewById(R.id.tv_rebuild);
        mImgPhoto = (NetworkImageView) view.findViewById(R.id.imageView);

        // 添加缺省页
        mTopLayout = (FrameLayout) view.findViewById(R.id.top_layout);
        mContainerLayout = (RelativeLayout) view.findViewById(R.id.container_layout);
        // The placeholder wraps mContainerLayout, and its view is added to mTopLayout, so scene
        // changes cover the content area.
        mUiSceneView = new UiSceneView(getContext(), mContainerLayout);
        mUiSceneView.setEmptyMsg("暂未获取数据");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        // With retry off, the failed scene starts no new request; the only way to reload is to
        // call checkPhoto again.
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());

        mSettingBtn.setOnClickListener(this);
        mTvSee.setOnClickListener(this);
        mRebuild.setOnClickListener(this);
        imgAnim();
    }

    private final int MSG_HAVE_UPLOAD = 1;
    private final int MSG_NO_UPLOAD = 2;
    /**
     * A Handler built without a Looper binds to the looper of the thread that constructs the
     * fragment, so visibility changes run there whichever thread calls setState.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HAVE_UPLOAD:
                    mLayoutNoPhoto.setVisibility(View.GONE);
                    mLayoutHavePhoto.setVisibility(View.VISIBLE);
                    break;
                case MSG_NO_UPLOAD:
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The change is queued, not applied at once, and each message shows exactly one of the two
     * layouts and hides the other.
     */
    public void setState(boolean isHaveUpload) {
        if (isHaveUpload) {
            handler.sendEmptyMessage(MSG_HAVE_UPLOAD);
        } else {
            handler.sendEmptyMessage(MSG_NO_UPLOAD);
        }
    }

    private void imgAnim() {
        // Fades from 10% to full opacity over 325 ms. setAnimation only attaches the animation,
        // and the listener's three callbacks are empty, so nothing follows its end.
        Animation anim = new AlphaAnimation(0.1f, 1.0f);
        anim.setDuration(325);
        mImgPhoto.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    /**
     * Each call sends a new request, and the views change only when its callback fires.
     */
    public void checkPhoto() {
        ListFacialRecognitionPhotoByUserRequest request = new ListFacialRecognitionPhotoByUserRequest(getContext());
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase response) {
                // A null request or reply returns false and leaves both the layouts and the scene
                // untouched.
                if (restRequest != null && response != null) {
                    if (((ListFacialRecognitionPhotoByUserRestResponse)response).getResponse()!=null) {
                        List<FaceRecognitionPhotoDTO> tempList =((ListFacialRecognitionPhotoByUserRestResponse)response).getResponse().getListPhoto();
                        // A null list leaves the layouts as they were, while an empty list shows
                        // the no-photo layout.
                        if (tempList != null) {
                            if (tempList.size() == 0) {
                                setState(false);
                            } else {
                                setState(true);
                                // Only the first photo is displayed: a reply with three photos
                                // loads element 0 and ignores the other two.
                                imgUrl= tempList.get(0).getImgUrl();
                                if (imgUrl!=null) {
                                    RequestManager.applyPortrait(mImgPhoto, imgUrl);
                                }

                            }
                        }
                    }
                    // Success is shown for any non-null reply, even one whose inner response was
                    // null and so changed no layout.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequest, int errCode, String errDesc) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        // On QUIT the scene reads network-unavailable when offline and success
                        // otherwise, replacing any loading scene.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                    default:
                        break;
                }
            }
        });
        executeRequest(request.call());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting://采集人脸
            // Capture and re-capture share one branch, so both launch the same activity with
            // REQUEST_CODE.
            case R.id.tv_rebuild:
                ShotFaceActivity.actionActivityForResult(getContext(), REQUEST_CODE);
                break;
            case R.id.tv_see:
                MykeyActivity.actionActivity(getContext(),1);
                break;
            default:
                break;
        }
    }
}
