package com.taltevo.android.vendor.main.fragment;

import com.taltevo.android.router.EmptyScreenFragment;

/** Route target whose screen this app doesn't hold: an empty screen with its title, hosted by FragmentLaunch. */
public class InfoFlowFragment extends EmptyScreenFragment {
}
