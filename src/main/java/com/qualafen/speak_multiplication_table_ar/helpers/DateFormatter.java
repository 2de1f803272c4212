/*
 * Picks a coarser format the older a millisecond timestamp is.
 */
package com.qualafen.speak_multiplication_table_ar.helpers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateFormatter {

    public static String format(long when) {
        Date now = new Date();

        long diff = now.getTime() - when;
        long hDiff = TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);
        long dDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        // For example, 30 hours ago gives hDiff 30 and dDiff 1, so it uses weekday plus time. A
        // future time has a negative difference and shows time only.
        if (hDiff < 24) {
            return Q.TIME_FORMAT.format(when);
        }
        else if (dDiff < 7) {
            return Q.DAY_TIME_FORMAT.format(when);
        }
        else {
            return Q.SIMPLE_DATE_FORMAT.format(when);
        }

    }
}
