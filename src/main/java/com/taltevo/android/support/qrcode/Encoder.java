package com.taltevo.android.support.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes (zxing does the encoding).
 */
public class Encoder {

    /**
     * A size x size bitmap of the code with the given quiet-zone margin; a logo, if given, is drawn
     * in the middle at logoSize (a fifth of the size when 0). Returns null if the text can't be
     * encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, int margin, boolean transparent, Bitmap logo, int logoSize, boolean highCorrection) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, margin);
            if (highCorrection || logo != null) {
                hints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            int background = transparent ? Color.TRANSPARENT : Color.WHITE;
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : background;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                int s = logoSize > 0 ? logoSize : size / 5;
                Bitmap scaled = Bitmap.createScaledBitmap(logo, s, s, true);
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                new Canvas(bitmap).drawBitmap(scaled, (size - s) / 2f, (size - s) / 2f, null);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
