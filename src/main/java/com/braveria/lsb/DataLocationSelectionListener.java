/*
 * Passes the list index chosen in the data-location dialog to DataLocationChoice.onSelection.
 */
package com.braveria.lsb;

final class DataLocationSelectionListener implements OnSettingsSelection {

    final DataLocationChoice choice;

    public DataLocationSelectionListener(DataLocationChoice choice) {
        this.choice = choice;
    }

    @Override
    public final void OnSelection(int which) {
        choice.onSelection(which);
    }
}
