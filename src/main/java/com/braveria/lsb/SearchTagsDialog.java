package com.braveria.lsb;

/**
 * Handles tag selection for search tags menu.
 */
final class SearchTagsDialog {

    public AccordActivity owner;
    public String[] tagTitles;

    public void onTagSelected(int which) {
        String sItem;
        // With no selection the offsets are clamped to 0, so a tag inserted at the start never
        // gets the @ prefix.
        int iStart = Math.max(owner.fSearchBox.getSelectionStart(), 0);
        int iEnd = Math.max(owner.fSearchBox.getSelectionEnd(), 0);

        // Tags are in brackets.
        sItem = "[" + tagTitles[which].toUpperCase() + "]";

        // Prefix with @ when the tag follows text without a space.
        if (iStart > 0 && owner.fSearchBox.getText().toString().charAt(iStart - 1) != ' ') {
            // For example, the cursor right after a letter turns "[NOUN]" into "@[NOUN]".
            sItem = "@" + sItem;
        }

        // Remove selection if any and replace.
        owner.fSearchBox.getText().replace(Math.min(iStart, iEnd), Math.max(iStart, iEnd), sItem, 0, sItem.length());
    }
}
