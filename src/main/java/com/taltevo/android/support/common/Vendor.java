package com.taltevo.android.support.common;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;

/** The vendor's texts shown by the app. */
public class Vendor {

    public static String copyright() {
        return TaltevoApp.getContext().getString(R.string.vendor_copyright);
    }
}
