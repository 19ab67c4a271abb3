package com.taltevo.tachikoma.commons.util.date;

import java.util.Date;

/**
 * Replacement of the shared commons date helper.
 */
public class DateHelper {

    public static Long getDateTimeLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
