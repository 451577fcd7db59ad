/*
 * Passes each OnSettingsSelection index to SearchTagsDialog.onTagSelected, which inserts the
 * matching tag title in brackets at the search box selection.
 */
package com.braveria.lsb;

/**
 * Adapter for OnSettingsSelection callback — delegates to SearchTagsDialog.
 */
final class SearchTagsSelectionAdapter implements OnSettingsSelection {

    final SearchTagsDialog dialog;

    public SearchTagsSelectionAdapter(SearchTagsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void OnSelection(int i) {
        dialog.onTagSelected(i);
    }
}
