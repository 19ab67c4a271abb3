/*
 * Wraps a legacy android.hardware.Camera in a FrameLayout that holds one full-size SurfaceView for
 * the preview. Setters only store facing, focus, flash, face rectangle and listener; start() reads
 * them when it opens the camera, so a change made while the camera is open waits until the next
 * stop() and start(). start() opens the camera, applies the supported parameters, attaches the
 * surface, starts the preview and face detection, and then tells each Callback. Detected faces go
 * through onFaces, which maps them into view pixels for the FaceDetectionListener. stop() releases
 * the camera so that start() can run again.
 */
package com.taltevo.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera preview (android.hardware.Camera) that takes JPEG pictures and reports whether a face
 * the camera detects lies inside the face rectangle set on it.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Empty default methods, so a subclass overrides only the events it needs; every registered
     * Callback gets each event, in the order it was added.
     */
    public static abstract class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public interface FaceDetectionListener {
        void onFaceDetection(boolean faceInRange, int faces);

        void onFaceBounds(float p1x, float p1y, float p2x, float p2y);
    }

    /**
     * Kept in insertion order and never removed from; an instance added twice is called twice.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();
    private final SurfaceView mSurfaceView;
    private Camera mCamera;
    private int mFacing;
    private boolean mAutoFocus;
    private int mFlash;
    /**
     * In this view's pixel coordinates, the same space onFaces maps faces into; null means a face
     * anywhere counts as in range.
     */
    private Rect mFaceRect;
    private FaceDetectionListener mFaceListener;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSurfaceView.getHolder().addCallback(this);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void setAspectRatio(AspectRatio ratio) {
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    public void setAdjustViewBounds(boolean adjust) {
    }

    /** 0 off, 1 on, 2 torch, 3 auto. */
    public void setFlash(int flash) {
        mFlash = flash;
    }

    /** 0 back, 1 front. */
    public void setFacing(int facing) {
        mFacing = facing;
    }

    public void setFaceDetectionListener(FaceDetectionListener listener) {
        mFaceListener = listener;
    }

    public void setFaceRectRange(Rect rect) {
        mFaceRect = rect;
    }

    public void start() {
        // Calling start() while a camera is already open does nothing and does not notify
        // callbacks again.
        if (mCamera != null) {
            return;
        }
        // Falls back to camera 0 when no camera has the requested facing; values 0 and 1 match
        // CameraInfo's back and front constants.
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                id = i;
                break;
            }
        }
        try {
            mCamera = Camera.open(id);
            Camera.Parameters p = mCamera.getParameters();
            // Continuous-picture focus is set only when it was requested and the device lists it;
            // otherwise the device's default focus mode stays.
            if (mAutoFocus && p.getSupportedFocusModes() != null && p.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Any value other than 1, 2 or 3 (including the default 0) maps to flash off.
            String flashMode = mFlash == 1 ? Camera.Parameters.FLASH_MODE_ON
                    : mFlash == 2 ? Camera.Parameters.FLASH_MODE_TORCH
                    : mFlash == 3 ? Camera.Parameters.FLASH_MODE_AUTO
                    : Camera.Parameters.FLASH_MODE_OFF;
            // An unsupported flash mode is skipped quietly rather than passed to setParameters,
            // which could reject it.
            if (p.getSupportedFlashModes() != null && p.getSupportedFlashModes().contains(flashMode)) {
                p.setFlashMode(flashMode);
            }
            mCamera.setParameters(p);
            // The surface may not exist yet on the first start(); surfaceCreated attaches it again
            // once it does.
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            // The listener is installed before startFaceDetection so that no detection result
            // arrives without a receiver.
            mCamera.setFaceDetectionListener(this::onFaces);
            mCamera.startPreview();
            // Detection starts only when the hardware can find at least one face, so on other
            // devices onFaces is never called.
            if (p.getMaxNumDetectedFaces() > 0) {
                mCamera.startFaceDetection();
            }
        } catch (Exception e) {
            // Any failure after opening releases the camera through stop(); if Camera.open had
            // already succeeded, callbacks get onCameraClosed and never onCameraOpened.
            stop();
            return;
        }
        for (Callback c : mCallbacks) {
            c.onCameraOpened(this);
        }
    }

    /** Faces come in the camera's -1000..1000 space; they are mapped onto this view (mirrored). */
    void onFaces(Camera.Face[] faces, Camera camera) {
        // Without a listener, the faces are not mapped or checked at all.
        if (mFaceListener == null) {
            return;
        }
        boolean inRange = false;
        for (Camera.Face face : faces) {
            // The x axis is mirrored: camera x of -500..0 on a 1000-px-wide view gives left
            // (1000-0)/2000*1000 = 500 and right (1000+500)/2000*1000 = 750.
            float left = (1000 - face.rect.right) / 2000f * getWidth();
            float right = (1000 - face.rect.left) / 2000f * getWidth();
            // The y axis is shifted, not mirrored: -1000 maps to the top edge (0) and 1000 maps to
            // getHeight().
            float top = (face.rect.top + 1000) / 2000f * getHeight();
            float bottom = (face.rect.bottom + 1000) / 2000f * getHeight();
            mFaceListener.onFaceBounds(left, top, right, bottom);
            // A face is in range when its centre, truncated to whole pixels, lies inside
            // mFaceRect; one such face is enough to report true.
            if (mFaceRect == null || mFaceRect.contains((int) ((left + right) / 2), (int) ((top + bottom) / 2))) {
                inRange = true;
            }
        }
        // Sent once per batch, after every onFaceBounds call; an empty array gives (false, 0).
        mFaceListener.onFaceDetection(inRange, faces.length);
    }

    public void stop() {
        // Callbacks get onCameraClosed only when a camera was actually open; clearing the field
        // lets start() open it again.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            for (Callback c : mCallbacks) {
                c.onCameraClosed(this);
            }
        }
    }

    public void takePicture() {
        if (mCamera != null) {
            // Only the JPEG callback is passed; each Callback receives the same byte array. When
            // the camera is closed, the call does nothing.
            mCamera.takePicture(null, null, (data, camera) -> {
                for (Callback c : mCallbacks) {
                    c.onPictureTaken(CameraView.this, data);
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Re-attaches a camera that was opened before this surface existed; a failure here is
        // swallowed and leaves the preview without a display.
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
