package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.OTColor;
import zenroVio.RGBColor;
import zenroVio.TCharArray;

import zalviVan.TFile;
import p205Version.TAbsRefList;
import p205Version.TRefList;
import p205Version.TRefListGroup;
import p205Version.TVersion;

public class __Global {

    /**
     * Appends one corpus's notes to newFile in a fixed layout: corpus number, ref list, info
     * record, note headers, URL pointers, picture pointers, then the character, style, hyper,
     * format, URL-character and picture blocks copied from oldFile. Readers such as
     * GetAllVerseInfo walk this same order, so the order must not change. Each step runs only
     * while hasError is false.
     */
    static void InsertNewTextInfo$CopyTheNotes(TFile oldFile, TFile newFile, TNewUserNoteInfo notesInfo, @ValueTypeParameter VarParameter<Integer> oldFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int nNoteBytes = 0;
        NewNoteStyleRec myNewNoteStyleRec = null;
        NewNoteHyperRec myNewNoteHyperRec = null;
        NewNoteFormatRec myNewNoteFormatRec = null;
        NewNoteHeaderRec myNewNoteHeaderRec = null;
        int fTheCorpus = notesInfo.fTheCorpus;
        VarParameter corpusErr = new VarParameter(hasError.Value);
        zalviVan.__Global.WriteLongInt(newFile, fTheCorpus, corpusErr);
        hasError.Value = ((Boolean) corpusErr.Value).booleanValue();
        TAbsRefList fNotesRefList = notesInfo.fNotesRefList;
        VarParameter refListErr = new VarParameter(hasError.Value);
        fNotesRefList.SaveAbsRefList(newFile, refListErr);
        hasError.Value = ((Boolean) refListErr.Value).booleanValue();
        if ((hasError.Value == false)) {
            VarParameter posWriteErr;
            newFile.PosWriteFile(GetByteBufferFromNewNotesInfoRec(notesInfo.fNotesInfo), -1, GetRecordSize(notesInfo.fNotesInfo), true, posWriteErr = new VarParameter(hasError.Value));
            hasError.Value = ((Boolean) posWriteErr.Value).booleanValue();

        }
        if ((hasError.Value == false)) {
            VarParameter filePosErr = new VarParameter(hasError.Value);
            int filePos = zalviVan.__Global.GetFilePosition(newFile, filePosErr);
            hasError.Value = ((Boolean) filePosErr.Value).booleanValue();
            if ((hasError.Value == false)) {
                // fFilePos marks the point just after the info record, where the headers start.
                // GetAllVerseInfo measures the character block from here.
                notesInfo.fFilePos = filePos;
            }
        }
        int getfNumNotes1 = notesInfo.getfNumNotes();
        AcArrayList<NewNoteHeaderRec> fTheNotes = notesInfo.fTheNotes;
        VarParameter headersErr = new VarParameter(hasError.Value);
        WriteNoteHeaders(newFile, getfNumNotes1, fTheNotes, headersErr);
        hasError.Value = ((Boolean) headersErr.Value).booleanValue();
        // A zero count writes nothing and also skips nothing in the old file, because 0 * 4 adds
        // no bytes.
        if ((notesInfo.fNotesInfo.numURLItems > 0) && (hasError.Value == false)) { // do not write if no items!
            int numURLItems1 = notesInfo.fNotesInfo.numURLItems;
            AcArrayList<Integer> fUrlPointers = notesInfo.fUrlPointers;
            VarParameter pointerErr = new VarParameter(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, numURLItems1, fUrlPointers, pointerErr);
            hasError.Value = ((Boolean) pointerErr.Value).booleanValue();

        }
        if ((notesInfo.fNotesInfo.numPictItems > 0) && (hasError.Value == false)) { // do not write if no items!
            int numPictItems = notesInfo.fNotesInfo.numPictItems;
            AcArrayList<Integer> fPicturePointers = notesInfo.fPicturePointers;
            VarParameter pointerErr = new VarParameter(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, numPictItems, fPicturePointers, pointerErr);
            hasError.Value = ((Boolean) pointerErr.Value).booleanValue();

        }
        if ((hasError.Value == false)) {
            // skip the corpus, ref list, info record, headers and pointers in the old file, then copy the chars
            oldFilePos.Value += 4;
            // The old file holds the same leading sections as those just written, so this skips
            // them by size. The ref list takes 8 bytes plus fNumItems entries. For example, 5
            // entries move the position by 8 + 5 * sizeOfRefListInfo().
            oldFilePos.Value = oldFilePos.Value + 8 + notesInfo.fNotesRefList.fNumItems * p205Version.__Global.sizeOfRefListInfo();
            // GetRecordSize is given null records here, so the size must depend only on the record
            // type. The headers take numNotes of these records.
            oldFilePos.Value = oldFilePos.Value + GetRecordSize(notesInfo.fNotesInfo) + notesInfo.fNotesInfo.numNotes * GetRecordSize(myNewNoteHeaderRec);
            // Each URL or picture pointer takes 4 bytes. These skips must match what
            // WriteThePointers wrote, whether or not the counts are zero.
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numURLItems * 4;
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numPictItems * 4;
            nNoteBytes = notesInfo.fNotesInfo.numChars;
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            // oldFilePos is left at the end of the block just copied, so each later copy starts
            // from where the previous one stopped.
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;
        }
        // Styles and hyper records are copied even when their count is zero, which copies 0 bytes.
        // The format, URL and picture blocks below are guarded by their counts instead.
        if ((hasError.Value == false)) {
            nNoteBytes = notesInfo.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec);
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;

        }
        if ((hasError.Value == false)) {
            nNoteBytes = notesInfo.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;
        }
        if ((notesInfo.fNotesInfo.numFormat > 0) && (hasError.Value == false)) {
            nNoteBytes = notesInfo.fNotesInfo.numFormat * GetRecordSize(myNewNoteFormatRec);
            int intValue = oldFilePos.Value.intValue();
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, nNoteBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + nNoteBytes;
        }
        if ((notesInfo.fNotesInfo.numURLChars > 0) && (hasError.Value == false)) {
            int intValue = oldFilePos.Value.intValue();
            int numURLChars = notesInfo.fNotesInfo.numURLChars;
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, numURLChars, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numURLChars;

        }
        if ((notesInfo.fNotesInfo.numPictBytes > 0) && (hasError.Value == false)) {
            int intValue = oldFilePos.Value.intValue();
            int numPictBytes = notesInfo.fNotesInfo.numPictBytes;
            VarParameter copyErr = new VarParameter(hasError.Value);
            p030Settings.__Global.CopyFromOldFileToNewFile(intValue, numPictBytes, oldFile, newFile, copyErr);
            hasError.Value = ((Boolean) copyErr.Value).booleanValue();
            oldFilePos.Value = oldFilePos.Value + notesInfo.fNotesInfo.numPictBytes;

        }
    }

    static void AddNewNotesCorpus(TNewUserNotes allNotes, int theCorpus, VarParameter<TNewUserNoteInfo> theNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        NewNotesInfoRec notesInfoRec = new NewNotesInfoRec();
        TAbsRefList notesRefList = new TAbsRefList();
        notesRefList.ITAbsRefList();
        VarParameter notesInfoRef;
        VarParameter errRef;
        // The empty name gives a byte array of length 255.
        TNewUserNoteInfo info = new TNewUserNoteInfo(allNotes, theCorpus, zenroVio.__Global.StrToByteArray("", 255), notesRefList, notesInfoRef = new VarParameter(notesInfoRec), errRef = new VarParameter(hasError.Value));
        notesInfoRec = (NewNotesInfoRec) notesInfoRef.Value;
        hasError.Value = ((Boolean) errRef.Value).booleanValue();
        // theNotes is set even on error, but the record is added to allNotes only on success.
        theNotes.Value = info;

        if ((hasError.Value == false)) {
            if (allNotes.fTextNotes == null) {
                allNotes.fTextNotes = new AcArrayList<TNewUserNoteInfo>();
            }
            allNotes.fTextNotes.add(theNotes.Value);
        }
    }

    /**
     * hasError is reset here rather than carried in. A corpus with no entry in allNotes gets a
     * new, empty one, so a notes record is produced whenever no error occurs.
     */
    static void GetCorpusNotesFromVersion(TVersion inVersion, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Integer> theCorpus, VarParameter<TNewUserNoteInfo> theNotes, @ValueTypeParameter VarParameter<Boolean> hasError) {
        int theCorpusIndex = 0;
        boolean addNewCorpus = false;
        theCorpus.Value = (int) inVersion.fTheCorpus;
        hasError.Value = false;
        int intValue = theCorpus.Value.intValue();
        VarParameter corpusIndexRef = new VarParameter(theCorpusIndex);
        CorpusToNotesIndex(intValue, allNotes, corpusIndexRef);
        theCorpusIndex = ((Integer) corpusIndexRef.Value).intValue();
        // CorpusToNotesIndex returns a 1-based index, and 0 means the corpus is not present.
        addNewCorpus = theCorpusIndex == 0;

        if (addNewCorpus) {
            int intValue1 = theCorpus.Value.intValue();
            VarParameter notesRef = new VarParameter(theNotes.Value);
            VarParameter errRef = new VarParameter(hasError.Value);
            AddNewNotesCorpus(allNotes, intValue1, notesRef, errRef);
            theNotes.Value = (TNewUserNoteInfo) notesRef.Value;
            hasError.Value = ((Boolean) errRef.Value).booleanValue();
        } else {
            theNotes.Value = allNotes.fTextNotes.get(theCorpusIndex - 1);
        }
    }

    /**
     * Returns the sizes, and optionally the contents, of note iNote, which is 1-based. The lists
     * are only filled when non-null with a positive count, and theChars only when it is non-null.
     * saveFilePos returns the start of the character block, then moves on to the start of the
     * style block and then the hyper block.
     */
    static void GetAllVerseInfo(int iNote, TNewUserNoteInfo theNotes, @ValueTypeParameter VarParameter<Integer> nNoteChars, @ValueTypeParameter VarParameter<Integer> nNoteStyles, @ValueTypeParameter VarParameter<Integer> nNoteHyper, @ValueTypeParameter VarParameter<Integer> saveFilePos, TCharArray theChars, AcArrayList<NewNoteStyleRec> styleInfo, AcArrayList<NewNoteHyperRec> hyperInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
        NewNoteStyleRec myNewNoteStyleRec = null;
        NewNoteHyperRec myNewNoteHyperRec = null;
        Integer zero = 0;
        nNoteChars.Value = zero;
        nNoteStyles.Value = zero;
        nNoteHyper.Value = zero;
        saveFilePos.Value = zero;

        // When iNote is outside 1..numNotes, every count and saveFilePos stays zero and nothing is
        // read.
        if (((iNote <= 0) || (iNote > theNotes.fNotesInfo.numNotes))) {
            return;
        }

        TFile aFile = theNotes.fFromNotes.fTheFile;
        int filePos;
        // This finds the start of the character block, which lies after all headers and both
        // pointer lists. For example, 3 notes, 2 URL items and 1 picture give fFilePos + 3 *
        // headerSize + 12.
        filePos = theNotes.fFilePos + theNotes.fNotesInfo.numNotes * GetRecordSize(theNotes.fTheNotes.get(iNote - 1));
        // skip the URL and picture pointers
        filePos += ((theNotes.fNotesInfo.numURLItems + theNotes.fNotesInfo.numPictItems) * 4);
        saveFilePos.Value = filePos;
        {
            NewNoteHeaderRec rec = theNotes.fTheNotes.get(iNote - 1);
            // charStart is a byte offset into the character block and is added without adjustment.
            filePos = filePos + rec.charStart;

            int nOrigChars = rec.nChars;
            // Two extra bytes are reported for the closing returns, so theChars must have room for
            // nChars + 2 entries.
            nNoteChars.Value = rec.nChars + 2;
            if (theChars != null) {
                if (hasError.Value == false) {
                    VarParameter fillErr = new VarParameter(hasError.Value);
                    zalviVan.__Global.FillCharArrayFromFile(aFile, theChars, filePos, 0, nOrigChars, fillErr);
                    hasError.Value = ((Boolean) fillErr.Value).booleanValue();
                }
                if (hasError.Value == false) {
                    // end the note with two returns
                    int iIndex = nOrigChars;
                    // This fills indices nOrigChars and nOrigChars + 1 with byte 13.
                    int _iIndex_max = nNoteChars.Value - 1;
                    if (iIndex <= _iIndex_max) do {
                        theChars.SetCharAtIndex((byte) 13, iIndex);
                        iIndex++;
                    } while (iIndex != _iIndex_max + 1);
                }
            }
        }



        if (hasError.Value == false) {
            // Adding numChars moves past the whole character block to the start of the style
            // block.
            saveFilePos.Value += theNotes.fNotesInfo.numChars;
            // styleStart is 1-based, hence the minus one. A styleStart of 1 reads from the first
            // style record.
            NewNoteHeaderRec rec = theNotes.fTheNotes.get(iNote - 1);
            // GetTheStyles
            filePos = saveFilePos.Value + (rec.styleStart - 1) * GetRecordSize(myNewNoteStyleRec);

            nNoteStyles.Value = rec.nStyles;

            boolean isok = (styleInfo != null) && (nNoteStyles.Value > 0);
            if (isok) {
                int recSize = GetRecordSize(myNewNoteStyleRec);
                int blockSize = nNoteStyles.Value * recSize;

                ByteBuffer myBBG = ByteBuffer.allocate(blockSize);
                // The buffer takes the file's byte order, so fields decode the same way they were
                // written.
                zalviVan.__Global.CheckSetEndianness(theNotes.fFromNotes.fTheFile, myBBG);
                // The list is cleared first, so it holds only this note's records.
                styleInfo.clear();

                TFile fTheFile = theNotes.fFromNotes.fTheFile;
                VarParameter styleReadErr = new VarParameter(hasError.Value);
                fTheFile.PosReadFile(myBBG, filePos, blockSize, true, styleReadErr);
                hasError.Value = ((Boolean) styleReadErr.Value).booleanValue();
                ((Buffer) myBBG).position(0);

                // The block is read in one call, then each record is decoded at iCntr * recSize
                // from position 0. Calling position through Buffer keeps the call linkable on
                // runtimes where ByteBuffer does not override position(int).
                int iCntr = 0;
                int _iCntr_max = nNoteStyles.Value - 1;
                if (iCntr <= _iCntr_max) do {
                    styleInfo.add(GetFromByteBufferNewNoteStyleRec(myBBG, iCntr * recSize));
                    iCntr++;
                } while (iCntr != _iCntr_max + 1);

            }
        }


        if (hasError.Value == false) {
            // This moves past every note's styles to the start of the hyper block. hyperStart is
            // 1-based like styleStart.
            saveFilePos.Value += (theNotes.fNotesInfo.numStyles * GetRecordSize(myNewNoteStyleRec));
            // get hyper
            NewNoteHeaderRec rec1 = theNotes.fTheNotes.get(iNote - 1);
            filePos = saveFilePos.Value + (rec1.hyperStart - 1) * GetRecordSize(myNewNoteHyperRec);

            nNoteHyper.Value = rec1.nHyper;

            boolean isok1 = (hyperInfo != null) && nNoteHyper.Value > 0;
            if (isok1) {
                int recSize = GetRecordSize(myNewNoteHyperRec);
                int blockSize = nNoteHyper.Value * recSize;
                ByteBuffer myBBG = ByteBuffer.allocate(blockSize);
                zalviVan.__Global.CheckSetEndianness(theNotes.fFromNotes.fTheFile, myBBG);
                hyperInfo.clear();

                TFile fTheFile = theNotes.fFromNotes.fTheFile;
                VarParameter hyperReadErr = new VarParameter(hasError.Value);
                fTheFile.PosReadFile(myBBG, filePos, blockSize, true, hyperReadErr);
                hasError.Value = ((Boolean) hyperReadErr.Value).booleanValue();
                ((Buffer) myBBG).position(0);

                int iCntr = 0;
                int _iCntr_max = nNoteHyper.Value - 1;
                if (iCntr <= _iCntr_max) do {
                    hyperInfo.add(GetFromByteBufferNewNoteHyperRec(myBBG, iCntr * recSize));
                    iCntr++;
                } while (iCntr != _iCntr_max + 1);

            }
        }


    }

    /**
     * When the corpus is not found, nChars, nStyles, nHyper and the buffers are left as the caller
     * passed them.
     */
    public static void GetNewNotesInfoForCorpus(int iNote, int theCorpus, TNewUserNotes allNotes, @ValueTypeParameter VarParameter<Integer> nChars, @ValueTypeParameter VarParameter<Integer> nStyles, @ValueTypeParameter VarParameter<Integer> nHyper, TCharArray theChars, AcArrayList<NewNoteStyleRec> styleInfo, AcArrayList<NewNoteHyperRec> hyperInfo, @ValueTypeParameter VarParameter<Boolean> hasError) {
        // open the file
        // find the corpus in the record
        // get the notes from the corpus
        int theCorpusIndex = 0;
        int saveFilePos = 0;

        if (!(zalviVan.__Global.FileIsOpen(allNotes.fTheFile))) {
            TFile fTheFile = allNotes.fTheFile;
            VarParameter openErr = new VarParameter(hasError.Value);
            zalviVan.__Global.OpenTFile(fTheFile, openErr);
            hasError.Value = ((Boolean) openErr.Value).booleanValue();
        }
        if (hasError.Value == false) {
            VarParameter corpusIndexRef = new VarParameter(theCorpusIndex);
            CorpusToNotesIndex(theCorpus, allNotes, corpusIndexRef);
            theCorpusIndex = ((Integer) corpusIndexRef.Value).intValue();
            if (theCorpusIndex > 0) {
                TNewUserNoteInfo info = allNotes.fTextNotes.get(theCorpusIndex - 1);
                VarParameter nCharsRef = new VarParameter(nChars.Value);
                VarParameter nStylesRef = new VarParameter(nStyles.Value);
                VarParameter nHyperRef = new VarParameter(nHyper.Value);
                VarParameter saveFilePosRef = new VarParameter(saveFilePos);
                VarParameter errRef = new VarParameter(hasError.Value);
                GetAllVerseInfo(iNote, info, nCharsRef, nStylesRef, nHyperRef, saveFilePosRef, theChars, styleInfo, hyperInfo, errRef);
                nChars.Value = ((Integer) nCharsRef.Value).intValue();
                nStyles.Value = ((Integer) nStylesRef.Value).intValue();
                nHyper.Value = ((Integer) nHyperRef.Value).intValue();
                saveFilePos = ((Integer) saveFilePosRef.Value).intValue();
                hasError.Value = ((Boolean) errRef.Value).booleanValue();
            }
        }

        // The file is closed on every path, even when it was already open before the call and even
        // after an error.
        zalviVan.__Global.CloseTFile(allNotes.fTheFile, false);
    }

    public static void NewUserNoteStyleToStyleInfo(NewNoteStyleRec theStyle, VarParameter<String> theFontName, @ValueTypeParameter VarParameter<Short> theFontSize, @ValueTypeParameter VarParameter<OTColor> theColor) {
        theFontName.Value = zenroVio.__Global.StrXXTypeToString(theStyle.fontName, 27);
        theFontSize.Value = (short) theStyle.fontSize;
        RGBColor color = theStyle.color;
        // The color is cloned before conversion and the result cloned again. This way theColor and
        // theStyle never share a color object.
        OTColor color1 = lanroRo.__Global.RGBColorToOT((color != null) ? (RGBColor) color.clone() : color);
        theColor.Value = color1 != null ? (OTColor) color1.clone() : color1;
    }

    public static void NewUpdateRefList(TRefList refList, TNewUserNotes allNotes, TVersion inVersion, TRefListGroup markList, boolean showAll, boolean showMissingVerse, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TNewUserNoteInfo theNotes = null;
        int theCorpus = inVersion.fTheCorpus;
        VarParameter theNotesRef = new VarParameter(theNotes);
        GetTheNotesFromCorpus(allNotes, theCorpus, theNotesRef);
        theNotes = (TNewUserNoteInfo) theNotesRef.Value;
        // A corpus with no notes or no ref list leaves refList unchanged, and hasError is not
        // touched.
        if ((theNotes != null) && (theNotes.fNotesRefList) != (null)) {
            theNotes.fNotesRefList.UpdateRefList(refList, inVersion, markList, showAll, showMissingVerse, false);
        }
    }

    /**
     * DoDisposeObject may replace theChars, so the result is written back. The lists are emptied
     * before being dropped.
     */
    static void DisposeNewTextInfo(VarParameter<TextInfoRec> textInfo) {
        VarParameter charsRef = new VarParameter(textInfo.Value.theChars);
        sybeVik.__Global.DoDisposeObject(charsRef);
        textInfo.Value.theChars = (TCharArray) charsRef.Value;
        if (textInfo.Value.theStyles != null) {
            textInfo.Value.theStyles.clear();
            textInfo.Value.theStyles = null;
        }
        if (textInfo.Value.theHyper != null) {
            textInfo.Value.theHyper.clear();
            textInfo.Value.theHyper = null;
        }
    }
}
