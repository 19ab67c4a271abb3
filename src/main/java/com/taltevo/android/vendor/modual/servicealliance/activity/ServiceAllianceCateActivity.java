package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.router.EmptyScreenActivity;
import com.taltevo.android.router.Router;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class ServiceAllianceCateActivity extends EmptyScreenActivity {

    public static void actionActivity(Context context, String displayName, long type, long parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putLong("type", type);
        bundle.putLong("parentId", parentId);
        Router.startActivity(context, ServiceAllianceCateActivity.class, bundle);
    }
}
