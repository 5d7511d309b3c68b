/*
 * On a successful billing setup, asks for the light_mode product's details and for the owned
 * purchases, sending the answers to the helper's productCache and purchaseCache. A failed setup or
 * a disconnect is only logged.
 */
package connection;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.b;
import com.bravovo.osmos.helper.InAppPurchaseHelper;

import java.util.Collections;

/** The billing connection's listener: once set up, it asks for light mode and the owned purchases. */
public class ConnectionHandler implements BillingClientStateListener {
    private static final String TAG = "InAppPurchaseHelper";
    /**
     * Product id shared with BillingCallback and PurchasesUpdatedHandler, which match purchases
     * against it.
     */
    public static final String LIGHT_MODE = "light_mode";

    private final InAppPurchaseHelper helper;

    public ConnectionHandler(InAppPurchaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Any code other than OK stops here, so neither query runs.
        if (responseCode != b.OK) {
            Log.e(TAG, "Billing setup failed: " + responseCode);
            return;
        }
        InAppPurchaseHelper.billingClient.queryProductDetails(Collections.singletonList(LIGHT_MODE), helper.productCache);
        InAppPurchaseHelper.billingClient.queryPurchases(helper.purchaseCache);
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.w(TAG, "Billing service disconnected.");
    }
}
