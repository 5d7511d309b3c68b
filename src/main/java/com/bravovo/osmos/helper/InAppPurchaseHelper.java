/*
 * Builds a billing client from an activity, keeps it in a static field and opens its connection
 * with a handler bound to this helper. Static entry points then act on shared state.
 * applyLightMode passes the light-mode flag to native code under a lock, refreshes game state and
 * may show a toast. purchaseLightMode checks the static pendingProducts list. If it has entries,
 * it posts a purchase launcher to the main thread; otherwise it shows a localized toast.
 */
package com.bravovo.osmos.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.emoji2.text.g_2;

import callbacks.BillingCallback;

import com.android.billingclient.api.b;
import com.android.billingclient.api.y_2;
import com.bravovo.osmos.GameActivity;
import com.bravovo.osmos.Osmos;
import com.bravovo.osmos.wrapper.OsmosJNILib;

import connection.ConnectionHandler;
import connection.PurchaseLauncher;

import java.util.List;

import params.PendingPurchasesOptions;

import purchases.PurchasesUpdatedHandler;

public class InAppPurchaseHelper {
    private static final String TAG = "InAppPurchaseHelper";

    /**
     * Static and assigned by each constructor call, so the most recently constructed helper's
     * client is the one every static caller sees.
     */
    public static b billingClient;

    /**
     * purchaseLightMode treats null and empty alike, as no products to buy.
     */
    public static List pendingProducts;

    public final BillingCallback listenerHolder = new BillingCallback(this);
    public final BillingCallback productCache = new BillingCallback(21);
    public final BillingCallback purchaseCache;

    public InAppPurchaseHelper(Activity activity) {
        PurchasesUpdatedHandler purchasesListener = new PurchasesUpdatedHandler(4, this);
        this.purchaseCache = new BillingCallback(22);

        // billing client setup
        g_2 builder = new g_2(activity);
        builder.c = purchasesListener;
        builder.a = new PendingPurchasesOptions();
        if (((PurchasesUpdatedHandler) builder.c) == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (((PendingPurchasesOptions) builder.a) == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((PendingPurchasesOptions) builder.a).getClass();
        b client;
        if (((PurchasesUpdatedHandler) builder.c) != null) {
            PendingPurchasesOptions options = (PendingPurchasesOptions) builder.a;
            PurchasesUpdatedHandler listener = (PurchasesUpdatedHandler) builder.c;
            // builder.a() chooses y_2 or b; both get the same options, activity and listener.
            if (builder.a()) {
                client = new y_2(options, activity, listener);
            } else {
                client = new b(options, activity, listener);
            }
        } else {
            PendingPurchasesOptions options = (PendingPurchasesOptions) builder.a;
            if (builder.a()) {
                client = new y_2(options, activity);
            } else {
                client = new b(options, activity);
            }
        }
        // Assigned before the connection is opened, so the client is already published when the
        // connection handler gets it.
        billingClient = client;

        // startConnection
        client.e(new ConnectionHandler(this));
    }

    public static void applyLightMode(boolean subscribe) {
        // With subscribe true the log reads "Applying purchase: light_mode"; with false it reads
        // "Re-Applying purchase: light_mode".
        String lastStateMessage = subscribe ? "" : "Re-";
        lastStateMessage += "Applying purchase: light_mode";
        Log.i(TAG, lastStateMessage);
        // Holding OsmosJNILib.lock serializes this native update with other code synchronized on
        // the same lock.
        synchronized (OsmosJNILib.lock) {
            OsmosJNILib.nativeSetLightModeLocked(false, subscribe);
        }

        // The state refresh runs for both flag values; only a true flag also shows the toast.
        GameActivity.state.update(true);
        if (subscribe)
            Osmos.toastLauncher(OsmosJNILib.getLocalizedString("LetLight") +" \u2600\uFE0F \uD83D\uDE0E");
    }

    public static void purchaseLightMode() {
        List products = pendingProducts;
        if (products != null && !products.isEmpty()) {
            try {
                // Posting to the main looper runs the launcher on the UI thread from any calling
                // thread. The catch covers only creating and posting, not the later run.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new PurchaseLauncher(0));
            } catch (Exception e) {
                String s = "purchaseLightMode problem: "+e.getMessage();
                Log.e(TAG, s);
                Osmos.toastLauncher(OsmosJNILib.getLocalizedString("TryAgain"));
            }
        } else {
            Osmos.toastLauncher(OsmosJNILib.getLocalizedString("NoProducts"));
        }
    }
}
