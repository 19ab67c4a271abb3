package com.taltevo.android.group;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.router.Router;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class ClubDetailActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context, Long groupId) {
        Bundle bundle = new Bundle();
        bundle.putLong("groupId", groupId);
        Router.startActivity(context, ClubDetailActivity.class, bundle);
    }
}
