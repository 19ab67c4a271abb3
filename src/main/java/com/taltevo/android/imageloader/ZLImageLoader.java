/*
 * A small fluent loader: load creates a RequestCreator that collects the placeholder and crop
 * choice. into applies them to the view and queues a Volley ImageRequest on RestRequestManager's
 * queue, whose bitmap is set straight on the view.
 */
package com.taltevo.android.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageRequest;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

/**
 * Loads an image from a URL into an ImageView through the app's request queue:
 * {@code ZLImageLoader.get().load(url).placeholder(res).centerCrop().into(view)}.
 */
public class ZLImageLoader {

    private static final ZLImageLoader INSTANCE = new ZLImageLoader();

    public static ZLImageLoader get() {
        return INSTANCE;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }

    public static class RequestCreator {
        private final String url;
        private int placeholder;
        private boolean centerCrop;

        RequestCreator(String url) {
            this.url = url;
        }

        public RequestCreator requestImageSize(RequestImageSize size) {
            return this;
        }

        public RequestCreator placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public RequestCreator centerCrop() {
            centerCrop = true;
            return this;
        }

        /** The placeholder shows until the image arrives, and stays if loading fails. */
        public void into(ImageView view) {
            // The scale type is set before getScaleType is read below, so the request is made with
            // CENTER_CROP too.
            if (centerCrop) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            // Max width and height of 0 make Volley decode the image at its full size, in
            // ARGB_8888.
            RestRequestManager.getQueue().add(new ImageRequest(url, view::setImageBitmap, 0, 0,
                    view.getScaleType(), Bitmap.Config.ARGB_8888, null));
        }
    }
}
