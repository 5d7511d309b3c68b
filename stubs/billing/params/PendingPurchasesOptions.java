/* Stand-in for the billing library and its store, which are not rebuilt here (README). */
package params;

/** The options that the client builder takes. */
public class PendingPurchasesOptions {
}
