package com.taltevo.android.oa.filemanager.activity;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.router.Router;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class FileManagerMainActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context, Bundle bundle) {
        Router.startActivity(context, FileManagerMainActivity.class, bundle);
    }
}
