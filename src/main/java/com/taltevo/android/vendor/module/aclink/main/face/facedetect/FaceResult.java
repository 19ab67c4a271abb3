package com.taltevo.android.vendor.module.aclink.main.face.facedetect;

import android.graphics.PointF;

/**
 * One face found in a preview frame: the point between its eyes, the eye distance and when it was
 * seen. A cleared result has a zero midpoint.
 */
public class FaceResult {
    private final PointF midEye = new PointF();
    private int id;
    private float eyeDist;
    private float confidence;
    private float pose;
    private long time;

    public void setFace(int id, PointF midEye, float eyeDist, float confidence, float pose, long time) {
        set(id, midEye, eyeDist, confidence, pose, time);
    }

    public synchronized void set(int id, PointF midEye, float eyeDist, float confidence, float pose, long time) {
        this.id = id;
        this.midEye.set(midEye);
        this.eyeDist = eyeDist;
        this.confidence = confidence;
        this.pose = pose;
        this.time = time;
    }

    public synchronized void clear() {
        set(0, new PointF(), 0f, 0f, 0f, 0L);
    }

    public float eyesDistance() {
        return eyeDist;
    }

    public synchronized void getMidPoint(PointF pt) {
        pt.set(midEye);
    }

    public PointF getMidEye() {
        return midEye;
    }

    public float getConfidence() {
        return confidence;
    }

    public float getPose() {
        return pose;
    }

    public int getId() {
        return id;
    }

    public long getTime() {
        return time;
    }
}
