/*
 * Runnable that hands two strings to the native purchaseGPSuccess on the GL thread. The
 * constructor stores its second argument in productId and its third in payload, and run passes
 * them in that order, so the receipt and signature given to notifyPurchaseSuccess arrive in the
 * same order.
 */
package com.tallator.fleetcombat_gp;

import com.tallator.utility.UtilityBridge;

class PurchaseSuccessTask implements Runnable {
    final FleetCombat_GooglePlay activity;
    private final String payload;
    private final String productId;

    public void run() {
        UtilityBridge.purchaseGPSuccess(productId, payload);
    }

    PurchaseSuccessTask(FleetCombat_GooglePlay fleetcombat_googleplay, String s, String s1) {
        activity = fleetcombat_googleplay;
        productId = s;
        payload = s1;
    }
}
