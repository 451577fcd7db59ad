/*
 * Handles the Use existing button by calling DataLocationChoice.onUseExisting, which switches the
 * stored location preference without any transfer.
 */
package com.braveria.lsb;

import android.content.DialogInterface;

final class UseExistingClickListener implements android.content.DialogInterface.OnClickListener {

    final DataLocationChoice choice;

    public UseExistingClickListener(DataLocationChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        choice.onUseExisting(dialog, which);
    }
}
