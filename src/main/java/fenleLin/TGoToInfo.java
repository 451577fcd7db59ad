/*
 * Moves a search document to a chosen entry of its verse reference list, by verse, chapter or book
 * steps from button presses, or by a typed reference. Chapter and book moves take the absolute
 * verse of the current entry, turn it into a book and chapter through fCurrentVersion's verse
 * table, shift and wrap that count across book limits, then locate the target's first verse in the
 * list with FindVerseIndex. Typed references are parsed by the version into an absolute verse and
 * found the same way. The search document supplies the list and the current index, and GoToVerse
 * applies the result; chapter and book moves that leave the index unchanged beep instead.
 */
package fenleLin;

import AndroidLogger.AndroidLogger_2;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import p100Text.TError;

import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;

import evvoVio.TVsTable;

public class TGoToInfo extends TProtoGoToInfo {
	
	/**
	 * Version whose verse table drives chapter and book arithmetic and whose parser reads typed
	 * references; chapter and book moves beep when it is null, but GoToVerseEntry(String) uses it
	 * without a check.
	 */
	public  TVersion		fCurrentVersion;
	
	/*constructor*/
	public TGoToInfo(TGoToDoc fromSearchDoc, TVersion fromVersion) {
		
		/*methods*/
		super(fromSearchDoc, (short)410);
		
		fCurrentVersion = fromVersion;
		
		return;
	}
	
	@Override
	public void DoGoToButtonAction (short btnNum, boolean isShift, boolean updateHyper)
	{
		// Each pair of cases falls through, so the odd button (401, 403, 405, 407) passes isPrior
		// true and steps backward, while the even partner steps forward.
		switch(btnNum)
		{
		case 401:;
		case 402:
			GoToNextVerse(btnNum == 401, isShift);
		break;
		
		case 403:;
		case 404:
			GoToNextChap(btnNum == 403, isShift);
		break;
		
		case 405:;
		case 406:
			GoToNextBook(btnNum == 405, isShift);
		break;
		
		case 407:;
		case 408:
			GoToNextMark(btnNum == 407, isShift, updateHyper);
		break;
		
		}
		
		return;
	}
	
	/**
	 * Steps the list index by 1, or by 10 when shifted, then clamps it to 1..nVerses. For example,
	 * index 5 in an 8-entry list with shift forward gives 15, clamped to 8. With an empty list the
	 * first clamp gives 1 and the second gives 0.
	 */
	public void GoToNextVerse (boolean isPrior, boolean isShift)
	{
		/*variables*/
		int 			vNumIndex;
		TProtoRefList 	aRefList;
		int 			nVerses;
		
		/*methods*/
		vNumIndex = fFromSearchDoc.GetCurrentIndex();/*get index of current verse*/
		
		aRefList = null;
		// The wrapper acts as an out parameter: the callee sets Value and the result is read back
		// from it on the next lines.
		VarParameter<TProtoRefList> refListParam = new VarParameter<>(aRefList);
		fFromSearchDoc.GetDocRefList(refListParam);
		aRefList = refListParam.Value;
		nVerses = aRefList.GetNumRefs();
		
		if(isShift == true)
			if(isPrior == true)
				vNumIndex = vNumIndex - 10;
			else
				vNumIndex = vNumIndex + 10;
		
		else if(isPrior == true)
			vNumIndex = vNumIndex - 1;
		else
			vNumIndex = vNumIndex + 1;
		
		if(vNumIndex < 1)
			vNumIndex=1;
		
		if(vNumIndex > nVerses)
			vNumIndex=nVerses;
		
		fFromSearchDoc.GoToVerse(vNumIndex, false);
		
		return;
	}
	
	public void GoToNextChap (boolean isPrior, boolean isShift)
	{
		/*variables*/
		boolean 		isOK;
		int 		vNumIndex=0;
		int 			absVNum=0, goToVNum=0;
		short 			bkNum=0, chNum=0, vsNum=0, lastChNum=0, newChNum=0, newBkNum=0;
		TProtoRefList 	myTProtoRefList;
		TRefList 		aRefList;
		TVsTable 		aVsTable;
		String          sChap;
		boolean 		doBeep;
		
		aVsTable = null;
		sChap = null;
		doBeep = false;
		myTProtoRefList = null;
		aRefList = null;
		
		/*methods*/
		isOK = fCurrentVersion != null;
		if(isOK)
		{
			VarParameter<TProtoRefList> refListParam = new VarParameter<>(myTProtoRefList);
			fFromSearchDoc.GetDocRefList(refListParam);
			myTProtoRefList = refListParam.Value;
			// Anything other than a TRefList leaves aRefList null; the later list calls use
			// aRefList, not myTProtoRefList.
			if((myTProtoRefList instanceof TRefList)==false)
				myTProtoRefList = null;
			else
				aRefList = (TRefList)myTProtoRefList;
			
			vNumIndex = fFromSearchDoc.GetCurrentIndex();
			aVsTable = fCurrentVersion.fVsTable;
			
			VarParameter<Integer> vNumIndexParam = new VarParameter<>(vNumIndex);
			VarParameter<Integer> absVNumParam = new VarParameter<>(absVNum);
			VarParameter<Boolean> doBeepParam = new VarParameter<>(doBeep);
			// Supplies the absolute verse of the current entry and may adjust the index; a set
			// doBeep ends the move before any table lookup.
			__Global.GetAbsVNumForChapBook(aRefList, isPrior, vNumIndexParam, absVNumParam, doBeepParam);
			vNumIndex = vNumIndexParam.Value;
			absVNum = absVNumParam.Value;
			doBeep = doBeepParam.Value;
			
			isOK = !( doBeep);
		}
		
		if(isOK)
		{
			VarParameter<Short> bkNumParam = new VarParameter<>(bkNum);
			VarParameter<Short> chNumParam = new VarParameter<>(chNum);
			VarParameter<Short> vsNumParam = new VarParameter<>(vsNum);
			VarParameter<String> chapParam = new VarParameter<>(sChap);
			aVsTable.AbsVsToRef((short)absVNum, bkNumParam, chNumParam, vsNumParam, chapParam, false);
			bkNum = bkNumParam.Value;
			chNum = chNumParam.Value;
			vsNum = vsNumParam.Value;
			sChap = chapParam.Value;
			// Going back from mid-chapter first bumps the chapter so the step of 1 lands on the
			// start of the current chapter. At 3:5, prior gives 4 then 3; at 3:1 it gives 2.
			if(vsNum > 1)
                if(isPrior==true)
                    ++chNum;
			
                
			VarParameter<Short> lastChParam = new VarParameter<>(lastChNum);
			// lastChNum always holds the chapter count of bkNum, so the wrap loops below can
			// borrow from or carry into neighbouring books.
			aVsTable.BkToLastChap(bkNum, lastChParam, false);
			lastChNum = lastChParam.Value;
			
		
			if(isShift == true)
				if(isPrior == true)
					chNum = (short)(chNum - 10);
				else
					chNum = (short)(chNum + 10);
			else if(isPrior == true)
				chNum = (short)(chNum - 1);
			else
				chNum = (short)(chNum + 1);
			
			// Borrows chapters from earlier books. In book 5 with chNum -2, and book 4 having 10
			// chapters, this gives book 4, chapter 8. In book 1 the chapter is pinned at 1.
			while(chNum < 1)
				if(bkNum > 1)
				{
					--bkNum;
					lastChParam = new VarParameter<>(lastChNum);
					aVsTable.BkToLastChap(bkNum, lastChParam, false);
					lastChNum = lastChParam.Value;
					chNum += lastChNum;
				}
				else
				  chNum=1;
			
			// Carries surplus chapters into later books, stopping at the last book. If book 2 has
			// 5 chapters, chNum 7 becomes book 3, chapter 2.
			while((chNum > lastChNum) && (bkNum < aVsTable.fNBks))
			{
				if(bkNum < aVsTable.fNBks)
				{
				   ++bkNum;
					chNum -= lastChNum;
					lastChParam = new VarParameter<>(lastChNum);
					aVsTable.BkToLastChap(bkNum, lastChParam, false);
					lastChNum = lastChParam.Value;
				}
			  else
			    chNum = (short)(lastChNum + 1);
			}
			
			
			int saveVNumIndex = vNumIndex;
			
			// A chapter beyond the last book's end means the last entry in the list.
			if(chNum > lastChNum)
				vNumIndex = aRefList.GetNumRefs();
			
			else
			{
				VarParameter<Integer> goToVNumParam = new VarParameter<>(goToVNum);
				firstVsOfChapter(aVsTable, bkNum, chNum, goToVNumParam);
				goToVNum = goToVNumParam.Value;
				VarParameter<Integer> vNumIndexParam = new VarParameter<>(vNumIndex);
				FindVerseIndex(goToVNum, vNumIndexParam, aRefList, isPrior);
				vNumIndex = vNumIndexParam.Value;
				// Backward, FindVerseIndex can stop on an entry from an earlier chapter when the
				// target chapter has no entries in the list. That entry's own chapter is then
				// resolved, and the search is repeated for its first verse, so the move lands on
				// the start of whatever chapter was reached.
				if(isPrior==true)
				{
				    absVNum = aRefList.GetVsNumber(vNumIndex);
					// Entries whose verse number is 32767 or more are not converted back to a
					// reference.
					if(absVNum < 32767)
					{
						VarParameter<Short> newBkNumParam = new VarParameter<>(newBkNum);
						VarParameter<Short> newChNumParam = new VarParameter<>(newChNum);
						vsNumParam = new VarParameter<>(vsNum);
						chapParam = new VarParameter<>(sChap);
						aVsTable.AbsVsToRef((short)absVNum, newBkNumParam, newChNumParam, vsNumParam, chapParam, false);
						newBkNum = newBkNumParam.Value;
						newChNum = newChNumParam.Value;
						vsNum = vsNumParam.Value;
						sChap = chapParam.Value;
						if( (newChNum != chNum) || (newBkNum != bkNum) )
						{
							  goToVNumParam = new VarParameter<>(goToVNum);
							  firstVsOfChapter(aVsTable, (short)newBkNum, (short)newChNum, goToVNumParam);
							  goToVNum = goToVNumParam.Value;
							  vNumIndexParam = new VarParameter<>(vNumIndex);
							  FindVerseIndex(goToVNum, vNumIndexParam, aRefList, isPrior);
							  vNumIndex = vNumIndexParam.Value;
						}
					}
				}
			}
	
			// An unchanged index counts as a failed move and beeps below.
			isOK=(vNumIndex != saveVNumIndex);
		}
		  
		if(isOK)
		    fFromSearchDoc.GoToVerse(vNumIndex, false);
		else
		    lanroRo.__Global.OTBeep(1);
	}
	
	/**
	 * Uses fChapVss at absChNum-1 as the last absolute verse before the chapter, so adding 1 gives
	 * its first verse. Chapter 1 gets the fixed value -32766 instead of reading index 0.
	 */
	static void firstVsOfChapter(TVsTable vsTable, short bkNum, short chNum, @ValueTypeParameter VarParameter<Integer> firstVs)
	{
		short absChNum=0;
		
		VarParameter<Short> absChParam = new VarParameter<>(absChNum);
		vsTable.BkChToAbsChap((short)bkNum, (short)chNum, absChParam);
		absChNum = absChParam.Value;
		if(absChNum == 1)
			firstVs.Value = -32766;
		else
			firstVs.Value = ((vsTable.fChapVss.IntAtIndex(absChNum-1)) + 1);
			
	}
	
	/**
	 * Works like GoToNextChap, but counts whole books, so no wrap loop is needed.
	 */
	public void GoToNextBook (boolean isPrior, boolean isShift)
	{
		/*variables*/
		boolean 		doBeep;
		int 		vNumIndex=0;
		int 			absVNum=0, goToVNum=0, firstBkVerse=0;
		short 			bkNum=0, newBkNum=0;
		TRefList 		aRefList;
		TVsTable 		aVsTable;
		TProtoRefList 	myTProtoRefList;
		
		aRefList = null;
		aVsTable = null;
		myTProtoRefList = null;
		doBeep=false;
		
		/*methods*/
		doBeep=(fCurrentVersion == null);
		if(doBeep==false)
		{
			VarParameter<TProtoRefList> refListParam = new VarParameter<>(myTProtoRefList);
			fFromSearchDoc.GetDocRefList(refListParam);
			myTProtoRefList = refListParam.Value;
			if(!(myTProtoRefList instanceof TRefList))
				myTProtoRefList = null;
			else
				aRefList = (TRefList)myTProtoRefList;
			
			vNumIndex = fFromSearchDoc.GetCurrentIndex();
			
			aVsTable = fCurrentVersion.fVsTable;
			
			doBeep=false;
			VarParameter<Integer> vNumIndexParam = new VarParameter<>(vNumIndex);
			VarParameter<Integer> absVNumParam = new VarParameter<>(absVNum);
			VarParameter<Boolean> doBeepParam = new VarParameter<>(doBeep);
			__Global.GetAbsVNumForChapBook(aRefList, isPrior, vNumIndexParam, absVNumParam, doBeepParam);
			vNumIndex = vNumIndexParam.Value;
			absVNum = absVNumParam.Value;
			doBeep = doBeepParam.Value;
		}
		
		if(doBeep==false)
		{   
			VarParameter<Short> bkNumParam = new VarParameter<>(bkNum);
			aVsTable.AbsVsToBk((short)absVNum, bkNumParam);
			bkNum = bkNumParam.Value;
			
			// Going back from anywhere past a book's first verse bumps the book so the step of 1
			// lands on the current book's start instead of the previous one.
			if(isPrior==true)
			{
				VarParameter<Integer> firstBkVerseParam = new VarParameter<>(firstBkVerse);
				firstVsOfBook(aVsTable, bkNum, firstBkVerseParam);
				firstBkVerse = firstBkVerseParam.Value;
				if(absVNum != firstBkVerse)
	                ++bkNum;
			}
			
			if(isShift==true)
				if(isPrior==true)
					bkNum = (short)(bkNum - 10);
				else
					bkNum = (short)(bkNum + 10);
			
			else if(isPrior==true)
				bkNum = (short)(bkNum - 1);
			else
				bkNum = (short)(bkNum + 1);
			
			// Only the low end is clamped here; a book past fNBks is handled next by jumping to
			// the last list entry.
			if (bkNum < 1)
				bkNum=1;
			
			
			int saveVNumIndex = vNumIndex;
			
			if(bkNum > aVsTable.fNBks)
				vNumIndex = aRefList.GetNumRefs();
			
			else
			{
				VarParameter<Integer> goToVNumParam = new VarParameter<>(goToVNum);
				firstVsOfBook(aVsTable, bkNum, goToVNumParam);
				goToVNum = goToVNumParam.Value;
				VarParameter<Integer> vNumIndexParam = new VarParameter<>(vNumIndex);
				FindVerseIndex(goToVNum, vNumIndexParam, aRefList, isPrior);
				vNumIndex = vNumIndexParam.Value;
				
				// Same re-resolution as in GoToNextChap: if the backward search stopped in another
				// book, move to that book's first listed verse.
				if(isPrior == true)
					{
					absVNum = aRefList.GetVsNumber(vNumIndex);
					if(absVNum < 32767)
					{
						VarParameter<Short> newBkNumParam = new VarParameter<>(newBkNum);
						aVsTable.AbsVsToBk((short)absVNum, newBkNumParam);
						newBkNum = newBkNumParam.Value;
						if(newBkNum != bkNum)
							{
							goToVNumParam = new VarParameter<>(goToVNum);
							firstVsOfBook(aVsTable, newBkNum, goToVNumParam);
							goToVNum = goToVNumParam.Value;
							vNumIndexParam = new VarParameter<>(vNumIndex);
							FindVerseIndex(goToVNum, vNumIndexParam, aRefList, isPrior);
							vNumIndex = vNumIndexParam.Value;
							}
					}
				}
			}
			
			// An unchanged index beeps instead of moving.
			doBeep=(vNumIndex==saveVNumIndex);
		}
		   
		if(doBeep)	
			lanroRo.__Global.OTBeep(1);
		else
			fFromSearchDoc.GoToVerse(vNumIndex, false);
	}
	
	/**
	 * Uses fBkVss at bkNum-1 as the last absolute verse before the book, plus 1. Book 1 gets
	 * -32766.
	 */
	static void firstVsOfBook(TVsTable vsTable, short bkNum, @ValueTypeParameter VarParameter<Integer> firstBkVerse)
	{
		if(bkNum == 1)
			firstBkVerse.Value = -32766;
		else
			firstBkVerse.Value = ((vsTable.fBkVss.IntAtIndex(bkNum-1)) + 1);
	}
	
	/**
	 * Backward, it scans down from the current index to the last entry whose verse is at or before
	 * goToVNum. It then steps one forward when that entry lies strictly before the target and the
	 * step stays below the start index. With verses [10,20,30,40], start 4 and target 25, it stops
	 * at 2 (verse 20), then moves to 3 (verse 30). Forward, it looks past the start for an exact
	 * match; failing that, it rescans from the start for the first later verse. With start 1 and
	 * target 25 this gives index 3. If nothing matches, the index ends at the list size.
	 */
	public void FindVerseIndex(int goToVNum, @ValueTypeParameter VarParameter<Integer> vNumIndex, TRefList aRefList, boolean isPrior)
	{
		/*variables*/
		int 	vNum, nVerses;
		boolean done;
		int 	saveVNumIndex;
	
		/*methods*/
		done=false;
		saveVNumIndex = vNumIndex.Value;
					
		if (isPrior==true)
		{
			done=false;
			vNum = aRefList.GetVsNumber(vNumIndex.Value);
			done = (goToVNum >= vNum);
				  
			while((vNumIndex.Value > 1) && (done == false))
			{
				--vNumIndex.Value;
				vNum = aRefList.GetVsNumber(vNumIndex.Value);
				done = (goToVNum >= vNum);
			}
			
			// vNum here is the verse of the entry where the scan stopped, so the target is absent
			// from the list when it is strictly greater.
			if((goToVNum > vNum) && (vNumIndex.Value+1 < saveVNumIndex))
			   ++vNumIndex.Value;
		}
		else
		{
			done=false;
			nVerses = aRefList.GetNumRefs();
			while((vNumIndex.Value < nVerses) && (done == false))
			{
				++vNumIndex.Value;
				// The exact-match scan begins with the entry after the start, so a start of 0
				// searches the whole list.
				done = (goToVNum == aRefList.GetVsNumber(vNumIndex.Value));
			}
				
			
			if(done == false)
			{
				vNumIndex.Value = saveVNumIndex;
				while((vNumIndex.Value < nVerses) && (done == false))
				{
					++vNumIndex.Value;
					vNum = aRefList.GetVsNumber(vNumIndex.Value);
					
					// Entries of 32767 or more are skipped and cannot end the search.
					if((vNum < 32767))
						    done = goToVNum < aRefList.GetVsNumber(vNumIndex.Value);
				}
			}    
		}
	
		return;
	}

	
	@Override
	public void GoToVerseEntry (String sRef)
	{
		/*variables*/
		int 			vNumIndex;
		short 			absVsNum = 0;
		TProtoRefList 	myTProtoRefList;
		TError 			theError;
		TRefList 		aRefList;
		boolean         hasError;
		int 			saveVNumIndex = 0;
		
		/*methods*/
		myTProtoRefList = null;
		// The TError collects parse failures from SimpleRefToAbsVerse and is freed on both paths.
		theError = new TError(fVsText, 425, true);
		
		VarParameter<String> refParam = new VarParameter<>(sRef);
		VarParameter<Short> absVsNumParam = new VarParameter<>(absVsNum);
		fCurrentVersion.SimpleRefToAbsVerse(refParam, absVsNumParam, theError);
		sRef = refParam.Value;
		absVsNum = absVsNumParam.Value;
		
		hasError = theError.fErrorNum != 0;
		
		if(hasError == false)
		{
			vNumIndex = 0;
			VarParameter<TProtoRefList> refListParam = new VarParameter<>(myTProtoRefList);
			fFromSearchDoc.GetDocRefList(refListParam);
			myTProtoRefList = refListParam.Value;
			if (!(myTProtoRefList instanceof TRefList))
				aRefList = null;
			else
				aRefList = (TRefList)myTProtoRefList;
			
			VarParameter<Integer> vNumIndexParam = new VarParameter<>(vNumIndex);
			FindVerseIndex(absVsNum, vNumIndexParam, aRefList, false);
			vNumIndex = vNumIndexParam.Value;
			fFromSearchDoc.GoToVerse(vNumIndex, false);
			
			if(vNumIndex != saveVNumIndex)
				UpdateHyperRecord(fFromSearchDoc.GetCurrentIndex(), saveVNumIndex, true);
			else
                fFromSearchDoc.UpdateGotoRef(vNumIndex, false);
		}
		
		else
			AndroidLogger_2.Log(3, "accord-debug", "ERROR in TGoToInfo.GoToVerseEntry");
			
		theError.Free();
		
		return;
	}
	
	@Override
	public void GoToVerseEntry ()
	{
		/*variables*/
		TProtoRefList 	myTProtoRefList;
		short           numPrepend=0;
		short 			absVsNum;
		boolean         hasError;
		int 			vNumIndex, saveVNumIndex;
		TError 			theError;
		TRefList 		aRefList;
		String          oldSRef, sRef; 
		
		oldSRef = null;
		sRef = null;
		
		absVsNum=0;
		myTProtoRefList = null;
		
		/*methods*/
		if(fCurrentVersion != null)
		{
			VarParameter<TProtoRefList> refListParam = new VarParameter<>(myTProtoRefList);
			fFromSearchDoc.GetDocRefList(refListParam);
			myTProtoRefList = refListParam.Value;
			if ((myTProtoRefList instanceof TRefList)==false)
				aRefList = null;
			else
				aRefList = (TRefList)myTProtoRefList;
			
			// The current index is taken before any move, both to build the prefix and to decide
			// later between UpdateHyperRecord and UpdateGotoRef.
			saveVNumIndex = fFromSearchDoc.GetCurrentIndex();
			
			VarParameter<String> refParam = new VarParameter<>(sRef);
			fVsText.GetStringFromText(refParam);
			sRef = refParam.Value;
			
			if(fCurrentVersion.fVsTable.fChapterStr == null)
			{
				/*look for anything other than digits and separators*/
			    vNumIndex=0;
				hasError=false;
				// hasError becomes true on the first character that is neither a listed separator
				// nor a digit, and that ends the scan.
				while((vNumIndex < sRef.length()) && (hasError==false))
				{
					++vNumIndex;
					switch(sRef.charAt(vNumIndex-1))
					{
					 case ' ':
					 case ',':
					 case '.':
					 case ':':
						break;
					 default:
							hasError=(sRef.charAt(vNumIndex-1) < '0')||(sRef.charAt(vNumIndex-1) > '9');
						break;	
					}
				}
					
				if(hasError == false)
				{
					/*prepend the current reference to a bare number entry*/
					absVsNum = (short)(aRefList.GetVsNumber(saveVNumIndex));
					
					VarParameter<String> oldRefParam = new VarParameter<>(oldSRef);
					fCurrentVersion.GetStdRefString((short)absVsNum, oldRefParam);
					oldSRef = oldRefParam.Value;
					// POS gives the position of the first space. When it is 2, that space is
					// deleted, joining the one-character first token to what follows, and the next
					// space is taken. By default the prefix runs through that space.
					vNumIndex = (short)zenroVio.__Global.POS(' ', oldSRef);
					
					if(vNumIndex==2)
					{
						oldRefParam = new VarParameter<>(oldSRef);
						zenroVio.__Global.DELETE(oldRefParam, 2, 1);
						oldSRef = oldRefParam.Value;
						vNumIndex = (short)zenroVio.__Global.POS(' ', oldSRef);
					}
					
					char altChar;
					
					// The alternate verse separator follows the European notation setting: a comma
					// when it is on, a period otherwise.
					if(p030Settings.__Global.gDefault.useEuropeanVerseNotation==true)
					    /*,*/
					    altChar=0x2c;
					else
				        /*.*/
					    altChar=0x2e;
					
					
					// An entry that starts with a verse separator keeps the current chapter. The
					// backward scan reuses hasError as a found flag and ends one position before
					// the last separator, so the prefix stops just before it.
					if( (lanroRo.__Global.StrChar(sRef, 1)==':') || (lanroRo.__Global.StrChar(sRef, 1)==altChar) )
					{
						vNumIndex = (short)oldSRef.length();
						hasError=false;
						while( (vNumIndex > 0) && (hasError==false) )
						{
							hasError=( (lanroRo.__Global.StrChar(oldSRef, vNumIndex)==':') || (lanroRo.__Global.StrChar(oldSRef, vNumIndex)==altChar) );
							--vNumIndex;
						}
					}
					
					oldSRef = zenroVio.__Global.COPY(oldSRef, 1, vNumIndex);
					sRef = zenroVio.__Global.CONCAT(new String[]{oldSRef, sRef});
					// numPrepend records the added length so error offsets can be mapped back onto
					// the text the user typed.
					numPrepend = (short)oldSRef.length();
						
				}
			}
			
			theError = new TError(fVsText, 425, true);
			refParam = new VarParameter<>(sRef);
			VarParameter<Short> absVsNumParam = new VarParameter<>(absVsNum);
			fCurrentVersion.SimpleRefToAbsVerse(refParam, absVsNumParam, theError);
			sRef = refParam.Value;
			absVsNum = absVsNumParam.Value;
			hasError = theError.fErrorNum != 0;
			
			if(hasError == false)
			{
			    vNumIndex = 0;
				VarParameter<Integer> vNumIndexParam = new VarParameter<>(vNumIndex);
				FindVerseIndex(absVsNum, vNumIndexParam, aRefList, false);
				vNumIndex = vNumIndexParam.Value;
				fFromSearchDoc.GoToVerse(vNumIndex, false);
				
				if(vNumIndex != saveVNumIndex)
					UpdateHyperRecord(fFromSearchDoc.GetCurrentIndex(), saveVNumIndex, true);
				else
					fFromSearchDoc.UpdateGotoRef(vNumIndex, false);
			}
			else
			{
				/*adjust for prepended stuff*/
				theError.fErrBeg = (short)(theError.fErrBeg-numPrepend);
				theError.fErrEnd = (short)(theError.fErrEnd-numPrepend);
				if(theError.fErrorNum==7)
					theError.fErrorNum = (short)22;
				
				theError.DisplayErrorMessage();
			}
				 
			theError.Free();
		}
		
		return;
	}
	
	/**
	 * Reports whether the document's reference list has at least one entry.
	 */
	@Override
	public boolean	SearchDocOK()
	{
		/*variables*/
		TProtoRefList 	aRefList;
		
		aRefList = null;
		VarParameter<TProtoRefList> refListParam = new VarParameter<>(aRefList);
		fFromSearchDoc.GetDocRefList(refListParam);
		aRefList = refListParam.Value;
		
		return (aRefList.GetNumRefs() > 0);
	}	
		
	@Override   //to implement the TObject virtual method
	public TObject.MetaClass GetMetaClass() {
	    return TGoToInfo.MetaClass.Instance;
	}

	/**
	 * Meta class whose shared Instance reports TGoToInfo as its actual type and builds new
	 * instances through new__3.
	 */
	public static class MetaClass extends TProtoGoToInfo.MetaClass {

	    public static final TGoToInfo.MetaClass Instance = new TGoToInfo.MetaClass();

	    protected MetaClass() {}

		
	    @Override
	    public Class ActualType() {
	        return TGoToInfo.class;
	    }
		
	    public Object new__3 (TGoToDoc fromSearchDoc, TVersion fromVersion) {
	        return new TGoToInfo(fromSearchDoc, fromVersion);
	    }
	}
	
}
