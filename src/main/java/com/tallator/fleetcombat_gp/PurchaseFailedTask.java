/*
 * Runnable that calls the native purchaseGPFailed. notifyPurchaseFailed schedules it on the GL
 * thread, so the native side hears of the failure there.
 */
package com.tallator.fleetcombat_gp;

import com.tallator.utility.UtilityBridge;

class PurchaseFailedTask implements Runnable {
    final FleetCombat_GooglePlay activity;

    public void run() {
        UtilityBridge.purchaseGPFailed();
    }

    PurchaseFailedTask (FleetCombat_GooglePlay fleetcombat_googleplay){
        activity = fleetcombat_googleplay;
    }
}
