/*
 * Runs the store's purchase flow for light mode; its outcome reaches the client's
 * PurchasesUpdatedListener, not this class.
 */
package connection;

import com.android.billingclient.api.ProductDetails;
import com.bravovo.osmos.helper.InAppPurchaseHelper;
import com.bravovo.osmos.wrapper.OsmosJNILib;

/** Launches the purchase flow for the first product known, over the engine's activity. */
public class PurchaseLauncher implements Runnable {
    public PurchaseLauncher(int kind) {
    }

    @Override
    public void run() {
        // Needs pendingProducts already filled by BillingCallback.
        InAppPurchaseHelper.billingClient.launchBillingFlow(OsmosJNILib.getInstance().getActivity(),
                (ProductDetails) InAppPurchaseHelper.pendingProducts.get(0));
    }
}
