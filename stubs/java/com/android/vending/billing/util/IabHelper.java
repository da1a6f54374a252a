// Stand-in for the Google Play billing helper: no store is reached. The purchase flow starts the store's
// purchase screen for result; every answer but RESULT_OK with the purchase's data and signature is unpaid.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
    public boolean c;
    final Context context;
    final String appId;
    boolean debug;
    final Inventory inventory = new Inventory();
    int requestCode = -1;
    String sku;
    OnIabPurchaseFinishedListener purchaseListener;

    public interface OnIabSetupFinishedListener {
        void a(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void a(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void a(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void a(Purchase purchase, IabResult result);
    }

    public IabHelper(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public void a(boolean debug) {
        this.debug = debug;
    }

    /**
     * Setup succeeds at once with no service connection, unlike the Google Play sample helper,
     * which binds to the store's billing service first.
     */
    public void a(OnIabSetupFinishedListener listener) {
        if (debug) Log.d("IabHelper", "Starting in-app billing setup for " + context.getPackageName());
        c = true;
        listener.a(new IabResult(0, "Setup successful."));
    }

    public void a() {
        c = false;
    }

    public void a(QueryInventoryFinishedListener listener) {
        listener.a(new IabResult(0, "Inventory refresh successful."), inventory);
    }

    public void a(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
        if (debug) Log.d("IabHelper", "Launching buy intent for " + sku + ". Request code: " + requestCode);
        this.sku = sku;
        this.requestCode = requestCode;
        purchaseListener = listener;
        Intent buy = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("ITEM_ID", sku).putExtra("DEVELOPER_PAYLOAD", payload);
        activity.startActivityForResult(buy, requestCode);
    }

    public boolean a(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) return false;
        this.requestCode = -1;
        String receipt = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data == null ? null : data.getStringExtra("INAPP_DATA_SIGNATURE");
        // No signature check: any receipt and signature count as paid, whereas the Google Play
        // sample helper verifies the signature against the app's key.
        if (resultCode != Activity.RESULT_OK || receipt == null || signature == null) {
            purchaseListener.a(new IabResult(-1005, "Purchase of " + sku + " not paid, result code " + resultCode), null);
            return true;
        }
        Purchase purchase = new Purchase(sku, receipt, signature);
        inventory.purchases.put(sku, purchase);
        purchaseListener.a(new IabResult(0, "Purchase of " + sku + " successful."), purchase);
        return true;
    }

    public void a(Purchase purchase, OnConsumeFinishedListener listener) {
        inventory.purchases.remove(purchase.sku);
        listener.a(purchase, new IabResult(0, "Successful consume of sku " + purchase.sku));
    }
}
