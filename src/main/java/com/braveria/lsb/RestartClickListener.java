/*
 * Handles the Restart button of the success dialog by calling DataLocationChoice.onRestart, which
 * relaunches the app and exits.
 */
package com.braveria.lsb;

import android.content.DialogInterface;

final class RestartClickListener implements android.content.DialogInterface.OnClickListener {

    final DataLocationChoice choice;

    public RestartClickListener(DataLocationChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        choice.onRestart(dialog, which);
    }
}
