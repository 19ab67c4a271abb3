package com.taltevo.android.user.profile;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.router.Router;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class UserInfoActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context, long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        Router.startActivity(context, UserInfoActivity.class, bundle);
    }
}
