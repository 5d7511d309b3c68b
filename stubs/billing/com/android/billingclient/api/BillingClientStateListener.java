/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    /**
     * An int code here; the library passes a BillingResult.
     */
    void onBillingSetupFinished(int responseCode);
    void onBillingServiceDisconnected();
}
