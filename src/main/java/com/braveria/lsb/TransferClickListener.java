/*
 * Handles the Transfer button of the Replace path by calling DataLocationChoice.onTransfer, which
 * starts the space and permission checks.
 */
package com.braveria.lsb;

import android.content.DialogInterface;

final class TransferClickListener implements android.content.DialogInterface.OnClickListener {

    final DataLocationChoice choice;

    public TransferClickListener(DataLocationChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        choice.onTransfer(dialog, which);
    }
}
