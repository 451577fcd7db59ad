package com.braveria.lsb;

import java.util.ArrayList;

/**
 * Handles command selection for search commands menu.
 */
final class SearchCommandsDialog {

    public AccordActivity owner;
    public String[] commandTitles;
    public ArrayList<Integer> commandValuesList;

    public void onCommandSelected(int which) {
        int iScanOffset = -1;
        boolean bIsCommandSquareBracket = false;
        Integer commandKey;

        String sItem = null;
        // With no selection the offsets are -1. Clamping to 0 puts the insertion at the start.
        int iStart = Math.max(owner.fSearchBox.getSelectionStart(), 0);
        int iEnd = Math.max(owner.fSearchBox.getSelectionEnd(), 0);
        boolean bDotCommand = false;
        
        // Command value 8 gets no inserted text.
        if (which <= commandValuesList.size()) {
            commandKey = commandValuesList.get(which);
            bDotCommand = commandKey == null || commandKey != 8;
        }
        
        if (bDotCommand) {
            // Command values below 8 are built-ins and get angle brackets. All others get square
            // brackets.
            boolean bIsBuiltIn = (commandKey = commandValuesList.get(which)) != null && commandKey < 8;
            
            // Wrap it in angles if it's a builtin, square brackets otherwise
            String sNewBefore = bIsBuiltIn ? "<" : "[";
            String sNewEnd = bIsBuiltIn ? ">" : "]";
            bIsCommandSquareBracket = !bIsBuiltIn;

            // Is this a special case?
            commandKey = commandValuesList.get(which);
            // iScanOffset counts the characters after the "?" minus one. For example, "<AB ?
            // WORDS>" has length 12, so the "?" is at 12 - 7 - 1 = 4.
            if (commandKey != null && commandKey == 7) {
                sItem = sNewBefore + commandTitles[which].toUpperCase() + " ? WORDS" + sNewEnd;
                iScanOffset = 7;
            } else if (commandKey != null
                    && (commandKey == 16 || commandKey == 15 || commandKey == 17 || commandKey == 19)) {
                // For example, "[AB ?]" has length 6, so the "?" is at 6 - 1 - 1 = 4.
                sItem = sNewBefore + commandTitles[which].toUpperCase() + " ?" + sNewEnd;
                iScanOffset = 1;
            } else {
                sItem = sNewBefore + commandTitles[which].toUpperCase() + sNewEnd;
            }
        }
        
        // Remove selection if any and replace.
        if (sItem != null) {
            owner.fSearchBox.getText().replace(Math.min(iStart, iEnd), Math.max(iStart, iEnd), sItem, 0, sItem.length());
        }

        // Now set the selection to the appropriate token: the "?" for special cases,
        // the closing bracket for other square bracket commands.
        commandKey = commandValuesList.get(which);
        boolean bIsSpecialCase = commandKey != null
                && (commandKey == 7 || commandKey == 16 || commandKey == 15 || commandKey == 17 || commandKey == 19);
        if (bIsSpecialCase) {
            iStart += sItem.length() - iScanOffset - 1;
            owner.fSearchBox.setSelection(iStart, iStart + 1);
        } else if (bIsCommandSquareBracket) {
            // Other square-bracket commands get a one-character selection on the closing bracket.
            iStart += sItem.length() - 1;
            owner.fSearchBox.setSelection(iStart, iStart + 1);
        }

        // Focus is taken first. Showing the keyboard is posted, so it runs after this handler
        // returns.
        owner.fSearchBox.setFocusableInTouchMode(true);
        owner.fSearchBox.requestFocus();
        owner.fSearchBox.post(new ShowKeyboardRunnable(this));
    }

    /**
     * Show the keyboard after posting the search bar.
     */
    public void showKeyboard() {
        aldaLia.__Global.ShowKeyboard(owner, owner.fSearchBox);
    }
}
