package com.taltevo.android.volley.vendor.storage;

import java.io.File;

public class StorageFactory {

    /** Null when the path names no readable file. */
    public static StorageBase FromFile(String path) {
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() && file.canRead() ? new StorageBase(file) : null;
    }
}
