package com.taltevo.android.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** The app's folders: relative paths under the app's external files folder (or under external storage). */
public class FileUtils {

    public static File mkdirs(File dir, String relativePath) {
        File file = new File(dir, relativePath);
        file.mkdirs();
        return file;
    }

    /** The folder, made if missing, under the app's external files folder, else its internal one. */
    public static File getDir(Context context, String relativePath) {
        File root = context.getExternalFilesDir(null);
        return mkdirs(root != null ? root : context.getFilesDir(), relativePath);
    }

    /** Empties the folder at the path under external storage. */
    public static void clearChildFile(String relativePath) {
        delFiles(new File(Environment.getExternalStorageDirectory(), relativePath));
    }

    /** Deletes everything inside the folder, keeping the folder. */
    public static void delFiles(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delFiles(child);
                child.delete();
            }
        }
    }
}
