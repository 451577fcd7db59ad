/*
 * Removes from selectedText every character that evviVel's checks class as a Hebrew vowel,
 * diacritic or cantillation mark, then replaces selectedText with what remains. The text must be
 * set before the call.
 */
package com.braveria.lsb;

import zenroVio.TCharArray;

// Strip Hebrew non-letter characters from the selected text.
final class HebrewTextStripper {
    public String selectedText;

    public HebrewTextStripper() {}

    public void stripHebrewNonLetters() {
        byte theChar;

        TCharArray theChars = new TCharArray(selectedText.length());
        theChars.StringToCharArray(selectedText);
        // Walks from the last index down to the first, so removing a character never shifts an
        // index still to be visited. Empty text skips the loop.
        int iCur = theChars.NumChars() - 1;
        if (iCur >= 0) {
            while (true) {
                theChar = theChars.CharAtIndex(iCur);
                if (evviVel.__Global.IsHebrewVowel(theChar)
                    || evviVel.__Global.IsHebrewDiacritic(theChar)
                    || evviVel.__Global.IsHebrewCantillation(theChar)) {
                    theChars.RemoveACharAtIndex(iCur, false);
                }
                // The post-decrement turns index 0 into -1 after it has been checked, which ends
                // the loop.
                if (iCur-- == 0) {
                    iCur = -1;
                }
                if (iCur == -1) {break;}
            }
        }
        selectedText = theChars.CharArrayToString(0, theChars.NumChars());
    }
}
