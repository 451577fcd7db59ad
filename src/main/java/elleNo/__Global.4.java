package elleNo;

import ObjIntf.TObject;
import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import lanroRo.TDictionary;
import lanroRo.TObjectArray;

import zalviVan.TFile;

import evvoVio.TProtoVersion;
import jalviVik.THelpsVersion;

public class __Global {

// ************************ BOOKMARKS ************************

public static void ToggleBookmarkAtIndex(TProtoPane inPane, int refIndex, int inVsNumber) {
	TDictionary markDict = null, testDict = null;
	boolean addMark = false;
	TProtoVersion inVersion = null;
	String sAbbr = null;
	VarParameter<String> abbrParam = new VarParameter<>(sAbbr);
	inPane.GetTextAbbrev(abbrParam);
	sAbbr = abbrParam.Value;
	// modType is 1 by default, 3 for a parallel version, 4 for a user helps module and 2 for other
	// helps. It is 5 for pane types 2007 and 2004 when there is no usable version. Without a
	// version, language stays 1.
	int modType = 1;
	short language = 1;
	VarParameter<TProtoVersion> versionParam = new VarParameter<>(inVersion);
	boolean versionOK = GetPaneVersionOK(inPane, versionParam);
	inVersion = versionParam.Value;
	if (versionOK) {
		if (inVersion.fIsParallel) modType = 3;
		else if (inVersion.fIsHelps) {
			if ((inVersion instanceof THelpsVersion ? (THelpsVersion) inVersion : null).IsUserModule()) modType = 4;
			else modType = 2;
		}
		language = inVersion.fLanguage;
	} else {
		short paneType = inPane.PaneType();
		if (paneType == 2007 || paneType == 2004) modType = 5;
	}

	int vsNum = inVsNumber; //starts with a fixed number from the caller
	int testVsNum = 0;
	//checks if the index points inside a good item; addMark starts false, and may be set true by this call
	VarParameter<Integer> vsNumParam = new VarParameter<>(Integer.valueOf(vsNum));
	VarParameter<Boolean> addMarkParam = new VarParameter<>(Boolean.valueOf(addMark));
	inPane.CorrectVsNum(vsNumParam, addMarkParam);
	vsNum = vsNumParam.Value;
	addMark = addMarkParam.Value;
	if (addMark) {
		String sSnippet = null;
		VarParameter<String> snippetParam = new VarParameter<>(sSnippet);
		GetTextSnippet(inPane, refIndex, vsNum, snippetParam);
		sSnippet = snippetParam.Value;
		VarParameter<TDictionary> dictParam = new VarParameter<>(markDict);
		lanroRo.__Global.CreateDictionary(dictParam);
		markDict = dictParam.Value;
		lanroRo.__Global.SetDictionaryString(markDict, "com.oaktree.Accordance.bookmarkModuleName", sAbbr);
		lanroRo.__Global.SetDictionaryNumber(markDict, "com.oaktree.Accordance.bookmarkModuleType", modType);
		lanroRo.__Global.SetDictionaryNumber(markDict, "com.oaktree.Accordance.bookmarkIndex", vsNum);
		lanroRo.__Global.SetDictionaryNumber(markDict, "com.oaktree.Accordance.bookmarkModuleLanguage", language);
		lanroRo.__Global.SetDictionaryUnicodeString(markDict, "com.oaktree.Accordance.bookmarkTextSnippet", sSnippet);
		lanroRo.__Global.SetDictionaryDouble(markDict, "com.oaktree.Accordance.bookmarkTimestamp",
				lanroRo.__Global.GetCurrentTimeAsDouble());
		
		boolean shouldAdd;
		
		TObjectArray moduleBookmarks = GetBookmarksForModule(sAbbr); //makes new array
		shouldAdd = moduleBookmarks == null;
		if (!shouldAdd) {
			// an existing bookmark at the same index is removed instead of adding a new one
			shouldAdd = true;
			int i = 0;
			// The index runs from 1 to NumObjects and is raised before the read. The loop stops at
			// the first mark with vsNum and leaves it in testDict. A mark with no index never
			// matches.
			while ((i < moduleBookmarks.NumObjects()) && shouldAdd) {
				i++;
				TObject object = moduleBookmarks.ObjectAtIndex(i);
				testDict = object instanceof TDictionary ? (TDictionary) object : null;
				VarParameter<Integer> testVsNumParam = new VarParameter<>(Integer.valueOf(testVsNum));
				boolean indexOK = lanroRo.__Global.GetDictionaryNumberOK(testDict,
						"com.oaktree.Accordance.bookmarkIndex", testVsNumParam);
				testVsNum = testVsNumParam.Value;
				if (indexOK) {
					shouldAdd = testVsNum != vsNum;
				}
			}
		}
		if (moduleBookmarks != null) moduleBookmarks.Free();
		if (shouldAdd) torreVo.__Global.gBookmarks.AddObject(markDict);
		else {
			markDict.Free();
			if (testDict != null) {
				// testDict is the same dictionary held in gBookmarks, so it is removed there
				// before it is freed.
				torreVo.__Global.gBookmarks.RemoveObject(testDict);
				testDict.Free();
			}
		}
	}
	// Marks are invalidated, saved and the library window rebuilt even when CorrectVsNum left
	// addMark false.
	inPane.fInDoc.InvalAllMarks();
	SaveBookmarks();
	
	torreVo.__Global.gTheProtoProgram.RebuildLibraryWindow((short) 5);
}

/**
 * Returns "" when the mark has no snippet. Otherwise it returns the snippet with carriage returns
 * turned into spaces.
 */
public static void GetFixedBookmarkSnippet(TDictionary inMark, VarParameter<String> sSnippet) {
	int language = 0;
	VarParameter<String> snipParam = new VarParameter<>(sSnippet.Value);
	boolean snipOK = lanroRo.__Global.GetDictionaryUnicodeStringOK(inMark,
			"com.oaktree.Accordance.bookmarkTextSnippet", snipParam);
	sSnippet.Value = snipParam.Value;
	if (!snipOK) sSnippet.Value = "";
	if (!Remobjects.Elements.System.__Global.op_Equality(sSnippet.Value, ""))
	{
		VarParameter<Integer> languageParam = new VarParameter<>(Integer.valueOf(language));
		boolean lanOK = lanroRo.__Global.GetDictionaryNumberOK(inMark,
				"com.oaktree.Accordance.bookmarkModuleLanguage", languageParam);
		language = languageParam.Value;
		// A mark with no stored language is treated as language 1, so it gets no direction mark.
		if (!lanOK) language = 1;
		if (language == 3 || language == 7 || language == 8)
			sSnippet.Value = zenroVio.__Global.CONCAT(new String[]{"\u202b", sSnippet.Value});	// right-to-left embedding
		VarParameter<String> replaceParam = new VarParameter<>(sSnippet.Value);
		sybeVik.__Global.ReplaceUnicodeWithSub("\r", " ", replaceParam);
		sSnippet.Value = replaceParam.Value;
	}
}

/**
 * The file is disposed and the change reported even when the file could not be opened. In that
 * case nothing is written.
 */
public static void SaveBookmarks() {
	String theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 42);
	theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
	TFile aFile = null; //GetNewFileFromRefFileOK allocates it
	VarParameter<TFile> fileParam = new VarParameter<>(aFile);
	boolean ok = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18009,
			p030Settings.__Global.gUserPreferencesFolder, 224, fileParam);
	aFile = fileParam.Value;
	if (ok) p030Settings.__Global.SaveDictionaryArrayToJSONFile(torreVo.__Global.gBookmarks, aFile, 0);
	VarParameter<TFile> disposeParam = new VarParameter<>(aFile);
	zalviVan.__Global.DoDisposeTFile(disposeParam);
	aldaLia.__Global.gTheProgram.DidDropboxChange(2);
}

/**
 * hasError is read and written: if it is already true, the file is not opened. In every case the
 * old gBookmarks are freed, and gBookmarks ends as a non-null array. It is empty on error or when
 * the file holds no list.
 */
public static void LoadBookmarksFromFile(@ValueTypeParameter VarParameter<Boolean> hasError) {
	TFile aFile = null; //GetNewFileFromRefFileOK allocates it
	if (!hasError.Value.booleanValue()) {
		String theName = lanroRo.__Global.GetResourceString((short) p001Global.__Global.gPreferencesFileNamesID, (short) 42);
		theName = zenroVio.__Global.CONCAT(new String[]{theName, ".", "apref"});
		VarParameter<TFile> fileParam = new VarParameter<>(aFile);
		boolean ok = zalviVan.__Global.GetNewFileFromRefFileOK(theName, 18009,
				p030Settings.__Global.gUserPreferencesFolder, 224, fileParam);	// Create it if it doesn't exist
		aFile = fileParam.Value;
		hasError.Value = !ok;
	}
	if (torreVo.__Global.gBookmarks != null){
		VarParameter<TObjectArray> marksParam = new VarParameter<>(torreVo.__Global.gBookmarks);
		FreeBookmarks(marksParam);
		torreVo.__Global.gBookmarks = marksParam.Value;
	}
	if (hasError.Value.booleanValue()) torreVo.__Global.gBookmarks = new TObjectArray();
	else {
		TObjectArray bookmarksGroup = null; //GetDictionaryArrayFromJSONFile allocates it
		VarParameter<TObjectArray> groupParam = new VarParameter<>(bookmarksGroup);
		p030Settings.__Global.GetDictionaryArrayFromJSONFile(aFile, groupParam);
		bookmarksGroup = groupParam.Value;
		if (bookmarksGroup != null) torreVo.__Global.gBookmarks = bookmarksGroup;
		else torreVo.__Global.gBookmarks = new TObjectArray();
	}
	VarParameter<TFile> disposeParam = new VarParameter<>(aFile);
	zalviVan.__Global.DoDisposeTFile(disposeParam);
}

/**
 * Frees each dictionary and then the array, and always leaves theMarks null. Entries that are not
 * dictionaries, such as slots cleared by the sync, are skipped.
 */
public static void FreeBookmarks(VarParameter<TObjectArray> theMarks) {
	if (theMarks.Value != null) {
		int count = theMarks.Value.NumObjects();
		// The loop is 1-based. stop is count + 1, so an empty array runs no passes.
		for (int iGroupOrDoc = 1, stop = count + 1; iGroupOrDoc != stop; iGroupOrDoc++) {
			TObject object = theMarks.Value.ObjectAtIndex(iGroupOrDoc);
			TDictionary theDict = object instanceof TDictionary ? (TDictionary) object : null;
			if (theDict != null) theDict.Free();
		}
		theMarks.Value.Free();
	}
	theMarks.Value = null;
}

/**
 * Returns null when gBookmarks is null or no mark carries sName. Otherwise it returns a new array
 * sorted by bookmark index. The dictionaries are the same ones held in gBookmarks, so the caller
 * frees only the array.
 */
public static TObjectArray GetBookmarksForModule(String sName) {
	String testName = null;
	TObjectArray aGroup = null;
	if (torreVo.__Global.gBookmarks != null) {
		int count = torreVo.__Global.gBookmarks.NumObjects();
		for (int iMark = 1, stop = count + 1; iMark != stop; iMark++) {
			TObject object = torreVo.__Global.gBookmarks.ObjectAtIndex(iMark);
			TDictionary testDict = object instanceof TDictionary ? (TDictionary) object : null;
			VarParameter<String> nameParam = new VarParameter<>(testName);
			boolean nameOK = lanroRo.__Global.GetDictionaryStringOK(testDict,
					"com.oaktree.Accordance.bookmarkModuleName", nameParam);
			testName = nameParam.Value;
			if (nameOK && Remobjects.Elements.System.__Global.op_Equality(testName, sName)) {
				if (aGroup == null) aGroup = new TObjectArray();
				aGroup.AddObject(testDict);
			}
		}
	}
	if (aGroup != null) {
		VarParameter<TObjectArray> groupParam = new VarParameter<>(aGroup);
		GetBookmarksForModule$SortGroupByVsNumIndex(groupParam);
		aGroup = groupParam.Value;
	}
	return aGroup;
}

// binary search for the position at which theLongInt keeps newArray sorted by bookmark index
static void GetBookmarksForModule$GetNumberPosition(TObjectArray newArray, int theLongInt,
		@ValueTypeParameter VarParameter<Integer> theLongIntPos) {
	// The result is a 1-based insert position from 1 to NumObjects+1. An equal index gives the
	// position of the existing item, so the new one goes before it. The loop ends when the median
	// repeats or a match is found. Example with indexes 2, 5, 9 and theLongInt 6: median 2 reads 5
	// and sets n1 to 2. The median then repeats, so the position becomes 3, and 9 is not before,
	// which gives 3. An empty array gives 1.
	boolean isBefore = true, wasError = false;
	int theMaxLongInt = newArray.NumObjects();
	theLongIntPos.Value = 0;
	int testLongInt = 0;
	int theLastPos = 0;
	int n1 = 1;
	int n2 = theMaxLongInt;
	do {
		theLastPos = theLongIntPos.Value.intValue();
		int median = (n2 + n1) / 2;
		theLongIntPos.Value = median;
		if (theLongIntPos.Value.intValue() == theLastPos) {
			if (isBefore) theLongIntPos.Value = theLongIntPos.Value.intValue() + 1;
			wasError = true;
		}
		if (theLongIntPos.Value.intValue() <= theMaxLongInt) {
			TObject object = newArray.ObjectAtIndex(theLongIntPos.Value.intValue());
			TDictionary testDict = object instanceof TDictionary ? (TDictionary) object : null;
			VarParameter<Integer> numParam = new VarParameter<>(Integer.valueOf(testLongInt));
			// If the entry has no index, testLongInt keeps the value read on the previous step.
			lanroRo.__Global.GetDictionaryNumberOK(testDict, "com.oaktree.Accordance.bookmarkIndex", numParam);
			testLongInt = numParam.Value;
			boolean matchFound = theLongInt == testLongInt;
			isBefore = theLongInt > testLongInt;
			if (wasError) {
				if (isBefore && !matchFound) theLongIntPos.Value = theLongIntPos.Value.intValue() + 1;
			} else {
				if (isBefore) n1 = theLongIntPos.Value.intValue(); // if is before, half of higher, else half of lower
				else n2 = theLongIntPos.Value.intValue();
				wasError = matchFound;
			}
		}
	} while (!wasError);
}

static void GetBookmarksForModule$SortGroupByVsNumIndex(VarParameter<TObjectArray> inGroup) {
	int thePos = 0;
	int theLongInt = 0;
	TObjectArray newArray = new TObjectArray();
	int count = inGroup.Value.NumObjects();
	for (int iLongInt = 1, stop = count + 1; iLongInt != stop; iLongInt++) {
		TObject object = inGroup.Value.ObjectAtIndex(iLongInt);
		TDictionary theDict = object instanceof TDictionary ? (TDictionary) object : null;
		VarParameter<Integer> numParam = new VarParameter<>(Integer.valueOf(theLongInt));
		// A dictionary without an index keeps theLongInt from the previous item and is sorted next
		// to it.
		lanroRo.__Global.GetDictionaryNumberOK(theDict, "com.oaktree.Accordance.bookmarkIndex", numParam);
		theLongInt = numParam.Value;
		VarParameter<Integer> posParam = new VarParameter<>(Integer.valueOf(thePos)); //GetNumberPosition sets value
		GetBookmarksForModule$GetNumberPosition(newArray, theLongInt, posParam);
		thePos = posParam.Value;
		newArray.InsertObjectAtIndex(theDict, thePos);
	}
	// Only the old array is freed. Its dictionaries now sit in newArray and are still held by
	// gBookmarks.
	inGroup.Value.Free();
	inGroup.Value = newArray;
}

//-------------------- Bookmark Syncing ----------------------------
public static void SyncBookmarkFiles(TFile file1, TFile file2, double priorSyncTime,
		@ValueTypeParameter VarParameter<Boolean> hasError) {

	// Merges the marks of file2 into file1. Two marks match when both index and module name agree.
	// When file2 gives no list, file1 is not written. When file1 gives none, list 2 is written to
	// it as it is.
	String testName = null,
		markName = null;
	TDictionary mark1, mark2;
	int markIndex = 0, testIndex = 0;
	double markTimestamp = 0.0;
	
	TObjectArray marks1 = null; //GetDictionaryArrayFromJSONFile allocates it (sets value)
	VarParameter<TObjectArray> marks1Param = new VarParameter<>(marks1);
	p030Settings.__Global.GetDictionaryArrayFromJSONFile(file1, marks1Param);
	marks1 = marks1Param.Value;
	TObjectArray marks2 = null;
	VarParameter<TObjectArray> marks2Param = new VarParameter<>(marks2);
	p030Settings.__Global.GetDictionaryArrayFromJSONFile(file2, marks2Param);
	marks2 = marks2Param.Value;
	
	if (marks2 != null) {
		if (marks1 != null) {
			boolean found = false;
			// First pass: drop marks of list 1 that are missing from list 2 and older than the last sync
			int count = marks1.NumObjects();
			for (int iDoc = 1, stop = count + 1; iDoc != stop; iDoc++) {
				TObject object = marks1.ObjectAtIndex(iDoc);
				mark1 = object instanceof TDictionary ? (TDictionary) object : null;
				VarParameter<String> nameParam = new VarParameter<>(markName);
				boolean ok1 = lanroRo.__Global.GetDictionaryStringOK(mark1,
						"com.oaktree.Accordance.bookmarkModuleName", nameParam);
				markName = nameParam.Value;
				if (ok1) {
					VarParameter<Integer> indexParam = new VarParameter<>(Integer.valueOf(markIndex));
					boolean ok2 = lanroRo.__Global.GetDictionaryNumberOK(mark1,
							"com.oaktree.Accordance.bookmarkIndex", indexParam);
					markIndex = indexParam.Value;
					if (ok2) {
						VarParameter<Double> timeParam = new VarParameter<>(Double.valueOf(markTimestamp));
						boolean ok3 = lanroRo.__Global.GetDictionaryDoubleOK(mark1,
								"com.oaktree.Accordance.bookmarkTimestamp", timeParam);
						markTimestamp = timeParam.Value;
						if (ok3) {
							int iGroup = 0;
							found = false;
							while (iGroup < marks2.NumObjects() && !found) {
								iGroup++;
								TObject object2 = marks2.ObjectAtIndex(iGroup);
								mark2 = object2 instanceof TDictionary ? (TDictionary) object2 : null;
								VarParameter<Integer> testIndexParam = new VarParameter<>(Integer.valueOf(testIndex));
								found = lanroRo.__Global.GetDictionaryNumberOK(mark2,
										"com.oaktree.Accordance.bookmarkIndex", testIndexParam);
								testIndex = testIndexParam.Value;
								if (found) {
									found = markIndex == testIndex;
								}
								if (found) {
									VarParameter<String> testNameParam = new VarParameter<>(testName);
									found = lanroRo.__Global.GetDictionaryStringOK(mark2,
											"com.oaktree.Accordance.bookmarkModuleName", testNameParam);
									testName = testNameParam.Value;
								}
								if (found) {
									found = lanroRo.__Global.StringsAreEqual(markName, testName, false, false);
								}
							}
							// A mark stamped exactly at priorSyncTime is kept here, and the second
							// pass does not add one at that time either. Because the test is a
							// negation, a NaN timestamp counts as older and is dropped.
							if (!found && !(markTimestamp >= priorSyncTime)) {
								mark1.Free();
								// The slot is set to null instead of removed, so iDoc and count
								// stay valid for the rest of the pass. FreeBookmarks and the
								// second pass both skip null slots.
								marks1.SetObjectAtIndex(null, iDoc);
							}
						}
					}
				}
			}
			// Second pass: add marks of list 2 that are missing from list 1 and newer than the last sync
			count = marks2.NumObjects();
			for (int iDoc = 1, stop = count + 1; iDoc != stop; iDoc++) {
				TObject object = marks2.ObjectAtIndex(iDoc);
				mark2 = object instanceof TDictionary ? (TDictionary) object : null;
				VarParameter<String> nameParam = new VarParameter<>(markName);
				boolean ok1 = lanroRo.__Global.GetDictionaryStringOK(mark2,
						"com.oaktree.Accordance.bookmarkModuleName", nameParam);
				markName = nameParam.Value;
				if (ok1) {
					VarParameter<Integer> indexParam = new VarParameter<>(Integer.valueOf(markIndex));
					boolean ok2 = lanroRo.__Global.GetDictionaryNumberOK(mark2,
							"com.oaktree.Accordance.bookmarkIndex", indexParam);
					markIndex = indexParam.Value;
					if (ok2) {
						VarParameter<Double> timeParam = new VarParameter<>(Double.valueOf(markTimestamp));
						boolean ok3 = lanroRo.__Global.GetDictionaryDoubleOK(mark2,
								"com.oaktree.Accordance.bookmarkTimestamp", timeParam);
						markTimestamp = timeParam.Value;
						if (ok3) {
							found = false;
							int iSourceDoc = 0;
							// NumObjects is read on every test, so marks appended earlier in this
							// pass are searched too, and a mark repeated in list 2 is added only
							// once.
							while (iSourceDoc < marks1.NumObjects() && !found) {
								iSourceDoc++;
								TObject object1 = marks1.ObjectAtIndex(iSourceDoc);
								mark1 = object1 instanceof TDictionary ? (TDictionary) object1 : null;
								if (mark1 != null) {
									VarParameter<Integer> testIndexParam = new VarParameter<>(Integer.valueOf(testIndex));
									found = lanroRo.__Global.GetDictionaryNumberOK(mark1,
											"com.oaktree.Accordance.bookmarkIndex", testIndexParam);
									testIndex = testIndexParam.Value;
									if (found) {
										found = markIndex == testIndex;
									}
									if (found) {
										VarParameter<String> testNameParam = new VarParameter<>(testName);
										found = lanroRo.__Global.GetDictionaryStringOK(mark1,
												"com.oaktree.Accordance.bookmarkModuleName", testNameParam);
										testName = testNameParam.Value;
									}
									if (found) {
										found = lanroRo.__Global.StringsAreEqual(markName, testName, false, false);
									}
								}
							}
							// A mark must be strictly newer than priorSyncTime to be added. A NaN
							// timestamp passes this negated test.
							if (!found && !(markTimestamp <= priorSyncTime)) {
								marks1.AddObject(mark2);
								// Clearing the slot hands the dictionary over to marks1, so
								// FreeBookmarks on marks2 below skips it and it is freed only
								// once, together with marks1.
								marks2.SetObjectAtIndex(null, iDoc);
							}
						}
					}
				}
			}
			// Store the merged list back in file1
			p030Settings.__Global.SaveDictionaryArrayToJSONFile(marks1, file1, 0);
		} else {
			// File 1 had no bookmarks, so just save list 2 in file1
			p030Settings.__Global.SaveDictionaryArrayToJSONFile(marks2, file1, 0);
		}
	}
	if (marks1 != null) {
		VarParameter<TObjectArray> freeParam = new VarParameter<>(marks1);
		FreeBookmarks(freeParam);
	}
	if (marks2 != null) {
		VarParameter<TObjectArray> freeParam = new VarParameter<>(marks2);
		FreeBookmarks(freeParam);
	}
}

}
