/*
 * Picks a camera picture size by comparing aspect ratios whatever the orientation, and falls back
 * to the camera's current picture size when no size is listed.
 */
package com.taltevo.android.sdk.scan.camera;

import android.graphics.Point;
import android.hardware.Camera;

public class CameraConfigurationManager {

    /**
     * The largest supported picture size whose aspect is nearest the screen less topOffset, as
     * (width, height).
     */
    public static Point findBestPictureSize(Camera.Parameters parameters, Point screen, int topOffset) {
        // Clamped to 1 so that a topOffset at or above the screen height cannot give a zero or
        // negative height.
        int h = Math.max(1, screen.y - topOffset);
        // Long side over short side, so portrait and landscape compare alike: 1080 by (2340 - 180)
        // gives 2160 / 1080 = 2.0.
        float ratio = (float) Math.max(screen.x, h) / Math.max(1, Math.min(screen.x, h));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : parameters.getSupportedPictureSizes()) {
            float diff = Math.abs((float) Math.max(s.width, s.height) / Math.min(s.width, s.height) - ratio);
            // Ratios within 0.01 count as a tie, and the larger area wins it; bestDiff keeps the
            // smaller diff, so a chain of ties cannot push it upward.
            if (best == null || diff < bestDiff - 0.01f || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        Camera.Size size = best != null ? best : parameters.getPictureSize();
        return new Point(size.width, size.height);
    }
}
