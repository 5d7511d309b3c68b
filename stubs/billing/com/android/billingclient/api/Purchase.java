/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package com.android.billingclient.api;

/** A purchase the store holds as bought. */
public class Purchase {
    private final String productId;
    private final boolean acknowledged;

    /**
     * Built from an id and a flag; the library parses a Purchase from JSON and a signature.
     */
    public Purchase(String productId, boolean acknowledged) {
        this.productId = productId;
        this.acknowledged = acknowledged;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
