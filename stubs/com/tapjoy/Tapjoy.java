/** Stand-in for the Tapjoy SDK: an offer service with no offers; its currency balance starts at 0. */
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

/**
 * Every answer comes later, posted to the main thread, never inside the call. The balance moves
 * only by spending, or by a test's own call to setBalance.
 */
public final class Tapjoy {
    static final String CURRENCY = "Coins";
    private static int balance;

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags,
            final TJConnectListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onConnectSuccess();
            }
        });
    }

    public static void getCurrencyBalance(final TJGetCurrencyBalanceListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetCurrencyBalanceResponse(CURRENCY, balance);
            }
        });
    }

    /** Spends the amount when the balance covers it; the answer gives the balance left. */
    public static void spendCurrency(final int amount, final TJSpendCurrencyListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (amount < 0 || amount > balance) {
                    listener.onSpendCurrencyResponseFailure("Balance too low to spend " + amount + ".");
                } else {
                    balance -= amount;
                    listener.onSpendCurrencyResponse(CURRENCY, balance);
                }
            }
        });
    }

    /** Test hook: the balance the user has earned with Tapjoy offers. */
    public static void setBalance(int amount) {
        balance = amount;
    }
}
