/*
 * Helpers that all the test classes share to drive the app as a user would. tap clicks a view and
 * then runs the main looper's pending work. next turns the intent that a screen just started into
 * a live, set-up activity after checking its class.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

/** Moves through the app's screens the way a user does. */
final class Screens {

    private Screens() {
    }

    /** Opens the screen that the last tap on from started, after checking which one it is. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent it returns here, so each started screen can be opened
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Reads a number that the app wrote in Arabic-Indic digits. */
    static int number(CharSequence text) {
        // parseInt accepts any Unicode decimal digits, so Arabic-Indic ٢١ reads as 21.
        return Integer.parseInt(text.toString());
    }
}
