/*
 * Bridges an OnSettingsSelection callback to SearchModulesDialog, handing the selected index
 * straight to onModuleSelected, which indexes shortTitles with it.
 */
package com.braveria.lsb;

/**
 * Adapter for OnSettingsSelection callback — delegates to SearchModulesDialog.
 */
final class SearchModulesSelectionAdapter implements OnSettingsSelection {

    final SearchModulesDialog dialog;

    public SearchModulesSelectionAdapter(SearchModulesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void OnSelection(int i) {
        dialog.onModuleSelected(i);
    }
}
