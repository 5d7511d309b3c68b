/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import params.PendingPurchasesOptions;

/**
 * The billing client. It answers at once, on the calling thread, and unpaid: nothing is bought
 * unless a test's own call has put it in {@link #bought}.
 */
public class b {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    /** The store: each product bought, with whether its purchase is acknowledged. */
    public static final Map<String, Boolean> bought = new HashMap<>();

    private final PurchasesUpdatedListener listener;

    public b(PendingPurchasesOptions options, Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public b(PendingPurchasesOptions options, Context context) {
        this(options, context, null);
    }

    /** Starts the connection. */
    public void e(BillingClientStateListener stateListener) {
        // Setup always succeeds and no service is bound, so the disconnect callback is never
        // called.
        stateListener.onBillingSetupFinished(OK);
    }

    public void queryProductDetails(List<String> productIds, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (String productId : productIds) {
            // Any id gets details, where the store returns only products it offers.
            details.add(new ProductDetails(productId));
        }
        detailsListener.onProductDetailsResponse(OK, details);
    }

    /** The purchases owned. */
    public void queryPurchases(PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : bought.entrySet()) {
            purchases.add(new Purchase(entry.getKey(), entry.getValue()));
        }
        purchasesListener.onQueryPurchasesResponse(OK, purchases);
    }

    /** Ends with the product purchased when it is bought, else cancelled with no purchase. */
    public void launchBillingFlow(Activity activity, ProductDetails details) {
        Boolean acknowledged = bought.get(details.getProductId());
        if (acknowledged == null) {
            // An unbought product ends as a user cancel, with no purchase UI shown.
            listener.onPurchasesUpdated(USER_CANCELED, null);
        } else {
            listener.onPurchasesUpdated(OK, Collections.singletonList(new Purchase(details.getProductId(), acknowledged)));
        }
    }

    public void acknowledgePurchase(Purchase purchase, AcknowledgePurchaseResponseListener acknowledgeListener) {
        boolean owned = bought.replace(purchase.getProductId(), true) != null;
        acknowledgeListener.onAcknowledgePurchaseResponse(owned ? OK : ITEM_NOT_OWNED);
    }
}
