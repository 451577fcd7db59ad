package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import lanroRo.TAccordModel;
import lanroRo.TDictionary;
import lanroRo.TIntArray;
import lanroRo.TObjectArray;

import zalviVan.TFile;
import torreVo.TDocument;
import torreVo.TDocumentList;

import evvoVio.TProtoVersion;
import evvoVio.TProtoWordList;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import jalviVik.TScriptureList;

public class __Global
{

public static void ReloadBookmarks()
{
	TDocumentList theDocs = null;
	boolean hasError = false;
	VarParameter hasErrorHolder = new VarParameter(/*var */hasError);
	LoadBookmarksFromFile(/*var */hasErrorHolder);
	hasError = (Boolean) hasErrorHolder.Value;
	// Open panes are invalidated only when the bookmarks file loaded without error.
	if (!hasError) {
		{
			TDocument theDocument;
			int iDoc;
			int numDocs;
			VarParameter docsHolder = new VarParameter(/*var */theDocs);
			torreVo.__Global.GetAllDocuments(/*var */docsHolder);
			theDocs = (TDocumentList) docsHolder.Value;
			// Documents are indexed from 1 to NumDocs inclusive.
			for (iDoc=1, numDocs=theDocs.NumDocs(); iDoc <= numDocs; iDoc++) {
				theDocument = theDocs.GetDocument(iDoc);
				if (theDocument.HasPanes())
				{
					((theDocument) instanceof TProtoPaneDoc ? (TProtoPaneDoc) theDocument : null).InvalAllMarks();
				}
			}
		}
		// The list returned by GetAllDocuments is freed here once the loop is done.
		theDocs.Free();
		
		torreVo.__Global.gTheProtoProgram.RebuildLibraryWindow((short) 5);
	}
}

public static void SaveMyPlaces()
{
	/*String32*/String theName;
	TFile aFile;
	
	theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 43);
	theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
	aFile = null;
	VarParameter fileHolder = new VarParameter(/*var */aFile);
	boolean gotFile = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 
	18009, p030Settings.__Global.gUserPreferencesFolder, 224, /*var */fileHolder);
	aFile = (TFile) fileHolder.Value;
	if (gotFile) {
		p030Settings.__Global.SaveDictionaryArrayToJSONFile(torreVo.__Global.gMyPlaces, aFile, 0);
	}
	// The file is disposed even when GetNewFileFromRefFileOK failed.
	VarParameter closeHolder = new VarParameter(/*var */aFile);
	zalviVan.__Global.DoDisposeTFile(/*var */closeHolder);
	aFile = (TFile) closeHolder.Value;
	aldaLia.__Global.gTheProgram.DidDropboxChange(2);
}

public static void LoadMyPlacesFromFile(@ValueTypeParameter VarParameter<Boolean> hasError)
{
	/*String32*/String theName;
	TFile aFile;
	TObjectArray placesGroup;
	
	aFile = null;
	// If hasError is already true on entry, no file is opened and the places list is reset to
	// empty.
	if (!hasError.Value) {
		theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 43);
		theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
		VarParameter fileHolder = new VarParameter(/*var */aFile);
		boolean gotFile = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 
		18009, p030Settings.__Global.gUserPreferencesFolder, 224, /*var */fileHolder);
		aFile = (TFile) fileHolder.Value;
		hasError.Value = (!gotFile);
	}
	
	// The old places are freed before being replaced, so no reference to the previous array may be
	// kept across this call.
	if (torreVo.__Global.gMyPlaces != null) {
		VarParameter placesHolder = new VarParameter(torreVo.__Global.gMyPlaces);
		FreeBookmarks(/*var */placesHolder);
		torreVo.__Global.gMyPlaces = (TObjectArray) placesHolder.Value;
	}
	
	// After this step gMyPlaces is never null: a missing file, an error passed in or an unreadable
	// file each leave an empty array.
	if (hasError.Value) {
		torreVo.__Global.gMyPlaces = new TObjectArray();
	}
	else {
		placesGroup = null;
		VarParameter groupHolder = new VarParameter(/*var */placesGroup);
		p030Settings.__Global.GetDictionaryArrayFromJSONFile(aFile, /*var */groupHolder);
		placesGroup = (TObjectArray) groupHolder.Value;
		if (placesGroup != null) {
			torreVo.__Global.gMyPlaces = placesGroup;
		}
		else {
			torreVo.__Global.gMyPlaces = new TObjectArray();
		}
	}
	
	// The file is disposed on every path, including when it was never obtained.
	VarParameter closeHolder = new VarParameter(/*var */aFile);
	zalviVan.__Global.DoDisposeTFile(/*var */closeHolder);
	aFile = (TFile) closeHolder.Value;
}

public static void UpdateDocumentPlace(TProtoPaneDoc inDoc, boolean doSaveFile)
{
	String/*Str31*/ sAbbr;
	String/*Str63*/ testName;
	TProtoRefList theRefList;
	TDictionary thePlace;
	VarParameter abbrHolder;
	boolean paneVsOK;
	int topIndex;
	int absVsNum;
	int iPlace;
	boolean found;
	VarParameter refListHolder;
	VarParameter nameHolder;
	VarParameter placeHolder;
	TObject placeObj;
	
	sAbbr = null;
	testName = null;
	theRefList = null;
	thePlace = null;
	abbrHolder = new VarParameter(/*var */sAbbr);
	inDoc.GetTextAbbrev(/*var */abbrHolder);
	sAbbr = (String) abbrHolder.Value;
	paneVsOK = false;
	absVsNum = 0;
	topIndex = inDoc.fCurrentIndex;
	// An index of 0 or less means nothing is shown, so no place is recorded.
	if (topIndex > 0) {
		refListHolder = new VarParameter(/*var */theRefList);
		inDoc.GetDocRefList(/*var */refListHolder);
		theRefList = (TProtoRefList) refListHolder.Value;
		if (theRefList != null) {
			if (theRefList.fIsVerseRefList) {
				absVsNum = ((theRefList) instanceof TRefList ? (TRefList) theRefList : null).GetVsNumber(topIndex);
				// Verse lists in word search mode are not recorded as a place.
				paneVsOK = !inDoc.SearchWindowModeIsWords();
			}
			else {
				absVsNum = (int) (((theRefList) instanceof THelpsRefList ? (THelpsRefList) theRefList : null).GetRefListValue(topIndex, false));
				paneVsOK = true;
			}
		}
	}
	
	if (paneVsOK) {
		//{ find the place of this module in my places
		iPlace = 0;
		found = false;
		while (((iPlace < torreVo.__Global.gMyPlaces.NumObjects()) && (!found)))
		{
			iPlace = (iPlace + 1);
			placeObj = torreVo.__Global.gMyPlaces.ObjectAtIndex(iPlace);
			thePlace = placeObj instanceof TDictionary ? (TDictionary) placeObj : null;
			nameHolder = new VarParameter(/*var */testName);
			found = lanroRo.__Global.GetDictionaryStringOK(thePlace, "com.oaktree.Accordance.bookmarkModuleName", /*var */nameHolder);
			testName = (String) nameHolder.Value;
			// found first means the entry has a name, then that the name matches; entries without
			// a name are skipped.
			if (found)
				found = lanroRo.__Global.StringsAreEqual(testName, sAbbr, false, false);
		}
		
		if (found) {
			lanroRo.__Global.SetDictionaryNumber(thePlace, "com.oaktree.Accordance.bookmarkIndex", absVsNum);
		}
		else { //{ must create a new place
			placeHolder = new VarParameter(/*var */thePlace);
			lanroRo.__Global.CreateDictionary(/*var */placeHolder);
			thePlace = (TDictionary) placeHolder.Value;
			lanroRo.__Global.SetDictionaryString(thePlace, "com.oaktree.Accordance.bookmarkModuleName", sAbbr);
			lanroRo.__Global.SetDictionaryNumber(thePlace, "com.oaktree.Accordance.bookmarkIndex", absVsNum);
			torreVo.__Global.gMyPlaces.AddObject(thePlace);
		}
		
		if (doSaveFile) {
			SaveMyPlaces();
		}
	}
}

public static boolean GetDocInitLocationOK(TProtoPaneDoc inDoc, @ValueTypeParameter VarParameter<Integer> initIndex)
{
	boolean result;
	String/*Str31*/ sAbbr;
	String/*Str63*/ testName;
	boolean found;
	TDictionary thePlace;
	int iPlace;
	VarParameter abbrHolder;
	VarParameter nameHolder;
	VarParameter indexHolder;
	TObject placeObj;
	
	result = false;
	initIndex.Value = 0;
	sAbbr = null;
	testName = null;
	abbrHolder = new VarParameter(/*var */sAbbr);
	inDoc.GetTextAbbrev(/*var */abbrHolder);
	sAbbr = (String) abbrHolder.Value;
	found = false;
	iPlace = 0;
	while (((iPlace < torreVo.__Global.gMyPlaces.NumObjects()) && (!found)))
	{
		iPlace = (iPlace + 1);
		placeObj = torreVo.__Global.gMyPlaces.ObjectAtIndex(iPlace);
		thePlace = placeObj instanceof TDictionary ? (TDictionary) placeObj : null;
		nameHolder = new VarParameter(/*var */testName);
		found = lanroRo.__Global.GetDictionaryStringOK(thePlace, "com.oaktree.Accordance.bookmarkModuleName", /*var */nameHolder);
		testName = (String) nameHolder.Value;
		// An entry counts only if it has both a module name and an index and the name equals this
		// document's abbreviation.
		if (found) {
			indexHolder = new VarParameter((Integer) initIndex.Value);
			found = lanroRo.__Global.GetDictionaryNumberOK(thePlace, "com.oaktree.Accordance.bookmarkIndex", /*var */indexHolder);
			initIndex.Value = (Integer) indexHolder.Value;
		}
		
		if (found)
			found = lanroRo.__Global.StringsAreEqual(testName, sAbbr, false, false);
	}
	
	// A matching entry whose stored index is 0 still makes the result false; initIndex is cleared
	// here because a non-matching entry may have left its index in it.
	if (found)
		result = (initIndex.Value != 0);
	else
		initIndex.Value = 0;
	return result;
}

public static void RefToolIndexToAbsVsNum(int paragraphNum, THelpsVersion toolsVersion, @ValueTypeParameter VarParameter<Integer> absVsNum)
{
	int theArticleNum;
	int theWdNum;
	TProtoWordList theWdList;
	boolean gotAbsVsNum;
	boolean hasError;
	VarParameter hasErrorHolder;
	VarParameter absVsNumHolder;
	
	hasError = false;
	// 32767 is the value returned whenever no verse can be found: a helps type other than 3, a
	// word-load error or a failed lookup.
	absVsNum.Value = 32767;
	if (toolsVersion.fHelpsType == 3) {
		theArticleNum = toolsVersion.ArticleFromParagraph(paragraphNum);
		if (toolsVersion.fTitleList == null) {
			theWdNum = toolsVersion.fIndexWords.LongIntAtIndex(theArticleNum);
		}
		else {
			// With a title list, article numbers past the last index word are clamped to that last
			// word.
			if (theArticleNum > toolsVersion.fNumRefToolIndexWords) {
				theArticleNum = toolsVersion.fNumRefToolIndexWords;
			}
			theWdNum = toolsVersion.fRefToolIndexWords.LongIntAtIndex(theArticleNum);
		}
		
		theWdList = toolsVersion.fWdGroups.get(0).wdGroupList;
		hasErrorHolder = new VarParameter((Boolean) hasError);
		theWdList.LoadWords(/*var */hasErrorHolder);
		hasError = (Boolean) hasErrorHolder.Value;
		if (!hasError) {
			absVsNumHolder = new VarParameter((Integer) absVsNum.Value);
			gotAbsVsNum = ((theWdList) instanceof TScriptureList ? (TScriptureList) theWdList : null).GetAbsVsNumOK(theWdNum, /*var */absVsNumHolder);
			absVsNum.Value = (Integer) absVsNumHolder.Value;
			if (!gotAbsVsNum)
				absVsNum.Value = 32767;
		}
		
	}
	
	return;
}

static void CheckMultipleHiliteDifferences(TProtoPane inPane, VarParameter<TProtoPane> fromPane, @ValueTypeParameter VarParameter<Boolean> canHiliteDifferences)
{
	TProtoPane aPane;
	TProtoPane firstPane;
	TVersion paneVersion;
	TVersion refVersion;
	TVersion testVersion;
	TDocument inDoc;
	Object searchVersionObj;
	short refLanguage;
	short refCorpus;
	boolean refIsUnicode;
	int iPane;
	int numPanes;
	boolean found;
	TAccordModel model;
	TProtoVersion version;

	boolean isVersion;

	aPane = null;
	firstPane = null;
	version = GetPaneVersion(inPane);
	isVersion = version instanceof TVersion;
	paneVersion = isVersion ? (TVersion)(version) : null;
	found = paneVersion != null;
	if (found) {
		found = paneVersion.fTheDisplay != null;
	}
	
	if (found) {
		refLanguage = paneVersion.fLanguage;
		refCorpus = paneVersion.fTheCorpus;
		refIsUnicode = paneVersion.fIsUnicodeText;
		//{ find out what the pane that was used to search is
		inDoc = inPane.fInDoc;
		searchVersionObj = inDoc.GetSearchVersion();
		refVersion = searchVersionObj instanceof TVersion ? (TVersion)(searchVersionObj) : null;
		iPane = 0;
		numPanes = inDoc.fSubModels.GetNumModels();
		found = false;
		while (iPane < numPanes && !found) {
			iPane = iPane + 1;
			model = inDoc.fSubModels.GetAccordModel(iPane);
			aPane = (TProtoPane)((model instanceof TProtoPane) ? model : null);
			if (!PaneIsHorizTypePane(aPane) && !PaneIsGraphic(aPane)) {
				version = GetPaneVersion(aPane);
				testVersion = version instanceof TVersion ? (TVersion)(version) : null;
				if (testVersion != null) {
					found = testVersion == refVersion;
					if (firstPane == null) {
						firstPane = aPane;
					}
				}
			}
		}
		
		// The pane showing the search version becomes the reference; failing that, the first text
		// pane with a version is used.
		if (found) {
			firstPane = aPane;
		}
		else if (firstPane != null && !found) {
			version = GetPaneVersion(firstPane);
			refVersion = version instanceof TVersion ? (TVersion)(version) : null;
			found = refVersion != null;
		}
	
		// The reference must be a different version with the same language, corpus and Unicode
		// nature.
		if (found) {
			found = paneVersion != refVersion;
		}
		
		if (found) {
			found = refLanguage == refVersion.fLanguage;
		}
		
		if (found) {
			found = refCorpus == refVersion.fTheCorpus;
		}
		
		if (found) {
			found = refIsUnicode == refVersion.fIsUnicodeText;
		}
	}
	
	// fromPane is left untouched when no reference pane qualifies.
	canHiliteDifferences.Value = found;
	if (found) {
		fromPane.Value = firstPane;
	}
}

public static void CheckCanHiliteDifferences(TProtoPane inPane, VarParameter<TProtoPane> fromPane, @ValueTypeParameter VarParameter<Boolean> canHiliteDifferences)
{
	TVersion paneVersion;
	TProtoVersion version;
	TAccordModel model;
	TProtoPane aPane;
	VarParameter fromPaneHolder;
	VarParameter canHiliteHolder;
	
	// Both outputs start cleared, so every early exit reports that nothing can be highlighted.
	aPane = null;
	fromPane.Value = null;
	canHiliteDifferences.Value = false;
	// Display type 2 compares against a single reference pane instead of a neighbouring pane.
	if (p030Settings.__Global.gExtraDefault.fDiffDisplayType == 2) {
		fromPaneHolder = new VarParameter((TProtoPane) fromPane.Value);
		canHiliteHolder = new VarParameter((Boolean) canHiliteDifferences.Value);
		CheckMultipleHiliteDifferences(inPane, fromPaneHolder, canHiliteHolder);
		fromPane.Value = (TProtoPane) fromPaneHolder.Value;
		canHiliteDifferences.Value = (Boolean) canHiliteHolder.Value;
	}
	else {
		version = GetPaneVersion(inPane);
		paneVersion = (version instanceof TVersion ? (TVersion)(version) : null);
		if (paneVersion != null)
		{
			if (paneVersion.fTheDisplay == null) {
				return;
			}
			//{ corpus, language and Unicode nature must match
			short refLanguage = paneVersion.fLanguage;
			short refCorpus = paneVersion.fTheCorpus;
			boolean refIsUnicode = paneVersion.fIsUnicodeText;
			
			boolean found = false;
			boolean stop = false;
			TProtoPane priorPane = null;
			TVersion priorVersion = null;
			int iPane = 0;
			int numPanes = inPane.fInDoc.fSubModels.GetNumModels();
			// Compatible panes before inPane must all show one version; a second, different
			// version sets stop and no highlight is offered. If inPane comes before every
			// compatible pane, the first compatible pane after it is used instead.
			while (iPane < numPanes && !(stop || found)) {
				iPane = iPane + 1;
				model = inPane.fInDoc.fSubModels.GetAccordModel(iPane);
				aPane = (TProtoPane)((model instanceof TProtoPane) ? model : null);
				if (!PaneIsHorizTypePane(aPane) && !PaneIsGraphic(aPane)) {
					if (aPane == inPane) {
						// A compatible pane seen earlier wins, so the nearest preceding one is
						// preferred over any later pane.
						found = priorPane != null;
						if (!found) {
							priorPane = aPane;
						}
					}
					else {
						version = GetPaneVersion(aPane);
						TVersion testVersion = (version instanceof TVersion ? (TVersion)(version) : null);
						if (testVersion != null) {
							if (testVersion != paneVersion && testVersion.fTheCorpus == refCorpus && testVersion.fLanguage == refLanguage && testVersion.fIsUnicodeText == refIsUnicode && CheckCanHiliteDifferences$HasBookOverlap(paneVersion, testVersion) && testVersion.fTheDisplay != null)
							{
								// priorPane equals inPane only when no compatible pane came before
								// inPane, so the first compatible pane after it becomes the
								// partner.
								found = priorPane == inPane;
								if (!found) {
									if (priorPane != null) {
										stop = priorVersion != testVersion;
									}
									priorPane = aPane;
									priorVersion = testVersion;
								}
							}
						}
					}
				}
			}
			
			if (found) {
				canHiliteDifferences.Value = true;
				if (priorPane == inPane) {
					fromPane.Value = aPane;
				}
				else {
					fromPane.Value = priorPane;
				}
			}	
		}
	}
}

/**
 * True when the two versions share at least one standard book. Each version's book indexes are
 * first mapped through fTxtToStdBk, so books are compared by standard number rather than by
 * position.
 */
static boolean CheckCanHiliteDifferences$HasBookOverlap(TVersion fromVersion, TVersion toVersion)
{
	boolean hasOverlap;
	TIntArray fromBks;
	TIntArray toBks;

	{
		short fNBooks;
		short iBook;

		fromBks = new TIntArray(fromVersion.fVsMatch.fNBooks);
		toBks = new TIntArray(toVersion.fVsMatch.fNBooks);
		{
			for (iBook=1, fNBooks=fromVersion.fVsMatch.fNBooks; iBook <= fNBooks; iBook++) {
				fromBks.SetIntAtIndex((short) fromVersion.fVsMatch.fTxtToStdBk.IntAtIndex(iBook), iBook);
			}
		}
		{
			for (iBook=1, fNBooks=toVersion.fVsMatch.fNBooks; iBook <= fNBooks; iBook++) {
				toBks.SetIntAtIndex((short) toVersion.fVsMatch.fTxtToStdBk.IntAtIndex(iBook), iBook);
			}
		}
		short iFromBk; //{ = index
		short iToBk; //{ = index

		hasOverlap = false;
		iFromBk = 0;
		short fromBk;
		// Compares every pair of books and stops at the first shared standard book.
		while (!hasOverlap &&
		iFromBk < fromBks.NumInts()) {
			iFromBk = (short) (iFromBk + 1);
			fromBk = fromBks.IntAtIndex(iFromBk);
			iToBk = 0;
			while (!hasOverlap && iToBk < toBks.NumInts()) {
				iToBk = (short) (iToBk + 1);
				hasOverlap = fromBk == toBks.IntAtIndex(iToBk);
			}
		}
	
		// Both temporary arrays are freed on every path before returning.
		fromBks.Free();
		toBks.Free();
	}
	return hasOverlap;
}
}
