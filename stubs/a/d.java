/** Stand-in for the obfuscated in-app billing helper (package a): the activity's view of billing.BillingHelper. */
package a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import billing.BillingHelper;
import billing.InAppBillingService;

import org.json.JSONException;

/**
 * The activity sets the helper up itself (it binds j, a d$1, to the store's billing service),
 * queries the inventory with d$2 and disposes of the helper field by field; the helper's own
 * members are the checks, consume and the purchase result. Inside this class the simple name e is
 * the inventory listener, so the result class is written a.e. Nothing here may use anonymous or
 * local classes: their generated names would clash with the top-level d$1 and d$2.
 */
public class d extends BillingHelper {
    /** Debug logging asked for. */
    public boolean a_5;
    /** Setup done. */
    public boolean c;
    /** Disposed of. */
    public boolean d_3;
    public Context h_3;
    public InAppBillingService i;
    public ServiceConnection j;
    /** The purchase listener under this helper's own name; the pending purchase is purchaseListener. */
    public BillingHelper.OnPurchaseFinishedListener n;

    public d(Context context, String base64PublicKey) {
        super(context.getApplicationContext(), base64PublicKey);
        h_3 = this.context;
    }

    /** Throws when the helper was disposed of. */
    public void a() {
        if (d_3) {
            throw new IllegalStateException("Billing helper was disposed of, so it cannot be used.");
        }
    }

    /** Throws when setup has not succeeded. */
    public void a(String operation) {
        if (!c) {
            throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
        }
    }

    /** Marks an async operation as running (see flagStartAsync). */
    public void b(String operation) {
        flagStartAsync(operation);
    }

    @Override
    public void checkNotDisposed() {
        a();
    }

    @Override
    public void checkSetupDone(String operation) {
        a(operation);
    }

    /**
     * Consumes an owned "inapp" purchase at the service. The service answers within the call; the
     * listener hears the result later, on the main thread, unless the helper is disposed of first.
     */
    public void a(final a.g purchase, final a_2 listener) {
        a();
        a("consume");
        b("consume");
        final a.e result = consume(purchase);
        flagEndAsync();
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!d_3) {
                    listener.a(purchase, result);
                }
            });
        }
    }

    private a.e consume(a.g purchase) {
        if (!"inapp".equals(purchase.itemType)) {
            return new a.e(-1010, "Items of type '" + purchase.itemType + "' can't be consumed.");
        }
        if (TextUtils.isEmpty(purchase.token)) {
            return new a.e(-1007, "Purchase is missing its token for sku: " + purchase.d);
        }
        try {
            int response = i.consumePurchase(3, h_3.getPackageName(), purchase.token);
            if (response != 0) {
                return new a.e(response, "Error consuming sku " + purchase.d);
            }
            return new a.e(0, "Successful consume of sku " + purchase.d);
        } catch (RemoteException ex) {
            return new a.e(-1001, "Remote exception while consuming sku " + purchase.d);
        }
    }

    /**
     * The result of the purchase screen. Only the pending purchase's result is taken (the request
     * code and listener the purchase launch stored); it ends the purchase's async operation and
     * reaches the listener, and then true is returned. A purchase counts only when its signature
     * verifies against the public key.
     */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || purchaseListener == null) {
            return false;
        }
        a();
        a("handleActivityResult");
        flagEndAsync();
        a.e result;
        a.g purchase = null;
        if (data == null) {
            result = new a.e(-1002, "Null data in billing result");
        } else {
            int response = getResponseCodeFromBundle(data.getExtras());
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            if (resultCode == Activity.RESULT_OK && response == 0) {
                if (purchaseData == null || signature == null) {
                    result = new a.e(-1008, "Purchase data or signature missing");
                } else {
                    try {
                        purchase = new a.g(purchasingItemType, purchaseData, signature);
                        if (verifyPurchase(publicKey, purchaseData, signature)) {
                            result = new a.e(0, "Success");
                        } else {
                            result = new a.e(-1003, "Signature verification failed for sku " + purchase.d);
                        }
                    } catch (JSONException ex) {
                        purchase = null;
                        result = new a.e(-1002, "Failed to parse purchase data.");
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                result = new a.e(response, "Problem purchasing item.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                result = new a.e(-1005, "User canceled.");
            } else {
                result = new a.e(-1006, "Unknown purchase response.");
            }
        }
        BillingHelper.OnPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        listener.onPurchaseFinished(result, purchase);
        return true;
    }

    /** Setup finished. */
    public interface d_2 {
        void a(a.e result);
    }

    /** Inventory query finished; inventory is null on failure. */
    public interface e {
        void a(a.e result, a.f inventory);
    }

    /** Purchase finished; it is also the store scene's purchase listener. */
    public interface c extends BillingHelper.OnPurchaseFinishedListener {
        void a(a.e result, a.g purchase);

        @Override
        default void onPurchaseFinished(a.e result, a.g purchase) {
            a(result, purchase);
        }
    }

    /** Consume finished. */
    public interface a_2 {
        void a(a.g purchase, a.e result);
    }
}
