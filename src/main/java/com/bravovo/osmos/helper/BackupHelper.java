/*
 * Registers the game's progress SharedPreferences file with Android backup when the backup agent
 * is created.
 */
package com.bravovo.osmos.helper;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class BackupHelper extends BackupAgentHelper {
    static final String PREFS_BACKUP_KEY = "BackupKey";

    /**
     * SaveHelper writes its Base64 progress string into this file under PREFS_BACKUP_KEY.
     */
    static final String PREFS_NAME = "OsmosAndroidBackupProgress";

    public static final int version = 0;

    @Override
    public final void onCreate() {
        addHelper(
                PREFS_BACKUP_KEY,
                new SharedPreferencesBackupHelper(this, PREFS_NAME)
        );
    }
}
