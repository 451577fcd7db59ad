package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import lanroRo.TByteBuffer;
import lanroRo.TLongIntArray;

import zalviVan.TFile;
import p205Version.THelpStyleArray;

public class __Global {


    /**
     * Counters are zeroed, and the char, style and hyper containers are always new. Format, URL
     * and picture containers exist only for a new merge and stay null otherwise. hasError is not
     * touched.
     */
    static void InitNewFileData(VarParameter<NewFileDataRec> newFileData, boolean isNewMerge, @ValueTypeParameter VarParameter<Boolean> hasError) {
        newFileData.Value.nDataChars = 0;
        newFileData.Value.nDataStyles = 0;
        newFileData.Value.nDataHyper = 0;
        newFileData.Value.totalNumChars = 0;
        newFileData.Value.totalNumHyper = 0;
        newFileData.Value.nDataFormat = 0;
        newFileData.Value.nDataURL = 0;
        newFileData.Value.nDataPict = 0;
        newFileData.Value.nURLChars = 0;
        newFileData.Value.nPictBytes = 0;
        newFileData.Value.theChars = new TCharArray(0);
        newFileData.Value.newStyles = new AcArrayList<NewNoteStyleRec>();
        newFileData.Value.totalStyles = new AcArrayList<NewNoteStyleRec>();
        newFileData.Value.newHyper = new AcArrayList<NewNoteHyperRec>();
        newFileData.Value.totalHyper = new AcArrayList<NewNoteHyperRec>();
        newFileData.Value.newFormat = null;
        newFileData.Value.totalFormat = null;
        newFileData.Value.newURL = null;
        newFileData.Value.totalURL = null;
        newFileData.Value.newURLChars = null;
        newFileData.Value.totalURLChars = null;
        newFileData.Value.newPict = null;
        newFileData.Value.totalPict = null;
        newFileData.Value.newPictBytes = null;
        newFileData.Value.totalPictBytes = null;
        if (isNewMerge) {
            newFileData.Value.newFormat = new AcArrayList<NewNoteFormatRec>();
            newFileData.Value.totalFormat = new AcArrayList<NewNoteFormatRec>();
            newFileData.Value.newURL = new TLongIntArray();
            newFileData.Value.totalURL = new TLongIntArray();
            newFileData.Value.newURLChars = new TCharArray(0);
            newFileData.Value.totalURLChars = new TCharArray(0);
            newFileData.Value.newPict = new TLongIntArray();
            newFileData.Value.totalPict = new TLongIntArray();
            newFileData.Value.newPictBytes = new TByteBuffer();
            newFileData.Value.totalPictBytes = new TByteBuffer();
        }
    }


    /**
     * This passes false, so format, URL and picture containers stay null and those sections are
     * skipped when reading.
     */
    static void InitAllHandles(VarParameter<NewFileDataRec> newFileData, VarParameter<THelpStyleArray> oldStyles, VarParameter<AcArrayList<HyperInfoRec>> oldHyper, @ValueTypeParameter VarParameter<Boolean> hasError) {

        InitNewFileData(newFileData, false, hasError);
        oldStyles.Value = new THelpStyleArray();
        oldHyper.Value = new AcArrayList<HyperInfoRec>();
    }


    static void DisposeNewFileData(VarParameter<NewFileDataRec> newFileData) {

        // The wrapper lets DoDisposeObject replace the reference, and the result is stored back
        // into the record.
        VarParameter<TCharArray> theCharsRef = new VarParameter<>(newFileData.Value.theChars);
        sybeVik.__Global.DoDisposeObject(theCharsRef);
        newFileData.Value.theChars = (TCharArray) theCharsRef.Value;
        // Each container is checked for null because InitNewFileData leaves some null, and each
        // one is nulled after clearing.
        if (newFileData.Value.newStyles != null) {
            newFileData.Value.newStyles.clear();
            newFileData.Value.newStyles = null;
        }
        if (newFileData.Value.totalStyles != null) {
            newFileData.Value.totalStyles.clear();
            newFileData.Value.totalStyles = null;
        }
        if (newFileData.Value.newHyper != null) {
            newFileData.Value.newHyper.clear();
            newFileData.Value.newHyper = null;
        }
        if (newFileData.Value.totalHyper != null) {
            newFileData.Value.totalHyper.clear();
            newFileData.Value.totalHyper = null;
        }
        if (newFileData.Value.newFormat != null) {
            newFileData.Value.newFormat.clear();
            newFileData.Value.newFormat = null;
        }
        if (newFileData.Value.totalFormat != null) {
            newFileData.Value.totalFormat.clear();
            newFileData.Value.totalFormat = null;
        }
        if (newFileData.Value.newURL != null) {
            newFileData.Value.newURL.Clear();
            newFileData.Value.newURL = null;
        }
        if (newFileData.Value.totalURL != null) {
            newFileData.Value.totalURL.Clear();
            newFileData.Value.totalURL = null;
        }
        if (newFileData.Value.newURLChars != null) {
            newFileData.Value.newURLChars.Clear();
            newFileData.Value.newURLChars = null;
        }
        if (newFileData.Value.totalURLChars != null) {
            newFileData.Value.totalURLChars.Clear();
            newFileData.Value.totalURLChars = null;
        }
        if (newFileData.Value.newPict != null) {
            newFileData.Value.newPict.Clear();
            newFileData.Value.newPict = null;
        }
        if (newFileData.Value.totalPict != null) {
            newFileData.Value.totalPict.Clear();
            newFileData.Value.totalPict = null;
        }
        if (newFileData.Value.newPictBytes != null) {
            newFileData.Value.newPictBytes.Clear();
            newFileData.Value.newPictBytes = null;
        }
        if (newFileData.Value.totalPictBytes != null) {
            newFileData.Value.totalPictBytes.Clear();
            newFileData.Value.totalPictBytes = null;
        }
    }


    /**
     * oldHyper is passed by value, so it can only be emptied, and the caller still holds the empty
     * list.
     */
    static void DisposeAllHandles(VarParameter<NewFileDataRec> newFileData, VarParameter<THelpStyleArray> oldStyles, AcArrayList<HyperInfoRec> oldHyper) {

        DisposeNewFileData(newFileData);
        if (oldStyles.Value != null) {
            oldStyles.Value.Clear();
            oldStyles.Value = null;
        }
        if (oldHyper != null) {
            oldHyper.clear();
        }
    }


    /**
     * iVerse is 1-based. The header's start fields are taken from the running totals before those
     * totals advance, so the note points at where its data begins. charStart is 0-based, while the
     * style and hyper starts are 1-based.
     */
    static void UpdateNewNotesFromData(int iVerse, AcArrayList<NewNoteHeaderRec> theNotes, TFile newFile, VarParameter<NewFileDataRec> newFileData, @ValueTypeParameter VarParameter<Boolean> hasError) {

        int iCntr, i, iOffset = 0;
        NewNoteHeaderRec currVerse = null;

        // update note header to point to this data
        currVerse = theNotes.get(iVerse - 1);
        currVerse.charStart = newFileData.Value.totalNumChars;
        currVerse.nChars = newFileData.Value.nDataChars;
        currVerse.styleStart = newFileData.Value.gettotalNumStyles() + 1; // keep in mind that c-style arrays are zero-based, but our style start is 1-based
        currVerse.nStyles = newFileData.Value.nDataStyles;
        currVerse.hyperStart = newFileData.Value.totalNumHyper + 1; // ditto--see styleStart
        currVerse.nHyper = newFileData.Value.nDataHyper;
        // write this data to the new file
        newFile.PosWriteArrayOfChar(newFileData.Value.theChars, -1, newFileData.Value.nDataChars, false, hasError);
        // This advances even when the write just above failed. Callers must check hasError rather
        // than trust totalNumChars.
        newFileData.Value.totalNumChars += newFileData.Value.nDataChars;
        if (!hasError.Value) {
            // append styles to list, starting at totalNumStyles
            for (iCntr = 1, i = newFileData.Value.nDataStyles; iCntr <= i; iCntr++) {
                newFileData.Value.totalStyles.add(newFileData.Value.newStyles.get(iCntr - 1));
            }
            // append the hyper-links to the list, starting at totalHyper
            for (iCntr = 1, i = newFileData.Value.nDataHyper; iCntr <= i; iCntr++) {
                // Hyper-links are placed by index starting at totalNumHyper, and totalNumHyper
                // only moves once the whole note is placed.
                NewNoteHyperRec currTHyper = newFileData.Value.totalHyper.set(newFileData.Value.totalNumHyper + iCntr - 1, newFileData.Value.newHyper.get(iCntr - 1));
            }
            newFileData.Value.totalNumHyper += newFileData.Value.nDataHyper;
            // append the format records to the list, starting at totalFormat
            for (iCntr = 1, i = newFileData.Value.nDataFormat; iCntr <= i; iCntr++) {
                newFileData.Value.totalFormat.add(newFileData.Value.newFormat.get(iCntr - 1));
            }
            // append the URL data
            if (newFileData.Value.nDataURL > 0) {
                // adjust the new URL offsets by the total number of chars for the
                //    new note that will already be in the total file.
                iOffset = newFileData.Value.gettotalNumURLChars() - newFileData.Value.newURL.LongIntAtIndex(1);
                // append the new offsets to the total offset list, adjusting them
                for (iCntr = 1, i = newFileData.Value.nDataURL; iCntr <= i; iCntr++) {
                    // The value comes first and the 1-based slot second, after the URL entries
                    // already in the total.
                    newFileData.Value.totalURL.SetLongIntAtIndex(newFileData.Value.newURL.LongIntAtIndex(iCntr) + iOffset, newFileData.Value.gettotalNumURL() + iCntr);
                }
                // now finally do the new URL chars themselves
                sybeVik.__Global.MoveCharArray(newFileData.Value.newURLChars, 0, newFileData.Value.gettotalNumURLChars(), newFileData.Value.nURLChars, newFileData.Value.totalURLChars);
            }
            // append the pictures
            if (newFileData.Value.nDataPict > 0) {
                // adjust the picture offset array by the total number of picture
                //    bytes that will already be in the total file.
                iOffset = newFileData.Value.gettotalNumPictBytes() - newFileData.Value.newPict.LongIntAtIndex(1);
                // add the offsets to the total list
                for (iCntr = 1, i = newFileData.Value.nDataPict; iCntr <= i; iCntr++) {
                    newFileData.Value.totalPict.SetLongIntAtIndex(newFileData.Value.newPict.LongIntAtIndex(iCntr) + iOffset, newFileData.Value.gettotalNumPict() + iCntr);
                }
                // now finally do the new picture data
                newFileData.Value.newPictBytes.GetByteBuffer(0, newFileData.Value.gettotalNumPictBytes(), newFileData.Value.nPictBytes, newFileData.Value.totalPictBytes);
            }
        }
    }


    /**
     * Writes the trailing style and hyper-link tables at the current position, then seeks back,
     * rewrites the notes-info record and headers, and returns to the end of the file. Each step
     * runs only if every earlier step succeeded, so the first error skips everything after it.
     */
    static void FinishNewFile(TFile newFile, VarParameter<NewFileDataRec> newFileData, int saveFilePos, int numNotes, VarParameter<NewNotesInfoRec> notesInfoRec, AcArrayList<NewNoteHeaderRec> newNoteHeaders, @ValueTypeParameter VarParameter<Boolean> hasError) {

        int saveFileLength = 0;

        // now write the new note styles to the file
        WriteHandleNewNotesStyleArrayList(newFile, newFileData.Value.totalStyles, newFileData.Value.gettotalNumStyles(), hasError);
        if (!hasError.Value) {
            // now write the new note hyper-links to the file
            WriteHandleNewNotesHyperArrayList(newFile, newFileData.Value.totalHyper, newFileData.Value.totalNumHyper, hasError);
        }
        if (!hasError.Value) {
            // get the file length so we can restore to it later.
            saveFileLength = zalviVan.__Global.GetFileSizeLONG(newFile, hasError);
        }
        // go back to the notes-info record in the file.
        if (!hasError.Value) {
            // The notes-info record lies directly before saveFilePos. With a 32-byte record and
            // saveFilePos 512, it is rewritten at 480, and the note headers follow it.
            zalviVan.__Global.SetFilePosition(newFile, saveFilePos - GetRecordSize(notesInfoRec.Value), (short) -1, hasError);
        }
        // write the NotesInfoRec, overwriting the previous one.
        if (!hasError.Value) {
            ByteBuffer myBBG = GetByteBufferFromNewNotesInfoRec(notesInfoRec.Value);
            int i = GetRecordSize(notesInfoRec.Value);
            newFile.PosWriteFile(myBBG, -1, i, true, hasError);
        }
        // write the note headers
        if (!hasError.Value) {
            WriteNoteHeaders(newFile, numNotes, newNoteHeaders, hasError);
        }

        // restore the file position to the saved file length
        if (!hasError.Value) {
            zalviVan.__Global.SetFilePosition(newFile, saveFileLength, (short) -1, hasError);
        }
    }


    /**
     * iNote is 1-based. Outside 1..numNotes nothing is read and hasError is left as it was.
     * Format, URL and picture data load only when their containers exist, so data set up by
     * InitAllHandles gets chars, styles and hyper-links only.
     */
    static void GetCompleteVerseInfo(int iNote, TNewUserNoteInfo theNotes, VarParameter<NewFileDataRec> theFileData, @ValueTypeParameter VarParameter<Boolean> hasError) {

        NewNoteHeaderRec noteHeader = null;
        NewNoteFormatRec myNewNoteFormatRec = null;
        NewNoteHyperRec myNewNoteHyperRec = null;
        int saveFilePos = 0;
        int filePos = 0, pointerFilePos = 0, i = 0;
        ByteBuffer myBBG = null;

        if (((iNote >= 1) && (iNote <= theNotes.fNotesInfo.numNotes)) ? true : false) {
            // grab the data for this verse
            VarParameter<Integer> dataChars = new VarParameter<>(theFileData.Value.nDataChars);
            VarParameter<Integer> dataStyles = new VarParameter<>(theFileData.Value.nDataStyles);
            VarParameter<Integer> dataHyper = new VarParameter<>(theFileData.Value.nDataHyper);
            VarParameter<Integer> filePosRef = new VarParameter<>(saveFilePos);
            GetAllVerseInfo(iNote, theNotes, dataChars, dataStyles, dataHyper, filePosRef,
                    theFileData.Value.theChars, theFileData.Value.newStyles, theFileData.Value.newHyper, hasError);
            theFileData.Value.nDataChars = dataChars.Value;
            theFileData.Value.nDataStyles = dataStyles.Value;
            theFileData.Value.nDataHyper = dataHyper.Value;
            // This is the file position GetAllVerseInfo reports. From it, the hyper records,
            // format records, URL chars and picture bytes follow in that order.
            saveFilePos = filePosRef.Value;
            // These are zeroed first, so a section that is skipped or fails reports no items.
            theFileData.Value.nDataFormat = 0;
            theFileData.Value.nDataURL = 0;
            theFileData.Value.nDataPict = 0;

            TFile aFile = theNotes.fFromNotes.fTheFile;
            noteHeader = theNotes.fTheNotes.get(iNote - 1);
            // start of the URL and picture offset arrays, which follow the note headers
            pointerFilePos = theNotes.fFilePos + theNotes.fNotesInfo.numNotes * GetRecordSize(noteHeader);

            // now get the new formats for the note
            if (!hasError.Value) {
                // This moves saveFilePos past every note's hyper records to the start of the
                // format records.
                saveFilePos += theNotes.fNotesInfo.numHyper * GetRecordSize(myNewNoteHyperRec);
                // formatStart is 1-based. With formatStart 3, the read begins two records past the
                // start of the format area.
                filePos = saveFilePos + (noteHeader.formatStart - 1) * GetRecordSize(myNewNoteFormatRec);
                theFileData.Value.nDataFormat = noteHeader.nFormat;
                if (theFileData.Value.nDataFormat < 0 || theFileData.Value.nDataFormat > theNotes.fNotesInfo.numFormat) {
                    theFileData.Value.nDataFormat = 0;
                    hasError.Value = true;
                }
                if (!hasError.Value && theFileData.Value.newFormat != null && theFileData.Value.nDataFormat > 0) {
                    int iSize = GetRecordSize(myNewNoteFormatRec);
                    // The product is kept in long so a large nFormat cannot overflow before the
                    // size check.
                    long hSizeL = (long) theFileData.Value.nDataFormat * iSize;
                    int fileSize = zalviVan.__Global.GetFileSizeLONG(aFile, hasError);
                    if (!hasError.Value && (filePos < 0 || (long) filePos + hSizeL > fileSize)) {
                        hasError.Value = true;
                    }
                }
                if (!hasError.Value && theFileData.Value.newFormat != null && theFileData.Value.nDataFormat > 0) {
                    int iSize = GetRecordSize(myNewNoteFormatRec);
                    // This int product cannot overflow, because the check above bounded it by the
                    // int file size.
                    int hSize = theFileData.Value.nDataFormat * iSize;
                    myBBG = ByteBuffer.allocate(hSize);
                    zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
                    // The list is cleared so it holds only this note's formats.
                    theFileData.Value.newFormat.clear();
                    aFile.PosReadFile(myBBG, filePos, hSize, true, hasError);
                    ((Buffer) myBBG).position(0);
                    i = theFileData.Value.nDataFormat - 1;
                    for (int iCntr = 0; iCntr <= i; iCntr++) {
                        NewNoteFormatRec newNewNoteFormatRec = GetFromByteBufferNewNoteFormatRec(myBBG, iCntr * iSize);
                        theFileData.Value.newFormat.add(newNewNoteFormatRec);
                    }
                }
            }

            // get the URL list
            if (!hasError.Value) {
                // This moves saveFilePos past all format records to the start of the URL chars.
                saveFilePos += theNotes.fNotesInfo.numFormat * GetRecordSize(myNewNoteFormatRec);
                // URL offsets are 4-byte entries after the note headers, and urlStart is 1-based.
                filePos = pointerFilePos + (noteHeader.urlStart - 1) * 4;
                theFileData.Value.nDataURL = noteHeader.nUrl;
                if (theFileData.Value.nDataURL < 0 || theFileData.Value.nDataURL > theNotes.fNotesInfo.numURLItems) {
                    theFileData.Value.nDataURL = 0;
                    hasError.Value = true;
                }
                if (!hasError.Value && theFileData.Value.newURL != null && theFileData.Value.nDataURL > 0) {
                    // One entry more than nDataURL is read. The extra entry is the next note's
                    // first offset, which bounds this note's chars.
                    zalviVan.__Global.FillLongIntArrayFromFile(aFile, theFileData.Value.newURL, filePos, 0, theFileData.Value.nDataURL + 1, hasError);
                    if (!hasError.Value) {
                        // Update the filePos to the beginning of this note's URL chars in the file and fill that array.
                        //  The first value in the offset array is the start of this note's chars.
                        filePos = saveFilePos + theFileData.Value.newURL.LongIntAtIndex(1);
                        // If we're near the end of the chars, we need to calculate the number of chars
                        //      starting with URLStart to the end of the chars.
                        if ((noteHeader.urlStart + theFileData.Value.nDataURL >= theNotes.fNotesInfo.numURLChars)) {
                            theFileData.Value.nURLChars = theNotes.fNotesInfo.numURLChars - theFileData.Value.newURL.LongIntAtIndex(1);
                        } // otherwise, we need to subtract the start of this note from the start of the next
                        // note.  However, we need to subtract 1 from the result for the final zero-ing char.
                        else {
                            // With offsets 200, 210 and 230 and nDataURL 2, this gives 230 - 1 -
                            // 200 = 29 chars. The next note's start is the bound, less the
                            // terminating char.
                            theFileData.Value.nURLChars = theFileData.Value.newURL.LongIntAtIndex(1 + theFileData.Value.nDataURL) - 1 - theFileData.Value.newURL.LongIntAtIndex(1);
                        }
                        // A derived count outside 0..numURLChars is treated as corrupt data.
                        if (theFileData.Value.nURLChars < 0 || theFileData.Value.nURLChars > theNotes.fNotesInfo.numURLChars) {
                            theFileData.Value.nURLChars = 0;
                            hasError.Value = true;
                        }
                        if (!hasError.Value) {
                            zalviVan.__Global.FillCharArrayFromFile(aFile, theFileData.Value.newURLChars, filePos, 0, theFileData.Value.nURLChars, hasError);
                        }
                    }
                }
            }
            // now get the picture info
            if (!hasError.Value) {
                // Picture offsets follow all numURLItems URL offsets. pictStart is 1-based.
                filePos = pointerFilePos + (theNotes.fNotesInfo.numURLItems + (noteHeader.pictStart - 1)) * 4;
                theFileData.Value.nDataPict = noteHeader.nPict;
                // Only negative counts are rejected here. The size check below bounds the count
                // against the file length instead of a header total.
                if (theFileData.Value.nDataPict < 0) {
                    theFileData.Value.nDataPict = 0;
                    hasError.Value = true;
                }
                if (!hasError.Value && theFileData.Value.newPict != null && theFileData.Value.nDataPict > 0) {
                    int fileSize = zalviVan.__Global.GetFileSizeLONG(aFile, hasError);
                    // This checks in long that nDataPict + 1 four-byte offsets fit in the file
                    // before any read.
                    if (!hasError.Value && (filePos < 0 || (long) filePos + 4L * ((long) theFileData.Value.nDataPict + 1) > fileSize)) {
                        hasError.Value = true;
                    }
                }
                if (!hasError.Value && theFileData.Value.newPict != null && theFileData.Value.nDataPict > 0) {
                    theFileData.Value.newPict.Clear();
                    zalviVan.__Global.FillLongIntArrayFromFile(aFile, theFileData.Value.newPict, filePos, 0, theFileData.Value.nDataPict + 1, hasError);
                    if (!hasError.Value) {
                        // update the filePos to the beginning of the picture bytes and fill that array
                        filePos = theNotes.fNotesInfo.numURLChars + saveFilePos + theFileData.Value.newPict.LongIntAtIndex(1);
                        // If we're near the end of the picture bytes, we need to calculate the number of bytes
                        //      starting with pictStart to the end of the bytes.
                        if (noteHeader.pictStart + theFileData.Value.nDataPict >= theNotes.fNotesInfo.numPictBytes) {
                            theFileData.Value.nPictBytes = theNotes.fNotesInfo.numPictBytes - theFileData.Value.newPict.LongIntAtIndex(1);
                        } // otherwise, we need to subtract the start of this note from the start of the next note.
                        else {
                            // As with URL chars, the next note's first offset minus one, minus
                            // this note's first offset. Offsets 0 and 50 with nDataPict 1 give 49
                            // bytes.
                            theFileData.Value.nPictBytes = theFileData.Value.newPict.LongIntAtIndex(1 + theFileData.Value.nDataPict) - 1 - theFileData.Value.newPict.LongIntAtIndex(1);
                        }
                        if (theFileData.Value.nPictBytes < 0 || theFileData.Value.nPictBytes > theNotes.fNotesInfo.numPictBytes) {
                            theFileData.Value.nPictBytes = 0;
                            hasError.Value = true;
                        }
                        if (!hasError.Value) {
                            aFile.PosReadBytes(theFileData.Value.newPictBytes, filePos, theFileData.Value.nPictBytes, true, hasError);
                        }
                    }
                }
            }
        }
    }


}
