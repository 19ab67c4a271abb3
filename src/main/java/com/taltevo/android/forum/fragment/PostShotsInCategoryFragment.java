/*
 * Route target with no screen of its own here: actionActivity packs a category listing's arguments
 * into a Bundle and has FragmentLaunch host this empty fragment with them.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class PostShotsInCategoryFragment extends EmptyScreenFragment {

    /**
     * Each argument goes in under its parameter name as key. visibleRegionType is unboxed for
     * putByte, so a null Byte throws NullPointerException.
     */
    public static void actionActivity(Context context, String title, String entityTag, long forumId, Byte visibleRegionType,
            long visibleRegionId, long contentCategory, long actionCategory, String displayName) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("entityTag", entityTag);
        bundle.putLong("forumId", forumId);
        bundle.putByte("visibleRegionType", visibleRegionType);
        bundle.putLong("visibleRegionId", visibleRegionId);
        bundle.putLong("contentCategory", contentCategory);
        bundle.putLong("actionCategory", actionCategory);
        bundle.putString("displayName", displayName);
        FragmentLaunch.launch(context, PostShotsInCategoryFragment.class.getName(), bundle);
    }
}
