/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(int responseCode, List<ProductDetails> details);
}
