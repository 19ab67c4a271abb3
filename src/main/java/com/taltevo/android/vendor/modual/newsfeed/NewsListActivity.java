package com.taltevo.android.vendor.modual.newsfeed;

import com.taltevo.android.router.EmptyScreenActivity;

/** Route target whose screen this app doesn't hold: an empty screen with its title. */
public class NewsListActivity extends EmptyScreenActivity {
}
