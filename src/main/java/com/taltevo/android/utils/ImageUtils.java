package com.taltevo.android.utils;

import java.net.URLConnection;

public class ImageUtils {

    /** Whether the file's name gives an image type. */
    public static boolean isFileImage(String path) {
        String mime = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return mime != null && mime.startsWith("image/");
    }
}
