package com.taltevo.android.modual.business.activity;

import com.taltevo.android.router.EmptyScreenActivity;

/** Route target whose screen the first commit doesn't hold: an empty screen with its title. */
public class AppManagementActivity extends EmptyScreenActivity {
}
