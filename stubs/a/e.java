/** Stand-in for the obfuscated in-app billing helper's result (package a): a response code and its message. */
package a;

import billing.BillingHelper;

public class e {
    final int response;
    final String message;

    public e(int response, String message) {
        this.response = response;
        String desc = BillingHelper.getResponseDesc(response);
        this.message = message == null || message.trim().length() == 0 ? desc : message + " (response: " + desc + ")";
    }

    /** Success: the response is 0. */
    public boolean a() {
        return response == 0;
    }

    /** Failure: any other response. */
    public boolean b() {
        return !a();
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
