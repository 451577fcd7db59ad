/*
 * Bridges an OnSettingsSelection callback to SearchCommandsDialog, passing the selected index
 * unchanged to onCommandSelected, which edits the search box from it.
 */
package com.braveria.lsb;

/**
 * Adapter for OnSettingsSelection callback — delegates to SearchCommandsDialog.
 */
final class SearchCommandsSelectionAdapter implements OnSettingsSelection {

    final SearchCommandsDialog dialog;

    public SearchCommandsSelectionAdapter(SearchCommandsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void OnSelection(int i) {
        dialog.onCommandSelected(i);
    }
}
