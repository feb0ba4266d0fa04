/** Stand-in for the in-app billing helper, under the plain names the store scene uses; a.d is the same helper. */
package billing;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The store scene starts a purchase through these names; the activity sets the helper up,
 * queries, consumes and takes activity results through a.d, its only subclass. Both views share
 * one state: the setup and disposed checks are a.d's, the async flag and the pending purchase
 * (requestCode, purchaseListener, purchasingItemType) live here.
 */
public abstract class BillingHelper {
    public Context context;
    public InAppBillingService service;
    public boolean subscriptionsSupported;
    public int requestCode;
    public OnPurchaseFinishedListener purchaseListener;
    public String purchasingItemType;
    /** The app's public key (Base64, X.509); every purchase's signature is checked against it. */
    public final String publicKey;
    public volatile boolean asyncInProgress;
    public String asyncOperation = "";

    protected BillingHelper(Context context, String publicKey) {
        this.context = context;
        this.publicKey = publicKey;
    }

    public abstract void checkNotDisposed();

    public abstract void checkSetupDone(String operation);

    /** One operation at a time: a second one started before the first ends is refused. */
    public synchronized void flagStartAsync(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    public synchronized void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    /** RESPONSE_CODE of a service answer or a purchase result; a missing code means 0 (OK). */
    public static int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        if (code instanceof Long) {
            return (int) ((Long) code).longValue();
        }
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /** Codes 0 to 8 are the store's answers; the negative ones are the helper's own. */
    public static String getResponseDesc(int code) {
        switch (code) {
            case 0: return "0:OK";
            case 1: return "1:User Canceled";
            case 2: return "2:Service Unavailable";
            case 3: return "3:Billing Unavailable";
            case 4: return "4:Item Unavailable";
            case 5: return "5:Developer Error";
            case 6: return "6:Error";
            case 7: return "7:Item Already Owned";
            case 8: return "8:Item Not Owned";
            case -1001: return "-1001:Remote Exception";
            case -1002: return "-1002:Bad Response";
            case -1003: return "-1003:Purchase Signature Verification Failed";
            case -1004: return "-1004:Send Intent Failed";
            case -1005: return "-1005:User Cancelled";
            case -1006: return "-1006:Unknown Purchase Response";
            case -1007: return "-1007:Missing Token";
            case -1008: return "-1008:Unknown Error";
            case -1009: return "-1009:Subscriptions Not Available";
            case -1010: return "-1010:Invalid Consumption Attempt";
            default: return code + ":Unknown";
        }
    }

    /** True only when signature is a valid SHA1withRSA signature of data under the key. */
    public static boolean verifyPurchase(String base64PublicKey, String data, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(data) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(data.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(a.e result, a.g purchase);
    }
}
