/*
 * Turns a bitmap into a new, rotated bitmap by way of a rotation matrix.
 */
package com.taltevo.android.vendor.module.aclink.main.face.facedetect;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ImageUtils {

    /** A copy of the bitmap turned by degrees. */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The true flag filters the result. At 90 or 270 degrees the returned width and height
        // swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
