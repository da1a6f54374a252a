// Stand-in for the Google Play billing helper's inventory: the products paid for and not yet consumed.
package com.android.vending.billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public boolean b(String sku) {
        return purchases.containsKey(sku);
    }

    public Purchase a(String sku) {
        return purchases.get(sku);
    }
}
