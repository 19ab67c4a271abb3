/*
 * Two launch paths into the same empty route screen. Each packs its arguments into a Bundle that
 * FragmentLaunch hands to ActivitiesFragment by class name. Both set the displayName key, which
 * carries the title.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.ActivityActionData;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class ActivitiesFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, String displayName, int scope, long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putInt("scope", scope);
        bundle.putLong("categoryId", categoryId);
        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), bundle);
    }

    /**
     * Unlike the scope-and-category variant, the action data travels as one JSON string made by
     * GsonHelper, not as typed extras.
     */
    public static void actionActivity(Context context, String displayName, ActivityActionData actionData) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", displayName);
        bundle.putString("actionData", GsonHelper.toJson(actionData));
        FragmentLaunch.launch(context, ActivitiesFragment.class.getName(), bundle);
    }
}
