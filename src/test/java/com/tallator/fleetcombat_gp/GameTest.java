/*
 * Robolectric tests that start the game's launcher activity and drive it through static
 * UtilityBridge calls, checking dialogs, started intents, handler messages and the game log. Each
 * test gets a fresh activity from setUp, and PurchaseTest reuses the static helpers. Calls whose
 * work is posted to the main looper are followed by idle before anything is asserted.
 */
package com.tallator.fleetcombat_gp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.diwublog.AnalyticX.AnalyticXBridge;
import com.tallator.utility.UtilityBridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    FleetCombat_GooglePlay activity;

    /** Starts the manifest's launcher activity as the host does. */
    static FleetCombat_GooglePlay start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class is read from the package's launch intent rather than named here, so the test
        // builds whichever subclass of FleetCombat_GooglePlay the manifest launches; asSubclass
        // throws ClassCastException for any other class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends FleetCombat_GooglePlay> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(FleetCombat_GooglePlay.class);
        // setup() runs create, start, resume and makes the activity visible, so the bridges and
        // billing helper are wired before a test body runs.
        return Robolectric.buildActivity(type, launch).setup().get();
    }

    static void idle() {
        // Runs the tasks queued so far on the main looper; without it, work posted to a handler
        // there stays pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the native game library was told. */
    static List<String> gameLog() {
        List<String> calls = new ArrayList<String>();
        // Messages come back in logging order, so tests compare exact lists such as [exitApp()].
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) calls.add(item.msg);
        return calls;
    }

    @Before
    public void setUp() throws Exception {
        activity = start();
    }

    @Test
    public void startSetsUpBridgesAndBilling() {
        assertEquals("com.tallator.fleetcombat_gp", activity.getPackageName());
        assertSame(activity, UtilityBridge.meActivity);
        assertSame(activity.handler, UtilityBridge.mHandler);
        assertSame(activity.getApplicationContext(), AnalyticXBridge.sessionContext);
        assertTrue(activity.billingHelper.c);
        assertTrue(ShadowLog.getLogsForTag("iab").get(0).msg.startsWith("Hooray, IAB is fully set up!"));
        activity.onDestroy();
        assertNull(activity.billingHelper);
    }

    @Test
    public void tipDialogNoClosesItAndYesExitsTheGame() {
        UtilityBridge.showTipDialog("Quit?", "Leave the fleet");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit?", shadowOf(dialog).getTitle().toString());
        assertEquals("Leave the fleet", shadowOf(dialog).getMessage().toString());
        // The negative button only closes the dialog: the activity keeps running and nothing
        // reaches the game.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(gameLog().isEmpty());

        // The first dialog is closed, so a second one is shown and fetched anew before its
        // positive button is clicked.
        UtilityBridge.showTipDialog("Quit?", "Leave the fleet");
        idle();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Exiting logs exitApp() once and finishes the activity.
        assertEquals(List.of("exitApp()"), gameLog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void udidIsTheDeviceId() {
        shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        assertEquals("356938035643809", UtilityBridge.GetUDID());
    }

    @Test
    public void countryCodeAndSimpleChinese() {
        Locale before = Locale.getDefault();
        // The default locale is JVM-wide, so finally restores it even when an assertion fails,
        // keeping later tests unaffected.
        try {
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals("CN", UtilityBridge.GetCountryCode());
            // Of zh_CN, zh_TW and en_US only zh_CN counts as simplified Chinese; the country code
            // is the locale's region each time.
            assertTrue(UtilityBridge.IsSimpleChinese());
            Locale.setDefault(Locale.TRADITIONAL_CHINESE);
            assertEquals("TW", UtilityBridge.GetCountryCode());
            assertFalse(UtilityBridge.IsSimpleChinese());
            Locale.setDefault(Locale.US);
            assertEquals("US", UtilityBridge.GetCountryCode());
            assertFalse(UtilityBridge.IsSimpleChinese());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void openUrlStartsView() {
        // No idle is needed: the view intent is already recorded as started when OpenURL returns.
        UtilityBridge.OpenURL("https://example.com/fleet");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/fleet"), view.getData());
    }

    @Test
    public void sendMailStartsChooserOverSend() {
        UtilityBridge.SendMail("help@example.com", "Fleet", "Hello");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT, with the address as a
        // one-element array.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {"help@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Fleet", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void chinaTelecomPostsBuyItemForSku() {
        // Index 2 posts BUY_ITEM3 and not BUY_ITEM2; the check runs before any idle, so the
        // message is still queued for hasMessages to see.
        UtilityBridge.purchaseChinaTelecom(2);
        assertTrue(UtilityBridge.mHandler.hasMessages(UtilityBridge.BUY_ITEM3));
        assertFalse(UtilityBridge.mHandler.hasMessages(UtilityBridge.BUY_ITEM2));
    }
}
