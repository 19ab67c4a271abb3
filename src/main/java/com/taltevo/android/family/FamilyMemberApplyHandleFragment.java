package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class FamilyMemberApplyHandleFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, FamilyMemberApplyHandleFragment.class.getName(), bundle);
    }
}
