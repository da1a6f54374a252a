/*
 * Runs after the inventory query started by MainHandler's 0x1111 message and picks the next
 * billing step for pendingPurchase. If result.c() holds, it launches the purchase flow with
 * request code 123. Otherwise, when the inventory reports the product through b(), it consumes
 * that item via consumeListener; if not, it launches the purchase flow the same way.
 */
package com.tallator.fleetcombat_gp;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;

class InventoryListener implements IabHelper.QueryInventoryFinishedListener
{
    final FleetCombat_GooglePlay activity;

    public void a(IabResult result, Inventory inv) {
        if (result.c()) {
            activity.billingHelper.a(activity, activity.pendingPurchase.productId, 123, activity.purchaseListener, activity.pendingPurchase.payload);
        } else {
            //如果IB尚未使用，就直接立即消费
            if(inv.b(activity.pendingPurchase.productId)) {
                activity.billingHelper.a(inv.a(activity.pendingPurchase.productId), activity.consumeListener);
            }else {
                activity.billingHelper.a(activity, activity.pendingPurchase.productId, 123, activity.purchaseListener, activity.pendingPurchase.payload);            }
        }

    }

    InventoryListener(FleetCombat_GooglePlay fleetcombat_googleplay)
    {
        activity = fleetcombat_googleplay;
    }
}
