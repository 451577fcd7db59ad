/*
 * Dialog button handler that sends the Replace choice to DataLocationChoice.onReplace, which then
 * shows the transfer confirmation.
 */
package com.braveria.lsb;

import android.content.DialogInterface;

final class ReplaceClickListener implements android.content.DialogInterface.OnClickListener {

    final DataLocationChoice choice;

    public ReplaceClickListener(DataLocationChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        choice.onReplace(dialog, which);
    }
}
