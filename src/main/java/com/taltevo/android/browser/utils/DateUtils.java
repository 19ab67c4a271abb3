package com.taltevo.android.browser.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date formats of the app's lists. */
public class DateUtils {

    /** A date and time to the minute, e.g. "2024-12-28 09:30". */
    public static String changeDate2String3(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }
}
