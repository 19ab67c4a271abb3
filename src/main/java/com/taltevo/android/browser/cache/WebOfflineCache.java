package com.taltevo.android.browser.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The files of the offline web packages: download a package, delete an installed one, unzip a new one. */
public class WebOfflineCache {

    /** Saves url into dir under the URL's last path segment; true when the whole body was saved. */
    public static boolean download(String dir, String url) {
        File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Deletes the installed package at path, all but the downloaded archive if it lies there. */
    public static void deleteCache(File tempFile, String path) {
        delete(new File(path), tempFile);
    }

    /** Unpacks zip into targetDir; false if it can't be read or an entry would land outside targetDir. */
    public static boolean unZip(File zip, String targetDir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            String base = new File(targetDir).getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(targetDir, entry.getName());
                if (!file.getCanonicalPath().startsWith(base)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(in, out);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    private static void delete(File file, File keep) {
        if (file.equals(keep)) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, keep);
            }
        }
        file.delete();
    }
}
