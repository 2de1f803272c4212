/*
 * Holds constants shared across the app: an Arabic locale with number and date formatters built on
 * it, the system's language at class load, a display template, and the names of the preference
 * file and its backup key.
 */
package com.qualafen.speak_multiplication_table_ar.helpers;

import android.content.res.Resources;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Q {

    /**
     * Every formatter below uses this locale, so day and month names follow Arabic.
     */
    public static final Locale LOCALE = new Locale("ar");
    public static NumberFormat NUMFORM = NumberFormat.getInstance(LOCALE);

    /**
     * These are read once from the system configuration when the class loads. A later change of
     * language is not reflected.
     */
    public static final String LANG_DEFAULT = Resources.getSystem().getConfiguration().locale.getLanguage();
    public static final String DISPLAY_LANG_DEFAULT = Resources.getSystem().getConfiguration().locale.getDisplayLanguage();

    /**
     * Filled in the order result, factor, factor: String.format(FORMULA, "12", "3", "4") gives "12
     * = 3 x 4".
     */
    public static final String FORMULA = "%s = %s x %s";

    public static final SimpleDateFormat COMPLETE_FORMAT     = new SimpleDateFormat("EEE d/M/yyyy h:mm a",   LOCALE);
    public static final SimpleDateFormat FULL_DATE_FORMAT    = new SimpleDateFormat("EEE d MMM yyyy",        LOCALE);
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT  = new SimpleDateFormat("d/M/yyyy",              LOCALE);

    public static final SimpleDateFormat YEAR_FORMAT         = new SimpleDateFormat("yyyy",                  LOCALE);
    public static final SimpleDateFormat MONTH_FORMAT        = new SimpleDateFormat("MMM",                   LOCALE);
    public static final SimpleDateFormat DAY_MONTH_FORMAT    = new SimpleDateFormat("d MMM",                 LOCALE);
    public static final SimpleDateFormat DAY_FORMAT          = new SimpleDateFormat("EEE",                   LOCALE);
    public static final SimpleDateFormat DAY_TIME_FORMAT     = new SimpleDateFormat("EEE h:mm a",            LOCALE);

    public static final SimpleDateFormat TIME_FORMAT         = new SimpleDateFormat("h:mm a",                LOCALE);

    /**
     * Fields run year, day, month, 24-hour hour, minute. For example, 5 March 2021 at 14:07
     * formats as "2021_05_03_14_07".
     */
    public static final SimpleDateFormat TIMESTAMP_FORMAT    = new SimpleDateFormat("yyyy_dd_MM_HH_mm",      LOCALE);

    /**
     * S is milliseconds, so SS shows at least two digits of the millisecond count.
     */
    public static final SimpleDateFormat AUDIO_TIMER_FORMAT  = new SimpleDateFormat("mm:ss:SS",              LOCALE);


    // Shared Preference Data file name

    public static final String PREF_FILE      = "jadwaldarb_pref";

    // Key under which the backup helper stores the preference data

    public static final String PREF_BACK_KEY      = "jadwaldarb_pref_back_key";

    /**
     * Equals the value of Context.MODE_PRIVATE (0), so the preference file opens private to the
     * app.
     */
    public static final int MODE_PRIVATE = 0;

}
