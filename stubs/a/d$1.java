/** Stand-in for the obfuscated in-app billing helper's service connection (package a), a top-level class named d$1. */
package a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import billing.InAppBillingService;

/**
 * Finishes setup once the billing service is bound: the service comes from the binder's
 * queryLocalInterface. Setup succeeds only when the service supports "inapp" items; the helper is
 * marked set up before the listener hears of it, because the listener queries the inventory at
 * once.
 */
public class d$1 implements ServiceConnection {
    final d helper;
    final d.d_2 listener;

    public d$1(d helper, d.d_2 listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (helper.d_3) {
            return;
        }
        IInterface local = binder == null ? null : binder.queryLocalInterface(InAppBillingService.DESCRIPTOR);
        if (!(local instanceof InAppBillingService)) {
            if (listener != null) {
                listener.a(new e(3, "Billing service unavailable on device."));
            }
            return;
        }
        InAppBillingService service = (InAppBillingService) local;
        helper.i = service;
        helper.service = service;
        String packageName = helper.h_3.getPackageName();
        try {
            int response = service.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                if (listener != null) {
                    listener.a(new e(response, "Error checking for billing v3 support."));
                }
                helper.subscriptionsSupported = false;
                return;
            }
            helper.subscriptionsSupported = service.isBillingSupported(3, packageName, "subs") == 0;
            helper.c = true;
        } catch (RemoteException ex) {
            if (listener != null) {
                listener.a(new e(-1001, "RemoteException while setting up in-app billing."));
            }
            return;
        }
        if (listener != null) {
            listener.a(new e(0, "Setup successful."));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.i = null;
        helper.service = null;
    }
}
