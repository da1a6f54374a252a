// Stand-in for the Google Play billing helper's purchase: the product, its receipt (the purchase data) and signature.
package com.android.vending.billing.util;

public class Purchase {
    final String sku;
    final String receipt;
    final String signature;

    Purchase(String sku, String receipt, String signature) {
        this.sku = sku;
        this.receipt = receipt;
        this.signature = signature;
    }

    public String b() {
        return receipt;
    }

    public String c() {
        return signature;
    }
}
