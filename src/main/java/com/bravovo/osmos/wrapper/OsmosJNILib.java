/*
 * Declares the static native entry points of the osmos library, plus a lazily created singleton
 * that carries a weak reference to the current Activity, which SaveHelper uses as its Context.
 */
package com.bravovo.osmos.wrapper;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * This exposes all of the game-related methods in the binary.
 */
public class OsmosJNILib {
    static {
        // Runs once during class initialization, so the library is loaded before any native method
        // here can be called.
        System.loadLibrary("osmos");
    }

    /** Held by every caller of a native whose name ends in Locked. */
    public static final Object lock = new Object();

    /**
     * Public and non-final, so code outside getInstance can also replace or clear it.
     */
    public static OsmosJNILib instance = null;
    /**
     * Weak, so this singleton does not keep a finished Activity alive; it must be set before
     * getActivity is called.
     */
    public WeakReference activityRef;

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized OsmosJNILib getInstance() {
        if (instance == null) {
            instance = new OsmosJNILib();
        }

        return instance;
    }

    public final Activity getActivity() {
        // Returns null once the Activity has been garbage-collected, and throws
        // NullPointerException if activityRef was never set.
        return (Activity)activityRef.get();
    }

    // Native code.
    public static native void activateGame();
    public static native void applicationDidEnterBackground();
    public static native void applicationWillEnterForeground();
    public static native void applicationWillTerminate();
	public static native boolean backButtonPressed();
	public static native void changed(int width, int height);
    public static native String getBuildNumber();
    public static native String getLocalizedString(String key);
    public static native String getUUID();
    public static native void initAppDelegate();
    public static native void initRenderer(int sdk);
	public static native void menuButtonPressed();
	public static native void mergeInProgress();
    public static native void nativeSetLightModeLocked(boolean locked, boolean subscribe);
    public static native void nativeTouchBegan(float x, float y, int touchId);
    public static native void nativeTouchCancelled(float x, float y, int touchId);
    public static native void nativeTouchEnded(float x, float y, int touchId);
    public static native void nativeTouchMoved(float x, float y, int touchId);
    public static native boolean pauseGame();
    public static native void provideDataDir(String dataDir);
    public static native void provideDensity(float density);
    public static native void provideLang(String language);
    public static native void provideUUID(String uuid);
    public static native void render();
	public static native void resetProgress();
}
