/** Stand-in for the Play Store's in-app billing service (billing API version 3), as the billing helper talks to it. */
package billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * No Play Store is installed here, so nothing binds to this service unless a test does: the
 * binder a test hands to bindService (or to the helper's ServiceConnection) gives the service
 * through queryLocalInterface(DESCRIPTOR). Stub is such a binder: a store that is reachable, sells
 * nothing and where nothing is owned. A test subclasses it to answer otherwise.
 */
public interface InAppBillingService extends IInterface {
    String DESCRIPTOR = "billing.InAppBillingService";

    /** 0 when the given item type ("inapp" or "subs") is supported. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /** RESPONSE_CODE, and BUY_INTENT (a PendingIntent) when it is 0. */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
            String developerPayload) throws RemoteException;

    /**
     * RESPONSE_CODE, and when it is 0 the owned items as two parallel lists: INAPP_PURCHASE_DATA_LIST
     * (purchase JSON with productId and purchaseToken) and INAPP_DATA_SIGNATURE_LIST (their
     * signatures, Base64, SHA1withRSA).
     */
    Bundle getPurchases(int apiVersion, String packageName, String type) throws RemoteException;

    /** 0 when the purchase with this token was consumed. */
    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    class Stub extends Binder implements InAppBillingService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
            return 0;
        }

        /** Nothing is for sale: 4, item unavailable. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) throws RemoteException {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 4);
            return answer;
        }

        /** Nothing is owned: two empty lists. */
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type) throws RemoteException {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", 0);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
            return answer;
        }

        /** Nothing is owned, so nothing can be consumed: 8, item not owned. */
        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
            return 8;
        }
    }
}
