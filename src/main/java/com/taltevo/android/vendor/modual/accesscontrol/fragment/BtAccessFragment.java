package com.taltevo.android.vendor.modual.accesscontrol.fragment;

/**
 * The Bluetooth tab: the door and elevator keys of the user's community found nearby, opened
 * through the Bluetooth SDK (see WanglongBtFragment).
 */
public class BtAccessFragment extends WanglongBtFragment {
    private int mSourceType;

    public static BtAccessFragment newInstance() {
        return new BtAccessFragment();
    }

    /** Where the screen was opened from (notification or activity). */
    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    /** Scans again for the keyed devices nearby. */
    public void checkScan(boolean refresh) {
        checkScan();
    }
}
