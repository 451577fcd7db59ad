/*
 * Loads a user-notes display list from a file into the owner's verse pointer lists and, when
 * corruption checking is asked for, into in-memory repair lists, then validates and repairs them.
 * LoadFileData reads the verse count and three per-verse pointer lists, then either reads the
 * character, style and hyperlink sections into repair lists or only steps past them while keeping
 * each section's count and file position. With checking on, CheckNotesCorruption calls
 * ValidateUserNoteArrayPtrs, which clamps hyperlink pointers, deletes verses through
 * DeleteBadCharsData and hands hyperlink and style repairs to the owner. All shared state lives on
 * the owner.
 */
package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import zalviVan.TFile;

import p030Settings.TLogFile;

import p205Version.TVersion;

/**
 * Works only on the fields of owner, so owner must be set before any method runs.
 */
final class TUserDisplayListRepair {

    //Repair Methods and Properties
    //==================================================
    public TUserNotes fromNotes;
    public TUserDisplayList owner;
    
    /**
     * Removes verse iVerse (1-based) together with its note reference, styles and hyperlink
     * records, then shifts every later style and hyper pointer down by the number of records
     * removed. Both counts are read before their records are removed, so the shift amounts
     * describe this verse's data.
     */
    public void ITUserDisplayList$DeleteBadCharsData(int iVerse, @ValueTypeParameter VarParameter<Boolean> hasError)
    {
        int offset;
        int dispRecSize;
        int myNumStyles;
        int myNumHyper;
        int myIdx;


        // hasError is only cleared here; nothing later in this method sets it.
        hasError.Value = false;

        // Remove the note reference item
        owner.fFromNotes.fNotesRefList.DeleteItem(iVerse);

        //Get the number of styles associated with this verse
        myNumStyles = __Global.GetNumStyles(iVerse, owner);

        // Remove the character stream, styles and hyper associated with this verse
        owner.ITUserDisplayList$StyleBlockMove(iVerse, 0);

        //Update the style pointers from the deleted verse record on
        for (myIdx = iVerse; myIdx <= owner.fNVerses; myIdx++)
        {
            // Pointers are 1-based record positions kept at list index verse - 1, and null entries
            // stay null; with 3 styles removed, a pointer of 10 becomes 7.
            Integer stylePtr = owner.fStylePtrs.get(myIdx - 1);
            owner.fStylePtrs.set(myIdx - 1, stylePtr != null ? stylePtr - myNumStyles : null);
        }

        // Delete in repair arrays as well
        owner.fNStyles -= myNumStyles;
        // fNStyles is lowered first, so the second argument is the already reduced count plus one.
        owner.fRepairStyleInfo.RemoveStylesAtIndex(myNumStyles, ((int)owner.fNStyles + 1));

        //  Next get the number of hyper-link records associated with this verse
        myNumHyper = __Global.GetNumHyper(iVerse, owner);

        // Remove this verse's hyper-link records, which start at its hyper pointer
        Integer hyperStart = owner.fHyperPtrs.get(iVerse - 1);
        // Removing at the same index deletes consecutive records, because each removal shifts the
        // rest down; with hyperStart 5 and two records, list entries 4 and 5 go. Nothing is
        // removed when the verse's pointer is null.
        for (myIdx = 0; hyperStart != null && myIdx < myNumHyper; myIdx++)
        {
            owner.fRepairHyperInfo.remove(hyperStart - 1);
        }
    
        // Update the hyper pointers from the deleted verse record on
        for (myIdx = iVerse; myIdx <= owner.fNVerses; myIdx++)
        {
            Integer hyperPtr = owner.fHyperPtrs.get(myIdx - 1);
            owner.fHyperPtrs.set(myIdx - 1, hyperPtr != null ? hyperPtr - myNumHyper : null);
        }

        // Delete in repair arrays as well
        owner.fNHyper -= myNumHyper;

        // Now we must adjust the verse pointer arrays
        dispRecSize = 4;  // Size of pointer

        // The offset is zero when iVerse is the last verse, e.g. fNVerses 10 and iVerse 10; the
        // pointer lists then keep their entries while the verse count still drops.
        offset = dispRecSize * (owner.fNVerses - iVerse);
        if (offset > 0)
        {
            // Keep the arrays coherent by removing values at the iVerse item

            owner.fCharPtrs.remove(iVerse - 1);
            // All three lists lose the same index, so one index still names the same verse in
            // each.
            owner.fStylePtrs.remove(iVerse - 1);
            owner.fHyperPtrs.remove(iVerse - 1);
        }

        // The count drops in every case, so callers looping on fNVerses see one verse fewer.
        owner.fNVerses = owner.fNVerses - 1;
    }

    /**
     * Checks run in a fixed order: hyperlink pointers, character consistency, hyperlink records,
     * then styles, and each later stage is skipped once hasError is set. The repair log is created
     * lazily by CheckIfLogFileCreated on the first logged problem and is closed at the end; aFile
     * is not read here.
     */
    public void ITUserDisplayList$ValidateUserNoteArrayPtrs(TFile aFile, TVersion textVersion,
        @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> wasRepaired,
        @ValueTypeParameter VarParameter<Boolean> logFileCreated)
    {
        int iVerse;
        int supposedMaxHyperNdx;
        boolean repairInProgress;
        Boolean fixedPtrs;
        Boolean fixedCharPtrs;
        boolean fixedHyperPtrs;
        TLogFile myRepairLogFile;
        String verseStdRef = null;
        String myString;

        // logFileCreated is set true only we a log file was created
        logFileCreated.Value = false;
        myRepairLogFile = null;
        fixedPtrs = false;
        fixedCharPtrs = true;
        // With a null textVersion the checks and repairs still run, but nothing is written to the
        // log.
        repairInProgress = textVersion != null;

        // First check and repair the hyperlink pointers
        fixedHyperPtrs = false;
        // Any hyperlink pointer above this end value is clamped to it; with 7 records, a pointer
        // of 12 becomes 8.
        supposedMaxHyperNdx = owner.fNHyper + 1;
        iVerse = 0;
        while (iVerse < owner.fNVerses)
        {
            iVerse = iVerse + 1;
            Integer test=owner.fHyperPtrs.get(iVerse - 1);
            if(test != null && test>supposedMaxHyperNdx)
            {
                owner.fHyperPtrs.set(iVerse - 1, supposedMaxHyperNdx);

                // Must now append error texts to the repair log file
                if (repairInProgress && (!fixedHyperPtrs))
                {
                    VarParameter<TLogFile> logFileParam = new VarParameter<TLogFile>(myRepairLogFile);
                    owner.ITUserDisplayList$CheckIfLogFileCreated(logFileParam, logFileCreated, hasError);
                    myRepairLogFile = logFileParam.Value;
                    VarParameter<String> refParam = new VarParameter<String>(verseStdRef);
                    owner.ITUserDisplayList$GetVerseStdRefString(textVersion, iVerse, false, refParam);
                    verseStdRef = refParam.Value;
                    myString = lanroRo.__Global.GetResourceString((short)10455, ((short)12));
                    VarParameter<String> messageParam = new VarParameter<String>(myString);
                    lanroRo.__Global.MergeString("%@", verseStdRef, messageParam);
                    myString = messageParam.Value;
                    myRepairLogFile.WriteLogString(myString, false, hasError);
                    myString = lanroRo.__Global.GetResourceString((short)10455, ((short)13));
                    myRepairLogFile.WriteLogString(myString, false, hasError);

                    fixedHyperPtrs = true;
                }
            }
        }
        if (fixedHyperPtrs)
        {
            wasRepaired.Value = true;
            // After any clamp, the last verse's pointer is also forced to the end value.
            owner.fHyperPtrs.set(owner.fNVerses - 1, supposedMaxHyperNdx);
        }

        // Now check and repair the character pointer array if necessary
        fixedPtrs = true;
        fixedCharPtrs = false;
        iVerse = 0;
        // When verse iVerse fails the check, the verse after it is deleted and the same iVerse is
        // tested again. With 5 verses and verse 2 bad, verse 3 is deleted, fNVerses becomes 4 and
        // verse 2 is rechecked; each deletion shrinks fNVerses, so the loop ends.
        while ((iVerse < owner.fNVerses - 1) && (!hasError.Value))
        {
            iVerse = iVerse + 1;
            // Check to see if the character pointer array and associated number of character records
            // are consistent.
            while ((iVerse < owner.fNVerses) && (!owner.ITUserDisplayList$IsValidNumChars(iVerse)) && (!hasError.Value))
            {
                if (repairInProgress)
                {
                    // Must now append error texts to the repair log file
                    wasRepaired.Value = true;
                    VarParameter<TLogFile> logFileParam = new VarParameter<TLogFile>(myRepairLogFile);
                    owner.ITUserDisplayList$CheckIfLogFileCreated(logFileParam, logFileCreated, hasError);
                    myRepairLogFile = logFileParam.Value;
                    // The header line naming the notes file is written only once per validation.
                    if(!fixedCharPtrs)
                    {
                        fixedCharPtrs = true;
                        myString = lanroRo.__Global.GetResourceString((short)10455, ((short)14));
                        VarParameter<String> messageParam = new VarParameter<String>(myString);
                        lanroRo.__Global.MergeString("%@", zalviVan.__Global.GetFileName(owner.fFromNotes.fTheFile), messageParam);
                        myString = messageParam.Value;
                        myRepairLogFile.WriteLogString(myString, false, hasError);
                    }
                    VarParameter<String> refParam = new VarParameter<String>(verseStdRef);
                    // The logged reference is that of the verse about to be deleted, iVerse + 1.
                    owner.ITUserDisplayList$GetVerseStdRefString(textVersion, iVerse+1, true, refParam);
                    verseStdRef = refParam.Value;
                    myRepairLogFile.WriteLogString(zenroVio.__Global.CONCAT(new String[]{verseStdRef, "\r"}), false, hasError);
                }
                // Try to fix a bad verse item by deleting its bad data
                if (!fixedPtrs)
                {
                    hasError.Value = true;
                    break;
                }
                ITUserDisplayList$DeleteBadCharsData(iVerse + 1, hasError);
            }
        }
        // Check and repair the hyper array
        if ((owner.fNHyper > 0) && (!hasError.Value))
        {
            iVerse = 0;
            while (iVerse < owner.fNVerses)
            {
                iVerse = iVerse + 1;
                // DeleteBadHyperInfo is repeated on the same verse until the owner reports it
                // valid or an error is raised.
                while (!owner.ITUserDisplayList$IsValidHyperInfo(iVerse) && (!hasError.Value))
                {
                    // Try to fix a bad verse item by deleting its bad data
                    owner.ITUserDisplayList$DeleteBadHyperInfo(iVerse, hasError);
                    wasRepaired.Value = true;
                }
            }
        }
        // Check and repair the style array
        if ((owner.fNStyles > 0) && (!hasError.Value))
        {
            // wasRepaired is passed through so the owner can report its own style repairs.
            owner.ITUserDisplayList$FixCorruptStyleData(wasRepaired);
        }

        // The log is closed and freed only if this call created it.
        if (myRepairLogFile != null)
        {
            zalviVan.__Global.CloseTFile(myRepairLogFile.fTheFile, true);
            myRepairLogFile.Free();
        }
    }

    /**
     * Saves the file position, validates, and restores the position only when nothing was
     * repaired, so the caller goes on reading from where it was. After a repair it inserts a
     * repair edit record and alerts the user.
     */
    public void ITUserDisplayList$CheckNotesCorruption(TFile aFile, TVersion textVersion,
    @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> wasRepaired)
    {
        // Check the integrity of the user notes arrays and repair them where possible
        int iFilePos;
        boolean logFileCreated;

        wasRepaired.Value = false;
        logFileCreated = false;
        // A failure here skips validation entirely, leaving wasRepaired false.
        iFilePos = zalviVan.__Global.GetFilePosition(aFile, hasError);

        if (!hasError.Value)
        {
            VarParameter<Boolean> logFileCreatedParam = new VarParameter<Boolean>(logFileCreated);
            ITUserDisplayList$ValidateUserNoteArrayPtrs(aFile, textVersion, hasError, wasRepaired, logFileCreatedParam);
            logFileCreated = logFileCreatedParam.Value;
        }

        if (wasRepaired.Value)
        {
            if (!hasError.Value)
            {
                DisplayEditRec editRec = new DisplayEditRec();
                editRec.isRepair = true;
                // The edit record flagged as a repair is inserted at position 0 only when repair
                // ended without error.
                owner.InsertTextInfo(0, new VarParameter<DisplayEditRec>(editRec), hasError);
            }
            // The success alert also needs a log file, which exists only when textVersion was
            // non-null; repairs without logging show no message.
            if (wasRepaired.Value && logFileCreated)
            {
                // Issue a message to inform the user the file has been repaired
                sybeVik.__Global.ShowCautionAlertExpl(((short)7500), ((short)145), ((short)146), zalviVan.__Global.GetFileName(fromNotes.fTheFile));
            }
            else
            {
                // The failure alert is shown only on this repaired branch; an error with no repair
                // shows none.
                if (hasError.Value)
                {
                    // Issue a message to inform the user the file can not be repaired
                    sybeVik.__Global.ShowCautionAlertExpl(((short)7500), ((short)182), ((short)183), zalviVan.__Global.GetFileName(owner.fFromNotes.fTheFile));
                }
            }
        }
        else
        {
            zalviVan.__Global.SetFilePosition(aFile, iFilePos, (short)-1, hasError);
        }
        // The repair lists are cleared only on success; after an error their contents stay on the
        // owner.
        if (!hasError.Value)
        {
            // We no longer need the repair file arrays
            owner.fRepairTheChars.Clear();
            owner.fRepairStyleInfo.Clear();
            owner.fRepairHyperInfo.clear();
        }
    }

    /**
     * Reads a verse count, three pointer lists of that length, then character, style and hyperlink
     * sections, each led by a count. Without checking, DoTFileLoadAdvance steps over each section
     * with its size argument and hands back the count and the data's file position. With checking,
     * each section is read into the owner's repair lists, and CheckNotesCorruption runs last.
     */
    public void ITUserDisplayList$LoadFileData(TFile aFile, TVersion textVersion, boolean doCheckCorruption,
        @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> wasRepaired)
    {
        int myInteger;
        int iFilePos;
        int remainingSpace;
        int theArraySize;
        int tempInt2;

        iFilePos = 0;
        remainingSpace = 0;
        ByteBuffer myBBG;
        HyperInfoRec myHyperInfoRec = null;
        tempInt2 = -1;

        // First load the user notes display data.
        myInteger = zalviVan.__Global.ReadLongInt(aFile, hasError);
        owner.fNVerses = myInteger;

        theArraySize = owner.fNVerses * 4; // Size of pointer
        //Allocate and load the character pointer array
        owner.fCharPtrs = aFile.PosReadFileLongIntArrayList(tempInt2, myInteger, true, hasError);

        //Allocate and load the style pointer array
        owner.fStylePtrs = aFile.PosReadFileLongIntArrayList(tempInt2, myInteger, true, hasError);

        //Allocate and load the hyper pointer array
        owner.fHyperPtrs = aFile.PosReadFileLongIntArrayList(tempInt2, myInteger, true, hasError);

        if (doCheckCorruption)
        {
            myInteger = zalviVan.__Global.ReadLongInt(aFile, hasError);
            if (!hasError.Value)
            {
                // The position is taken after the count is read, so fCharsFPos marks the start of
                // the character data.
                iFilePos = zalviVan.__Global.GetFilePosition(aFile, hasError);
            }
            // Load the character data directly to the repair list
            zalviVan.__Global.FillCharArrayFromFile(aFile, owner.fRepairTheChars, -1, 0, myInteger, hasError);
        }
        else
        {
            VarParameter<Integer> countParam = new VarParameter<Integer>(myInteger);
            VarParameter<Integer> filePosParam = new VarParameter<Integer>(iFilePos);
            zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)1, countParam, filePosParam, hasError);
            myInteger = countParam.Value;
            iFilePos = filePosParam.Value;
        }
        if (!hasError.Value)
        {
            owner.fNChars = myInteger;
            owner.fCharsFPos = iFilePos;
        }

        // Keep the file position at the start of the styles
        if (doCheckCorruption)
        {
            myInteger = zalviVan.__Global.ReadLongInt(aFile, hasError);
            if (!hasError.Value)
            {
                iFilePos = zalviVan.__Global.GetFilePosition(aFile, hasError);
            }
            owner.fRepairStyleInfo.ReadStylesFromFile(aFile, myInteger, tempInt2, hasError);
        }
        else
        {
            VarParameter<Integer> countParam = new VarParameter<Integer>(myInteger);
            VarParameter<Integer> filePosParam = new VarParameter<Integer>(iFilePos);
            zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)12, countParam, filePosParam, hasError);
            myInteger = countParam.Value;
            iFilePos = filePosParam.Value;
        }
        if (!hasError.Value)
        {
            owner.fNStyles = myInteger;
            owner.fStyleFPos = iFilePos;

            // Hyper should now be the only item
            VarParameter<Integer> spaceParam = new VarParameter<Integer>(remainingSpace);
            __Global.GetRemainingSpace(aFile, spaceParam);
            remainingSpace = spaceParam.Value;

            // The hyperlink section is read only when more than a 4-byte count remains; otherwise
            // fNHyper and fHyperFPos keep their earlier values.
            if (remainingSpace > 4)
            {
                boolean noHyperLinks;

                noHyperLinks = remainingSpace <= 4;

                if (doCheckCorruption)
                {
                    if (!noHyperLinks)
                    {
                        myInteger = zalviVan.__Global.ReadLongInt(aFile, hasError);
                        long requiredSize = (long)myInteger * __Global.GetRecordSize(myHyperInfoRec);
                        // Rejects negative counts, products that overflow and data longer than the
                        // remaining space. With remainingSpace 100, record size 20 and count 5, 4
                        // + 100 = 104 exceeds 100, so the section is treated as empty. The
                        // multiplication is done in long so the size check cannot wrap.
                        noHyperLinks = (myInteger < 0) || (requiredSize < 0) || (remainingSpace < 4 + requiredSize);
                        theArraySize = noHyperLinks ? 0 : (int)requiredSize;
                    }
                    if (!hasError.Value)
                    {
                        iFilePos = zalviVan.__Global.GetFilePosition(aFile, hasError);
                    }
                    if (noHyperLinks)
                    {
                        // The count is zeroed, so fNHyper becomes 0 while fHyperFPos still records
                        // the position.
                        myInteger = 0;
                    }
                    else
                    {
                        if (!hasError.Value)
                        {
                            owner.fRepairHyperInfo.clear();
                        }

                        // Temporary allocate an in-memory file array for the hyperlink records
                        tempInt2 = __Global.GetRecordSize(myHyperInfoRec);
                        // The whole section is read into one buffer using the file's byte order,
                        // and records are then decoded from it by offset.
                        myBBG = ByteBuffer.allocate(theArraySize);
                        zalviVan.__Global.CheckSetEndianness(aFile, myBBG);
                        aFile.PosReadFile(myBBG, -1, theArraySize, true, hasError);
                        ((Buffer)myBBG).position(0);

                        // Copy the in-memory file data to the in-memory repair data list
                        for (int iCntr = 0; iCntr <= myInteger - 1; iCntr++)
                        {
                            // Record iCntr starts at iCntr times the record size; with size 20,
                            // record 3 starts at byte 60.
                            owner.fRepairHyperInfo.add(__Global.GetFromByteBufferHyperInfoRec(myBBG, iCntr * tempInt2));
                        }
                    }
                }
                else
                {
                    VarParameter<Integer> countParam = new VarParameter<Integer>(myInteger);
                    VarParameter<Integer> filePosParam = new VarParameter<Integer>(iFilePos);
                    zalviVan.__Global.DoTFileLoadAdvance(aFile, (short)__Global.GetRecordSize(myHyperInfoRec), countParam, filePosParam, hasError);
                    myInteger = countParam.Value;
                    iFilePos = filePosParam.Value;
                }
                if (!hasError.Value)
                {
                    owner.fNHyper = myInteger;
                    owner.fHyperFPos = iFilePos;
                }
            }
        }

        // Check the validity of the embedded user note data pointers
        if (doCheckCorruption && (!hasError.Value))
        {
            // The corruption check runs only after every section has loaded without error.
            ITUserDisplayList$CheckNotesCorruption(aFile, textVersion, hasError, wasRepaired);
        }
        return;
    }

}
