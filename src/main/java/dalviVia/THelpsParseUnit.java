/*
 * Builds the reference list that answers one node of a parsed search inside a helps (tools)
 * document. GetInitIndexList is the entry point, and it works in one of two ways. A leaf fills
 * refs from a style hilite, evaluates its word sequence through THelpsParseUnitState, or, when
 * fLinkSearchDoc is set, maps a linked pane's Bible refs onto tool refs. A node with fFunction
 * recurses into fSubParse1 and fSubParse2 and combines their lists. fSaveWdGroupNum, which
 * UpdateSaveWdGroupNum spreads down the tree, picks the word group TagToRefList reads.
 * fSaveIsMerge adds the hit-word filtering done by AddBibleHitResults, GetWordsRefList and
 * CheckSinShin.
 */
package dalviVia;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import evvoVio.TWdGroup;
import evvoVio.TWordList;

import p205Version.TRefList;

import jalviVik.THelpsIndexList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TParallelVersion;
import jalviVik.TScriptureList;

import drateVex.TEntryDoc;

import brariLix.THelpsPaneDoc;

import elriVex.TPaneDoc;

import fenveMex.THelpsMainDoc;

public class THelpsParseUnit extends TProtoParseUnit {

	// === MEMBER FIELD VARIABLES
	
	public short fToolSearchScope;
	/**
	 * When true, GetInitIndexList converts each leaf's article refs to paragraph refs. The
	 * constructor sets it from the main document's search-context setting, and only for document
	 * type 6.
	 */
	public boolean fUseParagraphs;
	
	
	/**
	 * Clears the link document and the saved group state. fUseParagraphs stays false when inDoc is
	 * null or has another document type.
	 */
	public THelpsParseUnit(TEntryDoc inDoc, TProtoVersion inVersion) {
        super(inDoc, inVersion);
        
    	fLinkSearchDoc = null;
    	fSaveWdGroupNum = (short) 0;
    	fSaveIsMerge = false;
    	fUseParagraphs = false;
		if (inDoc != null)
			if (inDoc.DocumentType() == 6)
				fUseParagraphs = fenveMex.__Global.HelpsSearchContextIsParagraphs(((THelpsMainDoc) ((inDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) inDoc : null)));
		
	}
	
	
	/**
	 * Stores the group number here and recursively in both sub-units, so every unit of the tree
	 * reads the same value in TagToRefList. Zero means TagToRefList falls back to the document's
	 * tools word group. Any sub-unit that is present must be a THelpsParseUnit.
	 */
	public void UpdateSaveWdGroupNum(short theWdGroupNum) {
		
		fSaveWdGroupNum = theWdGroupNum;
		if (fSubParse1 != null)
			{
				THelpsParseUnit tempVar = ((fSubParse1 instanceof THelpsParseUnit) ? (THelpsParseUnit) fSubParse1 : null);
				tempVar.UpdateSaveWdGroupNum(theWdGroupNum);
			}
		if (fSubParse2 != null)
			{
				THelpsParseUnit tempVar2 = ((fSubParse2 instanceof THelpsParseUnit) ? (THelpsParseUnit) fSubParse2 : null);
				tempVar2.UpdateSaveWdGroupNum(theWdGroupNum);
			}
	}
	
	/**
	 * Returns whether evaluation succeeded and leaves the result in indexList.Value, which the
	 * caller then owns. The local THelpsParseUnitState carries the OK flag for this call and lets
	 * the word-list helpers reach this unit.
	 */
	public boolean GetInitIndexList(VarParameter<THelpsRefList> indexList, boolean fromNot) {
		
		THelpsParseUnitState parentState = new THelpsParseUnitState();
		
    	parentState.owner = this;
    	parentState.OK = true;
		if (fFunction == null) {
			if (fIsStyleHilite) {
				// Style hilite: refs come from the tool version's style table and are converted
				// from paragraphs to articles. Word hiliting is switched back on when at least one
				// ref was found.
				THelpsVersion toolsVersion = ((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)).fTheHelpsVersion;
				VarParameter<THelpsRefList> tempList = new VarParameter<THelpsRefList>(indexList.Value);
				valraRa.__Global.FillToolHiliteStyleReferences(toolsVersion, fStyleName, tempList);
				indexList.Value = tempList.Value;
				if (parentState.OK) {
					valraRa.__Global.ToolRefListParagraphsToArticles(toolsVersion, indexList.Value);
					if (indexList.Value.GetNumRefs() > 0)
						fenveMex.__Global.SetHelpsHideWordHilite(((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)), false);
				}
			} else if (fLinkSearchDoc == null) {
				// Plain word search: the state turns fWdSequence into a phrase result.
				VarParameter<Boolean> tempOK = new VarParameter<Boolean>(parentState.OK);
				parentState.EvaluateWordList(indexList, fromNot, tempOK);
				parentState.OK = tempOK.Value;
			} else {
				// Linked search: refs come from the linked pane document and are mapped onto tool
				// refs.
				VarParameter<Boolean> tempOK = new VarParameter<Boolean>(parentState.OK);
				GetToolsRefList(indexList, tempOK);
				parentState.OK = tempOK.Value;
			}
			// Only leaves convert here. A function node combines whatever its sub-units returned.
			if (fUseParagraphs)
				((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)).RefListArticlesToParagraphs(indexList.Value);
		} else {
			// Function node: EvaluateFunction recurses into both sub-units and combines their
			// lists.
			VarParameter<Boolean> tempOK = new VarParameter<Boolean>(parentState.OK);
			EvaluateFunction(indexList, fromNot, tempOK);
			parentState.OK = tempOK.Value;
		}
		
		return parentState.OK;

	}
    
	
	/**
	 * Fills aList with the refs of one tagged term. The list is created for fSourceVersion when
	 * null and cleared otherwise. A helps source reads fSaveWdGroupNum when it is non-zero and the
	 * document's tools group otherwise, while a parallel version always reads the tools group.
	 * Group numbers are 1-based, so group 2 reads fWdGroups.get(1). fFromDoc.fWasStopped records
	 * whether the lookup was stopped.
	 */
	void TagToRefList(TTagSet theTagSet, VarParameter<THelpsRefList> aList, @ValueTypeParameter VarParameter<Boolean> OK) {
		THelpsIndexList theTextIndex;
		short wdGroupNum;
		boolean hasError = false;
		boolean didStop = false;
    	
		if (aList.Value == null) {
			aList.Value = new THelpsRefList();
			aList.Value.ITHelpsRefList(fSourceVersion);
		} else
			aList.Value.ClearRefList(false);
		if (fSourceVersion.fIsHelps) {
			if (fSaveWdGroupNum == 0)
				wdGroupNum = fFromDoc.GetToolsWdGroup();
			else
				wdGroupNum = fSaveWdGroupNum;
			theTextIndex = ((THelpsVersion) ((fSourceVersion instanceof THelpsVersion) ? (THelpsVersion) fSourceVersion : null)).fWdGroups.get(wdGroupNum - 1).wdGroupIndex;
		} else {
			wdGroupNum = fFromDoc.GetToolsWdGroup();
			theTextIndex = ((TParallelVersion) ((fSourceVersion instanceof TParallelVersion) ? (TParallelVersion) fSourceVersion : null)).fWdGroups.get(wdGroupNum - 1).wdGroupIndex;
		}
		// Only the first tag of the set is read.
		TagRec tempVar = theTagSet.fTheTag_0Base[0];
		short tagType = tempVar.fTagType;
		// tag type -10 stands for the whole range
		if (tempVar.fWdGroup.fHasAll || tagType == -10) {
			// For helps sources the cleared list is refilled from the document's tools range, but
			// only when that range holds at least one entry.
			aList.Value.ClearRefList(true);
			if (fSourceVersion.fIsHelps) {
				if (((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)).fToolsRange.getfNumRanges() > 0)
					jalviVik.__Global.FillRefListFromRange(aList.Value, ((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)).fToolsRange);
				// Only type -10 passes the list through FixRefListFromPunctuation, whose error and
				// stop flags become OK and fWasStopped. A fHasAll tag of another type keeps the
				// range list and leaves OK as it was.
				if (tagType == -10) {
					VarParameter<TagRec> tempTag = new VarParameter<TagRec>(theTagSet.fTheTag_0Base[0]);
					VarParameter<Boolean> tempError = new VarParameter<Boolean>(hasError);
					VarParameter<Boolean> tempStop = new VarParameter<Boolean>(didStop);
					__Global.FixRefListFromPunctuation(((THelpsVersion) ((fSourceVersion instanceof THelpsVersion) ? (THelpsVersion) fSourceVersion : null)), aList.Value, tempTag, tempError, tempStop);
					theTagSet.fTheTag_0Base[0] = tempTag.Value;
					hasError = tempError.Value;
					didStop = tempStop.Value;
					OK.Value = !hasError;
					fFromDoc.fWasStopped = didStop;
				}
			}
		} else {
			// Normal term: the tag's word group is looked up in the index. Helps sources are
			// limited to the tools range; parallel versions get no range.
			VarParameter<Boolean> tempOK = new VarParameter<Boolean>(OK.Value.booleanValue());
			VarParameter<Boolean> tempStop = new VarParameter<Boolean>(didStop);
			if (fSourceVersion.fIsHelps)
				theTextIndex.WdGroupToRefList(tempVar.fWdGroup, aList.Value, ((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)).fToolsRange, tempOK, tempStop);
			else
				theTextIndex.WdGroupToRefList(tempVar.fWdGroup, aList.Value, null, tempOK, tempStop);
			OK.Value = tempOK.Value;
			didStop = tempStop.Value;
			fFromDoc.fWasStopped = didStop;
		}
	}
    
	
	/**
	 * Scans the first numTerms lists. allListsAreAll stays true only if every list has
	 * fHasAllRefs, and nonAllList ends as the list with the most refs, the first one on a tie
	 * since the test is strict. With counts 5 (flagged all), 12 and 30, the flagged list receives
	 * a copy of the 30-ref list. With numTerms zero, allListsAreAll stays true.
	 */
	static void CheckHasAllLists(short numTerms, VarParameter<THelpsRefList[]> theLists, @ValueTypeParameter VarParameter<Boolean> allListsAreAll, @ValueTypeParameter VarParameter<Boolean> isOK) {
		
		int iList;
		boolean foundAll;
		THelpsRefList nonAllList;
		int nonAllNum;
		boolean hasError = false;
    	
		foundAll = false;
		allListsAreAll.Value = true;
		nonAllNum = 0;
		nonAllList = null;
		for (iList = 1; iList <= numTerms; iList ++) {
			if (theLists.Value[iList - 1].fHasAllRefs)
				foundAll = true;
			else
				allListsAreAll.Value = false;
			if (theLists.Value[iList - 1].fNumRefs > nonAllNum) {
				nonAllNum = theLists.Value[iList - 1].fNumRefs;
				nonAllList = theLists.Value[iList - 1];
			}
		}
		// lists holding all refs take over the refs of the biggest list
		if (foundAll && !allListsAreAll.Value) {
			iList = 0;
			while ((iList < numTerms) && isOK.Value) {
				iList++;
				if (theLists.Value[iList - 1].fHasAllRefs) {
					// The flag is set again after the copy, so MergePhraseTerms still treats this
					// term as matching any position while walking its copied refs.
					theLists.Value[iList - 1].CopyRefList(nonAllList);
					theLists.Value[iList - 1].fHasAllRefs = true;
					isOK.Value = !hasError;
				}
			}
		}

	}
    
	
	/**
	 * fSubParse2 is evaluated only if fSubParse1 succeeded. fFunction then combines the two lists,
	 * the result is returned through aList1, and aList2 is freed. The second operand receives
	 * fromNot as true when this is an AND function whose fisNOT is set.
	 */
	void EvaluateFunction(VarParameter<THelpsRefList> indexList, boolean fromNot, @ValueTypeParameter VarParameter<Boolean> OK) {
		
		THelpsRefList aList1, aList2;
		short field1Position, field2Position;
		TFunction theFunction;
		boolean adjFromNot;
		
		aList1 = null;
		aList2 = null;
		{
			THelpsParseUnit tempVar = ((fSubParse1 instanceof THelpsParseUnit) ? (THelpsParseUnit) fSubParse1 : null);
			VarParameter<THelpsRefList> tempVar2 = new VarParameter<THelpsRefList>(aList1);
			OK.Value = tempVar.GetInitIndexList(tempVar2, fromNot);
			aList1 = tempVar2.Value;
		}
		if (OK.Value) {
			adjFromNot = fromNot;
			if (!adjFromNot)
				if (fFunction.fIsAnd) {
					TFunction tempVar3 = fFunction;
					adjFromNot = ((TANDFunction) ((tempVar3 instanceof TANDFunction) ? (TANDFunction) tempVar3 : null)).fisNOT;
				}
			{
				THelpsParseUnit tempVar4 = ((fSubParse2 instanceof THelpsParseUnit) ? (THelpsParseUnit) fSubParse2 : null);
				VarParameter<THelpsRefList> tempVar5 = new VarParameter<THelpsRefList>(aList2);
				OK.Value = tempVar4.GetInitIndexList(tempVar5, adjFromNot);
				aList2 = tempVar5.Value;
			}
		}
		if (OK.Value) {
			field1Position = fSubParse1.fFieldPosition;
			field2Position = fSubParse2.fFieldPosition;
			// A positive field position on either side selects field-aware combining. For example
			// positions 0 and 2 go to DoFieldHelpsFunction, while 0 and 0 go to DoHelpsFunction.
			if ((field1Position > 0) || (field2Position > 0)) {
				theFunction = fFunction;
				VarParameter<THelpsRefList> tempVar6 = new VarParameter<THelpsRefList>(aList1);
				VarParameter<THelpsRefList> tempVar7 = new VarParameter<THelpsRefList>(aList2);
				OK.Value = theFunction.DoFieldHelpsFunction(tempVar6, tempVar7, field1Position, field2Position);
				aList1 = tempVar6.Value;
				aList2 = tempVar7.Value;
			} else {
				theFunction = fFunction;
				VarParameter<THelpsRefList> tempVar8 = new VarParameter<THelpsRefList>(aList1);
				VarParameter<THelpsRefList> tempVar9 = new VarParameter<THelpsRefList>(aList2);
				OK.Value = theFunction.DoHelpsFunction(tempVar8, tempVar9);
				aList1 = tempVar8.Value;
				aList2 = tempVar9.Value;
			}
		}
		// indexList receives aList1 even after a failure, so the caller gets whatever the first
		// operand produced.
		indexList.Value = aList1;
		if (aList2 != null)
			aList2.Free();
	}
    
	
	/**
	 * Asks the linked pane document for its refs in its own version and maps them into a new
	 * THelpsRefList for the tool version. When fSaveIsMerge is set, AddBibleHitResults then
	 * narrows the result. indexList stays null if the linked document reports failure. vList is
	 * created by GetRefList and freed here.
	 */
	void GetToolsRefList(VarParameter<THelpsRefList> indexList, @ValueTypeParameter VarParameter<Boolean> isOK) {
		
		TRefList vList;
		boolean hasError = false;

		indexList.Value = null;
		vList = null;
		{
			TPaneDoc tempVar = fLinkSearchDoc;
			VarParameter<TRefList> tempVar2 = new VarParameter<TRefList>(vList);
			VarParameter<Boolean> tempVar3 = new VarParameter<Boolean>(isOK.Value.booleanValue());
			tempVar.GetRefList(fLinkSearchDoc.fTheVersion, tempVar2, tempVar3);
			vList = tempVar2.Value;
			isOK.Value = tempVar3.Value;
		}
		
		if (isOK.Value) {
			indexList.Value = new THelpsRefList();
			indexList.Value.ITHelpsRefList(((THelpsPaneDoc) ((fFromDoc instanceof THelpsPaneDoc) ? (THelpsPaneDoc) fFromDoc : null)).fTheHelpsVersion);
			VarParameter<Boolean> tempVar4 = new VarParameter<Boolean>(hasError);
			MapBibleRefToToolRef(vList, indexList.Value, tempVar4);
			isOK.Value = !tempVar4.Value;
		}
		if (isOK.Value)
			if (fSaveIsMerge) {
				VarParameter<Boolean> tempVar5 = new VarParameter<Boolean>(isOK.Value.booleanValue());
				AddBibleHitResults(indexList.Value, tempVar5);
				isOK.Value = tempVar5.Value;
			}
		vList.Free();
	}
    
	
	/**
	 * Each verse of textRefList becomes a book/verse pair and then an absolute verse in the tool
	 * version, and verses the tool version lacks are skipped. Each remaining verse is looked up in
	 * word group 1's scripture list. Found positions are collected into a word group whose index
	 * lookup fills toolsRefList. hasError is set when loading fails, the lookup is stopped, or it
	 * reports not OK.
	 */
	public void MapBibleRefToToolRef(TRefList textRefList, THelpsRefList toolsRefList, @ValueTypeParameter VarParameter<Boolean> hasError) {
		
		TWdGroup theWdGroup;
		int absVsNum;
		short bkNum, vsNum;
		int thePos;
		int iRef, numRefs;
		boolean ident, isInText;
		Boolean didStop, isOK;
    	
		thePos = 0;
		bkNum = 0;
		vsNum = 0;
		ident = false;
		isInText = false;
		isOK = false;
		didStop = false;
		
		// GetVersePos works on the scripture list, so its words are loaded first.
		VarParameter<Boolean> tempError = new VarParameter<Boolean>(hasError.Value.booleanValue());
		((TScriptureList) ((((THelpsVersion) ((toolsRefList.fFromVersion instanceof THelpsVersion) ? (THelpsVersion) toolsRefList.fFromVersion
				: null)).fWdGroups.get(0).wdGroupList instanceof TScriptureList) ? (TScriptureList) ((THelpsVersion) ((toolsRefList.fFromVersion instanceof THelpsVersion) ? (THelpsVersion) toolsRefList.fFromVersion
						: null)).fWdGroups.get(0).wdGroupList : null)).LoadWords(tempError);
		hasError.Value = tempError.Value;
		theWdGroup = null;
		if (!hasError.Value) {
			theWdGroup = new TWdGroup();
			numRefs = textRefList.GetNumRefs();
			for (iRef = 1; iRef <= numRefs; iRef ++) {
				absVsNum = textRefList.GetVsNumber(iRef);
				VarParameter<Short> tempVar = new VarParameter<Short>(bkNum);
				VarParameter<Short> tempVar2 = new VarParameter<Short>(vsNum);
				// The conversions cross over: the text version's verse is read with the tool
				// version's corpus, and the tool version's verse with the text version's corpus.
				p205Version.__Global.VersionAbsVsNumToAbsBookVerse(absVsNum, textRefList.fFromVersion, (short) toolsRefList.fFromVersion.fTheCorpus, tempVar, tempVar2);
				bkNum = tempVar.Value;
				vsNum = tempVar2.Value;
				VarParameter<Integer> tempVar3 = new VarParameter<Integer>(absVsNum);
				VarParameter<Boolean> tempVar4 = new VarParameter<Boolean>(isInText);
				p205Version.__Global.AbsBookVerseToVersionAbsVsNum(toolsRefList.fFromVersion, (short) textRefList.fFromVersion.fTheCorpus, bkNum, vsNum, tempVar3, tempVar4);
				absVsNum = tempVar3.Value;
				isInText = tempVar4.Value;
				// Only verses present in the tool version and matched by GetVersePos (ident) add a
				// word position.
				if (isInText) {
					VarParameter<Integer> tempVar5 = new VarParameter<Integer>(thePos);
					VarParameter<Boolean> tempVar6 = new VarParameter<Boolean>(ident);
					((TScriptureList) ((((THelpsVersion) ((toolsRefList.fFromVersion instanceof THelpsVersion) ? (THelpsVersion) toolsRefList.fFromVersion
							: null)).fWdGroups.get(0).wdGroupList instanceof TScriptureList) ? (TScriptureList) ((THelpsVersion) ((toolsRefList.fFromVersion instanceof THelpsVersion) ? (THelpsVersion) toolsRefList.fFromVersion
									: null)).fWdGroups.get(0).wdGroupList : null)).GetVersePos((short) absVsNum, tempVar5, tempVar6);
					thePos = tempVar5.Value;
					ident = tempVar6.Value;
					if (ident)
						theWdGroup.AddNewWord(thePos);
				}
			}
			// Both branches read word group 1's index of the source version. Only a helps source
			// restricts the lookup to the main doc's tools range.
			if (fSourceVersion.fIsHelps) {
				{
					THelpsIndexList tempVar7 = ((THelpsVersion) ((fSourceVersion instanceof THelpsVersion) ? (THelpsVersion) fSourceVersion : null)).fWdGroups.get(0).wdGroupIndex;
					VarParameter<Boolean> tempVar8 = new VarParameter<Boolean>(isOK);
					VarParameter<Boolean> tempVar9 = new VarParameter<Boolean>(didStop);
					tempVar7.WdGroupToRefList(theWdGroup, toolsRefList, ((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)).fToolsRange, tempVar8,
							tempVar9);
					isOK = tempVar8.Value;
					didStop = tempVar9.Value;
				}
			} else
				{
					THelpsIndexList tempVar10 = ((THelpsVersion) ((fSourceVersion instanceof THelpsVersion) ? (THelpsVersion) fSourceVersion : null)).fWdGroups.get(0).wdGroupIndex;
					VarParameter<Boolean> tempVar11 = new VarParameter<Boolean>(isOK);
					VarParameter<Boolean> tempVar12 = new VarParameter<Boolean>(didStop);
					tempVar10.WdGroupToRefList(theWdGroup, toolsRefList, null, tempVar11, tempVar12);
					isOK = tempVar11.Value;
					didStop = tempVar12.Value;
				}
			hasError.Value = (didStop || !isOK);
		}
		if (theWdGroup != null)
			theWdGroup.Free();
	}
    
	
	/**
	 * Builds up to two copies of toolsRefList, each filtered to refs holding the linked document's
	 * hit words in a group picked from fHyperTextDefault by the linked version's language. Pass 0
	 * reads entry 3 + language - 1 and pass 1 reads entry language - 1, so language 2 reads index
	 * 4, then 1. Every copy created is freed at the end.
	 */
	public void AddBibleHitResults(THelpsRefList toolsRefList, @ValueTypeParameter VarParameter<Boolean> isOK) {
		
		short htDefIndex;
		int i;
		boolean go, hasError;
		THelpsVersion tmpVersion;
		THelpsRefList wordsRefList;
		TProtoWordList stageWords;
		THelpsRefList[] tempToolsRefLists = new THelpsRefList[2];
    	
		tmpVersion = ((THelpsVersion) ((toolsRefList.fFromVersion instanceof THelpsVersion) ? (THelpsVersion) toolsRefList.fFromVersion : null));
		htDefIndex = 0;
		stageWords = null;
		tempToolsRefLists[0] = null;
		tempToolsRefLists[1] = null;
		hasError = false;
		go = false;
		for (i = 0; i < 2; i++) {
			if (!(hasError || go)) {
				tempToolsRefLists[i] = new THelpsRefList();
				tempToolsRefLists[i].ITHelpsRefList(tmpVersion);
				tempToolsRefLists[i].CopyRefList(toolsRefList);
				if (!hasError) {
					if (i == 0)
						htDefIndex = 3;
					else
						htDefIndex = 0;
					htDefIndex = (short) (tmpVersion.fHyperTextDefault[htDefIndex + fLinkSearchDoc.fTheVersion.fLanguage - 1]);
					// A pass-0 value of 1 or less falls back to the pass-1 entry and sets go,
					// which skips the second pass. If the fallback is also 1 or less, hasError is
					// set.
					if (htDefIndex <= 1) {
						htDefIndex = (short) (tmpVersion.fHyperTextDefault[fLinkSearchDoc.fTheVersion.fLanguage - 1]);
						go = true;
					}
					hasError = htDefIndex <= 1;
				}
				if (!hasError) {
					{
						jalviVik.HelpWdListInfo tempVar = tmpVersion.fWdGroups.get(htDefIndex - 1);
						stageWords = tempVar.wdGroupList;
					}
					VarParameter<Boolean> tempError = new VarParameter<Boolean>(hasError);
					stageWords.LoadWords(tempError);
					hasError = tempError.Value;
				}
				wordsRefList = null;
				if (!hasError) {
					VarParameter<THelpsRefList> tempList = new VarParameter<THelpsRefList>(wordsRefList);
					VarParameter<Boolean> tempError = new VarParameter<Boolean>(hasError);
					GetWordsRefList((short) htDefIndex, tmpVersion, stageWords, tempList, tempError);
					wordsRefList = tempList.Value;
					hasError = tempError.Value;
				}
				if (!hasError) {
					VarParameter<Boolean> tempError = new VarParameter<Boolean>(hasError);
					jalviVik.__Global.FilterWordsRefList(tempToolsRefLists[i], wordsRefList, tempError);
					hasError = tempError.Value;
				}
				if (wordsRefList != null)
					wordsRefList.Free();
			}
		}
		// Results are applied only if no pass failed: copy 0 replaces the input and copy 1 is
		// added to it.
		for (i = 0; i < 2; i++) {
			if ((tempToolsRefLists[i] != null) && !hasError) {
				if (i == 0)
					toolsRefList.CopyRefList(tempToolsRefLists[0]);
				else
					toolsRefList.AddRefList(tempToolsRefLists[1]);
			}
			if (tempToolsRefLists[i] != null)
				tempToolsRefLists[i].Free();
		}
		isOK.Value = !hasError;
	}
    
	
	/**
	 * Depth-first trial of spellings that stops at the first one theWordList finds. For each 'C'
	 * at or after startChar it sets 'v', looks it up and recurses on later letters, then sets 'c'
	 * and does the same. Letters are changed in place and left as last tried, so for "CC" the
	 * lookups are vC, vv, vc, cc. On a match, wdPos holds the found position and the array holds
	 * the matching spelling.
	 */
	void CheckSinShin(short startChar, TProtoWordList theWordList, VarParameter<byte[]> myCharByteArray, @ValueTypeParameter VarParameter<Integer> wdPos, @ValueTypeParameter VarParameter<Boolean> found) {
		
		int i;
		String myStr;
    	
		// try each 'C' from startChar on as 'v' and as 'c' until the word is found
		for (i = startChar; i < myCharByteArray.Value.length && !found.Value; i++) {
			if (myCharByteArray.Value[i] == 67) {
				myCharByteArray.Value[i] = 118;
				myStr = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray.Value);
				VarParameter<String> tempVar = new VarParameter<String>(myStr);
				VarParameter<Integer> tempVar2 = new VarParameter<Integer>(wdPos.Value.intValue());
				found.Value = theWordList.WordFound(tempVar, tempVar2);
				myStr = tempVar.Value;
				wdPos.Value = tempVar2.Value;
				if (!found.Value) {
					VarParameter<byte[]> tempVar3 = new VarParameter<byte[]>(myCharByteArray.Value);
					VarParameter<Integer> tempVar4 = new VarParameter<Integer>(wdPos.Value.intValue());
					VarParameter<Boolean> tempVar5 = new VarParameter<Boolean>(found.Value.booleanValue());
					CheckSinShin((short) (i + 1), theWordList, tempVar3, tempVar4, tempVar5);
					myCharByteArray.Value = tempVar3.Value;
					wdPos.Value = tempVar4.Value;
					found.Value = tempVar5.Value;
				}
				if (!found.Value) {
					myCharByteArray.Value[i] = 99;
					myStr = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray.Value);
					VarParameter<String> tempVar6 = new VarParameter<String>(myStr);
					VarParameter<Integer> tempVar7 = new VarParameter<Integer>(wdPos.Value.intValue());
					found.Value = theWordList.WordFound(tempVar6, tempVar7);
					myStr = tempVar6.Value;
					wdPos.Value = tempVar7.Value;
					if (!found.Value) {
						VarParameter<byte[]> tempVar8 = new VarParameter<byte[]>(myCharByteArray.Value);
						VarParameter<Integer> tempVar9 = new VarParameter<Integer>(wdPos.Value.intValue());
						VarParameter<Boolean> tempVar10 = new VarParameter<Boolean>(found.Value.booleanValue());
						CheckSinShin((short) (i + 1), theWordList, tempVar8, tempVar9, tempVar10);
						myCharByteArray.Value = tempVar8.Value;
						wdPos.Value = tempVar9.Value;
						found.Value = tempVar10.Value;
					}
				}
			}
		}

	}
    

	/**
	 * Gets the linked document's hit words, strips each, and looks it up in theWordList. Found
	 * positions go into a word group, added once each even when duplicated. That group, looked up
	 * through index group defaultWdGroup of the source version, fills a new wordsRefList owned by
	 * the caller. If hasError is already set, no hit words are read, so an empty group is looked
	 * up. hasError then takes the lookup's result.
	 */
	void GetWordsRefList(short defaultWdGroup, THelpsVersion fromVersion, TProtoWordList theWordList, VarParameter<THelpsRefList> wordsRefList, @ValueTypeParameter VarParameter<Boolean> hasError) {
		
		TWdGroup theWdGroup;
		String theWd;
		int i, wordPos, numWords;
		boolean isHebrew, isOK, found;
		Boolean didStop;
		AcArrayList<Integer> theSearchWords = new AcArrayList<Integer>();
    	
		wordPos = 0;
		theWd = null;
		isOK = false;
		didStop = false;
		numWords = 0;
		if (!hasError.Value) {
			VarParameter<Integer> tempVar = new VarParameter<Integer>(numWords);
			VarParameter<Boolean> tempVar2 = new VarParameter<Boolean>(hasError.Value.booleanValue());
			fLinkSearchDoc.FillHitWordArray(theSearchWords, tempVar, tempVar2);
			numWords = tempVar.Value;
			hasError.Value = tempVar2.Value;
		}
		// For language 3, a word that is not found but contains 'C' is retried through
		// CheckSinShin's spelling variants.
		isHebrew = fLinkSearchDoc.fTheVersion.fLanguage == 3;
		theWdGroup = new TWdGroup();
		wordsRefList.Value = new THelpsRefList();
		wordsRefList.Value.ITHelpsRefList(fromVersion);
		for (i = 1; i <= numWords; i++) {
			Integer searchWord = theSearchWords.get(i - 1);
			VarParameter<String> tempWd = new VarParameter<String>(theWd);
			((TWordList) ((fLinkSearchDoc.fTheVersion.fWordList instanceof TWordList) ? (TWordList) fLinkSearchDoc.fTheVersion.fWordList : null)).GetWord(searchWord != null ? searchWord.intValue() : 0, false, true, tempWd);
			theWd = tempWd.Value;
			VarParameter<String> tempWd2 = new VarParameter<String>(theWd);
			((TWordList) ((theWordList instanceof TWordList) ? (TWordList) theWordList : null)).StripWord(tempWd2, false, false);
			theWd = tempWd2.Value;
			VarParameter<String> tempVar3 = new VarParameter<String>(theWd);
			VarParameter<Integer> tempVar4 = new VarParameter<Integer>(wordPos);
			found = theWordList.WordFound(tempVar3, tempVar4);
			theWd = tempVar3.Value;
			wordPos = tempVar4.Value;
			if (isHebrew && !found) {
				if (zenroVio.__Global.POS('C', theWd) > 0) {
					byte[] tempVar5 = zenroVio.__Global.StrToPureByteArray(theWd, theWd.length());
					VarParameter<byte[]> tempVar6 = new VarParameter<byte[]>(tempVar5);
					VarParameter<Integer> tempVar7 = new VarParameter<Integer>(wordPos);
					VarParameter<Boolean> tempVar8 = new VarParameter<Boolean>(found);
					CheckSinShin((short) 0, theWordList, tempVar6, tempVar7, tempVar8);
					tempVar5 = tempVar6.Value;
					wordPos = tempVar7.Value;
					found = tempVar8.Value;
					theWd = zenroVio.__Global.SetStringFromCharByteArray(tempVar5);
				}
			}
			if (found) {
				VarParameter<Integer> tempVar9 = new VarParameter<Integer>(wordPos);
				((TWordList) ((theWordList instanceof TWordList) ? (TWordList) theWordList : null)).FixWordIndex(tempVar9);
				wordPos = tempVar9.Value;
				if (!theWdGroup.HasWord(wordPos))
					theWdGroup.AddNewWord(wordPos);
			}
		}
		if (fSourceVersion.fIsHelps) {
			{
				THelpsIndexList tempVar10 = ((THelpsVersion) ((fSourceVersion instanceof THelpsVersion) ? (THelpsVersion) fSourceVersion : null)).fWdGroups.get(defaultWdGroup - 1).wdGroupIndex;
				VarParameter<Boolean> tempVar11 = new VarParameter<Boolean>(isOK);
				VarParameter<Boolean> tempVar12 = new VarParameter<Boolean>(didStop);
				tempVar10.WdGroupToRefList(theWdGroup, wordsRefList.Value,
						((THelpsMainDoc) ((fFromDoc instanceof THelpsMainDoc) ? (THelpsMainDoc) fFromDoc : null)).fToolsRange, tempVar11, tempVar12);
				isOK = tempVar11.Value;
				didStop = tempVar12.Value;
			}
		} else
			{
				THelpsIndexList tempVar13 = ((THelpsVersion) ((fSourceVersion instanceof THelpsVersion) ? (THelpsVersion) fSourceVersion : null)).fWdGroups.get(defaultWdGroup - 1).wdGroupIndex;
				VarParameter<Boolean> tempVar14 = new VarParameter<Boolean>(isOK);
				VarParameter<Boolean> tempVar15 = new VarParameter<Boolean>(didStop);
				tempVar13.WdGroupToRefList(theWdGroup, wordsRefList.Value, null, tempVar14, tempVar15);
				isOK = tempVar14.Value;
				didStop = tempVar15.Value;
			}
		hasError.Value = (didStop || !isOK);
		theSearchWords.clear();
		theWdGroup.Free();
	}
	
	/**
	 * new_ builds a THelpsParseUnit from a document and version, so code holding this meta-class
	 * creates units of this type.
	 */
	public static class MetaClass extends TProtoParseUnit.MetaClass {

		static public final THelpsParseUnit.MetaClass Instance = new THelpsParseUnit.MetaClass();

		protected MetaClass() {}
		@Override public Class ActualType() { return THelpsParseUnit.class; }

		@Override public Object new_(TEntryDoc inDoc, TProtoVersion inVersion) { return new THelpsParseUnit(inDoc, inVersion); }

	}

	@Override public TObject.MetaClass GetMetaClass () { return MetaClass.Instance; }

}
