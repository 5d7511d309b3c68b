/*
 * Checks the light mode purchase path against the static store b.bought. An unowned product is not
 * applied, a bought one is applied with a toast and acknowledged, and an owned one is re-applied
 * silently on connecting.
 */
package com.bravovo.osmos;

import static android.os.Looper.getMainLooper;
import static com.bravovo.osmos.GameActivityTest.engine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.b;
import com.bravovo.osmos.helper.InAppPurchaseHelper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LightModeTest {
    @After
    public void emptyTheStore() {
        // b.bought is static, so it is emptied after each test to keep purchases from leaking into
        // the next.
        b.bought.clear();
    }

    @Test
    public void buyingAppliesLightModeOnlyOnceTheStoreSaysBought() {
        Robolectric.setupActivity(GameActivity.class);

        InAppPurchaseHelper.purchaseLightMode();
        // Runs everything posted to the main looper, toasts included, before the asserts.
        shadowOf(getMainLooper()).idle();
        assertFalse(engine().contains("nativeSetLightModeLocked(false, true)"));
        assertNull(ShadowToast.getLatestToast());

        // false means bought but not yet acknowledged, so the handler must acknowledge it; the
        // last assert sees the store flip it to true.
        b.bought.put("light_mode", false);
        InAppPurchaseHelper.purchaseLightMode();
        shadowOf(getMainLooper()).idle();
        assertTrue(engine().contains("nativeSetLightModeLocked(false, true)"));
        assertEquals("LetLight \u2600\uFE0F \uD83D\uDE0E", ShadowToast.getTextOfLatestToast());
        assertTrue("acknowledged", b.bought.get("light_mode"));
    }

    @Test
    public void buyingWithNoProductsShowsNoProducts() {
        Robolectric.setupActivity(GameActivity.class);
        // An empty list replaces the details stored on connecting; the test expects a NoProducts
        // toast rather than a purchase.
        InAppPurchaseHelper.pendingProducts = new ArrayList();

        InAppPurchaseHelper.purchaseLightMode();
        shadowOf(getMainLooper()).idle();

        assertEquals("NoProducts", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectingReappliesAnOwnedLightModeSilently() {
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        // Stored as already acknowledged before a second helper connects, so it is re-applied with
        // (false, false) and no toast.
        b.bought.put("light_mode", true);

        new InAppPurchaseHelper(activity);
        shadowOf(getMainLooper()).idle();

        assertTrue(engine().contains("nativeSetLightModeLocked(false, false)"));
        assertEquals("Re-Applying purchase: light_mode", ShadowLog.getLogsForTag("InAppPurchaseHelper").get(0).msg);
        assertNull(ShadowToast.getLatestToast());
    }
}
