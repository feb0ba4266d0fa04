/** Stand-in for the obfuscated in-app billing helper's inventory (package a): the owned purchases by SKU. */
package a;

import java.util.HashMap;
import java.util.Map;

public class f {
    private final Map<String, g> purchases = new HashMap<String, g>();

    /** The purchase of this SKU, or null when it is not owned. */
    public g a(String sku) {
        return purchases.get(sku);
    }

    /** Filled by the inventory query (d$2), or by a test that hands in an inventory. */
    public void add(g purchase) {
        purchases.put(purchase.d, purchase);
    }
}
