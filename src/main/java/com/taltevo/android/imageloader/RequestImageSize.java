package com.taltevo.android.imageloader;

/** How large a loaded image is decoded: AUTO keeps the image's own size. */
public enum RequestImageSize {
    AUTO
}
