package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import zalviVan.TFile;

/**
 * Helpers that rebuild the text info section of a file: new data is written in place of the old,
 * and old bytes around it are copied through unchanged.
 */
public class __Global {

    /**
     * Each step reads the old file from oldFilePos onward, so oldFilePos is moved past every old
     * region, whether that region was copied or replaced.
     */
    static void InsertNewTextInfo$WriteNewCharacters(TFile oldFile, TFile newFile, @ValueTypeParameter VarParameter<Integer> oldFilePos, int numChars, TCharArray theChars, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
        if (oldValues.Value.numPreChars > 0) {
            // copy junk before the old chars
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPreChars, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPreChars;
        }

        if ((theChars != null)) {
            // write local version of chars
            VarParameter<Boolean> __Local_hasError;
            __Local_hasError = new VarParameter<>(hasError.Value);
            newFile.PosWriteArrayOfChar(theChars, -1, theChars.NumChars(), true, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        // The old characters are always skipped, even when theChars is null, so nothing of the old
        // text is carried over.
        oldFilePos.Value += oldValues.Value.oldNumChars;

        if (oldValues.Value.numPostCharBytes > 0) {
            // copy junk between chars and styles
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPostCharBytes, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPostCharBytes;
        }
    }

    /**
     * New styles take the place of the old ones; numStyles and oldNumStyles may differ, since each
     * is used only on its own side.
     */
    static void InsertNewTextInfo$WriteNewStyles(TFile oldFile, TFile newFile, @ValueTypeParameter VarParameter<Integer> oldFilePos, int numStyles, AcArrayList<NewNoteStyleRec> theStyles, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
        if (oldValues.Value.numPreStyleBytes > 0) {
            // copy junk before the styles
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPreStyleBytes, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPreStyleBytes;
        }

        if ((numStyles > 0) && !hasError.Value) {
            WriteHandleNewNotesStyleArrayList(newFile, theStyles, numStyles, hasError);
        }

        // The skip depends only on the old count, e.g. 3 old styles with 12-byte records move
        // oldFilePos by 36.
        oldFilePos.Value = oldFilePos.Value + (oldValues.Value.oldNumStyles * GetRecordSize((NewNoteStyleRec) null));

        if ((oldValues.Value.numPostStyleBytes > 0) && !hasError.Value) {
            // copy junk after the styles
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPostStyleBytes, oldFile, newFile, hasError);
            oldFilePos.Value = oldFilePos.Value + oldValues.Value.numPostStyleBytes;
        }
    }

    /**
     * This is the same layout as the styles: leading bytes, records replaced by the new list, then
     * trailing bytes.
     */
    static void InsertNewTextInfo$WriteNewHyper(TFile oldFile, TFile newFile, @ValueTypeParameter VarParameter<Integer> oldFilePos, int numHyper, AcArrayList<NewNoteHyperRec> theHyper, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Boolean> hasError) {
        if (oldValues.Value.numPreHyperBytes > 0) {
            // copy junk before the hyper
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPreHyperBytes, oldFile, newFile, hasError);
            oldFilePos.Value += oldValues.Value.numPreHyperBytes;
        }

        if ((numHyper > 0) && !hasError.Value) {
            VarParameter<Boolean> __Local_hasError;
            __Local_hasError = new VarParameter<>(hasError.Value);
            WriteHandleNewNotesHyperArrayList(newFile, theHyper, numHyper, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        // The old hyper records are skipped by count times the fixed record size, independent of
        // numHyper.
        oldFilePos.Value = oldFilePos.Value + (oldValues.Value.oldNumHyper * GetRecordSize((NewNoteHyperRec) null));

        if ((oldValues.Value.numPostHyperBytes > 0) && !hasError.Value) {
            // copy junk after the hyper
            p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.numPostHyperBytes, oldFile, newFile, hasError);
            oldFilePos.Value = oldFilePos.Value + oldValues.Value.numPostHyperBytes;
        }
    }

    /**
     * The new notes block is written first, then the old file is read past its own notes block and
     * the text sections after it are rebuilt.
     */
    static void InsertNewTextInfo$SaveNewNotes(TFile oldFile, TFile newFile, int insertPos, TNewUserNoteInfo notesInfo, VarParameter<TextInfoRec> textInfo, VarParameter<OldRecord> oldValues, @ValueTypeParameter VarParameter<Integer> oldFilePos, @ValueTypeParameter VarParameter<Boolean> hasError) {
        VarParameter<Boolean> __Local_hasError;
        int pos;
        int filePos;

        // save the corpus and the ref list info
        __Local_hasError = new VarParameter<>(hasError.Value);
        zalviVan.__Global.WriteLongInt(newFile, notesInfo.fTheCorpus, __Local_hasError);
        hasError.Value = __Local_hasError.Value;

        __Local_hasError = new VarParameter<>(hasError.Value);
        notesInfo.fNotesRefList.SaveAbsRefList(newFile, __Local_hasError);
        hasError.Value = __Local_hasError.Value;

        if (!hasError.Value) {
            // save the note info rec
            __Local_hasError = new VarParameter<>(hasError.Value);
            newFile.PosWriteFile(GetByteBufferFromNewNotesInfoRec(notesInfo.fNotesInfo), -1, GetRecordSize(notesInfo.fNotesInfo), true, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        if (!hasError.Value) {
            // remember the pos of the note header pointers
            __Local_hasError = new VarParameter<>(hasError.Value);
            // The recorded position is just after the info record, where the note headers start.
            // It is kept only if reading it succeeded.
            filePos = zalviVan.__Global.GetFilePosition(newFile, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
            if (!hasError.Value)
                notesInfo.fFilePos = filePos;
        }

        // save the note headers
        __Local_hasError = new VarParameter<>(hasError.Value);
        WriteNoteHeaders(newFile, notesInfo.getfNumNotes(), notesInfo.fTheNotes, __Local_hasError);
        hasError.Value = __Local_hasError.Value;

        if ((notesInfo.fNotesInfo.numURLItems > 0) && !hasError.Value) {
            // save all the pointers to the URL strings
            __Local_hasError = new VarParameter<>(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, notesInfo.fNotesInfo.numURLItems, notesInfo.fUrlPointers, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        if ((notesInfo.fNotesInfo.numPictItems > 0) && !hasError.Value) {
            // save all the pointers to the pictures
            __Local_hasError = new VarParameter<>(hasError.Value);
            p030Settings.__Global.WriteThePointers(newFile, notesInfo.fNotesInfo.numPictItems, notesInfo.fPicturePointers, __Local_hasError);
            hasError.Value = __Local_hasError.Value;
        }

        // oldFilePos must land past the old notes block. It mirrors what was written: 4 bytes of
        // corpus, 8 bytes plus one ref list entry per note, the info record, one header per note,
        // and 4 bytes per URL and picture pointer. For example, 3 URLs and 2 pictures add 20
        // bytes.
        if (!hasError.Value) {
            // skip the old notes info in the old file and start writing out old data
            pos = oldFilePos.Value;
            pos += 4;
            pos += 8 + oldValues.Value.oldNumNotes * p205Version.__Global.sizeOfRefListInfo();
            // The new info record size is used for the old file, so the record must have the same
            // size in both.
            pos += (GetRecordSize(notesInfo.fNotesInfo)) + (oldValues.Value.oldNumNotes * GetRecordSize((NewNoteHeaderRec) null));
            pos += 4 * oldValues.Value.oldNumURL;
            pos += 4 * oldValues.Value.oldNumPicture;

            oldFilePos.Value = pos;

            // write out the character data
            __Local_hasError = new VarParameter<>(hasError.Value);
            // These steps must stay in the old file's order, because each one continues from the
            // oldFilePos left by the one before.
            InsertNewTextInfo$WriteNewCharacters(oldFile, newFile, oldFilePos, textInfo.Value.getnTextChars(), textInfo.Value.theChars, oldValues, __Local_hasError);
            hasError.Value = __Local_hasError.Value;

            if (!hasError.Value) // write out the styles
            {
                __Local_hasError = new VarParameter<>(hasError.Value);
                InsertNewTextInfo$WriteNewStyles(oldFile, newFile, oldFilePos, textInfo.Value.getnTextStyles(), textInfo.Value.theStyles, oldValues, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
            }

            if (!hasError.Value) // write out the hyper text info
            {
                __Local_hasError = new VarParameter<>(hasError.Value);
                InsertNewTextInfo$WriteNewHyper(oldFile, newFile, oldFilePos, textInfo.Value.getnTextHyper(), textInfo.Value.theHyper, oldValues, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
            }

            if (!hasError.Value && (oldValues.Value.oldNumFormat > 0)) {
                // copy the format recs
                pos = oldValues.Value.oldNumFormat * GetRecordSize((NewNoteFormatRec) null);
                __Local_hasError = new VarParameter<>(hasError.Value);
                p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, pos, oldFile, newFile, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
                oldFilePos.Value += pos;
            }

            // URL and picture data are copied as raw byte blocks of the sizes recorded for the old
            // file.
            if (!hasError.Value && (oldValues.Value.oldURLSize > 0)) {
                // copy the URL recs
                __Local_hasError = new VarParameter<>(hasError.Value);
                p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.oldURLSize, oldFile, newFile, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
                oldFilePos.Value += oldValues.Value.oldURLSize;
            }

            if (!hasError.Value && (oldValues.Value.oldPictSize > 0)) {
                // copy the pix recs
                __Local_hasError = new VarParameter<>(hasError.Value);
                p030Settings.__Global.CopyFromOldFileToNewFile(oldFilePos.Value, oldValues.Value.oldPictSize, oldFile, newFile, __Local_hasError);
                hasError.Value = __Local_hasError.Value;
                oldFilePos.Value += oldValues.Value.oldPictSize;
            }
        }
    }

}
