/*
 * Robolectric tests of the Google Play purchase path against the stub billing helper:
 * purchaseGPlay opens the store screen, the test answers through receiveResult, and the game log
 * shows the outcome.
 */
package com.tallator.fleetcombat_gp;

import static com.tallator.fleetcombat_gp.GameTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tallator.utility.UtilityBridge;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    FleetCombat_GooglePlay activity;

    @Before
    public void setUp() throws Exception {
        activity = start();
    }

    /** The store's purchase screen that the game started, checked for the product and payload. */
    IntentForResult purchaseScreen(String sku, String payload) {
        IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The test expects request code 123; the stub helper ignores results carrying any other
        // code.
        assertEquals(123, screen.requestCode);
        assertEquals(sku, screen.intent.getStringExtra("ITEM_ID"));
        assertEquals(payload, screen.intent.getStringExtra("DEVELOPER_PAYLOAD"));
        return screen;
    }

    /** The store's paid answer: only a test gives it. */
    static Intent paid(String receipt, String signature) {
        // These are the extras the stub helper reads; leaving either out makes the answer count as
        // unpaid.
        return new Intent().putExtra("INAPP_PURCHASE_DATA", receipt).putExtra("INAPP_DATA_SIGNATURE", signature);
    }

    @Test
    public void unpaidAnswerFailsThePurchase() {
        UtilityBridge.purchaseGPlay("gold_100", "p1");
        idle();
        IntentForResult screen = purchaseScreen("gold_100", "p1");
        // A cancelled answer with no data gives a failed result, which the game reports as
        // purchaseGPFailed().
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("purchaseGPFailed()"), gameLog());
    }

    @Test
    public void paidAnswerIsConsumedAndReported() {
        UtilityBridge.purchaseGPlay("gold_100", "p1");
        idle();
        IntentForResult screen = purchaseScreen("gold_100", "p1");
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, paid("{\"orderId\":\"1\"}", "sig"));
        assertEquals(List.of("purchaseGPSuccess({\"orderId\":\"1\"}, sig)"), gameLog());
        // The stub runs the query listener at once, so this check runs; gold_100 being absent
        // shows the purchase was consumed.
        activity.billingHelper.a((result, inventory) -> assertFalse(inventory.b("gold_100")));
    }

    @Test
    public void ownedProductIsConsumedWithoutPurchaseScreen() {
        // Buys gold_500 straight through the helper with request code 7 and an empty listener,
        // leaving it owned but unconsumed and the game log empty.
        activity.billingHelper.a(activity, "gold_500", 7, (result, purchase) -> { }, "old");
        Intent store = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(store, Activity.RESULT_OK, paid("owned", "sig5"));
        UtilityBridge.purchaseGPlay("gold_500", "p2");
        idle();
        // An owned product is consumed and reported with its stored receipt and signature, without
        // any store screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of("purchaseGPSuccess(owned, sig5)"), gameLog());
    }

    @Test
    public void billingNotSetUpFailsAtOnce() {
        // Marks the helper as not set up; the purchase then fails before returning, ahead of any
        // idle, and opens no screen.
        activity.billingHelper.a();
        UtilityBridge.purchaseGPlay("gold_100", "p1");
        assertEquals(List.of("purchaseGPFailed()"), gameLog());
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void message1112LaunchesPendingPurchase() {
        activity.pendingPurchase.productId = "gold_200";
        activity.pendingPurchase.payload = "p3";
        // pendingPurchase is set directly, then message 0x1112 makes the handler open the screen
        // for those fields.
        activity.handler.sendEmptyMessage(0x1112);
        idle();
        purchaseScreen("gold_200", "p3");
    }
}
