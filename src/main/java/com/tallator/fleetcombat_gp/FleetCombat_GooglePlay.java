/*
 * Hosts the game and drives Google Play in-app billing around one shared PurchaseInfo. A buy
 * request reaches startPurchase, which stores the product and payload and posts message 0x1111 to
 * MainHandler. From there the listeners query inventory, launch the purchase flow, consume, and
 * finally report through notifyPurchaseSuccess or notifyPurchaseFailed. Both reports, like
 * exitGame, go through runOnGLThread, so the native callbacks run on the game's GL thread.
 * onCreate must run first, since it publishes this activity and handler to UtilityBridge and
 * creates billingHelper.
 */
package com.tallator.fleetcombat_gp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.vending.billing.util.IabHelper;
import com.diwublog.AnalyticX.AnalyticXBridge;
import com.tallator.utility.UtilityBridge;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FleetCombat_GooglePlay extends Cocos2dxActivity {

	/**
	 * One pending request shared with the listeners and MainHandler. Each startPurchase overwrites
	 * both fields, so a second request before the first flow reads them replaces the first.
	 */
	public PurchaseInfo pendingPurchase = new PurchaseInfo(this, "","");
    IabHelper billingHelper;//google play billing helper
    IabHelper.QueryInventoryFinishedListener inventoryListener = new InventoryListener(this);
    IabHelper.OnIabPurchaseFinishedListener purchaseListener = new PurchaseListener(this);
    IabHelper.OnConsumeFinishedListener consumeListener = new ConsumeListener(this);

	/**
	 * Created during activity construction, so it is bound to the main thread's looper, and posted
	 * dialog and billing work runs there.
	 */
	public Handler handler = new MainHandler(this);

	static {
		System.loadLibrary("game");
	}



    //google play billing
    private void disposeHelper (){
        if (billingHelper != null) billingHelper.a();

        billingHelper = null;
    }

    public void notifyPurchaseFailed () {
        runOnGLThread(new PurchaseFailedTask(this));
    }

    public void startPurchase(String productID, String Payload) {
        // When billingHelper's c flag is false, the request fails at once and pendingPurchase is
        // left untouched. billingHelper must already exist, so onCreate has to have run before
        // this is called.
        if(billingHelper.c == false) {
            //检测google play服务出错，直接返回出错信息
            notifyPurchaseFailed();
        } else {//检测通过的话开始购买，使用handle来通知主线程初始化购买界面
            pendingPurchase.payload = Payload;
            pendingPurchase.productId = productID;
            Message pur = handler.obtainMessage();
            pur.what = 0x1111;
            pur.sendToTarget();
        }

    }

    public void exitGame() {
        runOnGLThread(new ExitTask(this));
    }

    public void notifyPurchaseSuccess (String Receipt, String Signature) {
        runOnGLThread(new PurchaseSuccessTask(this, Receipt, Signature));
    }

    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
		super.onActivityResult(requestCode, resultCode, data);
        billingHelper.a(requestCode, resultCode, data);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        AnalyticXBridge.sessionContext = this.getApplicationContext();
        UtilityBridge.meActivity = this;
        UtilityBridge.mHandler = handler;
		
		//初始化google Play支付服务，默认购买类型是消耗品
        billingHelper = new IabHelper(this, UtilityBridge.getAppID());
        billingHelper.a(true);
        billingHelper.a(new SetupListener(this));
	}

    @Override
    protected void onDestroy () {
    	//关闭google play服务
        disposeHelper();
    	super.onDestroy();
    }
}
