/*
 * Passes the list index chosen in the SD transfer dialog to SdTransferChoice.onSelection.
 */
package com.braveria.lsb;

final class SdTransferSelectionListener implements OnSettingsSelection {

    final SdTransferChoice choice;

    public SdTransferSelectionListener(SdTransferChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void OnSelection(int which) {
        choice.onSelection(which);
    }
}
