package com.tallator.fleetcombat_gp;

public class PurchaseInfo {

    String productId;
    String payload;
    final FleetCombat_GooglePlay activity;

    PurchaseInfo(FleetCombat_GooglePlay purchaseInfo, String productId, String payload) {
        activity = purchaseInfo;
        this.productId=productId;
        this.payload=payload;
    }

}
