/*
 * Holds a static byte buffer that is handed to native code on request; saves coming from native
 * code are logged, then sync is called.
 */
package com.bravovo.osmos.helper;

import android.util.Log;

public class CloudSaveHelper {
    public static byte[] cloudData = null;

    public static byte[] getCloudData() {
        // Null and empty buffers both return null, so native code gets no data rather than zero
        // bytes.
        if (cloudData == null || cloudData.length == 0) {
            Log.i("CloudSaveHelper", "No cloud data available (likely first sync).");
            return null;
        }

        Log.i("CloudSaveHelper", "We're sending " + cloudData.length + " bytes into native code for syncing.");

        return cloudData;
    }

    public static void saveCloudData(byte[] data) {
        Log.i("CloudSaveHelper", "We received " + data.length + " bytes from native code to save!");

        sync();
    }

    public static void sync() {
        // Cloud syncing is not implemented.
    }
}
