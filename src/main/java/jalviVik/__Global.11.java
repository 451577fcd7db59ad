package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import zalviVan.TFile;
import p205Version.THelpStyleArray;

public class __Global {
    /**
     * Strips a leading verse reference line from a note's text when it looks like "Book
     * chapter:verse". Styles and hyperlinks are shifted to match the removal. If any test fails,
     * nothing is changed.
     */
    static void StripInitReference(TCharArray theChars, THelpStyleArray oldStyles, AcArrayList<HyperInfoRec> oldHyper, @ValueTypeParameter VarParameter<Integer> lastChar,
                            @ValueTypeParameter VarParameter<Integer> nDataStyles, @ValueTypeParameter VarParameter<Integer> nDataHyper, @ValueTypeParameter VarParameter<Integer> iVerse, TUserNotes oldNotes) {
        int i = 0;
        short verseEnd = 0;
        String sVerse = null;
        boolean ok = false;
        boolean found = false;
        int iChar = 0;
        short colonPos = 0;
        int adjustedStart = 0;
        // find the end of the leading reference line
        while (!(iChar >= lastChar.Value) && !found) {
            found = (theChars.CharAtIndex(iChar) == 13);
            if (!found) {
                iChar++;
            }
        }
        // The reference line must be under 12 characters, up to the first carriage return. If
        // there is no carriage return, the whole text counts, so only texts shorter than 12
        // characters can pass.
        ok = (iChar < 12);
        if (ok) {
            verseEnd = (short) iChar;
            found = false;
            // skip the carriage returns that follow the reference
            while (!(iChar >= lastChar.Value) && !found) {
                found = !(theChars.CharAtIndex(iChar) == 13);
                if (!found) {
                    iChar++;
                }
            }
            sVerse = theChars.CharArrayToString(0, verseEnd);
            char theChar = lanroRo.__Global.StrChar(sVerse, 1);
            // A leading digit, such as the book number in "1 John 3:16", is dropped before blanks
            // are stripped. Once the blanks are stripped, the single-space test below can then
            // pass for numbered books too.
            if (theChar >= '0' && theChar <= '9') {
                {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        zenroVio.__Global.DELETE(_refObj_sVerse, 1, 1); sVerse = (String)_refObj_sVerse.Value; }
            }
            {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        caltaNex.__Global.StripBlanks(_refObj_sVerse);
        sVerse = (String) _refObj_sVerse.Value; }
            // POS and DELETE use 1-based positions and POS returns 0 when the character is absent.
            // The reference must contain exactly one space: everything up to and including it is
            // removed, and no second space may remain. For example, "Gen 1:3" has its space at 4,
            // which leaves "1:3".
            i = (short) zenroVio.__Global.POS(' ', sVerse);
            ok = (i > 0);
            if (ok) {
                {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        zenroVio.__Global.DELETE(_refObj_sVerse, 1, i); sVerse = (String)_refObj_sVerse.Value; }
                ok = ((short) zenroVio.__Global.POS(' ', sVerse) == 0);
            }
        }
        if (ok) {
            // The chapter and verse separator may be ':' or, failing that, '.'. Everything through
            // the separator is removed, so "1:3" leaves "3".
            colonPos = (short) zenroVio.__Global.POS(':', sVerse);
            ok = (colonPos > 0);
            if (!ok) {
                colonPos = (short) zenroVio.__Global.POS('.', sVerse);
                ok = (colonPos > 0);
            }
        }
        if (ok) {
            {
                        VarParameter _refObj_sVerse = new VarParameter(sVerse);
                        zenroVio.__Global.DELETE(_refObj_sVerse, 1, colonPos); sVerse = (String)_refObj_sVerse.Value; }
            // An empty remainder keeps ok false, because the digit loop below never runs. The text
            // is only altered when the part after the separator is nonempty and all digits.
            ok = (sVerse.length() > 0);
            // the verse number after the separator must be all digits
            {int verseLength = sVerse.length();
            for (i = 0; i < verseLength; i++) {
            {
                char verseChar = sVerse.charAt(i);
{
                    ok = (verseChar >= '0') && (verseChar <= '9');
                    if (!ok) {
                        break;
                    }
}
	}
}}
            if (ok) {
                // iChar now counts the reference line plus the carriage returns after it. For "Gen
                // 1:3" followed by two returns, verseEnd is 7 and iChar is 9, so 9 characters are
                // removed from the front.
                theChars.RemoveCharsAtIndex(0, iChar, true);
                for (i = 1; i <= nDataStyles.Value; i++) {
                    // Style starts are 1-based indexes into oldStyles and are moved back by the
                    // removed length. A style that began inside the removed reference is clamped
                    // to start at 0.
                    adjustedStart = oldStyles.StartCharAtIndex(i) - iChar;
                    if (adjustedStart < 0) {
                        adjustedStart = 0;
                    }
                    oldStyles.SetStartCharAtIndex(adjustedStart, i);
                }
                nDataStyles.Value = nDataStyles.Value - 1;
                // Each hyperlink entry is copied one slot down, which drops the first entry. Its
                // positions are moved back by the removed length, and the start is clamped at 0.
                // The positions are stored as shorts.
                for (i = 1; i <= nDataHyper.Value - 1; i++) {
                    oldHyper.set(i - 1, oldHyper.get(i + 1 - 1));
                    oldHyper.get(i - 1).hStartChar = (short) (oldHyper.get(i - 1).hStartChar - iChar);
                    if (oldHyper.get(i - 1).hStartChar < 0) {
                        oldHyper.get(i - 1).hStartChar = 0;
                    }
                    oldHyper.get(i - 1).hStopChar = (short) (oldHyper.get(i - 1).hStopChar - iChar);
                }
                nDataHyper.Value = nDataHyper.Value - 1;
            }
        }
    }

    /**
     * Converts one verse's text to UTF-8 bytes. Style and hyperlink positions are rewritten in
     * place from old character offsets to the new byte offsets.
     */
    static void TextToUTF8Unicode(TCharArray theChars, THelpStyleArray oldStyles, AcArrayList<HyperInfoRec> oldHyper, @ValueTypeParameter VarParameter<Integer> lastChar,
                           @ValueTypeParameter VarParameter<Integer> nDataStyles, @ValueTypeParameter VarParameter<Integer> nDataHyper, TUserNotes oldNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TCharArray newChars = null;
        short langCode = 0;
        short id = 0;
        THelpStyleArray styles = oldStyles;
        int nNewChars = 0;
        int iChar = 0;
        int iStyle = 0;
        int iLastFixedStyle = 0;
        int iHyper = 0;
        int iLastFixedHyper1 = 0;
        int iLastFixedHyper2 = 0;
        int j = 0;
        int nTemp = 0;
        String theFontName = null;
        boolean ignoreRTL = false;
        String sUTF8 = null;
        newChars = new TCharArray(lastChar.Value);
        nNewChars = 0;
        iStyle = 0;
        iLastFixedStyle = 0;
        iHyper = 0;
        iLastFixedHyper1 = 0;
        iLastFixedHyper2 = 0;
        langCode = 0;
        for (iChar = 0; iChar < lastChar.Value; iChar++) {
            if (iStyle < nDataStyles.Value) {
                if (iChar >= styles.StartCharAtIndex(iStyle + 1)) {
                    iStyle++;
                }
            }
            // The first time a style start is reached, its start is rewritten to the output
            // position. The language code for its font is looked up at that point, and that code
            // governs how the following characters are converted.
            if ((iStyle > 0) && (iChar == styles.StartCharAtIndex(iStyle)) && (iStyle > iLastFixedStyle)) {
                styles.SetStartCharAtIndex(nNewChars, iStyle);
                id = (short) styles.FontCodeAtIndex(iStyle);
                {
                        VarParameter _refObj_langCode = new VarParameter(langCode);
                        VarParameter _refObj_theFontName = new VarParameter(theFontName);
                        VarParameter _refObj_ignoreRTL = new VarParameter(ignoreRTL);
                        OldNotesCodeToLanguageCode(oldNotes, id, _refObj_langCode, _refObj_theFontName, _refObj_ignoreRTL);
        langCode = (short)(short)_refObj_langCode.Value; theFontName = (String) _refObj_theFontName.Value; ignoreRTL = (Boolean) _refObj_ignoreRTL.Value; }
                iLastFixedStyle = iStyle;
            }
            if (iHyper < nDataHyper.Value) {
                if (iChar >= oldHyper.get(iHyper + 1 - 1).hStartChar) {
                    iHyper++;
                }
            }
            if (iHyper > 0) {
                // Hyperlink starts and stops are rewritten to output positions separately, each at
                // most once per entry. Positions are only rewritten when iChar lands exactly on
                // them.
                if (iChar == oldHyper.get(iHyper - 1).hStartChar && iHyper > iLastFixedHyper1) {
                    oldHyper.get(iHyper - 1).hStartChar = (short)nNewChars;
                    iLastFixedHyper1 = iHyper;
                }
                if (iChar == oldHyper.get(iHyper - 1).hStopChar && iHyper > iLastFixedHyper2) {
                    oldHyper.get(iHyper - 1).hStopChar = (short)nNewChars;
                    iLastFixedHyper2 = iHyper;
                }
            }
            short _lc = (short) langCode;
            int _ln = lastChar.Value;
            {
                        // GetUTF8FromChars receives iChar by reference and may move it forward.
                        // The loop's increment then continues from where the conversion stopped.
                        VarParameter _refObj_iChar = new VarParameter(iChar);
                        VarParameter _refObj_sUTF8 = new VarParameter(sUTF8);
                        p100Text.__Global.GetUTF8FromChars(_lc, theChars, _ln, _refObj_iChar, _refObj_sUTF8);
        iChar = (int) _refObj_iChar.Value; sUTF8 = (String) _refObj_sUTF8.Value; }
            // Each character of sUTF8 is stored as one byte. Only the low 8 bits are kept, so
            // sUTF8 is expected to hold byte values.
            for (j = 1; j <= (short)sUTF8.length(); j++) {
                nTemp = sUTF8.charAt(j - 1);
                newChars.SetCharAtIndex((byte)nTemp, nNewChars);
                nNewChars++;
            }

            styles = oldStyles;
        }
        // Nothing in this method sets hasError, so this path runs only when the caller passes
        // true. In that case theChars, lastChar and the counts are left untouched.
        if (hasError.Value) {
            newChars.Free();
            return;
        }
        // lastChar now gives the converted length, and theChars is resized to hold it before the
        // copy.
        lastChar.Value = nNewChars;
        theChars.ResizeArray(lastChar.Value);
        if (!hasError.Value) {
            sybeVik.__Global.MoveCharArray(newChars, 0, 0, lastChar.Value, theChars);
        }
        newChars.Free();
    }

    /**
     * Converts old-format user notes into a new corpus inside allNotes, one verse at a time, and
     * writes the result to a new file.
     */
    public static void OldNotesToNewNotes(TUserNotes oldNotes, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TNewUserNoteInfo theNotes = null;
        NewFileDataRec newFileData = null;
        int iVerse = 0;
        THelpStyleArray oldStyles = null;
        AcArrayList<HyperInfoRec> oldHyper = null;
        TFile newFile = null;
        if (!zalviVan.__Global.FileIsOpen(oldNotes.fTheFile)) {
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        zalviVan.__Global.OpenTFile(oldNotes.fTheFile, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        if (!zalviVan.__Global.FileIsOpen(allNotes.fTheFile)) {
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        zalviVan.__Global.OpenTFile(allNotes.fTheFile, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        hasError.Value = false;
        {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        VarParameter _refObj_theNotes = new VarParameter(theNotes);
                        AddNewNotesCorpus(allNotes, oldNotes.fTheCorpus, _refObj_theNotes, _refObj_hasError);
        theNotes = (TNewUserNoteInfo) _refObj_theNotes.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
        if (!hasError.Value) {
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        InitNotesHeadersFromOldNotes(oldNotes, theNotes, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        if (!hasError.Value) {
            {
                        VarParameter _refObj_newFile = new VarParameter(newFile);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        CreateNewFileForNotesConversion(allNotes, _refObj_newFile, _refObj_hasError);
        newFile = (TFile) _refObj_newFile.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
        }
        if (!hasError.Value) {
            oldNotes.LoadNotesDisplay();
            newFileData = new NewFileDataRec();
            {
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_oldStyles = new VarParameter(oldStyles);
                        VarParameter _refObj_oldHyper = new VarParameter(oldHyper);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        InitAllHandles(_refObj_newFileData, _refObj_oldStyles, _refObj_oldHyper, _refObj_hasError);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; oldStyles = (THelpStyleArray) _refObj_oldStyles.Value; oldHyper = (AcArrayList<HyperInfoRec>) _refObj_oldHyper.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
            for (iVerse = 1; iVerse <= oldNotes.fNotesRefList.fNumItems; iVerse++) {
                // After the first error, the remaining verses are skipped and the totals below are
                // not written.
                if (hasError.Value) {
                    break;
                }
                // The counts and the character array are reset for each verse, so no data from a
                // previous verse reaches the next one.
                newFileData.nDataChars = 0;
                newFileData.nDataStyles = 0;
                newFileData.nDataHyper = 0;
                if (!hasError.Value) {
                    newFileData.theChars = new TCharArray(0);
                    {
                        VarParameter _refObj_nDataChars = new VarParameter(newFileData.nDataChars);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        oldNotes.fTheDisplay.GetSingleVerse(iVerse, newFileData.theChars, _refObj_nDataChars, _refObj_hasError);
        newFileData.nDataChars = (int) _refObj_nDataChars.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_nDataStyles = new VarParameter(newFileData.nDataStyles);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        oldNotes.fTheDisplay.GetStyleInfo(oldStyles, iVerse, _refObj_nDataStyles, true, _refObj_hasError);
        newFileData.nDataStyles = (int) _refObj_nDataStyles.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_nDataHyper = new VarParameter(newFileData.nDataHyper);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        oldNotes.fTheDisplay.GetHyperInfo(oldHyper, iVerse, _refObj_nDataHyper, _refObj_hasError);
        newFileData.nDataHyper = (int) _refObj_nDataHyper.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_nDataChars = new VarParameter(newFileData.nDataChars);
                        VarParameter _refObj_nDataStyles = new VarParameter(newFileData.nDataStyles);
                        VarParameter _refObj_nDataHyper = new VarParameter(newFileData.nDataHyper);
                        VarParameter _refObj_iVerse = new VarParameter(iVerse);
                        // The reference must be stripped before conversion, because both steps
                        // read and rewrite the same style and hyperlink positions.
                        // OldStylesToNewStyles and OldHyperToNewHyper then receive positions that
                        // are already in converted offsets.
                        StripInitReference(newFileData.theChars, oldStyles, oldHyper, _refObj_nDataChars, _refObj_nDataStyles, _refObj_nDataHyper, _refObj_iVerse, oldNotes);
        newFileData.nDataChars = (int) _refObj_nDataChars.Value; newFileData.nDataStyles = (int) _refObj_nDataStyles.Value; newFileData.nDataHyper = (int) _refObj_nDataHyper.Value; iVerse = (int) _refObj_iVerse.Value; }
                    {
                        VarParameter _refObj_nDataChars = new VarParameter(newFileData.nDataChars);
                        VarParameter _refObj_nDataStyles = new VarParameter(newFileData.nDataStyles);
                        VarParameter _refObj_nDataHyper = new VarParameter(newFileData.nDataHyper);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        TextToUTF8Unicode(newFileData.theChars, oldStyles, oldHyper, _refObj_nDataChars, _refObj_nDataStyles, _refObj_nDataHyper, oldNotes, _refObj_hasError);
        newFileData.nDataChars = (int) _refObj_nDataChars.Value; newFileData.nDataStyles = (int) _refObj_nDataStyles.Value; newFileData.nDataHyper = (int) _refObj_nDataHyper.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        OldStylesToNewStyles(newFileData.nDataStyles, oldStyles, newFileData.newStyles, oldNotes, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        OldHyperToNewHyper(newFileData.nDataHyper, oldHyper, newFileData.newHyper, _refObj_hasError);
        hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
                if (!hasError.Value) {
                    {
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        UpdateNewNotesFromData(iVerse, theNotes.fTheNotes, newFile, _refObj_newFileData, _refObj_hasError);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
                }
            }
            if (!hasError.Value) {
                theNotes.fNotesInfo.numNotes = oldNotes.fNotesRefList.fNumItems;
                theNotes.fNotesInfo.numChars = newFileData.totalNumChars;
                theNotes.fNotesInfo.numStyles = newFileData.gettotalNumStyles();
                theNotes.fNotesInfo.numHyper = newFileData.totalNumHyper;
                {
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_fNotesInfo = new VarParameter(theNotes.fNotesInfo);
                        VarParameter _refObj_hasError = new VarParameter(hasError.Value);
                        FinishNewFile(newFile, _refObj_newFileData, theNotes.fFilePos, theNotes.getfNumNotes(), _refObj_fNotesInfo, theNotes.fTheNotes, _refObj_hasError);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; theNotes.fNotesInfo = (NewNotesInfoRec) _refObj_fNotesInfo.Value; hasError.Value = (Boolean) _refObj_hasError.Value; }
            }
            {
                        // The handles from InitAllHandles are released whether or not the
                        // conversion succeeded.
                        VarParameter _refObj_newFileData = new VarParameter(newFileData);
                        VarParameter _refObj_oldStyles = new VarParameter(oldStyles);
                        DisposeAllHandles(_refObj_newFileData, _refObj_oldStyles, oldHyper);
        newFileData = (NewFileDataRec) _refObj_newFileData.Value; oldStyles = (THelpStyleArray) _refObj_oldStyles.Value; }
        }
        // The old file is always closed. New files are closed only if one was created, and the old
        // notes are archived only after a full success.
        zalviVan.__Global.CloseTFile(oldNotes.fTheFile, false);
        if (newFile != null) {
            CloseNotesFiles(allNotes.fTheFile, newFile, hasError.Value);
        }
        if (!hasError.Value) {
            ArchiveNotesFiles(oldNotes.fTheFile, false);
        }
    }

    /**
     * Sets the number of bytes from the current file position to the end of the file. The result
     * is 0 if the file size can't be read.
     */
    static void GetRemainingSpace(TFile notesFile, @ValueTypeParameter VarParameter<Integer> theSpace) {
        boolean hasError = false;
        theSpace.Value = 0;
        int fileSize = 0;
        {
                        VarParameter _refObj_hasError = new VarParameter(hasError);
                        fileSize = zalviVan.__Global.GetFileSizeLONG(notesFile, _refObj_hasError);
        hasError = (Boolean) _refObj_hasError.Value; }
        if (!hasError) {
            int markPos = 0;
            {
                        VarParameter _refObj_hasError = new VarParameter(hasError);
                        markPos = zalviVan.__Global.GetFilePosition(notesFile, _refObj_hasError);
        hasError = (Boolean) _refObj_hasError.Value; }
            theSpace.Value = fileSize - markPos;
        }
    }

    static int GetNumChars(int iIndex, TUserDisplayList inDisplay) {
        // An index out of range, or a missing pointer, gives 0.
        if ((iIndex <= 0) || (iIndex > inDisplay.fNVerses)) {
            return 0;
        }
        Integer result = null;
        Integer value = null;
        // The last verse runs to the end of the text. The pointers are 1-based, so with fNChars
        // 100 and a last start of 91, it holds 10 characters.
        if (iIndex == inDisplay.fNVerses) {
            value = inDisplay.fCharPtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fNChars + 1 - value.intValue();
            }
            if (result == null) {
                return 0;
            }
            else {
                return result.intValue();
            }
        }
        // Any other verse holds the characters up to the next verse's start pointer. fCharPtrs is
        // 0-based while iIndex is 1-based.
        value = inDisplay.fCharPtrs.get(iIndex + 1 - 1);
        if (value != null) {
            value = inDisplay.fCharPtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fCharPtrs.get(iIndex + 1 - 1).intValue() - inDisplay.fCharPtrs.get(iIndex - 1);
            }
        }
        if (result == null) {
            return 0;
        }
        else {
            return result.intValue();
        }
    }

    /**
     * Counts the styles of one verse in the same way that GetNumChars counts characters, using
     * fStylePtrs and fNStyles.
     */
    static int GetNumStyles(int iIndex, TUserDisplayList inDisplay) {
        if ((iIndex <= 0) || (iIndex > inDisplay.fNVerses)) {
            return 0;
        }
        Integer result = null;
        Integer value = null;
        if (iIndex == inDisplay.fNVerses) {
            value = inDisplay.fStylePtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fNStyles + 1 - value.intValue();
            }
            if (result == null) {
                return 0;
            }
            else {
                return result.intValue();
            }
        }
        value = inDisplay.fStylePtrs.get(iIndex + 1 - 1);
        if (value != null) {
            value = inDisplay.fStylePtrs.get(iIndex - 1);
            if (value != null) {
                result = inDisplay.fStylePtrs.get(iIndex + 1 - 1).intValue() - inDisplay.fStylePtrs.get(iIndex - 1);
            }
        }
        if (result == null) {
            return 0;
        }
        else {
            return result.intValue();
        }
    }
}
