package com.taltevo.android.volley.vendor.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/** A file to upload: its content and the upload type (the URL segment) that its kind gives. */
public class StorageBase {

    private final File mFile;

    StorageBase(File file) {
        mFile = file;
    }

    public InputStream newInputStream() throws IOException {
        return new FileInputStream(mFile);
    }

    /** image, audio or video by the file's MIME type, else file. */
    public String getUploadType() {
        String mime = URLConnection.guessContentTypeFromName(mFile.getName());
        if (mime != null) {
            for (String type : new String[]{"image", "audio", "video"}) {
                if (mime.startsWith(type + "/")) {
                    return type;
                }
            }
        }
        return "file";
    }
}
