/*
 * A full-screen picture viewer: activeActivity passes the URL as an extra, and onCreate makes a
 * NetworkImageView the whole content, loads the URL into it and finishes on a tap.
 */
package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * Shows the picture of a URL on the whole screen; a tap closes it.
 */
public class ImageViewerActivity extends Activity {

    private static final String KEY_URL = "url";

    public static void activeActivity(Context context, String url) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkImageView image = new NetworkImageView(this);
        // Opaque black fills the screen around the picture.
        image.setBackgroundColor(0xFF000000);
        RequestManager.applyPortrait(image, 0, getIntent().getStringExtra(KEY_URL));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
    }
}
