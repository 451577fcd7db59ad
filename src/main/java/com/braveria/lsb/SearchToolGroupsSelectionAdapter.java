/*
 * Bridges an OnSettingsSelection callback to SearchToolGroupsDialog, passing the zero-based
 * selected index to onGroupSelected, which stores it plus one.
 */
package com.braveria.lsb;

/**
 * Adapter for OnSettingsSelection callback — delegates to SearchToolGroupsDialog.
 */
final class SearchToolGroupsSelectionAdapter implements OnSettingsSelection {

    final SearchToolGroupsDialog dialog;

    public SearchToolGroupsSelectionAdapter(SearchToolGroupsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void OnSelection(int i) {
        dialog.onGroupSelected(i);
    }
}
