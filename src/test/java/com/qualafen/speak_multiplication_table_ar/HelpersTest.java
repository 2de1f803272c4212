/*
 * Robolectric tests of three helpers. DateFormatter picks a format by how old a time is.
 * LearnActivity.changeLang sets both the resources' locale and the JVM default. Q's timestamp,
 * formula and timer formats write their fields in a set order.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.qualafen.speak_multiplication_table_ar.activities.LearnActivity;
import com.qualafen.speak_multiplication_table_ar.helpers.DateFormatter;
import com.qualafen.speak_multiplication_table_ar.helpers.Q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Job 9: the date formatter, the language switch and Q's formats. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void dateFormatterPicksTheFormatByAge() {
        // The ages fall on either side of each boundary. 23 hours uses the time-only format, 30
        // hours and 6 days use the day-and-time format, and 7 days uses the full date.
        long now = System.currentTimeMillis();
        long hoursAgo = now - TimeUnit.HOURS.toMillis(23);
        long thirtyHoursAgo = now - TimeUnit.HOURS.toMillis(30);
        long sixDaysAgo = now - TimeUnit.DAYS.toMillis(6);
        long weekAgo = now - TimeUnit.DAYS.toMillis(7);

        assertEquals(Q.TIME_FORMAT.format(hoursAgo), DateFormatter.format(hoursAgo));
        assertEquals(Q.DAY_TIME_FORMAT.format(thirtyHoursAgo), DateFormatter.format(thirtyHoursAgo));
        assertEquals(Q.DAY_TIME_FORMAT.format(sixDaysAgo), DateFormatter.format(sixDaysAgo));
        assertEquals(Q.SIMPLE_DATE_FORMAT.format(weekAgo), DateFormatter.format(weekAgo));
    }

    @Test
    public void changeLangSwitchesTheResourcesLanguage() {
        // changeLang changes Locale's default too, which would carry over into later tests in the
        // same JVM, so the finally block restores it.
        Locale before = Locale.getDefault();
        try {
            Context app = RuntimeEnvironment.getApplication();
            LearnActivity.changeLang(app, "en");
            assertEquals("en", app.getResources().getConfiguration().locale.getLanguage());
            assertEquals("en", Locale.getDefault().getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void formatsWriteArabicFieldsInOrder() {
        // GregorianCalendar months start at 0, so 2 is March; the expected text shows year, day,
        // month, hour and minute in Arabic-Indic digits.
        long march5 = new GregorianCalendar(2024, 2, 5, 14, 7).getTimeInMillis();
        assertEquals("٢٠٢٤_٠٥_٠٣_١٤_٠٧", Q.TIMESTAMP_FORMAT.format(march5));
        // FORMULA puts the product first and then the two factors.
        assertEquals("12 = 3 x 4", String.format(Q.FORMULA, 12, 3, 4));
        // 1005 ms reads as zero minutes, one second and 05, and 250 ms as 250, so the last field
        // is milliseconds padded to two digits but never cut to two.
        assertEquals("٠٠:٠١:٠٥", Q.AUDIO_TIMER_FORMAT.format(1005L));
        assertEquals("٠٠:٠٠:٢٥٠", Q.AUDIO_TIMER_FORMAT.format(250L));
    }
}
