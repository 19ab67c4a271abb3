package com.taltevo.android.sdk.zlcamera;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

public class CameraUtils {

    /**
     * The size whose aspect is nearest the wanted one (x by y, long side first), the larger on a
     * tie.
     */
    public static Camera.Size findProperSize(Point want, List<Camera.Size> sizes) {
        float ratio = (float) Math.max(want.x, want.y) / Math.max(1, Math.min(want.x, want.y));
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            float diff = Math.abs((float) Math.max(s.width, s.height) / Math.min(s.width, s.height) - ratio);
            if (best == null || diff < bestDiff || (diff == bestDiff && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }
}
