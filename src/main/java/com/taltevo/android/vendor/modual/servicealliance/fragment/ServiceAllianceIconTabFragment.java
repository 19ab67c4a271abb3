package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class ServiceAllianceIconTabFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, String displayName, long type, long parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putLong("type", type);
        bundle.putLong("parentId", parentId);
        FragmentLaunch.launch(context, ServiceAllianceIconTabFragment.class.getName(), bundle);
    }
}
