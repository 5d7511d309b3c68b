/*
 * Boots the native engine and connects Android to it. onCreate hands over the activity, data
 * directory, density and language, initialises the engine, shows a GL view that renders through it
 * and starts purchases. Keys, touches and lifecycle changes are then forwarded as they arrive.
 */
package com.bravovo.osmos;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bravovo.osmos.helper.InAppPurchaseHelper;
import com.bravovo.osmos.wrapper.OsmosJNILib;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The launcher: hands itself to the engine, shows the game view and passes input and lifecycle on.
 */
public class GameActivity extends Activity {
    /** The game view; helpers call update(true) after changing the engine's state. */
    public static GameView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the engine can reach the activity; being weak, the reference won't keep a
        // destroyed activity alive.
        OsmosJNILib.getInstance().activityRef = new WeakReference(this);
        OsmosJNILib.provideDataDir(getFilesDir().getAbsolutePath());
        OsmosJNILib.provideDensity(getResources().getDisplayMetrics().density);
        OsmosJNILib.provideLang(Locale.getDefault().getLanguage());
        // Runs after the provide calls, so the engine starts with the directory, density and
        // language already set.
        OsmosJNILib.initAppDelegate();

        // Assigned before the purchase helper is built, since helpers call state.update after
        // changing the engine.
        state = new GameView(this);
        setContentView(state);
        new InAppPurchaseHelper(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The engine sees the back key first, and only a false return closes the activity; the
            // key is consumed either way.
            if (!OsmosJNILib.backButtonPressed()) {
                finish();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            OsmosJNILib.menuButtonPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Rendering stops before the engine hears of the background; onResume reverses this, so
        // the engine is in the foreground before frames resume.
        state.onPause();
        OsmosJNILib.applicationDidEnterBackground();
    }

    @Override
    protected void onResume() {
        super.onResume();
        OsmosJNILib.applicationWillEnterForeground();
        state.onResume();
    }

    @Override
    protected void onDestroy() {
        OsmosJNILib.applicationWillTerminate();
        super.onDestroy();
    }

    /** Draws through the engine and sends it each pointer's touches. */
    public static class GameView extends GLSurfaceView implements GLSurfaceView.Renderer {
        public GameView(Context context) {
            super(context);
            setRenderer(this);
        }

        /** Asks for a redraw when the engine's state changed. */
        public void update(boolean changed) {
            if (changed) {
                requestRender();
            }
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Called on the GL thread, and again whenever the EGL context is recreated.
            OsmosJNILib.initRenderer(Build.VERSION.SDK_INT);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            OsmosJNILib.changed(width, height);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            OsmosJNILib.render();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The action index is 0 except for POINTER_DOWN and POINTER_UP, where it names the
            // finger that changed. Ids stay fixed per finger, so a second finger down typically
            // gives nativeTouchBegan(x, y, 1).
            int index = event.getActionIndex();
            float x = event.getX(index);
            float y = event.getY(index);
            int id = event.getPointerId(index);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    OsmosJNILib.nativeTouchBegan(x, y, id);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A MOVE carries every pointer, so each one is sent with its own id.
                    for (int i = 0; i < event.getPointerCount(); i++) {
                        OsmosJNILib.nativeTouchMoved(event.getX(i), event.getY(i), event.getPointerId(i));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    OsmosJNILib.nativeTouchEnded(x, y, id);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    OsmosJNILib.nativeTouchCancelled(x, y, id);
                    break;
            }
            // Consuming every event keeps each gesture's later events coming.
            return true;
        }
    }
}
