package com.taltevo.android.gallery.module;

/** A picked or recorded local file: an image, or a voice clip sent the same way. */
public class Image {
    public String path;

    public Image(String path) {
        this.path = path;
    }
}
