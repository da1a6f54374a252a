/*
 * Static bridge between the native game code and Android. onCreate stores the activity and its
 * handler in meActivity and mHandler, and every method that uses them needs that to have happened
 * first. Dialog and item-purchase requests post messages to mHandler to be handled on the main
 * thread, while purchaseGPlay calls startPurchase directly. The native methods come from the game
 * library loaded by FleetCombat_GooglePlay.
 */
package com.tallator.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.tallator.fleetcombat_gp.FleetCombat_GooglePlay;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxHandler;

public class UtilityBridge {

    /**
     * Message codes for mHandler. SHOW_DIALOG is matched by MainHandler, and the BUY_ITEM codes
     * are what purchaseChinaTelecom sends.
     */
    public static final int SHOW_DIALOG = 1;
    public static final int BUY_ITEM1 =2;
    public static final int BUY_ITEM2 =3;
    public static final int BUY_ITEM3 =4;
    public static final int BUY_ITEM4 =5;
    public static final int BUY_ITEM5 =6;
    public static final int BUY_ITEM6 =7;

    public static FleetCombat_GooglePlay meActivity;
    public static Handler mHandler;

    public UtilityBridge() {

    }

    public static String GetUDID() {
        TelephonyManager tm = (TelephonyManager)meActivity.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();

    }

    public static String GetCountryCode() {
        return Locale.getDefault().getCountry();
    }

    public static boolean IsSimpleChinese() {
        String language =   Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Needs language zh and country CN after trimming: a zh_CN locale returns true, while
        // zh_TW returns false.
        if (language != null && language.trim().equals("zh") && country != null && country.trim().equals("CN")) {
            return true;
        }else {
            return false;
        }
    }

    public static void OpenURL(String URL) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(URL));
        meActivity.startActivity(browserIntent);
    }

    public static void SendMail(String strToMail, String strSubject, String strContent) {
        Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
        myIntent.setType("plain/text");
        // toString on the address throws a NullPointerException when strToMail is null.
        String[] tos = { strToMail.toString() };
        myIntent.putExtra(android.content.Intent.EXTRA_EMAIL, tos);
        myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, strSubject);
        myIntent.putExtra(android.content.Intent.EXTRA_TEXT, strContent);
        meActivity.startActivity(Intent.createChooser(myIntent, "sendEmail......"));
    }

    //把sku序号转换为对应的购买消息并发送
    public static void purchaseChinaTelecom(int sku){
    	 Message msg = mHandler.obtainMessage();
       // Maps sku 0 to 5 onto BUY_ITEM1 to BUY_ITEM6, so sku 2 sends what 4. Any other sku sends
       // the message with whatever what value obtainMessage left.
       switch(sku){
       case 0: msg.what =BUY_ITEM1;break;
       case 1: msg.what =BUY_ITEM2;break;
       case 2: msg.what =BUY_ITEM3;break;
       case 3: msg.what =BUY_ITEM4;break;
       case 4: msg.what =BUY_ITEM5;break;
       case 5: msg.what =BUY_ITEM6;break;
       }
       msg.sendToTarget();
    }

    //通知C++层购买结果
   public static native void purchaseGPSuccess(String r, String s);
   public static native void purchaseGPFailed();


    //给gplay的回调触发，开始支付流程 并指定支付项目和对应的唯一标识符
    public static void purchaseGPlay(String productId, String payload){

    	// Returns at once: startPurchase either reports failure on the GL thread or posts 0x1111.
    	// The outcome arrives later through purchaseGPSuccess or purchaseGPFailed.
    	meActivity.startPurchase(productId, payload); //异步启动
    	
    } 
    public static native String getAppID();

    //C++层回调
    public static native void exitApp();


    
    public static void showTipDialog(String title, String message){//接口，显示确认对话框
        Message msg = mHandler.obtainMessage();
        msg.what = SHOW_DIALOG;
        // The dialog is built in MainHandler, not here, so this can be called from any thread that
        // can reach mHandler.
        msg.obj = new Cocos2dxHandler.DialogMessage(title, message);
        msg.sendToTarget();
    }

}
