/*
 * Opens one SharedPreferences file in the constructor and reads strings from it on demand, so each
 * getString sees what is stored at that moment. A key that was never written comes back as the
 * string "FALSE" rather than null, so a caller always gets a string to compare.
 */
package com.qualafen.speak_multiplication_table_ar;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualafen.speak_multiplication_table_ar.helpers.Q;

/**
 * Reads the app's settings from Q.PREF_FILE, the file that BackupAgent backs up.
 */
public class PrefManager {

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(Q.PREF_FILE, Q.MODE_PRIVATE);
    }

    /**
     * Returns "FALSE" when nothing is stored under the key, since nothing in the app sells a
     * subscription.
     */
    public String getString(String key) {
        return pref.getString(key, "FALSE");
    }
}
