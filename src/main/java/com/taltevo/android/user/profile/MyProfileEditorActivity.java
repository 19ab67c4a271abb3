package com.taltevo.android.user.profile;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.router.Router;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class MyProfileEditorActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context) {
        Router.startActivity(context, MyProfileEditorActivity.class, null);
    }
}
