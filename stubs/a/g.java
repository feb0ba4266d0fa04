/** Stand-in for the obfuscated in-app billing helper's purchase (package a), read from the store's purchase JSON. */
package a;

import org.json.JSONException;
import org.json.JSONObject;

public class g {
    /** The SKU (productId). */
    public String d;
    final String itemType;
    final String token;
    final String json;
    final String signature;

    /** itemType "inapp" or "subs"; json holds productId and purchaseToken. */
    public g(String itemType, String json, String signature) throws JSONException {
        JSONObject purchase = new JSONObject(json);
        this.itemType = itemType;
        this.d = purchase.optString("productId");
        this.token = purchase.optString("purchaseToken");
        this.json = json;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "Purchase(type:" + itemType + "): " + json;
    }
}
