package com.taltevo.android.tools;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;

import java.io.File;

/** The app's folders: relative paths under the app's external files folder (else its internal one). */
public class FileUtils {

    public static File mkdirs(File dir, String relativePath) {
        File file = new File(dir, relativePath);
        file.mkdirs();
        return file;
    }

    /** The folder, made if missing, under the app's external files folder, else its internal one. */
    public static File getDir(Context context, String relativePath) {
        return mkdirs(root(context), relativePath);
    }

    private static File root(Context context) {
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    /** Empties the app's folder at the path (the one getDir gives). */
    public static void clearChildFile(String relativePath) {
        delFiles(new File(root(TaltevoApp.getContext()), relativePath));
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
