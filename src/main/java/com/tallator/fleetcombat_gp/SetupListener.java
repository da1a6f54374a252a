/*
 * Receives the result of the billing setup started in onCreate and only logs it under the tag iab.
 * It writes the problem message when result.b() is false and the success message otherwise, each
 * with the result appended.
 */
package com.tallator.fleetcombat_gp;

import android.util.Log;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;

class SetupListener implements IabHelper.OnIabSetupFinishedListener{

    final FleetCombat_GooglePlay activity;

    public void a(IabResult result) {
        if (!result.b()) {
            Log.d("iab", "Problem setting up In-app Billing: " + result);
        } else {
            Log.d("iab", "Hooray, IAB is fully set up!" + result);
        }
    }

    SetupListener (FleetCombat_GooglePlay fleetcombat_googleplay){
        activity = fleetcombat_googleplay;
    }
}
