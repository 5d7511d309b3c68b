/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package com.android.billingclient.api;

import android.content.Context;

import params.PendingPurchasesOptions;

/** The client's variant; it works as b does. */
public class y_2 extends b {
    public y_2(PendingPurchasesOptions options, Context context, PurchasesUpdatedListener listener) {
        super(options, context, listener);
    }

    public y_2(PendingPurchasesOptions options, Context context) {
        super(options, context);
    }
}
