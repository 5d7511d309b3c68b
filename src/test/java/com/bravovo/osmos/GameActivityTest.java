/*
 * Robolectric tests of the activity's wiring. Engine calls are read back from the log as an
 * ordered list, so tests can check both what arrived and in what order. They cover start-up
 * settings, forwarding of touch, back and lifecycle events, how the save helpers store and return
 * data, and the backup agent's setup.
 */
package com.bravovo.osmos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.bravovo.osmos.helper.BackupHelper;
import com.bravovo.osmos.helper.CloudSaveHelper;
import com.bravovo.osmos.helper.SaveHelper;
import com.bravovo.osmos.wrapper.OsmosJNILib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.BackupAgentController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /** What reached the engine stand-in, a line a call. */
    static List<String> engine() {
        List<String> calls = new ArrayList<>();
        // Each engine call is logged under the tag OsmosEngine, so the list keeps call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OsmosEngine")) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void startHandsTheActivityAndItsSettingsToTheEngine() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);

        assertSame(activity, OsmosJNILib.getInstance().getActivity());
        assertTrue(engine().contains("provideDataDir(" + activity.getFilesDir().getAbsolutePath() + ")"));
        assertTrue(engine().contains("provideLang(en)"));
        // Language must reach the engine before initAppDelegate.
        assertTrue(engine().indexOf("provideLang(en)") < engine().indexOf("initAppDelegate()"));
    }

    @Test
    public void touchesBackAndLifecycleReachTheEngine() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        long now = SystemClock.uptimeMillis();
        // One pointer, id 0, at (10, 20); the activity passes floats, hence nativeTouchBegan(10.0,
        // 20.0, 0).
        GameActivity.state.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        assertTrue(engine().contains("nativeTouchBegan(10.0, 20.0, 0)"));

        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(engine().contains("backButtonPressed()"));
        // Finishing shows that backButtonPressed returned false, the case where the activity
        // closes itself.
        assertTrue(controller.get().isFinishing());

        controller.pause().destroy();
        // containsAll checks presence only, not order.
        assertTrue(engine().containsAll(Arrays.asList("applicationDidEnterBackground()", "applicationWillTerminate()")));
    }

    @Test
    public void savedProgressIsStoredAsBase64UnderTheBackupKey() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // 0xff is -1 as a Java byte, so the round trip also covers a negative byte.
        byte[] progress = {1, 2, 3, (byte) 0xff};

        SaveHelper.saveGameData(progress);

        // File and key names must match those SaveHelper writes.
        String stored = activity.getSharedPreferences("OsmosAndroidBackupProgress", Context.MODE_PRIVATE)
                .getString("BackupKey", null);
        assertArrayEquals(progress, Base64.decode(stored, Base64.DEFAULT));
    }

    @Test
    public void gameDataIsNullWithoutCloudDataElseTheBytes() {
        CloudSaveHelper.cloudData = null;
        assertNull(SaveHelper.getGameData());
        CloudSaveHelper.cloudData = new byte[0];
        // An empty array is treated like null.
        assertNull(SaveHelper.getGameData());
        byte[] data = {4, 5};
        CloudSaveHelper.cloudData = data;
        // assertSame shows the bytes come back as the same array, not a copy.
        assertSame(data, SaveHelper.getGameData());
        // The static field is reset so later tests start with no cloud data.
        CloudSaveHelper.cloudData = null;
    }

    @Test
    public void backupAgentBacksUpTheProgressPreferencesFile() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // The manifest must name BackupHelper as the backup agent.
        assertEquals(BackupHelper.class.getName(), activity.getApplicationInfo().backupAgentName);

        // create() runs onCreate, which must register the helpers read below.
        BackupHelper agent = BackupAgentController.of(new BackupHelper()).create().get();

        // Robolectric lacks the framework's native file backup, so the helper's files are read off it.
        Map<String, ?> helpers = ReflectionHelpers.getField(agent.getDispatcher(), "mHelpers");
        // The helper under key BackupKey is a shared-preferences backup helper; its group list
        // must hold exactly the file SaveHelper writes.
        String[] files = ReflectionHelpers.getField(helpers.get("BackupKey"), "mPrefGroups");
        assertArrayEquals(new String[] {"OsmosAndroidBackupProgress"}, files);
    }
}
