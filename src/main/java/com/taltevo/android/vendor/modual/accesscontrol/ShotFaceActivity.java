/*
 * Captures a face photo from a camera preview, lets the user confirm or retake it, then uploads it
 * and registers it as the facial recognition photo, finishing with RESULT_OK on success. The
 * camera's face detection listener flips isHaveFace only when the state changes and posts to
 * mainHandler, which enables or disables the shot button and swaps the frame artwork. A capture
 * arrives in onPictureTaken, which stops the preview and shows the confirm/back pair. Confirm
 * crops a mirrored square through imageCrop and hands the bitmap to a lazily created background
 * thread that writes a JPEG temp file, after which uploadFaceHead and syncFaceHead run on the main
 * thread.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.camera.AspectRatio;
import com.taltevo.android.camera.CameraView;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.vendor.modual.accesscontrol.rest.SetFacialRecognitionPhotoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.SetFacialRecognitionPhotoCommand;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShotFaceActivity extends Activity implements View.OnClickListener{

    /**
     * Request code passed to requestPermissions in onResume and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private final String TAG = "ShotFaceActivity..";
    private CameraView mCameraView;
    private Handler mBackgroundHandler;
    /**
     * Last face state reported by detection; comparing against it means a message is sent only on
     * a change, not on every detection callback.
     */
    private boolean isHaveFace;

    /**
     * Sent only to the background handler, where it carries a PictureData; mainHandler ignores it.
     */
    private final int MSG_HANDLER_PICTURE = 1;
    private final int MSG_HANDLER_HAVE_FACES = 2;
    private final int MSG_HANDLER_NO_FACES = 3;

    private TextView mTips1, mTips2;
    private Button mShot, mBtnBack, mBtnConfirm;
    private LinearLayout mLayoutShotArea;
    private ImageView mImgFaceArea;
    private TextView mTvCancel;
    private RelativeLayout mLayoutBtn, mLayoutConfirm;
    /**
     * Set once on the first layout pass and then left alone, so the detection range is fixed after
     * the first layout.
     */
    private Rect faceRect;


    /**
     * Raw bytes of the latest capture, kept until confirm crops them; a retake replaces them with
     * the next capture.
     */
    private byte[] imgData;
    /**
     * Written on the background thread before the JPEG is saved, read on the main thread by
     * uploadFaceHead.
     */
    private String faceHeadPath;

    protected ProgressDialog mProgressDialog;

    /**
     * Set when the user refuses the camera, so the resume that follows the permission dialog does
     * not prompt again at once.
     */
    private boolean mCameraPermissionDenied;

    /**
     * Created with no looper argument while the activity is built on the main thread, so it binds
     * to the main looper and the runOnUiThread calls inside run straight away.
     */
    private Handler mainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_HANDLER_PICTURE:
                    break;
                // Marks a face present, makes the frame show the recognised artwork and lets the
                // user shoot.
                case MSG_HANDLER_HAVE_FACES:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isHaveFace = true;
                            mImgFaceArea.setBackgroundResource(R.drawable.entrance_guard_face_recognition_recognized_bg);
                            mShot.setEnabled(true);
                            mTips1.setText("点击拍摄");
                            mTips2.setVisibility(View.VISIBLE);
                            Log.e("renlei111","收到人脸识别的信息...");
                        }
                    });

                    break;
                // Reverts to the no-face artwork and disables shooting until a face comes back.
                case MSG_HANDLER_NO_FACES:
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImgFaceArea.setBackgroundResource(R.drawable.entrance_guard_face_recognition_none_bg);
                            mShot.setEnabled(false);
                            mTips1.setText("请调整脸部至取景框内");
                            mTips2.setVisibility(View.GONE);
                            Log.e("renlei111","收到人脸识别的信息...");
                        }
                    });

                    break;
            }
        }
    };

    private CameraView.Callback mCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        // Runs after takePicture; moves the screen into its confirm state and keeps the bytes for
        // a later confirm click.
        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Log.d(TAG, "onPictureTaken " + data.length);
            if (data != null) {
                if (data != null) {
                    mLayoutConfirm.setVisibility(View.VISIBLE);
                    mShot.setVisibility(View.GONE);
                    // The preview is stopped so the captured frame stays on screen while the user
                    // decides; btn_back starts it again.
                    mCameraView.stop();
                    mTips1.setText("确认图像");
                    mTips2.setText("使用此照片作为人脸图像");
                    imgData = data;
                    mBtnConfirm.setEnabled(true);
                    // Back and confirm slide 70dp apart in opposite directions over 300ms;
                    // btn_back moves them both back to the centre.
                    mBtnBack.animate()
                            .x(mBtnBack.getX() - WidgetUtils.dp2px(ShotFaceActivity.this,70))
                            .setDuration(300)
                            .start();
                    mBtnConfirm.animate()
                            .x(mBtnConfirm.getX() + WidgetUtils.dp2px(ShotFaceActivity.this,70))
                            .setDuration(300)
                            .start();
                }
            }
        }

    };

    public ShotFaceActivity() {
    }

    /**
     * The context must be an AccesscontrolActivity, otherwise the cast throws ClassCastException;
     * resCode is the request code that activity later receives.
     */
    public static void actionActivityForResult(Context context, int resCode) {
        Intent intent = new Intent(context, ShotFaceActivity.class);
        ((AccesscontrolActivity) context).startActivityForResult(intent, resCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shot_face);
        initView();
        // Margins are computed from the display width, so they are applied once after the views
        // exist.
        adjustLayout();
    }

    private void initView() {
        mCameraView = (CameraView) findViewById(R.id.cameraView);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTips1 = (TextView) findViewById(R.id.tips1);
        mTips2 = (TextView) findViewById(R.id.tips2);
        mShot = (Button) findViewById(R.id.btn_shot);
        mLayoutShotArea = (LinearLayout) findViewById(R.id.layout_shot_area);
        mImgFaceArea = (ImageView) findViewById(R.id.img_face_area);
        mLayoutBtn = (RelativeLayout) findViewById(R.id.layout_btn);
        mLayoutConfirm = (RelativeLayout) findViewById(R.id.layout_confirm);
        mBtnBack = (Button) findViewById(R.id.btn_back);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);

        mTvCancel.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mShot.setOnClickListener(this);

        // The calls below use mCameraView without this check, so the layout must contain the
        // cameraView id.
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }
        mCameraView.setAspectRatio(AspectRatio.of(4, 3));
        mCameraView.setAutoFocus(true);
        mCameraView.setAdjustViewBounds(true);//是否适配屏幕
        mCameraView.setFlash(3);
        mCameraView.setFacing(1);

        // Detection callbacks only record changes of face presence and forward them to
        // mainHandler; onFaceBounds is left empty.
        mCameraView.setFaceDetectionListener(new CameraView.FaceDetectionListener(){
            @Override
            public void onFaceDetection(boolean faceFlag,int nums) {
                if(faceFlag){
                    if(!isHaveFace){
                        isHaveFace = true;
                        mainHandler.sendEmptyMessage(MSG_HANDLER_HAVE_FACES);
                    }
                }else{
                    if(isHaveFace){
                        isHaveFace = false;
                        mainHandler.sendEmptyMessage(MSG_HANDLER_NO_FACES);
                    }
                }
            }

            @Override
            public void onFaceBounds(float p1x, float p1y, float p2x, float p2y) {

            }
        });

        // Shrinks the face frame by a quarter of its width on every side; for example a 400px-wide
        // frame spanning x 100 to 500 gives left 200 and right 400. Top and bottom also use the
        // width, so the square frame gives a square range.
        mImgFaceArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int faceBgWidth = mImgFaceArea.getWidth();
                int left = mImgFaceArea.getLeft() + faceBgWidth / 4;
                int top = mImgFaceArea.getTop() + faceBgWidth / 4;
                int right = mImgFaceArea.getRight() - faceBgWidth / 4;
                int bottom = mImgFaceArea.getBottom() - faceBgWidth / 4;

                // The listener stays registered and fires on every layout pass, but only the first
                // pass sets the range.
                if (faceRect == null) {
                    faceRect = new Rect(left, top, right, bottom);

                    //限定识别人脸的范围
                    mCameraView.setFaceRectRange(faceRect);
                }
            }
        });

    }


    /**
     * Lays out a square preview of screen width below a 44dp top strip, with the controls just
     * under that square.
     */
    private void adjustLayout(){
        RelativeLayout.LayoutParams shotAreaParams = (RelativeLayout.LayoutParams)mLayoutShotArea.getLayoutParams();
        // The control area begins at 44dp plus the screen width, directly under the square
        // preview.
        shotAreaParams.topMargin = WidgetUtils.dp2px(this,44) + WidgetUtils.displayWidth(this);
        mLayoutShotArea.setLayoutParams(shotAreaParams);

        RelativeLayout.LayoutParams faceParams = (RelativeLayout.LayoutParams)mImgFaceArea.getLayoutParams();
        // Centres a 250dp box inside the square. At 1080px width and density 3: 250dp is 750px,
        // (1080-750)/2 is 165, plus 132px gives a top margin of 297px.
        faceParams.topMargin = WidgetUtils.dp2px(this,44) + (WidgetUtils.displayWidth(this) - WidgetUtils.dp2px(this,250))/2;
        mImgFaceArea.setLayoutParams(faceParams);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutBtn.getLayoutParams();
        // Plain pixel value, set on the LinearLayout params of the button row.
        layoutParams.bottomMargin = 44;
        mLayoutBtn.setLayoutParams(layoutParams);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setNavigationBarTransparent() {
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // A hidden shot button means the confirm state is showing, so the preview is not
            // restarted over the captured frame after a resume.
            if (mShot == null || mShot.getVisibility() == View.VISIBLE) {
                mCameraView.start();
            }
        } else if (mCameraPermissionDenied) {
            // Asks again on a later resume, not on the one that directly follows a denial.
            mCameraPermissionDenied = false;
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause so the camera is released whenever the activity leaves the
        // foreground.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the background thread's looper if it was ever created; quitSafely lets messages
        // already due finish, while quit on older platforms drops every pending message.
        if (mBackgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            // Cleared so a later getBackgroundHandler call would build a new thread.
            mBackgroundHandler = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An interrupted request delivers empty arrays and is ignored. Any other result
                // shape for this request code throws.
                if (permissions.length == 0 || grantResults.length == 0) {
                    break;
                }
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("Error on requesting camera permission.");
                }
                // A denial only shows a toast and sets the flag; onResume then skips one prompt.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    mCameraPermissionDenied = true;
                    Toast.makeText(this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Creates one HandlerThread named "background" on first use and reuses it until onDestroy. It
     * is called from onClick on the main thread and again from its own thread while handling a
     * picture message.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Only picture messages with a payload are handled; every other message is
                    // ignored.
                    if (msg.what == MSG_HANDLER_PICTURE && msg.obj != null) {
                        final PictureData pictureData = (PictureData) msg.obj;
                        if(pictureData != null && pictureData.getBitamp() != null) {

                            // Posting to this same thread means the write runs after the current
                            // message returns. The upload is then started on the main thread.
                            getBackgroundHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    File file = FileManager.getTempFile(ShotFaceActivity.this, "face_tmp_" + System.currentTimeMillis() + ".jpg");
                                    // The path is recorded before the write, so uploadFaceHead
                                    // checks the file on disk instead of trusting the path. An
                                    // IOException only logs and enables confirm again, so no
                                    // upload starts.
                                    faceHeadPath = file.getPath();

                                    OutputStream os = null;
                                    try {
                                        os = new FileOutputStream(file);
                                        // JPEG at quality 100; the upload is only scheduled once
                                        // compress and flush return without an exception.
                                        pictureData.getBitamp().compress(Bitmap.CompressFormat.JPEG, 100, os);
                                        os.flush();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                uploadFaceHead();//上传文件
                                            }
                                        });
                                    } catch (IOException e) {
                                        Log.w(TAG, "Cannot write to " + file, e);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mBtnConfirm.setEnabled(true);
                                            }
                                        });
                                    } finally {
                                        if (os != null) {
                                            try {
                                                // Closing happens on success and on failure, so the
                                                // file descriptor is released either way.
                                                os.close();
                                            } catch (IOException e) {
                                                // Ignore
                                            }
                                        }
                                    }
                                }
                            });

                        }
                    }
                }
            };
        }
        return mBackgroundHandler;
    }

    /**
     * Does nothing when no path was recorded or the file is not on disk; otherwise it shows the
     * progress dialog and uploads the file.
     */
    private void uploadFaceHead() {
        if(faceHeadPath != null && new File(faceHeadPath).exists()) {
            showProgress("正在设置...");
            UploadRequest request = new UploadRequest(this, faceHeadPath, new UploadRestCallback() {
                @Override
                public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                    String imgUri = response.getResponse().getUri();
                    String imgUrl = response.getResponse().getUrl();

                    syncFaceHead(imgUri,imgUrl);
                }

                @Override
                public void onUploadFailed(UploadRequest request, String errorDescription) {
                    hideProgress();

                    mBtnConfirm.setEnabled(true);
                    ToastManager.showToastShort(ShotFaceActivity.this, "上传失败..." + errorDescription);
                }
            });
            request.setNeedCompress(true);
            request.call();
        }
    }

    /**
     * 同步上传的人脸数据
     */
    private void syncFaceHead(String imgUri, String imgUrl){
        // Ties the photo to the current community, using its type as owner type and its id as
        // owner id.
        SetFacialRecognitionPhotoCommand command = new SetFacialRecognitionPhotoCommand();
        command.setOwnerType(CommunityHelper.getCurrent().getType());
        command.setOwnerId(CommunityHelper.getCommunityId());
        command.setImgUri(imgUri);
        command.setImgUrl(imgUrl);

        SetFacialRecognitionPhotoRequest request = new SetFacialRecognitionPhotoRequest(this, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                if(restRequestBase != null && restResponseBase != null ){
                    ToastManager.showToastShort(ShotFaceActivity.this, "设置成功！");
                    mCameraView.stop();
                    ShotFaceActivity.this.setResult(Activity.RESULT_OK);
                    ShotFaceActivity.this.finish();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                // DONE and QUIT both hide the dialog and enable confirm again, whatever the
                // callbacks above returned.
                switch (restState) {
                    case DONE:
                        hideProgress();
                        mBtnConfirm.setEnabled(true);
                        break;
                    case QUIT:
                        hideProgress();
                        mBtnConfirm.setEnabled(true);
                        break;
                }
            }
        });
        // The request is registered with the manager against this activity.
        RestRequestManager.addRequest(request.call(), ShotFaceActivity.this);
    }

    //显示对话框
    protected void showProgress(String message) {
        // One dialog is created and reused; each call replaces its message and key listener.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key, together with setCanceledOnTouchOutside(false), keeps
                // the dialog up until hideProgress.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        mProgressDialog.show();
    }

    //隐藏对话框
    protected void hideProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Crops on the main thread, then disables confirm so a second tap cannot queue another
            // upload while this one is in progress.
            case R.id.btn_confirm:
                Bitmap bitmap = imageCrop(imgData);
                if(bitmap != null){
                    mBtnConfirm.setEnabled(false);
                    PictureData pictureData = new PictureData();
                    pictureData.setBitamp(bitmap);

                    // The bitmap goes to the background thread inside Message.obj wrapped in
                    // PictureData.
                    Message msg = new Message();
                    msg.what = MSG_HANDLER_PICTURE;
                    msg.obj = pictureData;
                    getBackgroundHandler().sendMessage(msg);
                }
                break;
            case R.id.btn_back: //返回重新拍摄
                mLayoutConfirm.setVisibility(View.INVISIBLE);
                mShot.setVisibility(View.VISIBLE);
                mTips1.setText("点击拍摄");
                mTips2.setText("请确保光照充足，无佩戴头饰，正脸在取景框内");
                mCameraView.start();
                // Both buttons move to the screen centre minus 30dp, back to where they sit before
                // a capture.
                mBtnBack.animate()
                        .x(WidgetUtils.displayWidth(this) / 2 - WidgetUtils.dp2px(this, 30))
                        .start();
                mBtnConfirm.animate()
                        .x(WidgetUtils.displayWidth(this) / 2 - WidgetUtils.dp2px(this, 30))
                        .start();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_shot:
                if (mCameraView != null) {
                    // The result arrives in mCallback.onPictureTaken.
                    mCameraView.takePicture();
                }
                break;
        }
    }

    /**
     * Returns null for missing or empty bytes; otherwise decodes them, mirrors the picture
     * horizontally and cuts a square scaled from screen to picture pixels.
     */
    public Bitmap imageCrop(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Read before reverseBitmap, which recycles the decoded bitmap.
        int height = bitmap.getHeight();
        Bitmap reversedBitmap = reverseBitmap(bitmap);
        // 按屏幕宽高比换算出正方形截取区域的边长
        int rectWidth = WidgetUtils.displayWidth(this) * height / WidgetUtils.displayHeight(this);
        // The crop starts at x 0 and at a 44dp offset, scaled from screen pixels to picture
        // pixels like the side. createBitmap throws IllegalArgumentException if the square runs
        // past the bitmap's edges.
        Bitmap newBitmap = Bitmap.createBitmap(reversedBitmap, 0, WidgetUtils.dp2px(this,44) * height / WidgetUtils.displayHeight(this), rectWidth, rectWidth, null, false);
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (reversedBitmap != null) {
            reversedBitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * 水平翻转
     */
    private Bitmap reverseBitmap(Bitmap bitmap) {
        if(bitmap == null)
            return null;
        Bitmap newBitmap = null;
        Matrix matrix = new Matrix();
        matrix.setScale(-1,1); //horizontal
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        newBitmap = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);
        bitmap.recycle();

        return newBitmap;
    }

    /**
     * Holds the cropped bitmap passed from onClick to the background handler in Message.obj.
     */
    class PictureData {

        public Bitmap getBitamp() {
            return bitamp;
        }

        public void setBitamp(Bitmap bitamp) {
            this.bitamp = bitamp;
        }

        Bitmap bitamp;
    }
}
