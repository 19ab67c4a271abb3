package com.taltevo.android.utils.manager;

import android.content.Context;

import java.io.File;

public class ZlFileManager {

    /** A file of the given name in the app's temp folder (made when missing). */
    public static File getTempFile(Context context, String name) {
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return new File(dir, name);
    }
}
