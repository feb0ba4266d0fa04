/** Stand-in for the obfuscated in-app billing helper's inventory query (package a), a top-level Runnable named d$2. */
package a;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import billing.BillingHelper;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Runs on a worker thread: asks the bound service for the owned "inapp" items and builds the
 * inventory from those whose signature verifies against the public key. Any failure gives a
 * failed result and no inventory. The async flag the caller set is cleared before the listener
 * is posted to the caller's handler, because the listener consumes items at once.
 */
public class d$2 implements Runnable {
    final d helper;
    final d.e listener;
    final Handler handler;

    public d$2(d helper, d.e listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        e queryResult;
        f queryInventory = new f();
        try {
            Bundle owned = helper.i.getPurchases(3, helper.h_3.getPackageName(), "inapp");
            int response = BillingHelper.getResponseCodeFromBundle(owned);
            ArrayList<String> data = owned == null ? null : owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned == null ? null : owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (response != 0) {
                queryResult = new e(response, "Error refreshing inventory (querying owned items).");
            } else if (data == null || signatures == null || data.size() != signatures.size()) {
                queryResult = new e(-1002, "Bad response received while querying owned items.");
            } else {
                queryResult = new e(0, "Inventory refresh successful.");
                for (int k = 0; k < data.size(); k++) {
                    if (!BillingHelper.verifyPurchase(helper.publicKey, data.get(k), signatures.get(k))) {
                        queryResult = new e(-1003, "Purchase signature verification failed.");
                        break;
                    }
                    queryInventory.add(new g("inapp", data.get(k), signatures.get(k)));
                }
            }
        } catch (RemoteException ex) {
            queryResult = new e(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException ex) {
            queryResult = new e(-1002, "Error parsing JSON response while refreshing inventory.");
        }
        final e result = queryResult;
        final f inventory = result.a() ? queryInventory : null;
        helper.flagEndAsync();
        if (!helper.d_3 && listener != null) {
            handler.post(() -> listener.a(result, inventory));
        }
    }
}
