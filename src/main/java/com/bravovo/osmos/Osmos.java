/*
 * Lets the engine show text as a short toast, with the work posted to the main thread.
 */
package com.bravovo.osmos;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.bravovo.osmos.wrapper.OsmosJNILib;

public class Osmos {
    /** Shows text as a short toast over the engine's activity; posted, so any thread may call it. */
    public static void toastLauncher(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The activity is read when the runnable runs, not when it is posted.
                Toast.makeText(OsmosJNILib.getInstance().getActivity(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
