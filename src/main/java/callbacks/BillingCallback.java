/*
 * Turns billing answers into the purchase helper's static state. Product details are stored in
 * InAppPurchaseHelper.pendingProducts, where PurchaseLauncher reads them. Owned purchases are
 * scanned, so an already bought light_mode is applied again. Acknowledgements are only logged.
 */
package callbacks;

import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.bravovo.osmos.helper.InAppPurchaseHelper;

import connection.ConnectionHandler;

import java.util.List;

/**
 * The helper's billing answers: each instance is handed to one kind of call only. Kind 21 keeps
 * the product details, kind 22 re-applies owned purchases, and the helper's own acknowledges.
 */
public class BillingCallback implements ProductDetailsResponseListener, PurchasesResponseListener,
        AcknowledgePurchaseResponseListener {
    private static final String TAG = "InAppPurchaseHelper";

    public BillingCallback(int kind) {
    }

    public BillingCallback(InAppPurchaseHelper helper) {
    }

    @Override
    public void onProductDetailsResponse(int responseCode, List<ProductDetails> details) {
        // Overwrites the list whatever the response code. PurchaseLauncher takes element 0, and
        // ConnectionHandler asks for the single light_mode id, so that product sits at 0.
        InAppPurchaseHelper.pendingProducts = details;
    }

    @Override
    public void onQueryPurchasesResponse(int responseCode, List<Purchase> purchases) {
        // Ownership alone counts here, acknowledged or not. applyLightMode gets false, where the
        // purchase flow passes true, and LightModeTest expects this path to show no toast.
        for (Purchase purchase : purchases) {
            if (ConnectionHandler.LIGHT_MODE.equals(purchase.getProductId())) {
                InAppPurchaseHelper.applyLightMode(false);
            }
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(int responseCode) {
        Log.i(TAG, "Acknowledged purchase: " + responseCode);
    }
}
