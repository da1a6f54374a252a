/*
 * Reports the outcome of the consume step back to the game. When result.b() holds, the purchase's
 * b() and c() values go to notifyPurchaseSuccess as receipt and signature; otherwise
 * notifyPurchaseFailed is called.
 */
package com.tallator.fleetcombat_gp;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

class ConsumeListener implements IabHelper.OnConsumeFinishedListener {
    final FleetCombat_GooglePlay activity;

    public void a(Purchase purchase, IabResult result) {        if (result.b()) {
            activity.notifyPurchaseSuccess(purchase.b(), purchase.c());
        } else {
            activity.notifyPurchaseFailed();
        }
    }

    ConsumeListener (FleetCombat_GooglePlay fleetcombat_googleplay) {
        activity = fleetcombat_googleplay;
    }
}
