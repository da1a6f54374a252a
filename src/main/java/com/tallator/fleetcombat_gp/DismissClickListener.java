/*
 * Closes the tip dialog that MainHandler builds and is wired to its NO button. A click only
 * dismisses the dialog and makes no call back into the game.
 */
package com.tallator.fleetcombat_gp;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    final MainHandler handler;

    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();

    }

    DismissClickListener(MainHandler handler_){
        handler = handler_;
    }
}
