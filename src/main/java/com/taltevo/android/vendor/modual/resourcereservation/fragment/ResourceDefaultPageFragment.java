package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.RentalActionData;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class ResourceDefaultPageFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, String displayName, RentalActionData data) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putString("actionData", GsonHelper.toJson(data));
        FragmentLaunch.launch(context, ResourceDefaultPageFragment.class.getName(), bundle);
    }
}
