/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;

    /**
     * Holds only the id; the library's ProductDetails is parsed from store JSON.
     */
    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
