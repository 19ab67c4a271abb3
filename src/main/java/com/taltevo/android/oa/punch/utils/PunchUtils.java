package com.taltevo.android.oa.punch.utils;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.oa.punch.fragment.PunchFragment;

/** The punch (clock-in) tool of the route "attendance/punchClockTool": it opens the punch screen. */
public class PunchUtils {

    public static void actionpunchClockTool(Context context, Bundle bundle) {
        PunchFragment.actionActivity(context, bundle);
    }
}
