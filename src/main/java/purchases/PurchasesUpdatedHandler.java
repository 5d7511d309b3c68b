/*
 * Finishes a purchase flow. A successful result is scanned for light_mode, which is acknowledged
 * if needed and then applied with true, where BillingCallback's re-apply passes false.
 */
package purchases;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.b;
import com.bravovo.osmos.helper.InAppPurchaseHelper;

import connection.ConnectionHandler;

import java.util.List;

/** The purchases listener: a light mode purchase that comes back bought is acknowledged and applied. */
public class PurchasesUpdatedHandler implements PurchasesUpdatedListener {
    private static final String TAG = "InAppPurchaseHelper";

    private final InAppPurchaseHelper helper;

    public PurchasesUpdatedHandler(int kind, InAppPurchaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A failed or cancelled flow can come with null purchases, so returning first keeps the
        // loop off null.
        if (responseCode != b.OK) {
            Log.i(TAG, "Purchase flow ended without a purchase: " + responseCode);
            return;
        }
        for (Purchase purchase : purchases) {
            if (ConnectionHandler.LIGHT_MODE.equals(purchase.getProductId())) {
                if (!purchase.isAcknowledged()) {
                    // Light mode is applied without waiting for this answer, which goes to
                    // helper.listenerHolder.
                    InAppPurchaseHelper.billingClient.acknowledgePurchase(purchase, helper.listenerHolder);
                }
                InAppPurchaseHelper.applyLightMode(true);
            }
        }
    }
}
