/*
 * Holds the product id and payload of the purchase in progress; startPurchase writes both and the
 * billing listeners read them back.
 */
package com.tallator.fleetcombat_gp;

public class PurchaseInfo {

    String productId;
    String payload;
    final FleetCombat_GooglePlay activity;

    PurchaseInfo(FleetCombat_GooglePlay activity, String productId, String payload) {
        this.activity = activity;
        this.productId=productId;
        this.payload=payload;
    }

}
