package com.taltevo.android.support.qrcode;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.router.EmptyScreenActivity;

/** The QR scanner (route native/scan); this app holds no more of it than its start. */
public class CaptureActivity extends EmptyScreenActivity {

    public static void actionActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }
}
