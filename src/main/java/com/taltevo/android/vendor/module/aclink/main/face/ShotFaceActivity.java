/*
 * Runs a front-camera face capture screen. Each preview frame goes to a worker thread that shrinks
 * it, runs the platform FaceDetector, and posts a message that enables the shot button only when a
 * detected face sits inside an on-screen target square. Tapping shot grabs a JPEG, freezes the
 * preview and shows back and confirm buttons. Confirm first asks the server whether a remark is
 * required, optionally collects an ID number and message in a half panel, then rotates, mirrors
 * and crops the JPEG to a square. A background HandlerThread writes that square to a temp file and
 * uploads it, and a view model then records the returned uri and url with the remark fields.
 * Camera state is shared by the surface callbacks, lifecycle methods and the permission listener,
 * and the camera must be opened in surfaceCreated or on the permission grant before startCamera
 * can configure it.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.ViewModelProvider;

import com.taltevo.aclink.rest.aclink.PhotoExtendMessageConfigRequest;
import com.taltevo.aclink.rest.aclink.PhotoExtendMessageConfigRestResponse;
import com.taltevo.aclink.rest.aclink.face.GetPhotoAuditConfigCommand;
import com.taltevo.aclink.rest.aclink.face.PhotoUploadExtendMessageConfigResponse;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.sdk.scan.camera.CameraConfigurationManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.PanelHalfDialog;
import com.taltevo.android.sdk.zlcamera.CameraUtils;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.utils.manager.ZlFileManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.face.facedetect.CameraUtil;
import com.taltevo.android.vendor.module.aclink.main.face.facedetect.FaceResult;
import com.taltevo.android.vendor.module.aclink.main.face.facedetect.ImageUtils;
import com.taltevo.android.vendor.module.aclink.main.face.panel.FaceRemarkInputPanelFragment;
import com.taltevo.android.vendor.module.aclink.main.face.viewmodel.SetPhotoViewModel;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import timber.log.Timber;

/**
 * Acts as the surface callback, which opens and releases the camera along with the surface, and as
 * the preview callback, which receives each frame for detection.
 */
public class ShotFaceActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Created lazily by showProgress and reused for every later progress message.
     */
    protected ProgressDialog mProgressDialog;

    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private ImageView mImgFaceArea;

    /**
     * Starts at 0. The camera scans in surfaceCreated and in the permission grant move it to a
     * front-facing index while it is still 0, so camera 0 is used when no camera faces front.
     */
    private int mCameraId = 0;
    /**
     * Screen rotation in degrees, stored by setDisplayOrientation. The detection thread and
     * uploadFace both read it to decide whether to add 180 degrees.
     */
    private int mDisplayRotation;
    /**
     * Orientation passed to Camera.setDisplayOrientation, kept for rotating detection frames, the
     * captured photo and the preview-to-screen mapping.
     */
    private int mDisplayOrientation;
    /**
     * Surface size from surfaceChanged, reused when the camera is restarted. While it is 0,
     * startCamera returns without doing anything.
     */
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Created on the main thread in initView. The detection thread posts to it to clear
     * isThreadWorking.
     */
    private Handler handler;
    /**
     * Three fixed slots that each detection pass overwrites in place. isInTarget reads them on the
     * detection thread.
     */
    private FaceResult[] faces;
    /**
     * Copies of the last accepted faces with their timestamps, used to carry a face id from one
     * frame to the next.
     */
    private FaceResult[] faces_previous;

    /**
     * Camera preview size actually chosen; NV21 frames arrive at this size.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Reduced width used for detection, picked from previewWidth in setOptimalPreviewSize. The
     * detection height is derived from the preview aspect ratio instead of prevSettingHeight.
     */
    private int prevSettingWidth;
    private int prevSettingHeight;

    private FaceDetector mFaceDetector;

    private static final int MAX_FACE = 3;
    /**
     * Set in onPreviewFrame when a detection starts and cleared on the main thread after it ends
     * or when the preview starts, so frames that arrive in between are dropped.
     */
    private boolean isThreadWorking = false;

    /**
     * Target square in screen pixels that a face box must fit inside. It is built in adjustLayout.
     */
    private Rect mDetectorRect;

    private Handler mBackgroundHandler;
    private AlertDialog mNetworkFailDialog;
    private LinearLayout mLayoutShotArea;
    private RelativeLayout mLayoutBtn;
    private TextView mTips1;
    private TextView mTips2;

    private TextView mTvCancel;
    private Button mShot;
    private Button mBtnBack;
    private Button mBtnConfirm;

    private RelativeLayout mLayoutConfirm;
    /**
     * Set once the user denies the permission, so onResume stops asking again each time the
     * settings dialog returns.
     */
    private boolean isPermissionDialogShowing;

    /**
     * The context is cast to BaseFragmentActivity, so any other context type throws
     * ClassCastException.
     */
    public static void actionActivityForResult(Context context,int requestCode) {
        Intent intent = new Intent(context, ShotFaceActivity.class);
        ((BaseFragmentActivity)context).startActivityForResult(intent,requestCode);
    }

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ShotFaceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_shot_face);
        // On notched screens the status bar stays visible and black. Otherwise the bars are hidden
        // and the layout goes full screen.
        if (ImmersionBar.hasNotchScreen(this)) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .fullScreen(false)
                    .statusBarColor(android.R.color.black)
                    .autoStatusBarDarkModeEnable(true).init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .fullScreen(true)
                    .statusBarColor(android.R.color.transparent)
                    .autoStatusBarDarkModeEnable(true)
                    .init();

        }
        initView();
        adjustLayout();
    }

    private void initView() {
        mSurfaceView = findViewById(R.id.surfaceview);
        mTvCancel = findViewById(R.id.tv_cancel);
        mLayoutShotArea = findViewById(R.id.layout_shot_area);
        mTips1 = findViewById(R.id.tips1);
        mTips2 = findViewById(R.id.tips2);
        mShot = findViewById(R.id.btn_shot);
        mImgFaceArea = findViewById(R.id.img_face_area);
        mLayoutBtn = findViewById(R.id.layout_btn);
        mLayoutConfirm = findViewById(R.id.layout_confirm);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        // All clickable views share one listener, which dispatches on the view id.
        mTvCancel.setOnClickListener(mildClickListener);
        mBtnBack.setOnClickListener(mildClickListener);
        mBtnConfirm.setOnClickListener(mildClickListener);
        mShot.setOnClickListener(mildClickListener);

        // The debug label opens the remark panel directly, without taking a photo.
        TextView tvDebug = findViewById(R.id.tv_debug);
        tvDebug.setOnClickListener(mildClickListener);
        // A no-arg Handler binds to the looper of the creating thread, here the main thread.
        handler = new Handler();

        // Filled with FaceResult instances up front, so the detection thread only ever mutates
        // existing objects and never meets a null slot.
        faces = new FaceResult[MAX_FACE];
        faces_previous = new FaceResult[MAX_FACE];
        for (int i = 0; i < MAX_FACE; i++) {
            faces[i] = new FaceResult();
            faces_previous[i] = new FaceResult();
        }
    }

    /**
     * The target is a square the full display width wide, starting 44 dp from the top; for
     * example, with a 1080 px width and density 3, top is 132 and bottom is 1212.
     */
    private void adjustLayout() {
        int marginTop = DensityUtils.dp2px(this, 44);
        mDetectorRect = new Rect(0,marginTop, DensityUtils.displayWidth(this),  marginTop + DensityUtils.displayWidth(this));
    }

    /**
     * Lazily starts a HandlerThread named "background". onDestroy quits its looper and nulls the
     * field, so a call after that would start a fresh thread.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread handlerThread = new HandlerThread("background");
            handlerThread.start();
            mBackgroundHandler =  new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // Sent by uploadFace with a PictureData; a message with no object or no
                        // bitmap is ignored.
                        case MSG_HANDLER_PICTURE:if (msg.obj != null) {PictureData pictureData = (PictureData)msg.obj;
                            if (pictureData.getBitamp() == null)
                                return;
                                // Re-posts to the same handler, so the file write runs after the
                                // current message on the same background thread.
                                getBackgroundHandler().post(() -> {
                                    // The current time in milliseconds makes each temp file name
                                    // distinct.
                                    File file = ZlFileManager.getTempFile(ShotFaceActivity.this, "face_tmp_" + System.currentTimeMillis() + ".jpg");
                                    // Stored before the write because uploadFaceHead reads the
                                    // path from this field rather than taking a parameter.
                                    faceHeadPath = file.getPath();
                                    try (OutputStream fos = new FileOutputStream(file);){

                                            // Quality 100 is the maximum JPEG quality.
                                            // Try-with-resources closes the stream even when
                                            // compress or flush throws.
                                            pictureData.getBitamp().compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                        fos.flush();
                                            // Runs on the background thread; every UI change it
                                            // makes goes through runOnUiThread.
                                            uploadFaceHead();
                                        } catch (IOException e) {

                                            // On a write failure the progress dialog is dismissed
                                            // and no upload is attempted.
                                            hideProgress();
                                            Timber.e("Cannot write to " + file + ", because " + e);

                                    }
                                });
                       }break;
                    }
                }
            };
        }
        return mBackgroundHandler;
    }

    /**
     * Returns early, hiding progress, when the path is empty or the file no longer exists.
     * Otherwise it uploads the file and, on success, hands the result to the view model.
     */
    private void uploadFaceHead() {
        if (Utils.isNullString(faceHeadPath) || !new File(faceHeadPath).exists()) {
            hideProgress();
            return;
        }
        showProgress(getString(R.string.aclink_uploading));
        UploadRequest request = new UploadRequest(this, faceHeadPath, new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response){
                hideProgress();
                // An empty response body counts as a failed upload and produces a short toast.
                if (response.getResponse() == null) {
                    runOnUiThread(() -> ToastManager.showToastShort(ShotFaceActivity.this, "上传失败!"));
                    return;
                }

                String uri = response.getResponse().getUri();
                String url = response.getResponse().getUrl();
                // Both flags in the "aclink" MMKV store are reset to false after each successful
                // upload.
                MMKV mmkv = MMKV.mmkvWithID("aclink");
                mmkv.encode("is_i_know", false);
                mmkv.encode("is_face_timeout", false);
                // Passes the uploaded uri and url together with the remark fields to the view
                // model.
                observer(uri, url);
                // The dialog is skipped while the activity is finishing. Dismissing it posts an
                // "update" event on the "refresh" channel, sets RESULT_OK and closes the screen.
                if (!isFinishing())
                new AlertDialog.Builder(ShotFaceActivity.this).setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage(R.string.aclink_photo_submit_msg)
                        .setPositiveButton(R.string.aclink_known, (dialog, which) -> {
                            LiveEventBus.get("refresh").post("update");
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }).create().show();
            }

            @Override
            public void onUploadFailed(UploadRequest request, String response) {
                hideProgress();
                // When the device is offline, the user gets a retry dialog. Otherwise the failure
                // text from the server is shown in a toast.
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    // Built once and then reused on later network failures; the retry button
                    // is rebound to the current request each time.
                    if (mNetworkFailDialog == null) {
                        mNetworkFailDialog = new AlertDialog.Builder(ShotFaceActivity.this).setTitle(R.string.aclink_dialog_title_hint)
                                .setMessage(R.string.aclink_network_connect_error_msg).setNegativeButton(R.string.aclink_cancel, null)
                                .setPositiveButton(R.string.aclink_retry, (dialog, which) -> request.call()).create();
                    }
                    mNetworkFailDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.aclink_retry), (dialog, which) -> request.call());
                    mNetworkFailDialog.show();
                    return;
                }
                // The failure text is formatted into the localized upload-error string.
                String msg = getString(R.string.aclink_upload_error_desc, response);
                ToastManager.showToastShort(ShotFaceActivity.this, msg);
            }
        });
        // Asks the upload request to compress the file before sending.
        request.setNeedCompress(true);
        request.call();
    }

    /**
     * ViewModelProvider returns the same SetPhotoViewModel for this activity each time; its result
     * callback only hides the progress dialog.
     */
    private void observer(String uri, String url) {
        SetPhotoViewModel model = new ViewModelProvider(this).get(SetPhotoViewModel.class);
        model.setPhoto(uri, url, idNumber, extendMessage);
        model.getResult().observe(this, restResponseBase -> hideProgress());
    }

    /**
     * Posts to the UI thread so background code can call it. Back presses are consumed and outside
     * touches ignored, so the user cannot dismiss the dialog.
     */
    protected void showProgress(final String message) {
        runOnUiThread(() -> {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(ShotFaceActivity.this);
            }
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            });
            mProgressDialog.show();
        });
    }

    /**
     * Can be called from any thread; does nothing before the dialog has ever been created.
     */
    protected void hideProgress() {
        runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        });
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.btn_shot) {
                takePicture();
            } else if (v.getId() == R.id.btn_back) {
                onBackClick();
            } else if (v.getId() == R.id.btn_confirm) {
                onConfirmClick();
            } else if (v.getId() == R.id.tv_cancel) {
                finish();
            } else if (v.getId() == R.id.tv_debug) {
                debug();
            }
        }
    };

    /**
     * Returns to live capture: it restores the prompts, restarts the camera with the stored
     * surface size and slides both buttons back to the centre. For example, with a 1080 px width
     * and density 3 they go to x = 540 − 90 = 450.
     */
    private void onBackClick() {
        mLayoutConfirm.setVisibility(View.INVISIBLE);
        mShot.setVisibility(View.VISIBLE);
        mTips1.setText(R.string.aclink_face_action_shot);
        mTips2.setText(R.string.aclink_face_shot_tip2);
        startCamera(mPreviewWidth, mPreviewHeight);
        mBtnBack.animate().x(DensityUtils.displayWidth(this)/2.f- DensityUtils.dp2px(this, 30)).start();
        mBtnConfirm.animate().x(DensityUtils.displayWidth(this)/2.f- DensityUtils.dp2px(this, 30)).start();
    }

    /**
     * Clears the remark fields so values from an earlier attempt are not sent again. It then asks
     * the server for the photo audit config of the current namespace.
     */
    private void onConfirmClick() {
        idNumber = "";
        extendMessage = "";
        GetPhotoAuditConfigCommand command = new GetPhotoAuditConfigCommand();
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        PhotoExtendMessageConfigRequest request = new PhotoExtendMessageConfigRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                hideProgress();
                if (restResponseBase instanceof PhotoExtendMessageConfigRestResponse) {
                    PhotoUploadExtendMessageConfigResponse resp = ((PhotoExtendMessageConfigRestResponse) restResponseBase).getResponse();
                    // Only an extendMessage equal to 1 opens the remark panel. A null config, any
                    // other value or another response type goes straight to uploadFace.
                    if (resp != null && resp.getExtendMessage() != null
                            && resp.getExtendMessage() == 1) {
                        showRemarkInputPanel();
                        return true;
                    }
                }
                uploadFace();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                // The RUNNING state shows a wait dialog, and every other state hides it.
                switch (restState) {
                    case RUNNING:
                        showProgress("请稍候...");
                            break;
                    default:
                        hideProgress();
                            break;
                }
            }
        });
        // Registers the call with RestRequestManager against this activity.
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * The panel callback stores the entered ID number and message on the activity before it starts
     * the upload, so observer later sends them along.
     */
    private void showRemarkInputPanel() {
        new PanelHalfDialog.Builder(this)
                .setDraggable(false)
                .setOutsideTouchable(true)
                .setPanelFragmentBuilder(FaceRemarkInputPanelFragment.Companion.newBuilder())
                .setOnShowPanelFragmentListener(fragment -> {
                    if (fragment instanceof FaceRemarkInputPanelFragment) {
                    ((FaceRemarkInputPanelFragment) fragment).setOnCallback((idNumber, extendMessage) -> {
                        this.idNumber = idNumber;
                        this.extendMessage = extendMessage;
                        uploadFace();
                    });
                }
        }).show();
    }

    /**
     * Empty unless filled by the remark panel; it is sent with the photo record after the upload.
     */
    private String idNumber = "";

    private String extendMessage = "";

    /**
     * Does nothing when no photo has been captured. The rotation is the display orientation, plus
     * 180 when the screen rotation is 0 or 180, reduced by 360 above 360; for example, 270 becomes
     * 450 and then 90. A bitmap that fails to decode only hides the progress dialog.
     */
    private void uploadFace() {
        if (imgData != null && imgData.length > 0) {
            showProgress(getString(R.string.aclink_uploading));
            int degree = mDisplayOrientation;
            if (mDisplayRotation % 180 == 0) {
                degree += 180;
                if (degree > 360) {
                    degree -= 360;
                }
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
            if (bitmap != null) {
                Bitmap b;
                if (degree == 0) {
                    b = imageCrop(bitmap);
                } else {
                    // Rotation is skipped only when the angle is exactly 0. imageCrop then mirrors
                    // the image and cuts a centred square.
                    b = imageCrop(rotaingImageView(degree, bitmap));
                }
                if (b != null) {
                    PictureData pictureData = new PictureData();
                    pictureData.bitamp = b;
                    Message msg = new Message();
                    msg.what = MSG_HANDLER_PICTURE;
                    msg.obj = pictureData;
                    // The square bitmap is written and uploaded on the background thread, keeping
                    // the file I/O off the UI thread.
                    getBackgroundHandler().sendMessage(msg);
                }
            } else {
                hideProgress();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the preview stops here. The camera stays open until the surface is destroyed.
        stopCamera();
    }

    /**
     * Registers the surface callbacks once the views exist. The camera itself is opened only when
     * surfaceCreated fires.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(this);
        holder.setFormat(ImageFormat.NV21);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera restarts only in live mode, where the shot button is visible, so the
        // confirmation screen stays frozen. Without permission it requests it with code 0, unless
        // the denial dialog has already been shown.
        if (PermissionUtils.hasPermissionForCamera(this)) {
            if (mShot == null || mShot.getVisibility() == View.VISIBLE)
                startCamera(mPreviewWidth, mPreviewHeight);
        } else if (!isPermissionDialogShowing){
            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_CAMERA, 4, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely lets messages that are already due, such as a pending picture write, run
        // before the thread stops.
        if (mBackgroundHandler != null) {
            mBackgroundHandler.getLooper().quitSafely();
            mBackgroundHandler = null;
        }
        releaseCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils handles the result and calls permissionListener; super is called only
        // when it reports the result as unhandled.
        if (!PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, permissionListener)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private PermissionUtils.PermissionListener permissionListener = new PermissionUtils.PermissionListener() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Acts only on request code 0 in live mode. It opens the camera when mCamera is still
            // null, using the same front-camera scan as surfaceCreated, before starting the
            // preview.
            if (requestCode == 0 && (mShot == null || mShot.getVisibility() == View.VISIBLE)) {
                if (mCamera == null) {

                    try {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        int numCameras = Camera.getNumberOfCameras();
                        for (int i = 0; i < numCameras; i++) {
                            Camera.getCameraInfo(i, info);
                            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && mCameraId == 0) {
                                mCameraId = i;
                            }
                        }
                        mCamera = Camera.open(mCameraId);
                        Camera.getCameraInfo(mCameraId, info);
                        mCamera.setPreviewDisplay(mSurfaceView.getHolder());
                    } catch (Exception e) {
                        Timber.e("Could not preview the image because %s", e);
                    }
                }
                startCamera(mPreviewWidth, mPreviewHeight);
            }
        }

        @Override
        public void onPermissionDenied(int requestCode) {
            // A denial shows the permission dialog with code 4 and sets the flag that stops
            // onResume from asking again.
            if (requestCode == 0) {
                isPermissionDialogShowing = true;
                PermissionUtils.showPermissionDialog(R.string.flavor_app_name, ShotFaceActivity.this, 4);
            }
        }
    };

    /**
     * Clears isThreadWorking so the first new frame starts a detection. The frame callback is
     * attached after the preview starts.
     */
    private void startPreview() {
        if (mCamera != null) { // check for null, if null ignore
            isThreadWorking = false;
            mCamera.startPreview();
            mCamera.setPreviewCallback(this);
        }

    }

    /**
     * Joins the previous detection thread before a new one starts, so at most one thread runs
     * doDetection. On interrupt it restores the thread's interrupt flag.
     */
    private void waitFormFaceDetectorThreadComplete() {
        if (mDetectThread == null)
            return;
        try {
            if (mDetectThread.isAlive()) {
                mDetectThread.join();
                mDetectThread = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }

    private FaceDetectThread mDetectThread = null;

    /**
     * Preview size, picture size and focus mode are collected into one Parameters object and
     * applied with a single setParameters call.
     */
    private void configureCamera(int width, int height) {

        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            // Set preview size, picture size and focus mode
            setOptimalPreviewSize(parameters, width, height);
            setOptimalPictureSize(parameters, width, height);
            setAutoFocus(parameters);
            mCamera.setParameters(parameters);
        }
    }

    /**
     * Saves both the screen rotation and the derived camera orientation for later use by detection
     * and uploadFace.
     */
    private void setDisplayOrientation() {
        if (mCamera != null) {
            int degree = CameraUtil.getDisplayRotation(this);
            mDisplayRotation = degree;
            int displayOrientation = CameraUtil.getDisplayOrientation(degree, mCameraId);
            mDisplayOrientation = displayOrientation;
            mCamera.setDisplayOrientation(displayOrientation);
        }
    }

    private void setErrorCallback() {
        if (mCamera != null) {
            mCamera.setErrorCallback((error, camera) -> Timber.e("Encountered an unexpected camera error: %s", error));
        }
    }

    /**
     * Passes the surface height first and width second to findProperSize. The detection width then
     * depends on a quarter of the preview width: 1920 gives 480 and 360×270, 1280 gives 320 and
     * falls to 240×160, and 640 gives 160×120.
     */
    private void setOptimalPreviewSize(Camera.Parameters cameraParameters, int width, int height) {
        List<Camera.Size> previewSizes = cameraParameters.getSupportedPreviewSizes();
        Camera.Size previewSize = CameraUtils.findProperSize(new Point(height, width), previewSizes);

        previewWidth = previewSize.width;
        previewHeight = previewSize.height;

        Timber.e("previewWidth %s", previewWidth);
        Timber.e("previewHeight %s", previewHeight);

        if (previewWidth / 4 > 360) {
            prevSettingWidth = 360;
            prevSettingHeight = 270;
        } else if (previewWidth / 4 > 320) {
            prevSettingWidth = 320;
            prevSettingHeight = 240;
        } else if (previewWidth / 4 > 240) {
            prevSettingWidth = 240;
            prevSettingHeight = 160;
        } else {
            prevSettingWidth = 160;
            prevSettingHeight = 120;
        }
        cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
    }

    /**
     * Chooses the picture size from the display size, with the action bar plus status bar height
     * as the extra argument.
     */
    private void setOptimalPictureSize(Camera.Parameters cameraParameters, int width, int height) {
        Point pictureSize = CameraConfigurationManager.findBestPictureSize(cameraParameters, new Point(DensityUtils.displayWidth(ShotFaceActivity.this),  DensityUtils.displayHeight(ShotFaceActivity.this)), DensityUtils.getActionBarHeight(ShotFaceActivity.this) + DensityUtils.getStatusBarHeight(ShotFaceActivity.this));
        cameraParameters.setPictureSize(pictureSize.x, pictureSize.y);
    }

    /**
     * Continuous-picture focus is set only when the camera lists it; otherwise the camera keeps
     * its default mode.
     */
    private void setAutoFocus(Camera.Parameters cameraParameters) {
        List<String> focusModes = cameraParameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    /**
     * Returns a rotated copy and recycles the source. Null input returns null, and an
     * OutOfMemoryError returns the original bitmap unrotated and not recycled.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片

        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (resizedBitmap == null) {
            resizedBitmap = bitmap;
        }
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }

    /**
     * A new thread is made for each accepted frame. data holds that frame's NV21 bytes.
     */
    private class FaceDetectThread extends Thread {

        private Handler handler;
        private byte[] data = null;
        private Context context;

        public void setData(byte[] data) {
            this.data = data;
        }

        public FaceDetectThread(Handler handler, Context ctx) {
            this.context = ctx;
            this.handler = handler;
        }

        /**
         * Converts the NV21 frame to JPEG, decodes it as RGB_565 and scales it to detection size.
         * For example, a 1920×1080 preview with w = 360 gives h = 202, widthRatio ≈ 5.33 and
         * heightRatio ≈ 5.35 for mapping results back to preview pixels.
         */
        public void run() {

            float previewRate = (float) previewHeight / (float) previewWidth;

            int w = prevSettingWidth;
            int h = (int) (w * previewRate);

            // This first bitmap is used only for its dimensions; it is replaced by the decoded and
            // scaled image.
            Bitmap fatImage = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.RGB_565);

            YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, fatImage.getWidth(), fatImage.getHeight(), null);
            Rect rect = new Rect(0, 0, fatImage.getWidth(), fatImage.getHeight());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            if (!yuvimage.compressToJpeg(rect, 100, baos)) {
                Timber.e("compressToJpeg failed");
            }
            BitmapFactory.Options bfo = new BitmapFactory.Options();
            bfo.inPreferredConfig = Bitmap.Config.RGB_565;
            fatImage = Bitmap.createScaledBitmap(BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, bfo), w, h, false);

            float widthRatio = (float) previewWidth / (float) prevSettingWidth;
            float heightRatio = (float) previewHeight / (float) h;

            doDetection(fatImage, w, h, widthRatio, heightRatio);

            // The flag is cleared on the main handler, the same thread that reads it in
            // onPreviewFrame.
            handler.post(() -> {
                isThreadWorking = false;
            });

        }

        /**
         * For a front camera it adds 180 degrees when the screen rotation is 0 or 180, the same
         * rule uploadFace uses. Values 90 and 270 rotate the bitmap and swap the ratios so
         * coordinates map onto the rotated preview. 180 rotates without changing the ratios, and
         * any other value leaves the bitmap as it is.
         */
        private void doDetection(Bitmap bitmap, int width, int height, float widthRatio, float heightRatio) {

            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraId, camInfo);

            int displayOrientation = mDisplayOrientation;
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                int degrees = mDisplayRotation;
                if (degrees % 180 == 0) {
                    displayOrientation += 180;
                    if (displayOrientation > 360) {
                        displayOrientation -= 360;
                    }
                }
            }

            switch (displayOrientation) {
                case 90: {
                    bitmap = ImageUtils.rotate(bitmap, 90);
                    widthRatio = (float) previewHeight / (float) bitmap.getWidth();
                    heightRatio = (float) previewWidth / (float) bitmap.getHeight();
                }
                break;
                case 180: {
                    bitmap = ImageUtils.rotate(bitmap, 180);
                }
                break;
                case 270: {
                    bitmap = ImageUtils.rotate(bitmap, 270);
                    widthRatio = (float) previewHeight / (float) height;
                    heightRatio = (float) previewWidth / (float) width;
                }
                break;
            }

            int bmpWidth = bitmap.getWidth();
            int bmpHeight = bitmap.getHeight();

            // FaceDetector needs even bitmap dimensions
            if (bmpWidth % 2 == 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() + 1, bitmap.getHeight(), false);
            }
            if (bmpHeight % 2 == 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight() + 1, false);
            }
            int numberOfFaceDetected;
            // A new detector is built for every frame, sized to the bitmap after the even-size
            // adjustment.
            mFaceDetector = new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), MAX_FACE);
            FaceDetector.Face[] faces_android = new FaceDetector.Face[MAX_FACE];

            mFaceDetector.findFaces(bitmap, faces_android);

            numberOfFaceDetected = 0;

            // Empty result slots are cleared. Found faces get their eye midpoint scaled to preview
            // pixels and their eye distance scaled by widthRatio only.
            for (int i = 0; i < MAX_FACE; i++) {
                if (faces_android[i] == null) {
                    faces[i].clear();
                } else {
                    PointF eyescenter = new PointF();
                    faces_android[i].getMidPoint(eyescenter);
                    eyescenter.x *= widthRatio;
                    eyescenter.y *= heightRatio;
                    float eyesdistance = faces_android[i].eyesDistance() * widthRatio;
                    float confidence = faces_android[i].confidence();
                    float pose = faces_android[i].pose(FaceDetector.Face.EULER_Y);

                    int Id = ShotFaceActivity.this.Id;
                    // The box spans 1.2 eye distances on each side, 0.55 above and 1.85 below, so
                    // it is 2.4 distances square. A distance of 50 gives 120×120 = 14400, which
                    // passes the 10000 limit, while 40 gives 9216, which fails.
                    Rect rect = new Rect((int) (eyescenter.x - eyesdistance * 1.2f), (int) (eyescenter.y - eyesdistance * 0.55f),
                            (int) (eyescenter.x + eyesdistance * 1.2f), (int) (eyescenter.y + eyesdistance * 1.85f));
                    int m = rect.height() * rect.width();

                    if (m > 10000) {
                        // Reuse the id of a face seen near this position within the last second
                        for (int j = 0; j < MAX_FACE; j++) {
                            float distance = faces_previous[j].eyesDistance();
                            PointF center = new PointF();
                            faces_previous[j].getMidPoint(center);
                            RectF rectf = new RectF(center.x - 1.5f * distance, center.y - 1.15f * distance, center.x + 1.5f * distance, center.y + 1.85f * distance);
                            if (rectf.contains(eyescenter.x, eyescenter.y) && (System.currentTimeMillis() - faces_previous[j].getTime()) < 1000) {
                                Id = faces_previous[j].getId();
                                break;
                            }
                        }
                        // When no recent face matched, the id still equals the counter, so the
                        // counter advances and the next new face gets a fresh id.
                        if (Id == ShotFaceActivity.this.Id) {
                            ShotFaceActivity.this.Id++;
                        }
                        numberOfFaceDetected++;
                        faces[i].setFace(Id, eyescenter, eyesdistance, confidence, pose, System.currentTimeMillis());
                        faces_previous[i].set(faces[i].getId(), faces[i].getMidEye(), faces[i].eyesDistance(), faces[i].getConfidence(), faces[i].getPose(), faces[i].getTime());
                    }
                }
            }
            // HAVE_FACES is sent only when at least one accepted face fits the target square;
            // every other case sends NO_FACES.
            if (numberOfFaceDetected > 0) {
                if (isInTarget(faces)) {
                    mainHandler.sendEmptyMessage(MSG_HANDLER_HAVE_FACES);
                } else {
                    mainHandler.sendEmptyMessage(MSG_HANDLER_NO_FACES);
                }
            } else {
                mainHandler.sendEmptyMessage(MSG_HANDLER_NO_FACES);
            }
        }
    }

    /**
     * Called on the thread that opened the camera, here the main thread, so the flag check and the
     * clear posted by the worker never overlap.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!isThreadWorking) {
            isThreadWorking = true;
            waitFormFaceDetectorThreadComplete();
            mDetectThread = new FaceDetectThread(handler, this);
            mDetectThread.setData(data);
            mDetectThread.start();
        }
    }

    /**
     * Opens the chosen camera and attaches the surface. Any failure is only logged and leaves
     * mCamera null.
     */
    @Override
    public void surfaceCreated(@NonNull SurfaceHolder surfaceHolder) {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            int numCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && mCameraId == 0) {
                    mCameraId = i;
                }
            }
            mCamera = Camera.open(mCameraId);
            Camera.getCameraInfo(mCameraId, info);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
        } catch (Exception e) {
            Timber.e("Could not preview the image because " + e);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder surfaceHolder, int format, int width, int height) {

        // The size is stored before startCamera so that later restarts, from onResume or
        // onBackClick, can reuse it.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        mPreviewWidth = width;
        mPreviewHeight = height;
        startCamera(width, height);
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder surfaceHolder) {
        // The preview stops before release, and releaseCamera nulls mCamera so later calls skip
        // it.
        stopCamera();
        releaseCamera();
    }

    /**
     * Created on the main thread at field initialisation, so runOnUiThread inside it runs at once.
     * A face in the target enables the shot button; otherwise the button is disabled and tips2
     * hidden.
     */
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HANDLER_HAVE_FACES:
                    runOnUiThread(() -> {
                        mImgFaceArea.setBackgroundResource(R.drawable.aclink_entrance_guard_face_recognition_recognized_bg);
                        mShot.setEnabled(true);
                        mTips1.setText(R.string.aclink_face_action_shot);
                        mTips2.setVisibility(View.VISIBLE);
                    });
                    break;
                case MSG_HANDLER_NO_FACES:
                    runOnUiThread(() -> {
                        mImgFaceArea.setBackgroundResource(R.drawable.aclink_entrance_guard_face_recognition_none_bg);
                        mShot.setEnabled(false);
                        mTips1.setText(R.string.aclink_face_shot_tip1);
                        mTips2.setVisibility(View.GONE);
                    });
                    break;
            }
        }
    };

    /**
     * Maps each preview-space face box to screen pixels, mirrors it horizontally and checks it
     * against mDetectorRect. The sides and bottom allow slack of 20 and 40 px, and the top must be
     * strictly inside. For example, with both scales 1.0, midpoint (540, 600) and distance 150,
     * the box is 360..720 × 502.5..862.5, which fits the target (0, 132, 1080, 1212).
     */
    private boolean isInTarget(FaceResult[] faceResult) {
        if (faceResult == null || faceResult.length == 0) {
            return false;
        }

        float previewHeight = mSurfaceView.getHeight();
        float widthScale = (float)DensityUtils.displayWidth(this) / this.previewWidth;
        float heightScale = previewHeight / this.previewHeight;
        // At 90 or 270 degrees the preview is portrait on screen, so preview height maps to
        // display width and preview width to surface height.
        if (mDisplayOrientation == 90 || mDisplayOrientation == 270) {
            widthScale = (float)DensityUtils.displayWidth(this) / this.previewHeight;
            heightScale = previewHeight / this.previewWidth;
        }

        RectF rectF = new RectF();

        for (FaceResult result: faceResult) {
            PointF pointF = new PointF();
            result.getMidPoint(pointF);
            // A slot with a zero x or y is treated as empty and skipped.
            if (pointF.x != 0 && pointF.y != 0) {
                float distance = result.eyesDistance();
                rectF.set(new RectF((pointF.x - distance * 1.2f) * widthScale, (pointF.y - distance * 0.65f) * heightScale,
                        (pointF.x + distance * 1.2f) * widthScale, (pointF.y +  distance * 1.75f) * heightScale));
                // 镜像翻转
                float rectLeft = rectF.left;
                float rectRight = rectF.right;
                rectF.left = DensityUtils.displayWidth(this) - rectRight;
                rectF.right = DensityUtils.displayWidth(this) - rectLeft;
                if (mDetectorRect.left < rectF.left +20
                        && mDetectorRect.right > rectF.right - 20
                        && mDetectorRect.top < rectF.top
                        && mDetectorRect.bottom > rectF.bottom - 40) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Restarts the preview, then takes the picture and receives only the JPEG callback. On data
     * the preview stops, the bytes are kept in imgData and the back and confirm buttons slide 70
     * dp apart.
     */
    private void takePicture() {
        try {
            if (mCamera != null) {
                mCamera.startPreview();
                mCamera.takePicture(null, null, null, (data, camera) -> {
                    if (data != null) {
                        mLayoutConfirm.setVisibility(View.VISIBLE);
                        mShot.setVisibility(View.GONE);
                        stopCamera();
                        mTips1.setText(R.string.aclink_confirm_image_tip1);
                        mTips2.setText(R.string.aclink_confirm_image_tip2);
                        imgData = data;
                        mBtnBack.animate().x(mBtnBack.getX() - DensityUtils.dp2px(this, 70)).setDuration(300).start();
                        mBtnConfirm.animate().x(mBtnConfirm.getX() + DensityUtils.dp2px(this, 70)).setDuration(300).start();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns while the surface size is still unknown. The steps run in order: stop, configure,
     * orient, set the error callback and restart the preview; the detector is then rebuilt for the
     * new detection size. Any exception is logged.
     */
    void startCamera(int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }
        try {
            mCamera.stopPreview();
            configureCamera(width, height);
            setDisplayOrientation();
            setErrorCallback();
            startPreview();
            float previewRate = (float) previewHeight / (float) previewWidth;
            mFaceDetector = new FaceDetector(prevSettingWidth, (int) (prevSettingWidth * previewRate), MAX_FACE);
        } catch (Exception e) {
            Timber.e("startCamera...%s", e.toString());
        }
    }

    void stopCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callbacks are detached before release so that no frame or error callback reaches
            // the released camera.
            mCamera.setPreviewCallbackWithBuffer(null);
            mCamera.setErrorCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }


    /**
     * Mirrors the bitmap, then cuts a square of the shorter side from the centre. For example,
     * 1080×1920 gives hSpace = 420 and keeps rows 420 to 1499. The mirrored intermediate is
     * recycled.
     */
    public Bitmap imageCrop(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        bitmap = reverseBitmap(bitmap);
        int hSpace = Math.abs((bitmap.getHeight() - bitmap.getWidth()) / 2);
        ELog.e("eee", bitmap.getHeight() + ", " + bitmap.getWidth());
        int w = Math.min(bitmap.getWidth(), bitmap.getHeight());
        ELog.e("eee", w + ", ");
        Bitmap bitmap2;
        if (bitmap.getHeight() > bitmap.getWidth()) {
            bitmap2 = Bitmap.createBitmap(bitmap, 0, hSpace, w, w, null, false);
        } else {
            bitmap2 = Bitmap.createBitmap(bitmap, hSpace, 0, w, w, null, false);
        }
        if (null != bitmap) {
            bitmap.recycle();
        }
        return bitmap2;
    }

    /**
     * Scaling x by −1 mirrors the image left to right. The input bitmap is recycled, so callers
     * must not use it afterwards.
     */
    private Bitmap reverseBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(-1f, 1f);
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return bitmap1;
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270. Any other value, a missing tag, empty input
     * or a read error gives 0.
     */
    public int readPictureDegree(byte[] bitmapByte) {
        if (bitmapByte == null || bitmapByte.length == 0) {
            return 0;
        }
        int degree = 0;
        ByteArrayInputStream inputStream;
        try {
            inputStream = new ByteArrayInputStream(bitmapByte);
            ExifInterface exifInterface = new ExifInterface(inputStream);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Timber.i("Degree" + "-" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * The picture code goes to the background handler, and the two face codes go to mainHandler.
     */
    private static final int MSG_HANDLER_PICTURE = 1;
    private static final int MSG_HANDLER_HAVE_FACES = 2;
    private static final int MSG_HANDLER_NO_FACES = 3;
    private static final String TAG = "ShotFaceActivity..";
    /**
     * Next id given to a newly seen face. Only the detection thread changes it.
     */
    private int Id = 0;
    /**
     * JPEG bytes from the last capture; uploadFace reads them on confirm.
     */
    private byte[] imgData;
    /**
     * Path of the temp JPEG written on the background thread and read by uploadFaceHead.
     */
    private String faceHeadPath;

    /**
     * Wraps the cropped bitmap so it can travel in Message.obj to the background handler.
     */
    static class PictureData {
        Bitmap bitamp;

        public Bitmap getBitamp() {
            return bitamp;
        }

        public void setBitamp(Bitmap bitamp) {
            this.bitamp = bitamp;
        }
    }


    private void debug() {
        showRemarkInputPanel();
    }
}
