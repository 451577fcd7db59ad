package jalviVik;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import zalviVan.TFile;
import p205Version.TAbsRefList;
import p205Version.TRefListInfoArray;
import p205Version.TRefListInfoRec;

public class __Global {

	static void MergeNotes2CorpusIntoNotes1(
		TNewUserNotes allNotes1,
		TNewUserNotes allNotes2,
		int iNotes2Corpus,
		 @ValueTypeParameter VarParameter<Boolean> hasError)
	{
		NewNotesFileHeaderRec myNewNotesFileHeaderRec = null;
		Boolean hasSameCorpus;
		TFile newFile;
		int iCorpus2;
		int theCorpus2;
		int totNumCorpus1;
		int jCorpus1;
		int posTrack;
		int numCorpus1;
		int numCorpus2;
		int iCorpus1;
		int iCorpus;
		int posTrack1;
		
    	iCorpus2 = iNotes2Corpus;
    	theCorpus2 = allNotes2.fTextNotes.get(iCorpus2-1).fTheCorpus;
    	// The count starts at 1 for the corpus taken from allNotes2, plus one for each allNotes1
    	// corpus that differs from it. For example, 3 corpora with one match gives 1 + 2 = 3
    	// slots, and 3 with no match gives 4.
    	totNumCorpus1 = 1;
    	numCorpus1 = allNotes1.getfNumCorpus();
    	for (iCorpus1 = 1; iCorpus1 <= numCorpus1; iCorpus1++) {
    		if (allNotes1.fTextNotes.get(iCorpus1-1).fTheCorpus != theCorpus2) {
    			totNumCorpus1 += 1;
    		}
    	}
    	newFile = null;
    	if (!hasError.Value) {
    		VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    		VarParameter<TFile> __tempVar2 = new VarParameter<TFile>(newFile);
    		p030Settings.__Global.CreateNewTempFile(allNotes1.fTheFile, __tempVar2, __tempVar1);
    		newFile = __tempVar2.Value;
    		hasError.Value = __tempVar1.Value;
    	}
    	if (!hasError.Value) {
    		VarParameter<Boolean> __tempVar3 = new VarParameter<Boolean>(hasError.Value);
    		WriteNewUserNotesFileHeader(newFile, null, totNumCorpus1, __tempVar3);
    		hasError.Value = __tempVar3.Value;
    	}
    	// Offsets in the new file start just past the header record.
    	posTrack = GetRecordSize(myNewNotesFileHeaderRec);
    	hasSameCorpus = false;
    	iCorpus = 0;
    	while((iCorpus < allNotes1.getfNumCorpus() && !hasError.Value))
    	{
    		++iCorpus;
    		// A corpus matching theCorpus2 is merged in place, and posTrack advances by that
    		// corpus's size in allNotes1. Every other corpus is copied as is, and the copy
    		// advances posTrack itself.
    		if (allNotes1.fTextNotes.get(iCorpus-1).fTheCorpus == theCorpus2) {
    			VarParameter<Boolean> __tempVar4 = new VarParameter<Boolean>(hasError.Value);
    			MergeNewNotesWithSameCorpus(newFile, iCorpus, iNotes2Corpus, theCorpus2, allNotes1, allNotes2, __tempVar4);
    			hasError.Value = __tempVar4.Value;
    			posTrack += GetTotalCorpusSize(iCorpus, allNotes1);
    			hasSameCorpus = true;
    		}
    		else {
    			VarParameter<Integer> __tempVar5 = new VarParameter<Integer>(posTrack);
    			VarParameter<Boolean> __tempVar6 = new VarParameter<Boolean>(hasError.Value);
    			CopyAllNotesFromCorpus(newFile, iCorpus, __tempVar5, allNotes1, __tempVar6);
    			posTrack = __tempVar5.Value;
    			hasError.Value = __tempVar6.Value;
    		}
    	}
    	// When no corpus matched, the allNotes2 corpus is added after all of allNotes1's corpora.
    	// That fills the extra slot counted in totNumCorpus1.
    	if (!hasSameCorpus) {
    		// posTrack1 is the header size plus the sizes of the allNotes2 corpora before
    		// iNotes2Corpus. For example, with iNotes2Corpus = 3 it is header + size(1) + size(2).
    		posTrack1 = GetRecordSize(myNewNotesFileHeaderRec);
    		numCorpus2 = iNotes2Corpus - 1;
    		for (jCorpus1 = 1; jCorpus1 <= numCorpus2; jCorpus1++) {
    			posTrack1 += GetTotalCorpusSize(jCorpus1, allNotes2);
    		}
    		VarParameter<Integer> __tempVar7 = new VarParameter<Integer>(posTrack1);
    		VarParameter<Boolean> __tempVar8 = new VarParameter<Boolean>(hasError.Value);
    		CopyAllNotesFromCorpus(newFile, iNotes2Corpus, __tempVar7, allNotes2, __tempVar8);
    		posTrack1 = __tempVar7.Value;
    		hasError.Value = __tempVar8.Value;
    	}
    	// newFile stays null when the temp file could not be created, so there is nothing to close
    	// then.
    	if (newFile != null) {
    		CloseNotesFiles(allNotes1.fTheFile, newFile, hasError.Value);
    	}
	}

    public static void MergeNewUserNotesCorpus(TNewUserNotes allNotes1, TNewUserNotes allNotes2,
    	int iNotes2Corpus, 
    	@ValueTypeParameter VarParameter<Boolean> hasError)
    {

    	if (!zalviVan.__Global.FileIsOpen(allNotes1.fTheFile)) {
    		VarParameter<Boolean> __tempVar0 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(allNotes1.fTheFile, __tempVar0);
    		hasError.Value = __tempVar0.Value;
    	}
    	if (!zalviVan.__Global.FileIsOpen(allNotes2.fTheFile) ? true : !hasError.Value) {
    		VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(allNotes2.fTheFile, __tempVar1);
    		hasError.Value = __tempVar1.Value;
    	}
    	if (!hasError.Value) {
    		VarParameter<Boolean> __tempVar2 = new VarParameter<Boolean>(hasError.Value);
    		MergeNotes2CorpusIntoNotes1(allNotes1, allNotes2, iNotes2Corpus, __tempVar2);
    		hasError.Value = __tempVar2.Value;
    	}
    	// Both files are closed whether or not an error occurred.
    	zalviVan.__Global.CloseTFile(allNotes1.fTheFile, false);
    	zalviVan.__Global.CloseTFile(allNotes2.fTheFile, false);
    }

    static void InitBooleanHandles(int numCorpus, TNewUserNotes allNotes2,
		VarParameter<AcArrayList<Boolean>[]> theBHandles, 
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	int iCorpus;
    	int numNotes;
    	AcArrayList<Boolean> notesAdded;
    	int iIndex;
    	
    	iCorpus = 0;
    	// The loop stops at the first error, which leaves later slots of theBHandles unset. The
    	// array must hold at least numCorpus entries.
    	while((iCorpus < numCorpus) && (!hasError.Value))
    	{
    		++iCorpus;
    		numNotes = allNotes2.fTextNotes.get(iCorpus-1).getfNumNotes();
    		notesAdded = new AcArrayList<Boolean>();
    		if (!hasError.Value) {
    			// There is one flag per note, indexed like the notes (1-based, stored at index -
    			// 1), all starting false.
    			for (iIndex = 1; iIndex <= numNotes; iIndex++) {
    				notesAdded.set(iIndex-1, Boolean.FALSE);
    			}
    			theBHandles.Value[iCorpus-1] = notesAdded;
    		}
    	}
    }
    
    
    static void DisposeBooleanHandles(int numCorpus, VarParameter<AcArrayList<Boolean>[]> theBHandles)
    {
    	int iCorpus;

    	for (iCorpus = 1; iCorpus <= numCorpus; iCorpus++) {
    		// Null slots are skipped, so this also works after InitBooleanHandles stopped early.
    		if (theBHandles.Value[iCorpus-1] != null) {
    			theBHandles.Value[iCorpus-1].clear();
    			theBHandles.Value[iCorpus-1] = null;
    		}
    	}
    }




    /*Copies the entire note at fromIndex in fromAllNotes (its reference and
     its text, style and hyperlink info) to toIndex in toAllNotes.
    */
    static void AddEntireNewNote(TNewUserNotes fromAllNotes,
		TNewUserNotes toAllNotes,
		int iFromCorpus,
		int iToCorpus,
		int fromIndex,
		int toIndex,
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
   	{
    	TextInfoRec textInfo;
    	TRefListInfoRec theRef;
    	int firstItem;
    	int lastItem;
    	TRefListInfoArray fRefList;
    	
    	firstItem = 0;
    	lastItem = 0;
    	theRef = null;
    	if (!zalviVan.__Global.FileIsOpen(fromAllNotes.fTheFile)) {
    		VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(fromAllNotes.fTheFile, __tempVar1);
    		hasError.Value = __tempVar1.Value;
    	}
    	if (!zalviVan.__Global.FileIsOpen(toAllNotes.fTheFile)) {
    		VarParameter<Boolean> __tempVar2 = new VarParameter<Boolean>(hasError.Value);
    		zalviVan.__Global.OpenTFile(toAllNotes.fTheFile, __tempVar2);
    		hasError.Value = __tempVar2.Value;
    	}
    	{
    		VarParameter<Boolean> __tempVar4 = new VarParameter<Boolean>(hasError.Value);
    		textInfo = new TextInfoRec(__tempVar4);
    		hasError.Value = __tempVar4.Value;
    	}

    	if (!hasError.Value) {
    		{
    			VarParameter<Integer> __tempVar5 = new VarParameter<Integer>(firstItem);
    			VarParameter<Integer> __tempVar6 = new VarParameter<Integer>(lastItem);
    			VarParameter<Integer> __tempVar7 = new VarParameter<Integer>(0);
    			VarParameter<Integer> __tempVar8 = new VarParameter<Integer>(0);
    			VarParameter<Boolean> __tempVar12 = new VarParameter<Boolean>(hasError.Value);
    			GetAllVerseInfo(fromIndex, fromAllNotes.fTextNotes.get(iFromCorpus-1),
    				__tempVar5, __tempVar6, __tempVar7, __tempVar8, textInfo.theChars, textInfo.theStyles, textInfo.theHyper, __tempVar12);
    			firstItem = __tempVar5.Value;
    			lastItem = __tempVar6.Value;
    			hasError.Value = __tempVar12.Value;
    		}
    	}
    	
    	if (!hasError.Value) {
    		VarParameter<TRefListInfoRec> __tempVar13 = new VarParameter<TRefListInfoRec>(theRef);
    		fRefList = fromAllNotes.fTextNotes.get(iFromCorpus-1).fNotesRefList.fRefList;
    		fRefList.FillRefListInfoAtIndex(__tempVar13, fromIndex);
    		theRef = __tempVar13.Value;
    		// The reference is inserted before the text info at the same toIndex, so the two lists
    		// stay in step.
    		toAllNotes.fTextNotes.get(iToCorpus-1).fNotesRefList.InsertReference(toIndex, theRef);
    		if (!hasError.Value) {
    			VarParameter<TextInfoRec> __tempVar14 = new VarParameter<TextInfoRec>(textInfo);
    			VarParameter<Boolean> __tempVar15 = new VarParameter<Boolean>(hasError.Value);
    			InsertNewTextInfo(toIndex, toAllNotes.fTextNotes.get(iToCorpus-1).fTheCorpus, __tempVar14, toAllNotes, __tempVar15);
    			textInfo = __tempVar14.Value;
    			hasError.Value = __tempVar15.Value;
    		}
    	}

    	{
    		// The text info is disposed even when an earlier step failed.
    		VarParameter<TextInfoRec> __tempVar16 = new VarParameter<TextInfoRec>(textInfo);
    		DisposeNewTextInfo(__tempVar16);
    		textInfo = __tempVar16.Value;
    	}
    	
    	// Only the source file is closed here; the target file is left open for further additions.
    	zalviVan.__Global.CloseTFile(fromAllNotes.fTheFile, false);
   	}

    /*Removes the reference at deletePos, then passes an empty text info for
     deletePos to InsertNewTextInfo*/
    static void DeleteEntireNewNote(TNewUserNotes allNotes,
		int iCorpus,
		int deletePos,
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
   	{
    	TextInfoRec textInfo;
    				
    	// The reference is removed even if hasError is already set on entry. Only the text-info
    	// step is skipped.
    	allNotes.fTextNotes.get(iCorpus-1).fNotesRefList.DeleteItem(deletePos);
    	if (!hasError.Value) {
    		if (!zalviVan.__Global.FileIsOpen(allNotes.fTheFile)) {
    			VarParameter<Boolean> __tempVar3 = new VarParameter<Boolean>(hasError.Value);
    			zalviVan.__Global.OpenTFile(allNotes.fTheFile, __tempVar3);
    			hasError.Value = __tempVar3.Value;
    		}
    		// An empty text info is written at deletePos, so the note's text, styles and
    		// hyperlinks are cleared along with its reference.
    		textInfo = new TextInfoRec();
    		VarParameter<TextInfoRec> __tempVar6 = new VarParameter<TextInfoRec>(textInfo);
    		VarParameter<Boolean> __tempVar7 = new VarParameter<Boolean>(hasError.Value);
    		InsertNewTextInfo(deletePos, allNotes.fTextNotes.get(iCorpus-1).fTheCorpus, __tempVar6, allNotes, __tempVar7);
    		textInfo = __tempVar6.Value;
    		hasError.Value = __tempVar7.Value;
    	}
    }

    /*Delete whatever is at toIndex, then add_entire_newnote from the
     fromNote/fromIndex to toNote/toIndex*/
    static void ReplaceNewNote(TNewUserNotes fromAllNotes,
		TNewUserNotes toAllNotes,
		int iFromCorpus,
		int iToCorpus,
		int fromIndex,
		int toIndex,
   		 @ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	VarParameter<Boolean> __tempVar0 = new VarParameter<Boolean>(hasError.Value);
    	// The target slot is cleared first, so the added note takes toIndex rather than sitting
    	// beside the old one.
    	DeleteEntireNewNote(toAllNotes, iToCorpus, toIndex, __tempVar0);
    	hasError.Value = __tempVar0.Value;
        if (!hasError.Value) {
        	VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
        	AddEntireNewNote(fromAllNotes, toAllNotes, iFromCorpus, iToCorpus, fromIndex, toIndex, __tempVar1);
        	hasError.Value = __tempVar1.Value;
        }
    }
   
    static void DoInitialSync(TNewUserNotes fromUserNotes,
		TNewUserNotes toUserNotes,
		double priorSyncTime,
		VarParameter<AcArrayList<Boolean>[]> theBHandles,
		@ValueTypeParameter VarParameter<Boolean> hasError)
    {
    	int iCorpus;
    	int numCorpus;
    	int numNotes;
    	int iIndex;
    	TRefListInfoRec theRef;
    	TAbsRefList fromRefList;
    	TAbsRefList toRefList;
    	int theCorpus;
    	int iCorpus2;
    	int iIndex2;
    	boolean hasCorpus;
     	
    	iCorpus2 = 0;			//corpus index in toUserNotes
    	iIndex2 = 0;
    	numCorpus = fromUserNotes.getfNumCorpus();
    	// There is one flag list per corpus of fromUserNotes, indexed by iCorpus - 1. True marks a
    	// note copied into toUserNotes during this sync.
    	VarParameter<AcArrayList<Boolean>[]> __tempVar0 = new VarParameter<AcArrayList<Boolean>[]>(theBHandles.Value);
    	VarParameter<Boolean> __tempVar1 = new VarParameter<Boolean>(hasError.Value);
    	InitBooleanHandles(numCorpus, fromUserNotes, __tempVar0, __tempVar1);
    	theBHandles.Value = __tempVar0.Value;
    	hasError.Value = __tempVar1.Value;
    	theRef = null;
        // Corpora and notes are walked from last to first, so that deleting note iIndex only
        // shifts notes already visited. The lower indices still to be checked stay valid, and so
        // do their flags in theBHandles.
        for (iCorpus = numCorpus; iCorpus >= 1; iCorpus--) {
        	if (hasError.Value) {
        		break;
        	}
        	
        	theCorpus = fromUserNotes.fTextNotes.get(iCorpus-1).fTheCorpus;
        	fromRefList = fromUserNotes.fTextNotes.get(iCorpus-1).fNotesRefList;
        	VarParameter<Integer> __tempVar2 = new VarParameter<Integer>(iCorpus2);
        	// iCorpus2 receives the matching corpus index in toUserNotes and is used only when
        	// hasCorpus is true.
        	hasCorpus = toUserNotes.HasNotesCorpusInfo(theCorpus, __tempVar2);
        	iCorpus2 = __tempVar2.Value;
        	if (!hasCorpus) {
        		/*							The whole note corpus is missing*/
        		continue;
        	}
        	toRefList = toUserNotes.fTextNotes.get(iCorpus2-1).fNotesRefList;
        	for (iIndex = fromUserNotes.fTextNotes.get(iCorpus-1).getfNumNotes(); iIndex >= 1 && !hasError.Value; iIndex--) {
        		
        		/*						The only question that now needs to be answered is
                         whether item is in toUserNotes.*/
        		
        		VarParameter<TRefListInfoRec> __tempVar3 = new VarParameter<TRefListInfoRec>(theRef);
        		fromRefList.fRefList.FillRefListInfoAtIndex(__tempVar3, iIndex);
        		theRef = __tempVar3.Value;
        		
        		VarParameter<TRefListInfoRec> __tempVar4 = new VarParameter<TRefListInfoRec>(theRef);
        		VarParameter<Integer> __tempVar5 = new VarParameter<Integer>(iIndex2);
        		// When the reference is not found, iIndex2 holds the position reported by
        		// RefListFound. That position is used below as the insert index in toUserNotes.
        		boolean __tempVar6 = toRefList.RefListFound(__tempVar4, __tempVar5);
        		theRef = __tempVar4.Value;
        		iIndex2 = __tempVar5.Value;
        		if (!__tempVar6) {
        			/*								The note is missing*/
        			if (fromUserNotes.fTextNotes.get(iCorpus-1).fTheNotes.get(iIndex-1).timeStamp <= priorSyncTime) {
        				/*										It existed at the last Sync but is missing, so delete it*/
        				VarParameter<Boolean> __tempVar8 = new VarParameter<Boolean>(hasError.Value);
        				DeleteEntireNewNote(fromUserNotes, iCorpus, iIndex, __tempVar8);
        				hasError.Value = __tempVar8.Value;
        				/*										Drop this note's flag*/
        				numNotes = fromUserNotes.fTextNotes.get(iCorpus-1).getfNumNotes();
        				if (numNotes - iIndex + 1 > 0) {
        					
        					theBHandles.Value[iCorpus-1].remove(iIndex-1);
        				}
        			}
        			else {
        				/*										It's missing, but was added since the last Sync, so add*/
        				VarParameter<Boolean> __tempVar9 = new VarParameter<Boolean>(hasError.Value);
        				AddEntireNewNote(fromUserNotes, toUserNotes, iCorpus, iCorpus2, iIndex, iIndex2, __tempVar9);
        				hasError.Value = __tempVar9.Value;
        				theBHandles.Value[iCorpus-1].set(iIndex-1, true);
        			}
        		}
	        }
    	}
   	}


}
