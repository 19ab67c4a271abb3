package com.taltevo.android.vendor.main.fragment.container;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class LaunchpadFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, String displayName, String layoutName, String itemLocation) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putString("layoutName", layoutName);
        bundle.putString("itemLocation", itemLocation);
        FragmentLaunch.launch(context, LaunchpadFragment.class.getName(), bundle);
    }
}
