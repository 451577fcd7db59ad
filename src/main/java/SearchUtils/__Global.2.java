package SearchUtils;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import lanroRo.TStrArray;
import p100Text.TError;
import p100Text.TTextChars;

import evvoVio.TProtoVersion;
import evvoVio.TVsMatch;
import evvoVio.TVsTable;
import evvoVio.VerseGroup;
import p205Version.TProtoRefList;
import p205Version.TRefList;
import p205Version.TVersion;
import jalviVik.THelpsVersion;

import drateVex.TEntryDoc;

import elleNo.BoundsRec;
import elleNo.TProtoPane;
import elleNo.TProtoPaneDoc;

public class __Global {
	
	public static boolean GetDocKeyNumberOK(TProtoPaneDoc fromDoc, @ValueTypeParameter VarParameter<Boolean> isHebrew, @ValueTypeParameter VarParameter<Boolean> isSimpleRoot) {
		TProtoVersion aProtoVersion = null;
		TTextChars theChars = null;
		boolean isOK = false;
		// Both outputs are reset so they read false when the pane has no version or the version
		// has no key numbers.
		isSimpleRoot.Value = isHebrew.Value = false;
		aProtoVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
		if (aProtoVersion != null) {
			if (aProtoVersion.fUseKeyNumber) {
				theChars = new TTextChars();
				theChars.ITTextChars(false, false);
				isOK = FillCharsOK(fromDoc, aProtoVersion, true, false, true, false, false, false, false, false, false, false, false, theChars);
				isHebrew.Value = theChars.fIsHebrewKeyNumber;
				isSimpleRoot.Value = theChars.fIsSimpleRoot;
				// Only the two flags are kept; the filled chars are discarded.
				theChars.Free();
			}
		}
		return isOK;
	}
	
	public static boolean BibleHypertextLanguagesOK(TProtoPaneDoc fromDoc, VarParameter<String> toHyperName, @ValueTypeParameter VarParameter<Boolean> isEntryByVerse)
	{
	  short theLanguage = 0;
	  boolean isOK = false;
	  isEntryByVerse.Value = false;
	  VarParameter<Short> theLanguageRef = new VarParameter<Short>(theLanguage);
	  isOK = GetDocHyperTextLanguageOK(fromDoc, theLanguageRef);
	  theLanguage = theLanguageRef.Value;
	  if (isOK) {
	    VarParameter<String> toHyperNameRef = new VarParameter<String>(toHyperName.Value);
	    isOK = HyperBibleLanguageFound(theLanguage, toHyperNameRef);
	    toHyperName.Value = toHyperNameRef.Value;
	    // Language 1 with no hypertext Bible still succeeds, but it is flagged as entry-by-verse.
	    if (!isOK && (theLanguage == 1)) {
	      isEntryByVerse.Value = true;
	      isOK = true;
	    }
	  }
	  return isOK;
	}
	
	public static boolean GetBibleHyperTextOK(TProtoPaneDoc fromDoc, TVersion theVersion, TTextChars initChars, boolean isOptionKey, boolean isShiftKey, boolean isToolReference, boolean isSearchAll, boolean isTagSearch)
	{
	  TProtoVersion theTextVersion = null;
	  boolean hasTags = false;
	  boolean useKeyNumber = false;
	  boolean isSimpleRoot = false;
	  boolean destHasGreek = false;
	  boolean destHasHebrew = false;
	  boolean isOK = false;
	  theTextVersion = elleNo.__Global.GetPaneVersionOK(fromDoc.fThePane);
	  isOK = (theTextVersion != null);
	  if (isOK) {
	    // With no target version, settings come from the pane's text version, and key numbers are
	    // used only when the option key is held.
	    if (theVersion == null) {
	      hasTags = theTextVersion.fHasTags;
	      if (theTextVersion.fUseKeyNumber) {
	        useKeyNumber = isOptionKey;
	        if (isOptionKey && isSearchAll && theTextVersion.fUseKeyNumber) {
	          VarParameter<Boolean> destHasHebrewRef = new VarParameter<Boolean>(destHasHebrew);
	          VarParameter<Boolean> isSimpleRootRef = new VarParameter<Boolean>(isSimpleRoot);
	          GetDocKeyNumberOK(fromDoc, destHasHebrewRef, isSimpleRootRef);
	          destHasHebrew = destHasHebrewRef.Value;
	          isSimpleRoot = isSimpleRootRef.Value;
	          // A simple root sets neither Greek nor Hebrew.
	          if (!isSimpleRoot) {
	            destHasGreek = !destHasHebrew;
	          }
	        }
	      }
	    } else {
	      hasTags = theVersion.fHasTags;
	      useKeyNumber = theVersion.fUseKeyNumber;
	      if (!useKeyNumber) {
	        // Language flags are set only when the target does not use key numbers.
	        destHasGreek = (theVersion.fLanguage == 2);
	        destHasHebrew = (theVersion.fLanguage == 3);
	      }
	    }
	    theTextVersion.RefreshFileHandle();
	    // isSearchAll is passed both as destIsTool and as isSearchAll.
	    isOK = FillCharsOK(fromDoc, theTextVersion, isSearchAll, hasTags, useKeyNumber, destHasGreek, destHasHebrew, isOptionKey, isShiftKey, isToolReference, isSearchAll, false, isTagSearch, initChars);
	  }
	  return isOK;
	}
	
	public static boolean GetToolsVersesOK(TProtoPaneDoc fromDoc, TProtoVersion toolsVersion, TTextChars theChars, boolean doVerseMapping)
	{
	  BoundsRec boundsInfo = new BoundsRec();
	  String sNum = null;
	  boolean hasError = false;
	  TProtoPane fromPane = fromDoc.fThePane;
	  VarParameter<BoundsRec> boundsInfoRef = new VarParameter<BoundsRec>(boundsInfo);
	  hasError = !GetSelectLimitsOK(fromPane, boundsInfoRef, toolsVersion);
	  boundsInfo = boundsInfoRef.Value;
	  if (!hasError) {
	    // no more than 10 references at a time
	    hasError = (boundsInfo.lastIndex > (boundsInfo.firstIndex + 10));
	    if (hasError) {
	      VarParameter<String> sNumRef = new VarParameter<String>(sNum);
	      lanroRo.__Global.OTNumToString(10, sNumRef);
	      sNum = sNumRef.Value;
	      p060Access.__Global.ShowError((short) 7003, (short) 30, sNum);
	    }
	  }
	  if (!hasError) {
	    VarParameter<BoundsRec> boundsInfoRef2 = new VarParameter<BoundsRec>(boundsInfo);
	    GetToolsVersesOK$FillVerses(boundsInfoRef2, fromPane, toolsVersion, theChars, doVerseMapping);
	    boundsInfo = boundsInfoRef2.Value;
	  }
	  return !hasError;
	}
	
	static void GetToolsVersesOK$VsNumToStdVsNum(TVsTable aTable, TVsMatch aMatch, TVsTable stdTable, @ValueTypeParameter VarParameter<Integer> aVsNum, @ValueTypeParameter VarParameter<Boolean> inText)
	{
	  short bkNum = 0;
	  boolean isOK = false;
	  int newVsNum = 0;
	  int firstNewVsNum = 0;
	  short absBkNum = 0;
	  VarParameter<Short> bkNumRef = new VarParameter<Short>(bkNum);
	  // Absolute verse numbers are narrowed to short here, so they must stay within short range.
	  aTable.AbsVsToBk((short) aVsNum.Value.intValue(), bkNumRef);
	  bkNum = bkNumRef.Value;
	  absBkNum = (short)aMatch.fTxtToStdBk.IntAtIndex(bkNum);
	  // A book with no counterpart in the standard table is reported as not in text, and the verse
	  // number is returned unchanged.
	  inText.Value = (absBkNum <= stdTable.fNBks);
	  if (!inText.Value) {
	    return;
	  }
	  // verse numbers of the first book start at -32767
	  if (bkNum == 1) {
	    aVsNum.Value = aVsNum.Value + 32767;
	  } else {
	    aVsNum.Value = aVsNum.Value - aTable.fBkVss.IntAtIndex(bkNum - 1);
	  }
	  // If a book has no match array, its in-book number carries over unmapped.
	  if (aMatch.fMatchInfo.GetObject(bkNum).fMatch != null) {
	    newVsNum = aMatch.fMatchInfo.GetObject(bkNum).fMatch.IntAtIndex(aVsNum.Value);
	    firstNewVsNum = newVsNum;
	    isOK = (newVsNum <= aMatch.fMatchInfo.GetObject(bkNum).fNumMatch);
	    // When the mapped number lies beyond fNumMatch, walk forward through the following source
	    // verses until one maps inside the range or the source index itself passes fNumMatch. If
	    // none does, the first mapped value is kept anyway.
	    while (!((aVsNum.Value > aMatch.fMatchInfo.GetObject(bkNum).fNumMatch) || isOK)) {
	      newVsNum = aMatch.fMatchInfo.GetObject(bkNum).fMatch.IntAtIndex(aVsNum.Value);
	      isOK = (newVsNum <= aMatch.fMatchInfo.GetObject(bkNum).fNumMatch);
	      if (!isOK) {
	        aVsNum.Value = aVsNum.Value + 1;
	      }
	    }
	    if (isOK) {
	      aVsNum.Value = newVsNum;
	    } else {
	      aVsNum.Value = firstNewVsNum;
	    }
	  }
	  // Rebase the in-book number into the standard table's absolute numbering, using the standard
	  // book number rather than the source one.
	  if (absBkNum == 1) {
	    aVsNum.Value = aVsNum.Value - 32767;
	  } else {
	    aVsNum.Value = aVsNum.Value + stdTable.fBkVss.IntAtIndex(absBkNum - 1);
	  }
	}
	
	static void GetToolsVersesOK$FillVerses(@ValueTypeParameter VarParameter<BoundsRec> boundsInfo, TProtoPane fromPane, TProtoVersion toolsVersion, TTextChars theChars, boolean doVerseMapping)
	{
	  int verseNum = 0;
	  int theVerseNum = 0;
	  TVsTable stdTable = null;
	  TVsTable aTable = null;
	  TStrArray stdBks = null;
	  TVsMatch stdMatch = null;
	  TVsMatch aMatch = null;
	  short bkNum = 0;
	  short chNum = 0;
	  short vsNum = 0;
	  boolean inText = false;
	  TEntryDoc fromDoc = null;
	  TProtoRefList aProtoRefList = null;
	  TRefList aRefList = null;
	  TProtoVersion version = null;
	  short saveBkNum = 0;
	  short saveChNum = 0;
	  String sChapter = null;
	  String sChap = null;
	  String sVerse = null;
	  String sWord = null;
	  boolean isParallel = false;
	  isParallel = (fromPane.fInDoc.DocumentType() == 7);
	  if (isParallel) {
	    version = fromPane.fTheVersion;
	    if (!(version instanceof TVersion)) {
	      version = null;
	    } else {
	      version = ((TVersion)version);
	    }
	  } else {
	    fromDoc = fromPane.fInDoc;
	    VarParameter<TProtoRefList> aProtoRefListRef = new VarParameter<TProtoRefList>(aProtoRefList);
	    fromDoc.GetDocRefList(aProtoRefListRef);
	    aProtoRefList = aProtoRefListRef.Value;
	    if (!(aProtoRefList instanceof TRefList)) {
	      aRefList = null;
	    } else {
	      aRefList = ((TRefList)aProtoRefList);
	    }
	    version = aRefList.fFromVersion;
	    if (!(version instanceof TVersion)) {
	      version = null;
	    } else {
	      version = ((TVersion)version);
	    }
	  }
	  if (doVerseMapping) {
	    // Mapping is dropped when neither a source nor a tools version exists.
	    doVerseMapping = ((version != null) || (toolsVersion != null));
	  }
	  // The tools version's tables are the standard when mapping is on or no source version was
	  // found. Otherwise the source version's own tables are used.
	  if ((doVerseMapping || (version == null)) && (toolsVersion != null)) {
	    // A helps version with a corpus uses its non-biblical table, book abbreviations and match
	    // instead of the biblical ones.
	    if ((toolsVersion.fTheCorpus > 0) && toolsVersion.fIsHelps) {
	      stdTable = toolsVersion.fNonBiblicalVsTable;
	      stdBks = new TStrArray();
	      stdBks.CopyFrom(((THelpsVersion)toolsVersion).fNonBiblicalBookAbbr, ((THelpsVersion)toolsVersion).fNonBiblicalBookAbbr.NumStrings());
	      stdMatch = toolsVersion.fNonBiblicalVsMatch;
	    } else {
	      stdTable = toolsVersion.fVsTable;
	      stdBks = new TStrArray();
	      stdBks.CopyFrom(toolsVersion.fBookAbbr, toolsVersion.fBookAbbr.NumStrings());
	      stdMatch = toolsVersion.fVsMatch;
	    }
	  } else {
	    stdTable = version.fVsTable;
	    stdBks = new TStrArray();
	    stdBks.CopyFrom(version.fBookAbbr, version.fBookAbbr.NumStrings());
	    stdMatch = version.fVsMatch;
	  }
	  saveBkNum = 0;
	  saveChNum = 0;
	  for(int i = boundsInfo.Value.firstIndex, _test = boundsInfo.Value.lastIndex; i <= _test; i++) {
	    verseNum = boundsInfo.Value.refList.GetVsNumber(i);
	    theVerseNum = verseNum;
	    inText = true;
	    if (doVerseMapping) {
	      if (version != null) {
	        if ((version.fVsMatch != null) && (version.fVsTable != null)) {
	          if (stdMatch != null) {
	            VarParameter<Integer> theVerseNumRef = new VarParameter<Integer>(theVerseNum);
	            VarParameter<Boolean> inTextRef = new VarParameter<Boolean>(inText);
	            version.fVsMatch.FixVsNum(theVerseNumRef, toolsVersion, stdTable, stdMatch, inTextRef);
	            theVerseNum = theVerseNumRef.Value;
	            inText = inTextRef.Value;
	          } else {
	            aTable = version.fVsTable;
	            aMatch = version.fVsMatch;
	            VarParameter<Integer> theVerseNumRef = new VarParameter<Integer>(theVerseNum);
	            VarParameter<Boolean> inTextRef = new VarParameter<Boolean>(inText);
	            GetToolsVersesOK$VsNumToStdVsNum(aTable, aMatch, stdTable, theVerseNumRef, inTextRef);
	            theVerseNum = theVerseNumRef.Value;
	            inText = inTextRef.Value;
	          }
	        } else {
	          aTable = version.fVsTable;
	          if (stdMatch != null) {
	            VarParameter<Integer> theVerseNumRef = new VarParameter<Integer>(theVerseNum);
	            VarParameter<Boolean> inTextRef = new VarParameter<Boolean>(inText);
	            // The source version has no match data of its own, so the standard table and match
	            // act as the source here and the version's table acts as the target.
	            GetToolsVersesOK$VsNumToStdVsNum(stdTable, stdMatch, aTable, theVerseNumRef, inTextRef);
	            theVerseNum = theVerseNumRef.Value;
	            inText = inTextRef.Value;
	          }
	        }
	      }
	    }
	    // Verses that do not map into the standard table are skipped without any output.
	    if (inText) {
	      VarParameter<Short> bkNumRef = new VarParameter<Short>(bkNum);
	      VarParameter<Short> chNumRef = new VarParameter<Short>(chNum);
	      VarParameter<Short> vsNumRef = new VarParameter<Short>(vsNum);
	      VarParameter<String> sChapterRef = new VarParameter<String>(sChapter);
	      stdTable.AbsVsToRef((short)theVerseNum, bkNumRef, chNumRef, vsNumRef, sChapterRef, true);
	      bkNum = bkNumRef.Value;
	      chNum = chNumRef.Value;
	      vsNum = vsNumRef.Value;
	      sChapter = sChapterRef.Value;
	      // saveBkNum starts at 0 and book numbers start at 1, so the first verse always prints
	      // its book. A run such as book A 1:1, 1:2, 2:3, then book B 1:1 becomes "A 1:1,2; 2:3; B
	      // 1:1".
	      if (bkNum != saveBkNum) {
	        // The "; " separator also goes in when theChars already held text before this call.
	        if (theChars.fNChars > 0) {
	          sWord = "; ";
	          theChars.AddNewString(sWord);
	        }
	        // An empty chapter label falls back to the numeric chapter. Otherwise the table's own
	        // label is used.
	        if (Remobjects.Elements.System.__Global.op_Equality(sChapter, "")) {
	          VarParameter<String> sChapRef = new VarParameter<String>(sChap);
	          lanroRo.__Global.OTNumToString(chNum, sChapRef);
	          sChap = sChapRef.Value;
	        } else {
	          sChap = sChapter;
	        }
	        VarParameter<String> sVerseRef = new VarParameter<String>(sVerse);
	        lanroRo.__Global.OTNumToString(vsNum, sVerseRef);
	        sVerse = sVerseRef.Value;
	        sWord = zenroVio.__Global.CONCAT(new String[]{stdBks.StringAtIndex(bkNum), " ", sChap, ":", sVerse});
	        saveBkNum = bkNum;
	        saveChNum = chNum;
	      } else if (chNum != saveChNum) {
	        if (Remobjects.Elements.System.__Global.op_Equality(sChapter, "")) {
	          VarParameter<String> sChapRef = new VarParameter<String>(sChap);
	          lanroRo.__Global.OTNumToString(chNum, sChapRef);
	          sChap = sChapRef.Value;
	        } else {
	          sChap = sChapter;
	        }
	        VarParameter<String> sVerseRef = new VarParameter<String>(sVerse);
	        lanroRo.__Global.OTNumToString(vsNum, sVerseRef);
	        sVerse = sVerseRef.Value;
	        sWord = zenroVio.__Global.CONCAT(new String[]{"; ", sChap, ":", sVerse});
	        saveChNum = chNum;
	      } else {
	        VarParameter<String> sVerseRef = new VarParameter<String>(sVerse);
	        lanroRo.__Global.OTNumToString(vsNum, sVerseRef);
	        sVerse = sVerseRef.Value;
	        sWord = zenroVio.__Global.CONCAT(new String[]{",", sVerse});
	      }
	      theChars.AddNewString(sWord);
	    }
	  }
	}
	
	public static boolean FillCharsOK(TProtoPaneDoc fromDoc, TProtoVersion theTextVersion, boolean destIsTool, boolean destHasTags, boolean useKeyNumber, boolean destHasGreek, boolean destHasHebrew, boolean isOptionKey, boolean isShiftKey, boolean isToolReference, boolean isSearchAll, boolean isRosetta, boolean isTagSearch, TTextChars initChars)
	{
	  String adjustedSelectedText = null;
	  boolean isOK = false;
	  boolean isKeyHebrew = false;
	  fromDoc.fThePane.fTheVersion.RefreshFileHandle();
	  // Tagged or key-number text sent to a tool, without the option key or search-all, goes
	  // through the tool-entry path.
	  if ((theTextVersion.fHasTags || useKeyNumber) && destIsTool && !isOptionKey && !isSearchAll) {
	    isOK = GetToolsEntryOK(fromDoc, initChars, useKeyNumber, false);
	    // Without key numbers, the fixed selection text is also added as a secondary string. Its
	    // failure does not fail the call, since isOK is forced back to true.
	    if (isOK && !useKeyNumber) {
	      VarParameter<String> adjustedSelectedTextRef = new VarParameter<String>(adjustedSelectedText);
	      VarParameter<Boolean> isKeyHebrewRef = new VarParameter<Boolean>(isKeyHebrew);
	      VarParameter<Boolean> isOKRef = new VarParameter<Boolean>(isOK);
	      GetFixedSelectionText(fromDoc, theTextVersion, destIsTool, destHasTags, useKeyNumber, destHasGreek, destHasHebrew, true, false, isToolReference, isSearchAll, true, isRosetta, false, adjustedSelectedTextRef, isKeyHebrewRef, isOKRef);
	      adjustedSelectedText = adjustedSelectedTextRef.Value;
	      isOK = isOKRef.Value;
	      if (isOK) {
	        VarParameter<String> secondaryRef = new VarParameter<String>(adjustedSelectedText);
	        initChars.AddNewSecondaryString(secondaryRef);
	        adjustedSelectedText = secondaryRef.Value;
	      }
	      isOK = true;
	    }
	  } else {
	    VarParameter<String> adjustedSelectedTextRef = new VarParameter<String>(adjustedSelectedText);
	    VarParameter<Boolean> isKeyHebrewRef = new VarParameter<Boolean>(isKeyHebrew);
	    VarParameter<Boolean> isOKRef = new VarParameter<Boolean>(isOK);
	    GetFixedSelectionText(fromDoc, theTextVersion, destIsTool, destHasTags, useKeyNumber, destHasGreek, destHasHebrew, isOptionKey, isShiftKey, isToolReference, isSearchAll, false, isRosetta, isTagSearch, adjustedSelectedTextRef, isKeyHebrewRef, isOKRef);
	    adjustedSelectedText = adjustedSelectedTextRef.Value;
	    isKeyHebrew = isKeyHebrewRef.Value;
	    isOK = isOKRef.Value;
	    if (isOK) {
	      // Converted before being added so the chars receive UTF-8 text.
	      adjustedSelectedText = caltaNex.__Global.checkFixUnicodeToUTF8(adjustedSelectedText);
	      initChars.AddNewString(adjustedSelectedText);
	      initChars.fIsHebrewKeyNumber = isKeyHebrew;
	      initChars.fIsTagSearch = isTagSearch;
	    }
	  }
	  return isOK;
	}
	
	public static boolean VerseRefInVersion(TProtoVersion theVersion, String sRef, @ValueTypeParameter VarParameter<Boolean> hasError)
	{
	  short nVGroup = 0;
	  // hasError is left untouched when the version or its verse table is null, and the result is
	  // then false.
	  if (theVersion != null && theVersion.fVsTable != null) {
	    hasError.Value = false;
	    AcArrayList<VerseGroup> theVGroup = new AcArrayList<VerseGroup>();
	    if (!hasError.Value) {
	      TError errorMessage = new TError(null, 0, false);
	      // Parse errors are suppressed. Success is judged only by whether any verse group was
	      // produced.
	      errorMessage.fIgnoreParseErrors = true;
	      VarParameter<String> sRefRef = new VarParameter<String>(sRef);
	      VarParameter<Short> nVGroupRef = new VarParameter<Short>(nVGroup);
	      VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
	      theVersion.RefToVerseGroup(sRefRef, theVGroup, nVGroupRef, errorMessage, false, false, hasErrorRef);
	      sRef = sRefRef.Value;
	      nVGroup = nVGroupRef.Value;
	      hasError.Value = hasErrorRef.Value;
	      errorMessage.Free();
	    }
	    theVGroup.clear();
	  }
	  return nVGroup > 0;
	}
}
