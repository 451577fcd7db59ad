/*
 * Corrects a Greek, Hebrew, Syriac or Arabic keystroke as it enters a TUserText. It switches
 * letters between normal and final forms, merges accents, breathing marks, vowel points and
 * overstrike marks with the characters before them, and reshapes neighbouring letters.
 * CheckAndCorrectGkHebChar is the entry point: it reads the selection's font name and the user
 * settings, then runs the matching correctors one after another on the same character holder. Each
 * corrector first asks GetTextChars for the selection bounds and the two characters on either
 * side. It then rewrites neighbours in place with SetCharacter, replaces the pending character
 * through its VarParameter, or both. Key code 8 is handled as backspace throughout.
 */
package p100Text;

import Remobjects.Elements.System.UnsignedByte;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

/**
 * Groups the per-script correctors; the only state they share is the forText field, which
 * CorrectIota reads instead of taking a text argument.
 */
final class __Global$2 {

    /**
     * Read only by CorrectIota; every other corrector receives its text as a parameter, so this
     * must be assigned before CorrectIota is reached.
     */
    public TUserText forText;

    /**
     * Keeps normalChar and finalChar in step with word ends, so a letter takes its final form only
     * when a word separator follows it. theChar is both input and output: for a typed key it may
     * come back as finalChar; for backspace (code 8) it is left as is and the letter before the
     * deletion is rewritten in the text instead.
     */
    public void CorrectGreekHebrewChar$CorrectGreekFinalCharacter(TUserText forText, byte normalChar, byte finalChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        // The locals are boxed so GetTextChars can hand back the selection bounds and surrounding
        // characters by reference; the zero starting values only seed the holders and are replaced
        // by the unboxing that follows.
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        // Unboxing order mirrors the argument order above: start, end, two characters before the
        // selection, then two after it.
        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        boolean isNextNextGkWordSep = false;
        if ((theChar.Value.byteValue() & 0xff) == 8) { // backspace: fix the sigma before the deleted character

            // Despite its name, this flag tests theNextChar, the character right after the
            // selection, which follows the letter being fixed once the deletion is done.
            isNextNextGkWordSep = evviVel.__Global.IsGkHebWordSeparator(false, (byte) theNextChar);

            // With a collapsed selection the backspace removes the character just before the
            // caret, so the letter to fix is the one before that: prev takes prevPrev's value and
            // selStart steps back so selStart - 1 indexes it. Example: caret at 10 deletes index
            // 9; selStart becomes 9 and any write goes to index 8. With a range selected, the
            // range is what goes, and selStart - 1 already holds the letter.
            if (selEnd - selStart <= 0) { // use the character before the deleted character
                thePrevChar = (byte) thePrevPrevChar;
                --selStart;
            }

            // The two cases exclude each other: a final form with no separator after it becomes
            // normal (the else branch), and a normal form followed by a separator becomes final.
            // Every other character before the deletion is left untouched.
            if (!((thePrevChar == finalChar) && !isNextNextGkWordSep)) {
                if ((thePrevChar == normalChar) && isNextNextGkWordSep) {
                    // previous character now ends a word
                    forText.SetCharacter(selStart - 1, (byte) finalChar);
                }
            } else {
                // previous character is now inside a word
                forText.SetCharacter(selStart - 1, (byte) normalChar);
            }

        } else { // typing a character


            // a normal sigma typed before a word separator becomes a final sigma
            if ((((theChar.Value.byteValue() & 0xff) == normalChar) ? evviVel.__Global.IsGkHebWordSeparator(false, (byte) theNextChar) : false)) {
                // The key is swapped before the previous-character check below, so that check
                // tests finalChar rather than normalChar when deciding whether a separator was
                // typed.
                theChar.Value = UnsignedByte.valueOf(finalChar);
            }


            // now that the current character has been fixed, fix the previous one
            if (evviVel.__Global.IsGkHebWordSeparator(false, (byte) (theChar.Value.byteValue() & 0xff))) {                        // If current character is a word separator
                // fix the case when previous character is a normal sigma and current character is a word separator
                if ((thePrevChar == normalChar)) {
                    // Typing a separator straight after a normal form closes the word, so the
                    // character at selStart - 1, just before the insertion point, is turned into
                    // its final form.
                    forText.SetCharacter(selStart - 1, (byte) finalChar);
                }
            } else {                                    // we're not typing a word separator
                // fix final sigmas within a word
                if ((thePrevChar == finalChar)) {
                    // Any non-separator typed after a final form continues the word, so that final
                    // form at selStart - 1 reverts to normal.
                    forText.SetCharacter(selStart - 1, (byte) normalChar);
                }
            }
        }    // end if not delete end if else group


    }

    /**
     * Merges a simple accent key with what precedes it. FindCorrectAccent gets the two previous
     * characters and the constant true, and returns through its holders the key to use instead and
     * whether the result is a combined glyph.
     */
    public void CorrectGreekHebrewChar$CorrectSimpleGkOverstrike(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        boolean isCombinedAccent = false;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        // The accent holder starts as the typed key, so if FindCorrectAccent leaves it alone the
        // key comes back unchanged.
        VarParameter combinedRef = new VarParameter<Boolean>(Boolean.valueOf(isCombinedAccent));
        VarParameter accentRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
        evviVel.__Global.FindCorrectAccent(thePrevPrevChar, (byte) thePrevChar, true, combinedRef, accentRef);
        isCombinedAccent = ((Boolean) combinedRef.Value).booleanValue();
        theChar.Value = UnsignedByte.valueOf(((UnsignedByte) accentRef.Value).byteValue());
        if (isCombinedAccent) { // combined accent: send a backspace
            // Feeds code 8 through KeyIn with an empty string instead of editing a character with
            // SetCharacter, so the removal goes through the text's own key input.
            forText.KeyIn((byte) 8, "");
        }


    }

    /**
     * Same flow as the simple accent corrector, for breathing marks that do not overstrike. Only
     * the character before the caret is consulted, and FindCorrectNonOverStrikeBreathing takes its
     * holders in key-then-flag order, the reverse of FindCorrectAccent.
     */
    public void CorrectGreekHebrewChar$CorrectNonOverstrikeBreathing(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        boolean isCombinedAccent = false;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        // Seeded with the typed key; whatever the lookup leaves here becomes the new pending
        // character.
        VarParameter accentRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
        VarParameter combinedRef = new VarParameter<Boolean>(Boolean.valueOf(isCombinedAccent));
        evviVel.__Global.FindCorrectNonOverStrikeBreathing((byte) thePrevChar, accentRef, combinedRef);
        theChar.Value = UnsignedByte.valueOf(((UnsignedByte) accentRef.Value).byteValue());
        isCombinedAccent = ((Boolean) combinedRef.Value).booleanValue();
        if (isCombinedAccent) { // combined accent: send a backspace
            forText.KeyIn((byte) 8, "");
        }


    }

    /**
     * Replaces a typed breathing mark with the form FindCorrectBreathing picks for the character
     * before the caret. Only the pending character can change: no text is rewritten and no
     * backspace is sent.
     */
    public void CorrectGreekHebrewChar$CorrectBreathingMark(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        VarParameter accentRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
        // The breathing lookup sees only the immediately preceding character, not the one before
        // it.
        evviVel.__Global.FindCorrectBreathing((byte) thePrevChar, accentRef);
        theChar.Value = UnsignedByte.valueOf(((UnsignedByte) accentRef.Value).byteValue());


    }

    /**
     * Picks the iota form for the typed key from the two previous characters through
     * FindCorrectIota, passing true as its third argument. There is no text parameter: the text
     * comes from the forText field, and CheckAndCorrectGkHebChar calls this without passing its
     * own text argument along.
     */
    public void CorrectGreekHebrewChar$CorrectIota(@ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        // Every later step in this method uses this copy of the field.
        TUserText forText = this.forText;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        VarParameter accentRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
        // The result replaces the pending key only; nothing in the text is edited.
        evviVel.__Global.FindCorrectIota(thePrevPrevChar, (byte) thePrevChar, true, accentRef);
        theChar.Value = UnsignedByte.valueOf(((UnsignedByte) accentRef.Value).byteValue());


    }

    /**
     * Hebrew counterpart of the Greek final-letter corrector for one normal/final pair. It looks
     * one character further back on backspace and lets vowel points sit between a letter and the
     * word end. Most rewrites go to CorrectHebrewConsonantAndVowelChar with fixCaf, the position,
     * the ordered pair and the two previous characters.
     */
    public void CorrectGreekHebrewChar$CorrectHebrewFinalCharacter(TUserText forText, byte normalChar, byte finalChar, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();
        boolean fixCaf = false;
        // fixCaf is true only for the pair whose normal form is 0x6B, which is the caf call in
        // CheckAndCorrectGkHebChar; the helper receives the flag on every call.
        fixCaf = (normalChar == (byte) 0x6B);


        if ((theChar.Value.byteValue() & 0xff) == 8) { // backspace: fix the letter before the deleted character
            // Collapsed selection: the deleted character sits at selStart - 1, so both context
            // characters move one step back. The new prevPrev is read from selStart - 3 before
            // selStart is decremented. Example: caret at 10 deletes index 9; prev becomes the
            // character at 8, prevPrev is read from 7, and selStart becomes 9.
            if (selEnd - selStart <= 0) { // use the characters before the deleted character
                byte deletePrevPrevChar = forText.GetCharacter(selStart - 3);
                selStart--;
                thePrevChar = (byte) thePrevPrevChar;
                thePrevPrevChar = deletePrevPrevChar;
            }

            // If the character before the letter is a separator, nothing is rewritten on
            // backspace; otherwise the letter is checked against what now follows it.
            if (!evviVel.__Global.IsGkHebWordSeparator(true, (byte) thePrevPrevChar)) {
                // The pair order sets the direction: normal then final when a separator now
                // follows, final then normal when more of the word follows; all other arguments
                // are the same in both calls.
                if (evviVel.__Global.IsGkHebWordSeparator(true, (byte) theNextChar)) {         // the letter now ends a word
                    __Global.CorrectGreekHebrewChar$CorrectHebrewConsonantAndVowelChar(forText, fixCaf, (short) selStart, (byte) normalChar, (byte) finalChar, (byte) thePrevChar, (byte) thePrevPrevChar);
                } else {                                    // the letter is inside a word
                    __Global.CorrectGreekHebrewChar$CorrectHebrewConsonantAndVowelChar(forText, fixCaf, (short) selStart, (byte) finalChar, (byte) normalChar, (byte) thePrevChar, (byte) thePrevPrevChar);
                }
            }
        } else {
            // insert the proper character
            if (evviVel.__Global.IsHebrewVowel((byte) (theChar.Value.byteValue() & 0xff))) { // we're typing a vowel
                // A vowel point typed after a final form with more text after it means the word
                // goes on, so the final form at selStart - 1 reverts to normal. A vowel before a
                // separator leaves the letter alone, and other letters are not touched here.
                if (!evviVel.__Global.IsGkHebWordSeparator(true, (byte) theNextChar) && (thePrevChar == finalChar)) {
                    // a vowel after a final letter inside a word: use the normal letter
                    forText.SetCharacter(selStart - 1, (byte) normalChar);
                }
            } else {
                // Non-vowel keys go through the helper: a typed separator pushes the previous
                // letter toward final, any other key toward normal. The test uses the key as
                // typed, since the key itself is only changed after this block.
                if (evviVel.__Global.IsGkHebWordSeparator(true, (byte) (theChar.Value.byteValue() & 0xff))) {                              // If current character is a word separator
                    // the previous letter ends a word
                    __Global.CorrectGreekHebrewChar$CorrectHebrewConsonantAndVowelChar(forText, fixCaf, (short) selStart, (byte) normalChar, (byte) finalChar, (byte) thePrevChar, (byte) thePrevPrevChar);
                } else {                                    // we're not typing a word separator
                    // fix final letters within a word
                    __Global.CorrectGreekHebrewChar$CorrectHebrewConsonantAndVowelChar(forText, fixCaf, (short) selStart, (byte) finalChar, (byte) normalChar, (byte) thePrevChar, (byte) thePrevPrevChar);
                }
            }
            // A normal form typed right before a separator becomes final, unless a separator
            // precedes it too, so a one-letter word keeps its normal form. Because this runs after
            // the previous-letter fix, that fix still saw the original key.
            if ((((theChar.Value.byteValue() & 0xff) == normalChar) ? evviVel.__Global.IsGkHebWordSeparator(true, (byte) theNextChar) : false) && !evviVel.__Global.IsGkHebWordSeparator(true, (byte) (thePrevChar))) { // a normal letter typed before a word separator
                // use the final form of the typed letter
                theChar.Value = UnsignedByte.valueOf(finalChar);
            }

        }
    }

    /**
     * Checks whether a Hebrew vowel may follow the previous characters and, if so, swaps the typed
     * vowel for the form CorrectExactHebrewVowel chooses; if not, it beeps and the key stays as
     * typed. The text itself is not edited here.
     */
    public void CorrectGreekHebrewChar$CorrectHebrewVowel(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        int vowelCode = 0;
        int overstrikeCode = 0;
        VarParameter prevPrevVowelRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevVowelRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        // CanAddHebrewVowel receives prevPrev and prev by reference and may rewrite both; the
        // rewritten prev becomes overstrikeCode, the base for the exact-vowel lookup. Masking with
        // 0xFF keeps codes in 0..255, so a byte such as 0xC8 reads as 200 rather than -56.
        boolean addVowel = evviVel.__Global.CanAddHebrewVowel(prevPrevVowelRef, prevVowelRef);
        vowelCode = 0xFF & ((UnsignedByte) prevPrevVowelRef.Value).byteValue();
        overstrikeCode = 0xFF & ((UnsignedByte) prevVowelRef.Value).byteValue();
        if (addVowel) {
            VarParameter vowelRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) overstrikeCode));
            VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
            evviVel.__Global.CorrectExactHebrewVowel(vowelRef, chRef);
            overstrikeCode = 0xFF & ((UnsignedByte) vowelRef.Value).byteValue();
            theChar.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
        } else {
            // The beep is the only feedback on a rejected vowel; theChar is not touched on this
            // path.
            lanroRo.__Global.OTBeep(10);
        }


    }

    /**
     * Same flow as the vowel corrector, for dagesh: CanAddDagesh decides from the two previous
     * characters and may update them. The updated previous character, consonantCode, is the base
     * CorrectExactHebrewDagesh uses to replace the typed key, and a refusal beeps with the key
     * left as typed.
     */
    public void CorrectGreekHebrewChar$CorrectDagesh(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        int daggedCode = 0;
        int consonantCode = 0;
        VarParameter dageshRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
        VarParameter consRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
        // Both holders are seeded from the surrounding characters and read back after the call,
        // whether or not the dagesh is allowed.
        boolean addCharDagesh = evviVel.__Global.CanAddDagesh(dageshRef, consRef);
        daggedCode = 0xFF & ((UnsignedByte) dageshRef.Value).byteValue();
        consonantCode = 0xFF & ((UnsignedByte) consRef.Value).byteValue();
        if (addCharDagesh) {
            VarParameter dageshRef1 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) consonantCode));
            VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
            evviVel.__Global.CorrectExactHebrewDagesh(dageshRef1, chRef);
            consonantCode = 0xFF & ((UnsignedByte) dageshRef1.Value).byteValue();
            theChar.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
        } else {
            lanroRo.__Global.OTBeep(10);
        }


    }

    /**
     * Keeps holem marks consistent around the caret. CheckAndCorrectGkHebChar calls this for every
     * key while the Hebrew accent setting is on, not only for holem keys, so the two helpers
     * receive every key. Backspace shifts the context back and hands the text and adjusted
     * position to FixDeletedHolem; any other key goes to FixNextHolem, which may replace the typed
     * key.
     */
    public void CorrectGreekHebrewChar$CorrectHolem(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        short selStart = 0;
        short selEnd = 0;
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) thePrevPrevChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) thePrevChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) theNextNextChar));
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        if ((theChar.Value.byteValue() & 0xff) == 8) { // backspace
            if (selEnd - selStart <= 0) { // use the characters before the deleted character
                thePrevChar = (byte) thePrevPrevChar;
                // selStart - 1 - 1 - 1 is selStart - 3, read before the decrement, so it is the
                // character two before the deleted one. Example: caret at 10 deletes 9; prev
                // becomes index 8 and prevPrev comes from index 7.
                thePrevPrevChar = forText.GetCharacter(selStart - 1 - 1 - 1);
                selStart--;
            }

            // Receives the neighbours on both sides, since a deletion can change what a holem sits
            // between.
            __Global.FixDeletedHolem(forText, (short) selStart, (byte) theNextChar, (byte) theNextNextChar, (byte) thePrevChar, (byte) thePrevPrevChar);
        } else {
            VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
            // On a typed key only the previous two characters and the next one are passed, with
            // the key itself by reference.
            __Global.FixNextHolem(forText, (byte) thePrevChar, (byte) thePrevPrevChar, (byte) theNextChar, chRef);
            theChar.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
        }
    }

    /**
     * Handles only keys IsRosettaOverstrike accepts. The previous character and the key go to
     * CorrectRosettaOverstrike, and the key it returns replaces the typed one; any other key
     * passes straight through without the text being read.
     */
    public void CorrectGreekHebrewChar$FixRosettaOverstrike(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        if (evviVel.__Global.IsRosettaOverstrike((byte) (theChar.Value.byteValue() & 0xff))) {
            VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
            VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
            VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
            VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
            VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
            VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
            __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

            selStart = ((Short) startRef.Value).shortValue();
            selEnd = ((Short) endRef.Value).shortValue();
            thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
            thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
            theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
            theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


            int overCode = 0;
            overCode = 0xFF & thePrevChar;
            VarParameter prevOverRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) overCode));
            VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
            // The previous character is passed by reference, but only the returned key is carried
            // back to the caller; the text is not written.
            evviVel.__Global.CorrectRosettaOverstrike(prevOverRef, chRef);
            overCode = 0xFF & ((UnsignedByte) prevOverRef.Value).byteValue();
            theChar.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
        }
    }

    /**
     * Same shape as the Rosetta corrector: gated on IsUncialDiacritic and resolved by
     * CorrectSylvanusOverstrike from the previous character and the key.
     */
    public void CorrectGreekHebrewChar$FixSylvanusOverstrike(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar) {
        short selStart = 0;
        short selEnd = 0;
        byte thePrevPrevChar = 0;
        byte thePrevChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        // Keys that fail this test leave theChar exactly as given and skip GetTextChars entirely.
        if (evviVel.__Global.IsUncialDiacritic((byte) (theChar.Value.byteValue() & 0xff))) {
            VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
            VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
            VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevPrevChar));
            VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(thePrevChar));
            VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
            VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
            __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

            selStart = ((Short) startRef.Value).shortValue();
            selEnd = ((Short) endRef.Value).shortValue();
            thePrevPrevChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
            thePrevChar = ((UnsignedByte) prevRef.Value).byteValue();
            theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
            theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


            int overCode = 0;
            overCode = 0xFF & thePrevChar;
            VarParameter prevOverRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) overCode));
            VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
            evviVel.__Global.CorrectSylvanusOverstrike(prevOverRef, chRef);
            overCode = 0xFF & ((UnsignedByte) prevOverRef.Value).byteValue();
            theChar.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
        }
    }

    /**
     * Reshapes Syriac or Arabic letters from context, which may rewrite up to two characters
     * before the caret, two after it, and the typed key. isArabic picks CorrectArabicCharacters,
     * which can also change the character two after; CorrectSyriacCharacters gets that character
     * by value, so for Syriac only one following character can change. A 0x20 (space) returned for
     * a neighbour means leave that neighbour alone, so these corrections never write a space.
     */
    public void CorrectGreekHebrewChar$FixSyriacArabicOverstrike(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> theChar, boolean isArabic) {
        short selStart = 0;
        short selEnd = 0;
        byte priorPriorChar = 0;
        byte priorChar = 0;
        byte theNextChar = 0;
        byte theNextNextChar = 0;
        short nextNextChar = 0;
        short nextChar = 0;
        short newNextNextChar = 0;
        short newNextChar = 0;
        short newPriorChar = 0;
        boolean usePriorPrior = false;
        VarParameter startRef = new VarParameter<Short>(Short.valueOf(selStart));
        VarParameter endRef = new VarParameter<Short>(Short.valueOf(selEnd));
        VarParameter prevPrevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(priorPriorChar));
        VarParameter prevRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(priorChar));
        VarParameter nextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextChar));
        VarParameter nextNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf(theNextNextChar));
        __Global.CorrectGreekHebrewChar$GetTextChars(forText, startRef, endRef, prevPrevRef, prevRef, nextRef, nextNextRef);

        selStart = ((Short) startRef.Value).shortValue();
        selEnd = ((Short) endRef.Value).shortValue();
        priorPriorChar = ((UnsignedByte) prevPrevRef.Value).byteValue();
        priorChar = ((UnsignedByte) prevRef.Value).byteValue();
        theNextChar = ((UnsignedByte) nextRef.Value).byteValue();
        theNextNextChar = ((UnsignedByte) nextNextRef.Value).byteValue();


        // Codes are widened to short and masked so the comparisons below work on 0..255 like the
        // masked helper outputs; for example byte 0xD0 becomes 208 on both sides instead of a
        // negative value on one.
        short priorPriorCode = (short) (priorPriorChar & 0xff);
        short priorCode = (short) (priorChar & 0xff);
        nextChar = (short) (theNextChar & 0xff);
        nextNextChar = (short) (theNextNextChar & 0xff);
        // Defaults to no change, so the final check skips the second following character unless
        // the Arabic helper alters it.
        newNextNextChar = nextNextChar;


        if ((theChar.Value.byteValue() & 0xff) == 8) { // backspace
            // Collapsed selection, as in the Hebrew correctors: the character being deleted is at
            // selStart - 1, priorCode becomes the one before it, and priorPriorCode is read from
            // selStart - 3. After the decrement, selStart - 1 and selStart - 2 address these two.
            if (selEnd - selStart <= 0) { // use the characters before the deleted character
                priorCode = priorPriorCode;
                priorPriorCode = forText.GetCharacter(selStart - 3);
                selStart--;
            }

            // On backspace the letter to reshape is the remaining one before the deletion, so it
            // goes in the character slot, with priorPriorCode before it and a space in the slot
            // before that.
            VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) priorCode));
            VarParameter newPriorRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) newPriorChar));
            VarParameter newNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) newNextChar));
            VarParameter usePriorRef = new VarParameter<Boolean>(Boolean.valueOf(usePriorPrior));
            if (isArabic) {                       // get the new characters, with a space before the prior characters
                VarParameter nextNextRef2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) nextNextChar));
                // The Arabic helper takes the second following character by reference and may
                // change it; it is unboxed right after the call.
                evviVel.__Global.CorrectArabicCharacters((byte) 0x20, (byte) priorPriorCode, (byte) nextChar, nextNextRef2, chRef, newPriorRef, newNextRef, usePriorRef);
                newNextNextChar = (short) (((UnsignedByte) nextNextRef2.Value).byteValue() & 0xff);
            } else {
                evviVel.__Global.CorrectSyriacCharacters((byte) 0x20, (byte) priorPriorCode, (byte) nextChar, (byte) nextNextChar, chRef, newPriorRef, newNextRef, usePriorRef);
            }

            short correctedPriorChar = (short) (((UnsignedByte) chRef.Value).byteValue() & 0xff);
            newPriorChar = (short) (((UnsignedByte) newPriorRef.Value).byteValue() & 0xff);
            newNextChar = (short) (((UnsignedByte) newNextRef.Value).byteValue() & 0xff);
            // A write happens only when the helper's answer differs from the current character, so
            // an unchanged result makes no SetCharacter call.
            if (correctedPriorChar != priorCode) { // change the character just before the current spot
                forText.SetCharacter(selStart - 1, (byte) correctedPriorChar);
            }
            // The second-before character is written only if the answer is neither the space
            // no-change value nor what is already there.
            if ((newPriorChar != 0x20) && (newPriorChar != priorPriorCode)) { // change the character 2 before the current spot
                forText.SetCharacter(selStart - 2, (byte) newPriorChar);
            }
        } else {
            VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (theChar.Value.byteValue() & 0xff)));
            VarParameter newPriorRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) newPriorChar));
            VarParameter newNextRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) newNextChar));
            VarParameter usePriorRef = new VarParameter<Boolean>(Boolean.valueOf(usePriorPrior));
            if (isArabic) {                              // get the new characters
                VarParameter nextNextRef2 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) nextNextChar));
                evviVel.__Global.CorrectArabicCharacters((byte) priorPriorCode, (byte) priorCode, (byte) nextChar, nextNextRef2, chRef, newPriorRef, newNextRef, usePriorRef);
                newNextNextChar = (short) (((UnsignedByte) nextNextRef2.Value).byteValue() & 0xff);
            } else {                       // get the new characters
                evviVel.__Global.CorrectSyriacCharacters((byte) priorPriorCode, (byte) priorCode, (byte) nextChar, (byte) nextNextChar, chRef, newPriorRef, newNextRef, usePriorRef);
            }
            // The reshaped typed key goes back to the caller; the neighbour results are applied
            // below.
            theChar.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
            newPriorChar = (short) (((UnsignedByte) newPriorRef.Value).byteValue() & 0xff);
            newNextChar = (short) (((UnsignedByte) newNextRef.Value).byteValue() & 0xff);
            usePriorPrior = ((Boolean) usePriorRef.Value).booleanValue();

            // usePriorPrior from the helper chooses where the replacement goes: true writes two
            // before the caret (selStart - 2), false the one just before (selStart - 1). Unlike
            // the backspace branch, there is no check against the existing character.
            if ((newPriorChar != 0x20)) { // change a character before the current spot
                if (usePriorPrior) {
                    forText.SetCharacter(selStart - 2, (byte) newPriorChar);
                } else {
                    forText.SetCharacter(selStart - 1, (byte) newPriorChar);
                }
            }
        }    // end if not delete end if else group

        // Following characters start at selEnd, the first index past the selection, so selEnd and
        // selEnd + 1 are the next and next-next characters in both branches.
        if ((nextChar != newNextChar) && (newNextChar != 0x20)) { // change the character after, if it needs to be different
            forText.SetCharacter(selEnd, (byte) newNextChar);
        }
        // For Syriac, newNextNextChar still equals nextNextChar, so this write can only come from
        // the Arabic helper.
        if ((nextNextChar != newNextNextChar) && (newNextNextChar != 0x20)) { // change the character 2 after, if it needs to be different
            forText.SetCharacter(selEnd + 1, (byte) newNextNextChar);
        }

    }

    /**
     * Entry point for each keystroke. It reads the font of the selection and runs the correctors
     * that font needs, gated by autoGkHebEnding and autoGkHebAccents in
     * p030Settings.__Global.gDefault; because the six names compared are distinct, at most one
     * font branch runs. c is refreshed after every step, so each step works on the key the one
     * before produced. For example, in the Greek branch a key turned final by the ending fix is
     * what the accent tests then see.
     */
    public void CorrectGreekHebrewChar$CheckAndCorrectGkHebChar(TUserText forText, @ValueTypeParameter VarParameter<UnsignedByte> c) {
        String currentFName = null;

        TText fAText = forText.fAText;
        VarParameter fontRef = new VarParameter<String>(currentFName);
        // The holder starts as null, so currentFName stays null if GetSelCharFont leaves it
        // unassigned.
        fAText.GetSelCharFont(fontRef);
        currentFName = (String) fontRef.Value;

        // This branch passes 0x73 and 0xA7 as the normal/final pair to the Greek final-letter
        // corrector.
        if (Remobjects.Elements.System.__Global.op_Equality(currentFName, "Helena")) {
            if (p030Settings.__Global.gDefault.autoGkHebEnding) {
                VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$CorrectGreekFinalCharacter(forText, (byte) 0x73, (byte) 0xA7, chRef);
                c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
            }
            // The four accent tests are separate ifs rather than else-if, so a key changed by one
            // test is checked again by the ones after it.
            if (p030Settings.__Global.gDefault.autoGkHebAccents) { // fix accents
                if (evviVel.__Global.IsSimpleGkOverstrike((byte) (c.Value.byteValue() & 0xff))) {
                    VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                    CorrectGreekHebrewChar$CorrectSimpleGkOverstrike(forText, chRef);
                    c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
                }
                if (evviVel.__Global.IsSimpleBreathingMark((byte) (c.Value.byteValue() & 0xff))) { // fix non-overstrike breathing marks
                    VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                    CorrectGreekHebrewChar$CorrectNonOverstrikeBreathing(forText, chRef);
                    c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
                }
                if (evviVel.__Global.IsBreathingMark((byte) (c.Value.byteValue() & 0xff))) { // fix breathing marks
                    VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                    CorrectGreekHebrewChar$CorrectBreathingMark(forText, chRef);
                    c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
                }
                // CorrectIota takes only the key; the text it uses comes from the forText field,
                // not from this method's forText argument.
                if (evviVel.__Global.IsIota((byte) (c.Value.byteValue() & 0xff))) { // fix iota subscripts
                    VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                    CorrectGreekHebrewChar$CorrectIota(chRef);
                    c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
                }
            }    // end if correct accents
        }    // end if Helena font



        if (Remobjects.Elements.System.__Global.op_Equality(currentFName, "Yehudit")) {
            // Five pairs run in a fixed order, each on the key the previous call returned. On
            // backspace all five run their backspace handling against the same text, one after
            // another.
            if (p030Settings.__Global.gDefault.autoGkHebEnding) {
                VarParameter mRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$CorrectHebrewFinalCharacter(forText, (byte) 0x6D, (byte) 0x4D, mRef); // letter mem
                c.Value = UnsignedByte.valueOf(((UnsignedByte) mRef.Value).byteValue());
                VarParameter nRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$CorrectHebrewFinalCharacter(forText, (byte) 0x6E, (byte) 0x4E, nRef); // letter nun
                c.Value = UnsignedByte.valueOf(((UnsignedByte) nRef.Value).byteValue());
                VarParameter pRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$CorrectHebrewFinalCharacter(forText, (byte) 0x70, (byte) 0x50, pRef); // letter p
                c.Value = UnsignedByte.valueOf(((UnsignedByte) pRef.Value).byteValue());
                VarParameter xRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$CorrectHebrewFinalCharacter(forText, (byte) 0x78, (byte) 0x58, xRef); // letter x
                c.Value = UnsignedByte.valueOf(((UnsignedByte) xRef.Value).byteValue());
                VarParameter kRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$CorrectHebrewFinalCharacter(forText, (byte) 0x6B, (byte) 0x4B, kRef); // letter caf
                c.Value = UnsignedByte.valueOf(((UnsignedByte) kRef.Value).byteValue());
            }
            // Vowel and dagesh fixes run only for their own kinds of key, while CorrectHolem below
            // runs for every key, backspace included.
            if (p030Settings.__Global.gDefault.autoGkHebAccents) { // fix Hebrew vowels
                if (evviVel.__Global.IsHebrewVowel((byte) (c.Value.byteValue() & 0xff))) {
                    VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                    CorrectGreekHebrewChar$CorrectHebrewVowel(forText, chRef);
                    c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
                }
                if (evviVel.__Global.CharIsDagesh((byte) (c.Value.byteValue() & 0xff))) {
                    VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                    CorrectGreekHebrewChar$CorrectDagesh(forText, chRef);
                    c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
                }
                // Always fix holem
                VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$CorrectHolem(forText, chRef);
                c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
            }    // end if correct vowels
        }    // end if Yehudit font
        if ((Remobjects.Elements.System.__Global.op_Equality(currentFName, "Rosetta"))) { // Fix Rosetta overstrike
            if (p030Settings.__Global.gDefault.autoGkHebAccents) {
                VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$FixRosettaOverstrike(forText, chRef);
                c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
            }
        }
        if ((Remobjects.Elements.System.__Global.op_Equality(currentFName, "Sylvanus"))) { // Fix Sylvanus overstrike
            if (p030Settings.__Global.gDefault.autoGkHebAccents) {
                VarParameter chRef = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                CorrectGreekHebrewChar$FixSylvanusOverstrike(forText, chRef);
                c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef.Value).byteValue());
            }
        }

        if ((Remobjects.Elements.System.__Global.op_Equality(currentFName, "Peshitta"))) { // Fix Peshitta overstrike
            if (p030Settings.__Global.gDefault.autoGkHebAccents) {
                VarParameter chRef3 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                // false selects the Syriac rules, so only one character after the caret can be
                // changed.
                CorrectGreekHebrewChar$FixSyriacArabicOverstrike(forText, chRef3, false);
                c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef3.Value).byteValue());
            }
        }

        if ((Remobjects.Elements.System.__Global.op_Equality(currentFName, "Salaam"))) { // Fix Salaam overstrike
            if (p030Settings.__Global.gDefault.autoGkHebAccents) {
                VarParameter chRef3 = new VarParameter<UnsignedByte>(UnsignedByte.valueOf((byte) (c.Value.byteValue() & 0xff)));
                // true selects the Arabic rules, which may also change the character two after the
                // caret.
                CorrectGreekHebrewChar$FixSyriacArabicOverstrike(forText, chRef3, true);
                c.Value = UnsignedByte.valueOf(((UnsignedByte) chRef3.Value).byteValue());
            }
        }


    }

    public __Global$2() {}
}
