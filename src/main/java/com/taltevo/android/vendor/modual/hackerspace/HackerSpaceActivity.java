package com.taltevo.android.vendor.modual.hackerspace;

import com.taltevo.android.router.EmptyScreenActivity;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class HackerSpaceActivity extends EmptyScreenActivity {
}
