/*
 * The start: runs GameActivity under Robolectric, the Android host here, outside the test suite
 * (mvn -q -Pstart test). It prints the app's log, so what reached the engine stand-in shows.
 */
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bravovo.osmos.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create().start().resume();
        long now = SystemClock.uptimeMillis();
        GameActivity.state.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 200, 0));
        GameActivity.state.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 200, 0));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();
    }
}
