/*
 * Reads a content URI's display name, falling back to its last path segment, and copies the URI's
 * bytes into a file path.
 */
package com.taltevo.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /** The display name that the content provider gives, else the URI's last segment. */
    public static String getFileNameFromContentUri(Uri uri, ContentResolver resolver) {
        // Asks only for DISPLAY_NAME; try-with-resources closes the cursor and accepts a null one.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 is DISPLAY_NAME, the only one requested.
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // Reached when the query fails or yields no row; null when the URI has no path segment.
        return uri.getLastPathSegment();
    }

    /** Copies the URI's content to the path. */
    public static void saveFileFromUri(Context context, Uri uri, String path) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            // Copies in 8 KB chunks, so the content is never held whole in memory.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                // Writes only n bytes, since the last read usually fills the buffer partly; an
                // IOException propagates after both streams close.
                out.write(buffer, 0, n);
            }
        }
    }
}
