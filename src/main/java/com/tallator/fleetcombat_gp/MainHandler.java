/*
 * Runs, on the main thread, the dialog and billing work that callers post by message code.
 * SHOW_DIALOG builds a YES/NO alert from the DialogMessage that showTipDialog attaches. 0x1111
 * starts the inventory query whose result goes to InventoryListener. 0x1112 launches the purchase
 * flow for pendingPurchase directly with request code 123.
 */
package com.tallator.fleetcombat_gp;

import android.os.Handler;
import android.os.Message;

import com.tallator.utility.UtilityBridge;

import org.cocos2dx.lib.Cocos2dxHandler;

class MainHandler extends Handler {
    final FleetCombat_GooglePlay activity;

    MainHandler(FleetCombat_GooglePlay fleetcombat_googleplay)
    {
        super();
        activity = fleetcombat_googleplay;
    }

    public void handleMessage(Message message){
        switch (message.what){
            case UtilityBridge.SHOW_DIALOG:
                Cocos2dxHandler.DialogMessage msg = (Cocos2dxHandler.DialogMessage)message.obj;
                (new android.app.AlertDialog.Builder(activity)).setTitle(msg.titile).setMessage(msg.message).setNegativeButton("NO",new DismissClickListener(this)).setPositiveButton("YES",new ExitClickListener(this)).create().show();
                break;
            case 0x1111:
                activity.billingHelper.a(activity.inventoryListener);
                break;
            case 0x1112:
                activity.billingHelper.a(activity, activity.pendingPurchase.productId, 123, activity.purchaseListener, activity.pendingPurchase.payload);

        }
    }
}
