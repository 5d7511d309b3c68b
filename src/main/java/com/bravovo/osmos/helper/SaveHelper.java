/*
 * Bridges native save calls: reads come from CloudSaveHelper's buffer, while writes go to
 * CloudSaveHelper and are also stored Base64-encoded in the backed-up preferences file.
 */
package com.bravovo.osmos.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import com.bravovo.osmos.wrapper.OsmosJNILib;

public class SaveHelper {
    public static byte[] getGameData() {
        return CloudSaveHelper.getCloudData();
    }

    public static void saveGameData(byte[] data) {
        CloudSaveHelper.saveCloudData(data);

        // Base64 turns the raw bytes into text, since SharedPreferences stores strings rather than
        // byte arrays.
        String progressString = Base64.encodeToString(data, Base64.DEFAULT);
        Context context = OsmosJNILib.getInstance().getActivity();
        SharedPreferences preferences = context.getSharedPreferences(BackupHelper.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(BackupHelper.PREFS_BACKUP_KEY, progressString);
        // apply writes asynchronously, so this returns before the data reaches disk.
        editor.apply();

        Log.i("BackupHelper", "Game progress saved via BackupHelper.");
    }
}
