/*
 * Maps the app's storage areas to directories under one relative root, taltevo/Android/, and
 * clears them on request. The get*Dir and get*File methods pass the relative constants to
 * FileUtils.getDir together with the context. createRootFile and createImagePath instead resolve
 * the constants against external storage directly. ClearCache empties each area through
 * FileUtils.clearChildFile and resets a saved JS cache version and a disclaimer preference. It
 * also deletes files in the app's files, cache and external cache directories through
 * clearCacheFolder.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.taltevo.android.browser.BrowserPerferences;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.FileUtils;

import java.io.File;

public class FileManager {
    
    private static final String TAG = FileManager.class.getSimpleName();
    /**
     * The trailing separator lets each area be formed by plain concatenation. For example,
     * PATH_ROOT + "crash" + separator gives taltevo/Android/crash/.
     */
    public static final String PATH_ROOT = "taltevo" + File.separator + "Android" + File.separator;

    public static final String PATH_CRASH_FILE = PATH_ROOT + "crash" + File.separator;
    private static final String PATH_TEMP_FILE = PATH_ROOT + "temp" + File.separator;
    private static final String PATH_AVATAR = PATH_ROOT + "avatar" + File.separator;
    private static final String PATH_CACHE_PICTURE = PATH_ROOT + "cache_pictures" + File.separator;
    private static final String PATH_VOICE_FILE = PATH_ROOT + "voice" + File.separator;
    private static final String PATH_DEVELOPER_FILE = PATH_ROOT + "developer" + File.separator;
    private static final String PATH_WEB_FILE = PATH_ROOT + "web" + File.separator;
    private static final String PATH_RESOURCES = PATH_ROOT + "resources" + File.separator;
    /**
     * Unlike the other areas, this path has no trailing separator, so a name appended by string
     * concatenation would not form a child path.
     */
    public static final String PATH_FILES = PATH_ROOT + "files";
    private static final String PATH_LOG = PATH_ROOT + "log" + File.separator;

    public static void createRootFile() {

        // Nothing is created unless external storage is mounted; otherwise the method returns
        // without doing anything.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = Environment.getExternalStorageDirectory();

            FileUtils.mkdirs(dir, PATH_ROOT);
            FileUtils.mkdirs(dir, PATH_FILES);
        }

    }

    public static File getAvatarFile(Context context, String url) {
        // The url is used unchanged as the file name, so it must be a valid single name inside the
        // avatar directory.
        return new File(FileUtils.getDir(context, PATH_AVATAR), url);
    }

    public static File getCachePicFile(Context context, String url) {
        // The file is named by the url's String.hashCode, so the same url always maps to the same
        // file. Two urls with equal hash codes share one file, and a null url throws.
        String fileName = String.valueOf(url.hashCode());
        return new File(FileUtils.getDir(context, PATH_CACHE_PICTURE), fileName);
    }


    public static File getTempFile(Context context, String file) {
        return new File(getTempFileDir(context), file);
    }

    public static File getTempFileDir(Context context) {
        return FileUtils.getDir(context, PATH_TEMP_FILE);
    }

    public static File getCrashFileDir(Context context) {
        return FileUtils.getDir(context, PATH_CRASH_FILE);
    }

    public static File getVoiceFileDir(Context context) {
        return FileUtils.getDir(context, PATH_VOICE_FILE);
    }

    public static File getFilesDir(Context context) {
        return FileUtils.getDir(context, PATH_FILES);
    }

    public static File getDeveloperFileDir(Context context) {
        return FileUtils.getDir(context, PATH_DEVELOPER_FILE);
    }

    public static File getWebFileDir(Context context) {
        return FileUtils.getDir(context, PATH_WEB_FILE);
    }

    public static File getResourceFile(Context context, String file) {
        return new File(getResourceFileDir(context), file);
    }

    public static File getResourceFileDir(Context context) {
        return FileUtils.getDir(context, PATH_RESOURCES);
    }

    public static String getLogFolder(Context context) {
        return FileUtils.getDir(context, PATH_LOG).getAbsolutePath();
    }

    private static void clearAppCache(Context context) {
        // Passing the current time makes every file modified before this call eligible for
        // deletion.
        clearCacheFolder(context.getFilesDir(),System.currentTimeMillis());
        clearCacheFolder(context.getCacheDir(),System.currentTimeMillis());
        // getExternalCacheDir exists from API level 8 (FROYO), which is why this step is guarded
        // by the version check.
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            clearCacheFolder(context.getExternalCacheDir(),System.currentTimeMillis());
        }
    }

    private static int clearCacheFolder(File dir, long curTime) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                // Recursion runs before the parent's own delete, so a subdirectory is emptied
                // before its delete is tried. The returned count includes deletions at every
                // level. Any exception stops the scan of this directory and is only printed.
                for (File child:dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, curTime);
                    }
                    // Only entries older than curTime are removed.
                    if (child.lastModified() < curTime) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    private static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        // True when the running SDK level is at or above the given API level.
        return currentVersion >= VersionCode;
    }

    public static String createImagePath(Context context) {
        // Gives e.g. <external root>/taltevo/Android/cache_pictures/picture_1700000000000.jpg.
        // Only the parent directories are created, not the file.
        String name = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + PATH_CACHE_PICTURE + "picture_" + System.currentTimeMillis() + ".jpg";
        File file = new File(name);
        if (!file.exists()) {
            File vDirPath = file.getParentFile();
            // Every missing parent directory is created, but the image file itself is not.
            vDirPath.mkdirs();
        }
        ELog.i(TAG,"createImagePath() -- picture path = " +name);
        return name;
    }

    
    /**
     * Returns true only when every step completes. Any exception skips the remaining steps, is
     * discarded, and the method returns false.
     */
    public static boolean ClearCache(final Context context) {
        try {
            FileUtils.clearChildFile(PATH_AVATAR);
            FileUtils.clearChildFile(PATH_TEMP_FILE);
            FileUtils.clearChildFile(PATH_CACHE_PICTURE);
            FileUtils.clearChildFile(PATH_CRASH_FILE);
            FileUtils.clearChildFile(PATH_VOICE_FILE);
            FileUtils.clearChildFile(PATH_DEVELOPER_FILE);
            FileUtils.clearChildFile(PATH_RESOURCES);
            FileUtils.clearChildFile(FileManager.PATH_FILES);
            // Saving an empty string resets the stored JS cache version along with the deleted
            // files.
            SharedPreferenceManager.saveJsCacheVersion(context, "");
            clearAppCache(context);
            // This runs after clearAppCache, which already removed older files from the external
            // cache directory.
            FileUtils.delFiles(context.getExternalCacheDir());

            // clear disclaimer info
            LocalPreferences.saveString(context, BrowserPerferences.KEY_DISCLAIMER_ACCEPTED, "");
            return true;
        } catch (Exception e) {}
        return false;
    }
}
