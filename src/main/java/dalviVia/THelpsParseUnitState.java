/*
 * Holds the owning parse unit and OK flag for one GetInitIndexList call, and evaluates that unit's
 * word sequence as a phrase. EvaluateWordList turns each term into a ref list through
 * owner.TagToRefList. MergePhraseTerms then keeps only entries where each term sits one position
 * after the previous one and ORs the surviving lists into the first. Lists flagged as holding all
 * refs first receive the refs of the largest list, so they can be walked like the rest.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TLongIntArray;

import jalviVik.THelpsRefList;

import brariLix.THelpsPaneDoc;

import quadaTec.TMainDoc;

/**
 * Local state of THelpsParseUnit.GetInitIndexList: the owning parse unit, the
 * OK flag of that call, and the nested functions that work with them.
 */
final class THelpsParseUnitState {
	
	THelpsParseUnit owner;
	boolean OK;
	
	
	/**
	 * Lists must hold ascending positions, read 1-based through LongIntAtIndex, and at most 15
	 * terms fit the arrays. Each entry p of list 1 is matched against p+1 in list 2, p+2 in list 3
	 * and so on, with an all-refs term matching anything. For list 1 = {10, 40} and list 2 = {11,
	 * 50}, 10 finds 11 and both are kept. For 40 the scan reaches 50 > 41 and fails. Kept entries
	 * are compacted to the front of each list, and fNumRefs becomes the kept count.
	 */
	void MergePhraseTerms(short numTerms, VarParameter<THelpsRefList[]> theLists, @ValueTypeParameter VarParameter<Boolean> isOK) {
		
		int iList, nextIndex;
		int[] indices = new int[15];
		int[] newIndices = new int[15];
		int[] numIndices = new int[15];
		TLongIntArray[] listPtrs = new TLongIntArray[15];
		int thePHValue, theValue;
		boolean allListsAreAll, anyAtEnd;
		boolean found, done;
		TORFunction theOr;
		
		allListsAreAll = false;
// first we check to see if any list is all refs...
		VarParameter<THelpsRefList[]> tempLists = new VarParameter<THelpsRefList[]>(theLists.Value);
		VarParameter<Boolean> tempAll = new VarParameter<Boolean>(allListsAreAll);
		VarParameter<Boolean> tempOK = new VarParameter<Boolean>(isOK.Value.booleanValue());
		THelpsParseUnit.CheckHasAllLists((short) numTerms, tempLists, tempAll, tempOK);
		theLists.Value = tempLists.Value;
		allListsAreAll = tempAll.Value;
		isOK.Value = tempOK.Value;
		if (isOK.Value && !allListsAreAll) {
			for (iList = 1; iList <= numTerms; iList ++) {
// here we initialize the index lists and counters
				indices[iList - 1] = 1;
				newIndices[iList - 1] = 0;
				numIndices[iList - 1] = theLists.Value[iList - 1].fNumRefs;
				listPtrs[iList - 1] = theLists.Value[iList - 1].fTheRefs;
			}
			
			nextIndex = 0;
			anyAtEnd = false;
			// Stops once any list runs out, since no later phrase can be completed.
			while ((nextIndex < theLists.Value[0].fNumRefs) && !anyAtEnd) {
				nextIndex++;
				iList = 1;
				thePHValue = listPtrs[iList - 1].LongIntAtIndex(nextIndex) + 1;
				// each following term must hold the next position
				do {
					iList++;
					if (theLists.Value[iList - 1].fHasAllRefs)
						found = true;
					else {
						do {
							theValue = listPtrs[iList - 1].LongIntAtIndex(indices[iList - 1]);
							done = (theValue == thePHValue);
							found = done;
							if (!done)
								done = theValue > thePHValue;
							if (!done) {
								indices[iList - 1] = indices[iList - 1] + 1;
								anyAtEnd = (indices[iList - 1] > numIndices[iList - 1]);
								done = anyAtEnd;
							}
						} while (!done);
					}
					thePHValue = thePHValue + 1;
				} while (!((iList >= numTerms) || !found));
				
				if (found) {
					indices[0] = nextIndex;
// copy each good entry
					for (iList = 1; iList <= numTerms; iList ++) {
						newIndices[iList - 1] = newIndices[iList - 1] + 1;
						// An all-refs term takes the position implied by its neighbour: one less
						// than the next term's current entry for the first term, or one more than
						// the previous term's just-copied entry otherwise.
						if (theLists.Value[iList - 1].fHasAllRefs)
							if (iList == 1)
								theValue = listPtrs[iList + 1 - 1].LongIntAtIndex(indices[iList + 1 - 1]) - 1;
							else
								theValue = listPtrs[iList - 1 - 1].LongIntAtIndex(indices[iList - 1 - 1] - 1) + 1;
						else
							theValue = listPtrs[iList - 1].LongIntAtIndex(indices[iList - 1]);
						listPtrs[iList - 1].SetLongIntAtIndex(theValue, newIndices[iList - 1]);
						indices[iList - 1] = indices[iList - 1] + 1;
						if (!anyAtEnd)
							anyAtEnd = (indices[iList - 1] > numIndices[iList - 1]);
					}
				}
				
			}
// now set the num refs counters
			for (iList = 1; iList <= numTerms; iList ++) {
				// fHasAllRefs is cleared because each list now holds only matched positions.
				if (theLists.Value[iList - 1].fHasAllRefs)
					theLists.Value[iList - 1].fHasAllRefs = false;
				theLists.Value[iList - 1].fNumRefs = newIndices[iList - 1];
			}
			// For document type 1, the document is read as a TMainDoc that supplies the OR's
			// search scope and ref table.
			if (owner.fFromDoc.DocumentType() == 1)
				theOr = new TORFunction((short) ((TMainDoc) ((owner.fFromDoc instanceof TMainDoc) ? (TMainDoc) owner.fFromDoc : null)).fSearchScope, ((TMainDoc) ((owner.fFromDoc instanceof TMainDoc) ? (TMainDoc) owner.fFromDoc : null)).fRefTable, (short) 2);
			else
				theOr = new TORFunction((short) 0, null, (short) 2);
// OR the lists together, from the last pair down to the first
			iList = numTerms;
			// The union ends in theLists[0], which EvaluateWordList returns.
			while ((iList > 1) && isOK.Value) {
				iList--;
				VarParameter<THelpsRefList> tempVar = new VarParameter<THelpsRefList>(theLists.Value[iList - 1]);
				VarParameter<THelpsRefList> tempVar2 = new VarParameter<THelpsRefList>(theLists.Value[iList + 1 - 1]);
				isOK.Value = theOr.DoHelpsFunction(tempVar, tempVar2);
				theLists.Value[iList - 1] = tempVar.Value;
				theLists.Value[iList + 1 - 1] = tempVar2.Value;
			}
			
			theOr.Free();
		}
	}
    
	
	/**
	 * With no terms the result is a new empty list for the pane's helps version. A single term
	 * returns the list TagToRefList built. Otherwise each further term gets its own list,
	 * MergePhraseTerms combines them, and theLists[0] becomes the result.
	 */
	void EvaluateWordList(VarParameter<THelpsRefList> indexList, boolean fromNot, @ValueTypeParameter VarParameter<Boolean> isOK) {
		
		THelpsRefList[] theLists = new THelpsRefList[15];
		short iTag, numTerms;
		
		numTerms = (short) (owner.fWdSequence.getfNTerms());
		if (numTerms == 0) {
			indexList.Value = new THelpsRefList();
			indexList.Value.ITHelpsRefList(((THelpsPaneDoc) ((owner.fFromDoc instanceof THelpsPaneDoc) ? (THelpsPaneDoc) owner.fFromDoc : null)).fTheHelpsVersion);
		} else {
			indexList.Value = null;
			VarParameter<THelpsRefList> tempList = new VarParameter<THelpsRefList>(indexList.Value);
			VarParameter<Boolean> tempOK = new VarParameter<Boolean>(isOK.Value.booleanValue());
			owner.TagToRefList(owner.fWdSequence.fTerms.get(0), tempList, tempOK);
			indexList.Value = tempList.Value;
			isOK.Value = tempOK.Value;
			if (isOK.Value && (numTerms > 1)) {
				for (iTag = 1; iTag <= numTerms; iTag ++)
					theLists[iTag - 1] = null;
				theLists[0] = indexList.Value;
				iTag = 1;
				while (isOK.Value && (iTag < owner.fWdSequence.getfNTerms())) {
					iTag++;
					VarParameter<THelpsRefList> tempList2 = new VarParameter<THelpsRefList>(theLists[iTag - 1]);
					VarParameter<Boolean> tempOK2 = new VarParameter<Boolean>(isOK.Value.booleanValue());
					owner.TagToRefList(owner.fWdSequence.fTerms.get(iTag - 1), tempList2, tempOK2);
					theLists[iTag - 1] = tempList2.Value;
					isOK.Value = tempOK2.Value;
				}
				
				if (OK) {
					VarParameter<THelpsRefList[]> tempLists = new VarParameter<THelpsRefList[]>(theLists);
					VarParameter<Boolean> tempOK3 = new VarParameter<Boolean>(isOK.Value.booleanValue());
					MergePhraseTerms((short) numTerms, tempLists, tempOK3);
					theLists = tempLists.Value;
					isOK.Value = tempOK3.Value;
				}
				indexList.Value = theLists[0];
				// Lists 2 to numTerms belong to this method and are freed, while list 1 passes to
				// the caller.
				for (iTag = 2; iTag <= numTerms; iTag ++) {
					if (theLists[iTag - 1] != null)
						theLists[iTag - 1].Free();
				}
			}
		}
	}
}
