/*
 * Runnable that calls the native exitApp; exitGame schedules it with runOnGLThread, so the call
 * runs on the GL thread.
 */
package com.tallator.fleetcombat_gp;

import com.tallator.utility.UtilityBridge;

class ExitTask implements Runnable {
    final FleetCombat_GooglePlay activity;

    public void run() { UtilityBridge.exitApp(); }

    ExitTask (FleetCombat_GooglePlay fleetcombat_googleplay) { activity = fleetcombat_googleplay; }
}
