package com.taltevo.android.oa.filemanager.fragment;

import android.content.Context;
import android.os.Bundle;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class FileManagerViewerFragment extends EmptyScreenFragment {

    public static void launcherFragment(Context context, Bundle bundle) {
        FragmentLaunch.launch(context, FileManagerViewerFragment.class.getName(), bundle);
    }
}
