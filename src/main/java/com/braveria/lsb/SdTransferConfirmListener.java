/*
 * Sends the Transfer button of the SD transfer confirmation to
 * SdTransferChoice.onTransferConfirmed, which starts the space and permission checks.
 */
package com.braveria.lsb;

import android.content.DialogInterface;

final class SdTransferConfirmListener implements android.content.DialogInterface.OnClickListener {

    final SdTransferChoice choice;

    public SdTransferConfirmListener(SdTransferChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        choice.onTransferConfirmed(dialog, which);
    }
}
