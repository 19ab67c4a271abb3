/*
 * Tests FileManager.ClearCache. Files are written into the avatar, picture, temp and voice folders
 * and the volley cache, and a stored JS cache version and disclaimer flag are set. After the
 * clear, the files are gone, the temp folder is left empty, and both preference values read back
 * as empty strings.
 */
package com.taltevo.android.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taltevo.android.browser.BrowserPerferences;
import com.taltevo.android.preferences.LocalPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    /**
     * Creates missing parent folders, writes three bytes, backdates the file by 60000 ms, and
     * returns the same file, so one call both creates and names each fixture.
     */
    private static File write(File file) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        file.setLastModified(System.currentTimeMillis() - 60000);
        return file;
    }

    @Test
    public void clearCacheEmptiesItsFoldersAndResetsTheDisclaimer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File avatar = write(FileManager.getAvatarFile(context, "avatar_1.png"));
        File picture = write(FileManager.getCachePicFile(context, "https://content.example.com/image/1.jpg"));
        File temp = write(FileManager.getTempFile(context, "upload.tmp"));
        File voice = write(new File(FileManager.getVoiceFileDir(context), "message.amr"));
        File cached = write(new File(context.getCacheDir(), "volley/entry"));
        SharedPreferenceManager.saveJsCacheVersion(context, "3");
        LocalPreferences.saveString(context, BrowserPerferences.KEY_DISCLAIMER_ACCEPTED, "true");

        // ClearCache reports success with true.
        assertTrue(FileManager.ClearCache(context));

        for (File file : new File[] {avatar, picture, temp, voice, cached}) {
            assertFalse(file.getPath(), file.exists());
        }
        // the folders stay, empty, for the next files
        assertArrayEquals(new String[0], FileManager.getTempFileDir(context).list());
        // The null default is not returned, so the reset writes an empty string rather than
        // removing the key.
        assertEquals("", SharedPreferenceManager.getString(context, SharedPreferenceManager.KEY_JS_CACHE_VERSION, null));
        assertEquals("", LocalPreferences.getString(context, BrowserPerferences.KEY_DISCLAIMER_ACCEPTED, null));
    }
}
