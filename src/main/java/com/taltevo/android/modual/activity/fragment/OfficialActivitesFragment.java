package com.taltevo.android.modual.activity.fragment;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class OfficialActivitesFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, String displayName, Long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putLong("categoryId", categoryId);
        FragmentLaunch.launch(context, OfficialActivitesFragment.class.getName(), bundle);
    }
}
