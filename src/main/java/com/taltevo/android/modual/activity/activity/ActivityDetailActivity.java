package com.taltevo.android.modual.activity.activity;

import com.taltevo.android.router.EmptyScreenActivity;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class ActivityDetailActivity extends EmptyScreenActivity {
}
