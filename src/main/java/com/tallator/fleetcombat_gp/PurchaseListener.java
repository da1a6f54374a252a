/*
 * Handles the end of the purchase flow. If result.c() holds it reports failure; otherwise it
 * consumes the returned purchase through consumeListener, so success reaches the game only after
 * ConsumeListener sees the consume step end.
 */
package com.tallator.fleetcombat_gp;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

class PurchaseListener implements IabHelper.OnIabPurchaseFinishedListener {

    final FleetCombat_GooglePlay activity;

    public void a(IabResult result, Purchase purchase){
        if(result.c()){
            activity.notifyPurchaseFailed();
        } else {
            activity.billingHelper.a(purchase, activity.consumeListener);
        }
    }

    PurchaseListener (FleetCombat_GooglePlay fleetcombat_googleplay)
    {
        activity = fleetcombat_googleplay;
    }
}
