package com.taltevo.android.family;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/**
 * The member list of a family, as far as the family detail screen opens it: its title only.
 */
public class FamilyMemberFragment extends EmptyScreenFragment {

    public static void actionActivity(Context context, long familyId) {
        Bundle bundle = new Bundle();
        bundle.putLong("familyId", familyId);
        FragmentLaunch.launch(context, FamilyMemberFragment.class.getName(), bundle);
    }
}
