package com.taltevo.android.vendor.modual.communityenterprise;

import com.taltevo.android.router.EmptyScreenActivity;

/** Route target whose screen the first commit doesn't hold: an empty screen with its title. */
public class CommunityEnterprisesActivity extends EmptyScreenActivity {
}
