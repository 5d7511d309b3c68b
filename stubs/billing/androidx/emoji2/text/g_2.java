/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package androidx.emoji2.text;

import android.content.Context;

import com.android.billingclient.api.PurchasesUpdatedListener;

import params.PendingPurchasesOptions;

/** The billing client builder. */
public class g_2 {
    /** The pending purchases options. */
    public PendingPurchasesOptions a;
    /** The purchases listener. */
    public PurchasesUpdatedListener c;

    public g_2(Context context) {
    }

    /** Whether to build the y_2 variant: this stand-in has none to ask for. */
    public boolean a() {
        return false;
    }
}
