/*
 * Simulates two process starts against one MMKV store and the old SharedPreferences file. The
 * first start must move the content server and the sync flag into the store and remove three old
 * keys. The second must leave newly written old values alone. startAppMMKV defines AppMMKV anew in
 * a fresh class loader each time so its static initialisation runs again, while the store and the
 * preferences carry over between starts.
 */
package com.taltevo.android.app.mmkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltevo.android.volley.vendor.tools.NetworkSdkPreferences;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

/** AppMMKV moves the old preferences into its store when the updated app first uses it, and only then. */
@RunWith(RobolectricTestRunner.class)
public class AppMMKVTest {

    /** A process start: AppMMKV is loaded and initialised anew, as the first use after a start does. */
    private static void startAppMMKV() throws Exception {
        String name = AppMMKV.class.getName();
        ClassLoader parent = AppMMKV.class.getClassLoader();
        byte[] bytes;
        // Reads the class file of AppMMKV from the parent loader's resources, so the copy defined
        // below has the same bytecode.
        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            bytes = in.readAllBytes();
        }
        // With initialize true, Class.forName runs the static initialiser of the fresh copy at
        // once. Every class but AppMMKV goes to the parent, so the copy shares MMKV,
        // NetworkSdkPreferences and the rest with the test.
        Class.forName(name, true, new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(name)) {
                    return super.loadClass(className, resolve);
                }
                // findLoadedClass keeps this loader from calling defineClass twice for the same
                // name, which would throw LinkageError.
                Class<?> loaded = findLoadedClass(className);
                return loaded != null ? loaded : defineClass(className, bytes, 0, bytes.length);
            }
        });
    }

    @Test
    public void movesContentServerAndSyncFlagOutOfTheOldPreferencesOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The test reads the store with id "app" in multi-process mode, so the assertions pass
        // only if AppMMKV writes to that store.
        MMKV store = MMKV.mmkvWithID("app", MMKV.MULTI_PROCESS_MODE);
        store.encode(AppMMKV.KEY_SHAREDPREFERENCES_IMPORTED, false); // an install of the version before
        SharedPreferences old = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are on disk before the simulated start reads
        // them.
        old.edit().putString("pref_key_content_server", "content.example.com:8443")
                .putBoolean("pref_key_initial_sync_failed", true)
                .putString("pref_key_device_id", "old-device").commit();

        startAppMMKV();

        assertEquals("content.example.com:8443", store.decodeString(AppMMKV.KEY_CONTENT_SERVER));
        assertTrue(store.decodeBool(AppMMKV.KEY_INITIAL_FAILED));
        assertEquals("content.example.com:8443", NetworkSdkPreferences.getContentServer(context));
        // The device id is removed from the old file too, though no assertion here checks where it
        // went.
        assertFalse(old.contains("pref_key_content_server"));
        assertFalse(old.contains("pref_key_initial_sync_failed"));
        assertFalse(old.contains("pref_key_device_id"));

        // the next start finds the flag: old preferences written since stay where they are
        old.edit().putString("pref_key_content_server", "other.example.com").commit();
        startAppMMKV();

        // Had the migration run again, the store would hold "other.example.com" and the old key
        // would be gone.
        assertEquals("content.example.com:8443", store.decodeString(AppMMKV.KEY_CONTENT_SERVER));
        assertTrue(old.contains("pref_key_content_server"));
    }
}
