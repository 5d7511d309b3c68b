/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package com.android.billingclient.api;

import java.util.List;

/**
 * The library's listener takes a BillingResult, not an int code.
 */
public interface PurchasesUpdatedListener {
    /** purchases is null when the flow ended without one. */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
