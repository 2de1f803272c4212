package com.qualafen.speak_multiplication_table_ar.helpers;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class BackupAgent extends BackupAgentHelper {

    // An arbitrary string used within the BackupAgentHelper implementation to
    // identify the SharedPreferenceBackupHelper's data.

    @Override
    public void onCreate() {

        // Backs up the whole preference file named by Q.PREF_FILE, so it must match the file the
        // app reads its settings from.
        SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this,
                Q.PREF_FILE);
        // Restore data is matched by this key, so renaming it leaves earlier backups unmatched.
        addHelper(Q.PREF_BACK_KEY, helper);
    }
}
