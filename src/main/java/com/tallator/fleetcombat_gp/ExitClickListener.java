/*
 * Dialog button handler that dismisses the clicked dialog, then asks the activity held by the
 * given MainHandler to exit the game.
 */
package com.tallator.fleetcombat_gp;

import android.content.DialogInterface;

class ExitClickListener implements android.content.DialogInterface.OnClickListener {
    final MainHandler handler;

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
        handler.activity.exitGame();
    }

    ExitClickListener(MainHandler handler_) {
        handler = handler_;
    }
}
