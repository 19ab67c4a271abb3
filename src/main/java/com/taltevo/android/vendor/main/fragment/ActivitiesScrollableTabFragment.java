package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class ActivitiesScrollableTabFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, String displayName, String actionData) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putString("actionData", actionData);
        FragmentLaunch.launch(context, ActivitiesScrollableTabFragment.class.getName(), bundle);
    }
}
