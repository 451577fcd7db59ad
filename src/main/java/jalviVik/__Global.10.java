package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import zenroVio.AcArrayList;

import zalviVan.TFile;

import p030Settings.ByteBufferReaderWriter;
import p030Settings.UserDefaultRec;
import p205Version.TAbsRefList;
import p205Version.TRefListInfoArray;
import p205Version.TRefListInfoRec;

public class __Global {
    public static TLoadedModulesList gUserNotesList;

    public static void AddNewUNFont(TUserNotesFonts theNotesFonts, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Integer> fontNum, String fontName) {
        int iIndex;
        boolean found;
        int newFontNum;

        newFontNum = GetUNFontNumber(theNotesFonts, fontName);
        // Zero from the lookup means the name is not listed, so font number zero is never used as
        // a real font.
        if (newFontNum == 0) {
            found = false;
            iIndex = 0;
            // With no requested number, take the first gap in the ascending numbers. Example: [1,
            // 2, 4] gives 3, inserted third; [1, 2, 3] gives 4, appended. A null entry counts as a
            // gap.
            if (fontNum.Value == 0) {
                // look for the first unused font number
                while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
                    iIndex++;
                    Integer listedNum = theNotesFonts.fFontNum.get(iIndex - 1);
                    found = listedNum == null || iIndex != listedNum;
                }
                if (found) fontNum.Value = iIndex;
                else fontNum.Value = iIndex + 1;
            }
            else {
                // keep the font numbers sorted
                while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
                    iIndex++;
                    Integer listedNum = theNotesFonts.fFontNum.get(iIndex - 1);
                    // Insert before the first larger number. A number already listed goes after
                    // the equal entry.
                    found = listedNum != null && fontNum.Value < listedNum;
                }
            }
            // No slot found means append after the last entry.
            if (!found)
                iIndex = theNotesFonts.getfNumFonts() + 1;
            // Numbers and names are parallel lists and must be inserted at the same index.
            theNotesFonts.fFontNum.add(iIndex - 1, (int) fontNum.Value);
            theNotesFonts.fFontName.add(iIndex - 1, zenroVio.__Global.StrToByteArray(fontName,31));
        }
        else fontNum.Value = newFontNum; // This is the case if fontName is found
    }


    public static String GetUNFontName(TUserNotesFonts theNotesFonts, short fontNum) {
        boolean found;
        int iIndex;
        String Result;

        found = false;
        iIndex = 0;
        while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
            iIndex++;
            Integer listedNum = theNotesFonts.fFontNum.get(iIndex - 1);
            found = listedNum != null && fontNum == listedNum;
        }
        // An unknown number falls back to the default font rather than failing.
        if (found) Result = zenroVio.__Global.StrXXTypeToString(theNotesFonts.fFontName.get(iIndex - 1), 31);
        else Result = lanroRo.__Global.GetDefaultFont();
        return Result;
    }


    public static short GetUNFontNumber(TUserNotesFonts theNotesFonts, String fontName) {
        boolean found;
        short Result;
        int iIndex;

        found = false;
        iIndex = 0;
        while (!((iIndex >= theNotesFonts.getfNumFonts()) || found)) {
            iIndex++;
            byte[] listedName = theNotesFonts.fFontName.get(iIndex - 1);
            found = fontName != null && listedName != null
                    && fontName.equals(zenroVio.__Global.StrXXTypeToString(listedName, 31));
        }
        // Returns 0 when the name is null or not listed, or when its number entry is null.
        if (found) Result = (short) (theNotesFonts.fFontNum.get(iIndex - 1) == null ? 0 : theNotesFonts.fFontNum.get(iIndex - 1));
        else Result = 0;
        return Result;
    }


    /**
     * Reads the layout SaveUNFonts writes: a count, then that many long ints, then that many
     * fixed-size 31-character strings. Reading goes on after an error; hasError only carries the
     * last result.
     */
    public static void RecallUNFonts(TUserNotesFonts theNotesFonts, TFile theFile, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int iSize, nameCntr, hSize;
        ByteBuffer myBBG;
        int iCntr, nItems;
        byte[] tempArrayOfByte = null;
        AcArrayList<java.lang.Integer> list;

        VarParameter<Boolean> tmpVP;
        tmpVP = new VarParameter<>(hasError.Value);
        nItems = zalviVan.__Global.ReadLongInt(theFile, tmpVP);
        hasError.Value = tmpVP.Value;

        tmpVP = new VarParameter<>(hasError.Value);
        list =  theFile.PosReadFileLongIntArrayList(-1, nItems, true, tmpVP);
        hasError.Value = tmpVP.Value;
        theNotesFonts.fFontNum = list;

        iSize = jalreTor.__Global.SizeOfStr(31);
        // Names are fixed size, so name i starts at i * iSize in the buffer.
        hSize = nItems * iSize;

        theNotesFonts.fFontName.clear();
        myBBG = ByteBuffer.allocate(hSize);
        zalviVan.__Global.CheckSetEndianness(theFile,myBBG);
        tmpVP = new VarParameter<>(hasError.Value);
        theFile.PosReadFile(myBBG, -1, hSize, true, tmpVP);
        hasError.Value = tmpVP.Value;
        myBBG.position(0);
        for (iCntr = 0; iCntr <= nItems - 1; iCntr++) {
            nameCntr = iCntr * iSize;

            VarParameter<Integer> tmpVPInt;
            tmpVPInt = new VarParameter<>(nameCntr);
            boolean isGood;
            VarParameter<byte[]> tmpVPArrayOfByte;
            tmpVPArrayOfByte=new VarParameter<>(tempArrayOfByte);
            isGood = ByteBufferReaderWriter.GetArrayOfByteValue(myBBG, tmpVPInt, jalreTor.__Global.SizeOfStr(31), tmpVPArrayOfByte);
            nameCntr = tmpVPInt.Value.intValue();
            tempArrayOfByte = tmpVPArrayOfByte.Value;
            // A name that fails to decode is skipped rather than stored.
            if (isGood)
                theNotesFonts.fFontName.add(tempArrayOfByte);
        }
    }


    public static void SaveUNFonts(TUserNotesFonts theNotesFonts, TFile theFile, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int hSize;

        VarParameter<Boolean> tmpVP;
        tmpVP = new VarParameter<>(hasError.Value);
        zalviVan.__Global.WriteLongInt(theFile, (int) (theNotesFonts.getfNumFonts()), tmpVP);
        hasError.Value = tmpVP.Value;

        // Four bytes per long-int font number.
        hSize = theNotesFonts.getfNumFonts() * 4;
        {
            AcArrayList<java.lang.Integer> INTERNAL = theNotesFonts.fFontNum;
            tmpVP = new VarParameter<>(hasError.Value);
            p030Settings.__Global.WriteHandleLongIntArrayList(theFile, INTERNAL, hSize, tmpVP);
            hasError.Value = tmpVP.Value;
        }
        {
            AcArrayList<byte[]> INTERNAL = theNotesFonts.fFontName;
            tmpVP = new VarParameter<>(hasError.Value);
            WriteHandlesStr31ArrayList(theFile, INTERNAL, theNotesFonts.getfNumFonts(), tmpVP);
            hasError.Value = tmpVP.Value;
        }

    }


    public static void DeleteAndUpdateUserNotesSettings(short theItemNum, TProtoUserNotes theNotes, boolean updateLibrary, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int numNotesInSettings = 0;
        int iCntr, iSize, iNum;
        AcArrayList<UserDefaultRec> aNotesInstallH;
        String myString;
        ByteBuffer myBBG = null;
        UserDefaultRec myUserDefaultRec = null;


        if (theNotes != null) {
            // The file name is taken before the module is removed from the loaded list.
            myString = zalviVan.__Global.GetFileName(theNotes.fTheFile);
            gUserNotesList.DeleteModuleFromList(theNotes);
        }
        else myString = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gUserNotes.get(theItemNum - 1), 31);
        p030Settings.__Global.gUserNotes.remove(theItemNum - 1);

        // Any error value passed in is discarded.
        hasError.Value = false;
        iSize = p030Settings.__Global.GetRecordSize(myUserDefaultRec);
        aNotesInstallH = new AcArrayList<UserDefaultRec>();
        if (!hasError.Value) {
            VarParameter<Integer> tmpVPInt;
            VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
            tmpVPInt = new VarParameter<>(numNotesInSettings);
            // Data type 200 holds the notes install records; the update below must use the same
            // type.
            p030Settings.__Global.FillNumDataAndDataTypeH(p030Settings.__Global.gUserNotesSettingsFile, (short) 200, myBBG, false, tmpVPInt, tmpVPBool);
            numNotesInSettings = tmpVPInt.Value.intValue();
            hasError.Value = tmpVPBool.Value;
            myBBG.position(0);
            for (iCntr = 0; iCntr <= (myBBG.capacity() / iSize) - 1; iCntr++)
                aNotesInstallH.add(p030Settings.__Global.GetFromByteBufferUserDefaultRec(myBBG, iCntr * iSize));
        }

        if (!hasError.Value) {

            VarParameter<Integer> tmpVPInt = new VarParameter<>(numNotesInSettings);
            DeleteNotesItem((short) (theItemNum), tmpVPInt, aNotesInstallH);
            numNotesInSettings = tmpVPInt.Value.intValue();
            iNum = aNotesInstallH.size();
            // The buffer is sized to the records left after the delete.
            myBBG = ByteBuffer.allocate(iNum * iSize);
            zalviVan.__Global.CheckSetEndianness(p030Settings.__Global.gUserNotesSettingsFile.fTheFile, myBBG);
            for (iCntr = 0; iCntr <= iNum - 1; iCntr++)
                myBBG.put(p030Settings.__Global.GetByteBufferFromUserDefaultRec(aNotesInstallH.get(iCntr)));

            VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
            p030Settings.__Global.UpdateFromNumDataAndDataTypeH(p030Settings.__Global.gUserNotesSettingsFile, (short) 200, numNotesInSettings, myBBG, false, tmpVPBool);
            hasError.Value = tmpVPBool.Value;
        }

        p060Access.__Global.RemoveModFromRecents((short) 5, zenroVio.__Global.StrToByteArray(myString,31));
        if (updateLibrary)
            torreVo.__Global.gTheProtoProgram.RebuildLibraryWindow((short) 0);
        // The settings file is closed whether or not an error occurred.
        zalviVan.__Global.CloseTFile(p030Settings.__Global.gUserNotesSettingsFile.fTheFile, true);

    }

    static void CheckNotesForConflict(boolean isInitialPass, TNewUserNotes fromUserNotes, TNewUserNotes toUserNotes, double priorSyncTime, @ValueTypeParameter VarParameter<Integer> iToCorpus, @ValueTypeParameter VarParameter<Integer> toNotesIndex, @ValueTypeParameter VarParameter<Integer> fromNotesIndex, VarParameter<AcArrayList<Boolean>[]> theBHandles, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasConflict, @Remobjects.Elements.System.ValueTypeParameter VarParameter<Boolean> hasError) {
        int iVerse;
        int iFromCorpus;
        int insertPos;
        double fromNoteTime, toNoteTime;
        int theCorpus;
        boolean refFound, resumeIVerse, hasFromCorpus;
        TAbsRefList fromRefList, theRefList;
        AcArrayList<NewNoteHeaderRec> theFromNotesH;
        ArrayList fTheNotes;
        int toCorpus;

        iVerse = 0;
        iFromCorpus = 0;
        insertPos = 0;
        TRefListInfoRec theRef = null;
        // Start one past the last corpus, since the loop decrements before use. On a later pass,
        // the same +1 makes the loop land back on the corpus where the last conflict was found.
        if (isInitialPass)
            iToCorpus.Value = toUserNotes.getfNumCorpus() + 1;
        else
            iToCorpus.Value = iToCorpus.Value + 1;
        // The saved position applies only to the first corpus visited; it is cleared after that
        // corpus.
        resumeIVerse = !isInitialPass;
        // walk the corpora backwards until a conflict or an error stops the scan
        while (iToCorpus.Value > 1 && !(hasConflict.Value ? true : hasError.Value)) {
            iToCorpus.Value = iToCorpus.Value - 1;
            theCorpus = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).fTheCorpus;
            theRefList = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).fNotesRefList;
            fTheNotes = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).fTheNotes;
            if (resumeIVerse)
                iVerse = toNotesIndex.Value;
            else
            // On first pass set iVerse to the end of the Notes list
                iVerse = toUserNotes.fTextNotes.get(iToCorpus.Value - 1).getfNumNotes() + 1;
            VarParameter<Integer> tmpVPInt = new VarParameter<>(iFromCorpus);
            hasFromCorpus = fromUserNotes.HasNotesCorpusInfo(theCorpus, tmpVPInt);
            iFromCorpus = tmpVPInt.Value;
            // A corpus that fromUserNotes does not have is skipped untouched.
            if (hasFromCorpus) {
                theFromNotesH = fromUserNotes.fTextNotes.get(iFromCorpus - 1).fTheNotes;
                fromRefList = fromUserNotes.fTextNotes.get(iFromCorpus - 1).fNotesRefList;
                while (iVerse > 1 && !(hasConflict.Value ? true : hasError.Value)) {
                    iVerse = iVerse - 1;
                    toNoteTime = ((NewNoteHeaderRec) (fTheNotes.get(iVerse - 1))).timeStamp;
                    {
                        TRefListInfoArray fRefList = theRefList.fRefList;

                        VarParameter<TRefListInfoRec> tmpVPTRefListInfoRec = new VarParameter<>(theRef);
                        fRefList.FillRefListInfoAtIndex(tmpVPTRefListInfoRec, iVerse);
                        theRef = tmpVPTRefListInfoRec.Value;
                    } {
                        TRefListInfoRec INTERNAL = theRef;

                        VarParameter<TRefListInfoRec> tmpVPTRefListInfoRec = new VarParameter<>(INTERNAL);
                        VarParameter<Integer> tmpVPInt2 = new VarParameter<>(insertPos);
                        refFound = fromRefList.RefListFound(tmpVPTRefListInfoRec, tmpVPInt2);
                        INTERNAL = tmpVPTRefListInfoRec.Value;
                        theRef = INTERNAL; //since internal is a class and only the reference is passed by value
                        insertPos = tmpVPInt2.Value;
                    }
                    if (refFound) {
                        fromNoteTime = ((NewNoteHeaderRec) (theFromNotesH.get(insertPos - 1))).timeStamp;
                        // A note counts as changed when its time stamp is not at or before
                        // priorSyncTime; written with negation, a NaN time stamp also counts as
                        // changed.
                        if (!(toNoteTime <= priorSyncTime) || !(fromNoteTime <= priorSyncTime)) {
                            // Only a note changed on both sides since the last sync is a conflict;
                            // if only one side changed, that side's note is copied over the other.
                            hasConflict.Value = !(toNoteTime <= priorSyncTime) && !(fromNoteTime <= priorSyncTime);
                            if (hasConflict.Value) {
                                // A stored flag of true, or null, for the matching note in
                                // fromUserNotes clears the conflict. With no flag list for that
                                // corpus, the conflict stands.
                                if (theBHandles.Value[iFromCorpus - 1] != null) {
                                    {
                                        Boolean internalValue = theBHandles.Value[iFromCorpus - 1].get(insertPos - 1);
                                        Boolean INTERNAL = internalValue != null ? !internalValue : null;
                                        hasConflict.Value = INTERNAL != null ? INTERNAL : false;
                                    }
                                }
                            } else if (!(fromNoteTime <= priorSyncTime)) {
                                toCorpus = iToCorpus.Value;

                                VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                                ReplaceNewNote(fromUserNotes, toUserNotes, iFromCorpus, toCorpus, insertPos, iVerse, tmpVPBool);
                                hasError.Value = tmpVPBool.Value;
                            } else if (!(toNoteTime <= priorSyncTime)) {
                                toCorpus = iToCorpus.Value;

                                VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                                ReplaceNewNote(toUserNotes, fromUserNotes, toCorpus, iFromCorpus, iVerse, insertPos, tmpVPBool);
                                hasError.Value = tmpVPBool.Value;
                            }
                        }
                    } else if (!(toNoteTime <= priorSyncTime)) {
                        toCorpus = iToCorpus.Value;

                        VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                        AddEntireNewNote(toUserNotes, fromUserNotes, toCorpus, iFromCorpus, iVerse, insertPos, tmpVPBool);
                        hasError.Value = tmpVPBool.Value;
                    } else {
                        toCorpus = iToCorpus.Value;

                        VarParameter<Boolean> tmpVPBool = new VarParameter<>(hasError.Value);
                        DeleteEntireNewNote(toUserNotes, toCorpus, iVerse, tmpVPBool);
                        hasError.Value = tmpVPBool.Value;
                    }
                }
            }
            resumeIVerse = false;
        }
        // After an error the indices are left as they were. Zeroes mean the scan ended with no
        // conflict.
        if (!hasError.Value)
            if (hasConflict.Value) {
                toNotesIndex.Value = iVerse;
                fromNotesIndex.Value = insertPos;
            } else {
                toNotesIndex.Value = 0;
                fromNotesIndex.Value = 0;
            }
    }
}
