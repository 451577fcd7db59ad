/*
 * Runs the two kinds of search a search document supports: verse-reference searches and word
 * searches, chosen by fIsReferenceSearch. PerformSearchOK sends reference text through
 * RefToVerseGroup into fRefList. Word text goes through ParseEntryOK, which checks parentheses,
 * applies the chosen range, adjusts flex entries and then parses in GetVerseList. GetVerseList
 * turns the parse into a reference list and a final parse, whose hit list and statistics move into
 * fHitList and fStatInfo. The context index, scope and verse-or-sentence mode set by
 * SetSearchContext decide which reference table, final-parse class and hit-mark handling each
 * search uses.
 */
package quadaTec;

import ObjIntf.TObject;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;

import zenroVio.AcArrayList;
import zenroVio.TCharArray;

import lanroRo.TAccordModel;
import lanroRo.TLongIntArray;

import p100Text.TError;

import evvoVio.TProtoVersion;
import evvoVio.TVsTable;
import evvoVio.VerseGroup;

import p205Version.TRefList;
import p205Version.TTextList;
import p205Version.TVersion;

import elleNo.TBoldHit;
import elleNo.TProtoPane;
import elleNo.TSaveWdPos;

import elriVex.TPaneDoc;

import dalviVia.TFinalBookParse;
import dalviVia.TFinalChapParse;
import dalviVia.TFinalParse;
import dalviVia.TGetParse;
import dalviVia.TParseUnit;
import dalviVia.TProtoParseUnit;

import calmeVel.TStatInfo;

public class TMainDoc extends TPaneDoc {
   /**
    * Statistics for the last word search; UpdateHitInfo refills it, and FillHitWordArray and the
    * GetNum methods read from it.
    */
   public TStatInfo fStatInfo = new TStatInfo(this);
   public boolean fIsReferenceSearch;
   /**
    * Context in force when the current results were produced; DoSaveHitInfo refuses hit info while
    * this is 8.
    */
   public short fDisplayedContext;
   /**
    * Verse ranges that limit a word search, created on first use in RangeEntryOK; the range checks
    * treat an empty list as the whole text.
    */
   public AcArrayList<VerseGroup> fVerseGroup;
   /**
    * Copy of fVerseGroup taken before it is passed to VsGroupToSntcs.
    */
   public AcArrayList<VerseGroup> fSaveVsGroup;
   public THitList fHitList;
   public short fAddSearchContextIndex;
   public short fSearchScope;
   public boolean fSearchByVerse;
   public short fSearchRangeIndex;
   public short fTheContext;
   public short fBracketSearchMode;
   public String fLastWordSearch;
   public TVsTable fRefTable;
   /**
    * Parse kept for an external document by GetVerseList instead of being freed.
    */
   public TParseUnit fSaveExtParse;

/**
 * Requires fVerseGroup to exist; RangeEntryOK creates it, so calling this before any word search
 * throws a NullPointerException.
 */
public short getfNumVsGroup() { return (short)fVerseGroup.size(); }


@Override
public void PostConstructor(TVersion myTVersion, String inTitle, @ValueTypeParameter VarParameter<Integer> docNum)
{
   // The hit list is built before the superclass setup runs, so it already exists during that
   // setup.
   fHitList = new THitList(myTVersion, myTVersion.fTheDisplay);
   super.PostConstructor(myTVersion);
   // Context index, range index and context all start at 1, and a new document starts in
   // reference-search mode.
   fAddSearchContextIndex = 1;
   fSearchRangeIndex = 1;
   fTheContext = 1;
   fIsReferenceSearch = true;
}

@Override
public boolean PerformSearchOK(boolean fromLink)
{
   boolean OK;
   // Cleared first, so only a reference search leaves this document set as the retry target.
   fErrorMessage.fForceRetrySearchDoc = null;
   if (fIsReferenceSearch)
      {
      fErrorMessage.fForceRetrySearchDoc = this;
      OK = this.DoVerseRefSearchOK();
      }
   else
      OK = this.DoWordSearchOK(fromLink, null);
   return OK;
}

public boolean DoVerseRefSearchOK()
{

	boolean hasError = false;
	// The local flags start clear, so the block below always runs; the VarParameter wrappers carry
	// results back out of RefToVerseGroup.
	short zeroNumVsGroups = 0;
	AcArrayList<VerseGroup> myVerseGroup = new AcArrayList<VerseGroup>();
   // Verse reference search

   if (!hasError)
      {
      String sText;
      // A null entry is treated as an empty string.
      if (fEditTextString != null)
          sText = fEditTextString;
      else
    	  sText = "";

      fErrorMessage.InitErrorMessage(null, true);
      VarParameter<String> textParam = new VarParameter<String>(sText);
      VarParameter<Short> numGroupsParam = new VarParameter<Short>(zeroNumVsGroups);
      VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
      fTheVersion.RefToVerseGroup(textParam, myVerseGroup,
         numGroupsParam, fErrorMessage, false, false, errorParam);
      zeroNumVsGroups = numGroupsParam.Value;
      hasError = errorParam.Value;
      if (!hasError)
         {
         // Fills fRefList from the parsed groups and keeps a copy in fSaveRefList before hit
         // information is reset.
         p205Version.__Global.LoadVerseGroup(fRefList, fTheVersion, zeroNumVsGroups, myVerseGroup);
         fSaveRefList.CopyRefList(fRefList);
         UpdateGoToVersion();
		 
         InitHitInformation();
         fHitsInfo = "";
		 
         fSaveRefList.CopyRefList(fRefList);
		 
         // Applies the context setting to the reference list before the display is invalidated and
         // scrolled to the first entry.
         FixContextDisplayNumber(fRefList);
         fDisplayedContext = fTheContext;
         InvalHitsAndVerseDetails(false);
         ScrollToVIndex(1, true, true, false, false);

		 GoToFirstContextNumBookmark();
         }
      }
	// The local groups are only needed to load fRefList, so they are cleared on success and on
	// error alike.
	myVerseGroup.clear();
	if (hasError)
		return false;
	return true;
}

public boolean DoWordSearchOK(boolean fromLink, TMainDoc externalDoc)
{
	// The normalised text replaces fEditTextString, so fLastWordSearch records the corrected
	// string.
	fEditTextString = caltaNex.__Global.checkFixUnicodeToUTF8(fEditTextString);
	TCharArray hText = new TCharArray(fEditTextString.length());
	hText.StringToCharArray(fEditTextString);
	fLastWordSearch = fEditTextString;
    // The reference table follows fSearchByVerse: verse table when true, sentence table when
    // false.
    SetReferenceTable();
    boolean OK = ParseEntryOK(fromLink, hText, externalDoc);
    // The char array is cleared after ParseEntryOK returns, whatever the result.
    hText.Clear();
	return OK;
}

public boolean ParseEntryOK(boolean fromLink, TCharArray parseH, TMainDoc externalDoc)
{
	boolean OK = false;
	// Language codes 3, 6, 7 and 8 set isHebrew, which is passed on to the parentheses check.
	boolean isHebrew = false;
    int errorWdPos = 0;
    short selectBegin = 0;
    short selectEnd = 0;

    // Each OK stage below runs only if the stages before it succeeded, and any failure ends the
    // method with false.
    fErrorMessage.InitErrorMessage(null, !fSearchingAllTexts);
	if ((fTheVersion.fLanguage == 3)
		|| (fTheVersion.fLanguage == 6)
		|| (fTheVersion.fLanguage == 7)
		|| (fTheVersion.fLanguage == 8))
		isHebrew = true;
	// Apostrophes are adjusted only for untagged texts.
	if (!fTheVersion.fHasTags)
		__Global.FixApostrophe(parseH);
	OK =  __Global.EntryParenthesesOK(parseH, (short) parseH.NumChars(), isHebrew, SearchWindowModeIsWords(), null, fErrorMessage);
	
	if (!OK)
		ShowParseError(false, false, (short)0);
	
	if (OK)
		{
		  // strip trailing blanks
		  fenveMex.__Global.StripTrailingBlanks(parseH);

		  // An external document skips the range step, so its search is not limited by this
		  // document's verse ranges.
		  if (externalDoc == null)
		  		OK = RangeEntryOK(fromLink, parseH);
		  }
    if (OK)
    	{
    	if (fTheVersion.fUseUnicodeCharForWd)
    		sybeVik.__Global.SplitUnicodeChars(parseH);
    	}
    if (OK)
    	{
    	// Flex adjustment uses the version's word list; for other languages it can fail and report
    	// the failing word position and selection range.
    	if (fIsFlexSearch)
    	 {
    	 boolean doFlexSearch = false;
    	 // Flex adjustment runs only for language 1 or 3 texts that are neither Unicode nor tagged.
    	 if ((fTheVersion.fLanguage == 1) || (fTheVersion.fLanguage == 3))
    	 	doFlexSearch = !(fTheVersion.fIsUnicodeText || fTheVersion.fHasTags);
    	 if (doFlexSearch)
	    	 {
	    	 if (fTheVersion.fLanguage == 3)
				fenveMex.__Global.FixEntryForHebrewFlexSearch(parseH, this, fTheVersion.fWordList);
			 else
				 {
				 VarParameter<Integer> errorWdPosParam = new VarParameter<Integer>(errorWdPos);
				 VarParameter<Short> selectBeginParam = new VarParameter<Short>(selectBegin);
				 VarParameter<Short> selectEndParam = new VarParameter<Short>(selectEnd);
				 VarParameter<Boolean> okParam = new VarParameter<Boolean>(OK);
 	    	 	 __Global.FixEntryForFlexSearch(parseH, fTheVersion.fWordList, errorWdPosParam,
 	    	 	 	 selectBeginParam, selectEndParam, okParam);
				 errorWdPos = errorWdPosParam.Value;
				 selectBegin = selectBeginParam.Value;
				 selectEnd = selectEndParam.Value;
				 OK = okParam.Value;
				 }
			// The error is recorded only when not searching all texts, so a search over all texts
			// fails without setting this message.
			if ((!OK) && (!fSearchingAllTexts))
   	     		{
   	     		fErrorMessage.InitErrorMessage(null, true);
   	     		fErrorMessage.SetErrorInfo((short)7000, (short)24, selectBegin, selectEnd, errorWdPos, fTheVersion.fVersionAbbr);
   	    	 	}
    		}
    	 }
    	}
   	if (OK)
		{
		OK = GetVerseList(fromLink, parseH, externalDoc);
        // Only a search for this document moves the view; an external search leaves this
        // document's display alone.
        if (OK && (externalDoc == null))
            {
            ScrollToVIndex(1, true, true, false, false);
            GoToFirstContextNumBookmark();
            }
		}
    	
	return OK;
}

public boolean RangeEntryOK(boolean fromLink, TCharArray parseH)
{
	boolean hasError = false;
	short zeroNumVsGroups = 0;
	
    // Check for need for range of words or verses
   if (fVerseGroup == null)
	   fVerseGroup = new AcArrayList<VerseGroup>();
   VarParameter<Short> numGroupsParam = new VarParameter<Short>(zeroNumVsGroups);
   VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError);
   // With fSearchRangeIndex 1 or less this only clears fVerseGroup and leaves the count at 0, so
   // no conversion follows.
   FixVerseGroupArray(fromLink, parseH, fVerseGroup, numGroupsParam, errorParam);
   zeroNumVsGroups = numGroupsParam.Value;
   hasError = errorParam.Value;
   if (!hasError)
      if ((zeroNumVsGroups > 0)
              && !fSearchByVerse)
         {
		 // The list is reused when present; addAll copies the group references, not the groups.
		 if (fSaveVsGroup == null)
		 	fSaveVsGroup = new AcArrayList<VerseGroup>();
		 else
		 	fSaveVsGroup.clear();
		 fSaveVsGroup.addAll(fVerseGroup);
         VarParameter<Boolean> sntcErrorParam = new VarParameter<Boolean>(hasError);
         // The count is passed in a new wrapper, so any count VsGroupToSntcs writes back is
         // dropped.
         fTheVersion.VsGroupToSntcs(fVerseGroup, new VarParameter<Short>(zeroNumVsGroups), sntcErrorParam);
         hasError = sntcErrorParam.Value;
         }
      return !hasError;
}

public boolean GetVerseList(boolean fromLink, TCharArray parseH, TMainDoc externalDoc)
{
	boolean OK;
	boolean hasMemoryError = false;
	boolean showGramError = false;
	TRefList newRefList;
	TProtoParseUnit fMainParse; // for cast
	TParseUnit aParse;
	TProtoVersion sourceVersion;
	TFinalParse aFinalParse = null;
	short cPos = 0;
    // The setting is saved here and restored at the end, so any change made while parsing does not
    // outlast this call.
    short saveHebrewSyntaxNum = p030Settings.__Global.gExtraDefault.fHebrewSyntaxDatabase;
	
  // An external document supplies the version parsed against; this document still drives the
  // parse.
  if (externalDoc == null)
      sourceVersion = fTheVersion;
  else
  	  sourceVersion = ((TMainDoc)(externalDoc)).fTheVersion;
  TGetParse aGetParse = new TGetParse(this, externalDoc, sourceVersion, parseH, cPos, (short)0, (short)0, false, fromLink);
  VarParameter<Boolean> memoryErrorParam = new VarParameter<Boolean>(hasMemoryError);
  OK = aGetParse.DoParse(memoryErrorParam);
  hasMemoryError = memoryErrorParam.Value;
  fHasMemoryError = hasMemoryError;
  fMainParse = aGetParse.fMainParse;
  // Only a TParseUnit result is kept; any other type leaves aParse null.
  if (!(fMainParse instanceof TParseUnit))
    	aParse = null;
  else
    	aParse = (TParseUnit) fMainParse;
  // The parse unit was taken out of aGetParse before it is freed.
  aGetParse.Free();

  if (externalDoc == null)
  	 {
	  if (OK)
		{
		newRefList = null;
		VarParameter<TRefList> refListParam = new VarParameter<TRefList>(newRefList);
		OK = aParse.GetInitVerseList(refListParam, false);
		newRefList = refListParam.Value;
		if (OK && (newRefList != null))
			{
			VarParameter<TFinalParse> finalParseParam = new VarParameter<TFinalParse>(aFinalParse);
			// The final-parse class depends on fSearchScope; CheckFinalVersesOK must pass before
			// the result is used.
			OK = CreateFinalParseOK(aParse, newRefList, finalParseParam);
			aFinalParse = finalParseParam.Value;
			if (OK)
				OK = aFinalParse.CheckFinalVersesOK();
			}
		if (OK)
			{
			// A null list or a list with no references counts as failure and leads to an error
			// message below.
			OK = newRefList != null;
			if (OK)
				OK = (newRefList.fNumRefs > 0);
			if (!OK)
				{
				String sName = fTheVersion.fVersionAbbr;
				if (!fSearchingAllTexts)
					showGramError = true;
				if (showGramError)
					{
					// Message 24 is used only outside flex search, for language 1 or untagged
					// language 3, when the entry is a simple list of words; any other case gets
					// message 26.
					boolean doShowDialog = !fIsFlexSearch;
					if (doShowDialog)
						doShowDialog = (fTheVersion.fLanguage == 1) || ((fTheVersion.fLanguage == 3) && !fTheVersion.fHasTags);
					if (doShowDialog)
						doShowDialog = dalviVia.__Global.ParseIsSimpleListOfWords(aParse, parseH);
					if (doShowDialog)
						{
						fErrorMessage.InitErrorMessage(null, true);
						fErrorMessage.SetErrorInfo((short)7000, (short)24, (short)(-1), (short)(-1), 0, sName);
						}
					else
						{
						fErrorMessage.InitErrorMessage(null, true);
						fErrorMessage.SetErrorInfo((short)7000, (short)26, (short)(-1), (short)(-1), 0, sName);
						}
					}
				telraNo.__Global.gShowGramError = false;
				}
			// A verse search keeps the list as it is; other searches convert sentence references
			// to verse references, which can also fail.
			if (OK || fSearchByVerse)
				{
				if (!fSearchByVerse)
					OK = fTheVersion.fTextList.SntcRefToVsRef(newRefList);
				}
			}
		if (OK)
			{
			// The old reference list is freed before the new one takes its place; a failed search
			// frees the new list instead.
			if (fRefList != null)
				((TRefList)(fRefList)).Free();
			fRefList = newRefList;
			fSaveRefList.CopyRefList(fRefList);
			
			FixContextDisplayNumber(fRefList);
			// Hit information is updated only when a final parse was built, which needs a non-null
			// reference list.
			if (aFinalParse != null)
				UpdateHitInfo(aFinalParse);
			UpdateGoToVersion();
			}
		else
			{
			if (newRefList != null)
				((TRefList)(newRefList)).Free();
			}
		}
	if (aFinalParse != null)
		aFinalParse.Free();
  	 }
  else //if extra parse
	  if (OK)
	  	{
		// Clearing aParse after handing it to fSaveExtParse stops the Free call below from
		// releasing the kept parse.
		fSaveExtParse = aParse;
		aParse = null;
	  	}
	  else
		fSaveExtParse = null;
  if (aParse != null)
    	aParse.Free();
  p030Settings.__Global.gExtraDefault.fHebrewSyntaxDatabase= saveHebrewSyntaxNum;

	return OK;
}

void UpdateHitInfo(TFinalParse aFinalParse)
{
   int  i;
   String sNum = null;
   
   // Ownership of the final parse's hit list moves to this document, and the parse's field is
   // cleared so it no longer refers to that list.
   fHitList.Free();
   fHitList = aFinalParse.fHitList;
   aFinalParse.fHitList = null;

   fStatInfo.fTotalHitUnits = aFinalParse.fNumHitUnits;
   fStatInfo.UpdateStatList(aFinalParse.fRootParse, true);
   fDisplayedContext = fTheContext;
   
   int numHits = 0;
   short numWdSequences = fStatInfo.getfNumWdSequence();
   // Total hits are summed over all word sequences (the list is 1-based here, 0-based underneath)
   // and formatted into fHitsInfo.
   for (i= 1; i <= numWdSequences; i++)
      numHits += fStatInfo.fWdSeqList.get(i-1).fNumHits;
   VarParameter<String> numParam = new VarParameter<String>(sNum);
   lanroRo.__Global.OTNumToString(numHits, numParam);
   sNum = numParam.Value;
   fHitsInfo = sNum; 
   InvalHitsAndVerseDetails(false);	
}

public boolean CreateFinalParseOK(TParseUnit aParse, TRefList vList, VarParameter<TFinalParse> aFinalParse)
{
	boolean errorFlag = false;
	aFinalParse.Value = null;
   TTextList theTextList = fTheVersion.fTextList;
   // Scope 1 builds a TFinalChapParse and scope 2 a TFinalBookParse; any other value gets a plain
   // TFinalParse.
   switch (fSearchScope)
      {
      default:
		  aFinalParse.Value = new TFinalParse(aParse, vList, theTextList, new VarParameter<Boolean>(errorFlag));
		  break;
      case 1:
		  aFinalParse.Value = new TFinalChapParse(aParse, vList, theTextList, new VarParameter<Boolean>(errorFlag));
		  break;
      case 2:
		  aFinalParse.Value = new TFinalBookParse(aParse, vList, theTextList, new VarParameter<Boolean>(errorFlag));
    }
	if (aFinalParse.Value == null)
		return false;
	return true;
}

public void FixVerseGroupArray(boolean fromLink, TCharArray parseH, 
	AcArrayList<VerseGroup> verseGroup, @ValueTypeParameter VarParameter<Short> nVGroup, @ValueTypeParameter VarParameter<Boolean> hasError)
{
	hasError.Value = false;
	// Range index 1 or less means no range; otherwise the 1-based index chooses an entry of
	// gRangeDefs, which is read as a string of up to 255 characters and parsed into groups.
	if (fSearchRangeIndex <= 1)
       verseGroup.clear();
    else 
	   {
       String sr1 = zenroVio.__Global.StrXXTypeToString(p030Settings.__Global.gRangeDefs.get(fSearchRangeIndex-1), 255);
	   fErrorMessage.InitErrorMessage(null, false);
	   VarParameter<Short> numGroupsParam = new VarParameter<Short>(nVGroup.Value);
	   VarParameter<Boolean> errorParam = new VarParameter<Boolean>(hasError.Value);
	   elvoMex.__Global.GetVerseGroupFromStrings(sr1, fTheVersion, fErrorMessage, numGroupsParam,
	   	   new VarParameter<AcArrayList<VerseGroup>>(verseGroup), errorParam);
	   nVGroup.Value = numGroupsParam.Value;
	   hasError.Value = errorParam.Value;
	   // Error 155 is shown only for an entry search not started from a link;
	   // RespondToSearchErrorDialogOK handles the reply.
	   if (hasError.Value && (parseH != null) && !fromLink)
		   p060Access.__Global.ShowError((short)155, (short)1, fTheVersion.fVersionAbbr);
       }
}

@Override
public void InvalHitsAndVerseDetails(boolean versesOnly)
{
   super.InvalHitsAndVerseDetails(versesOnly);
}

public void InitHitInformation()
{
   fHitList.InitHitList(fTheVersion, fTheVersion.fTheDisplay);
}

public void GoToFirstContextNumBookmark()
{
	int contextVNum;
	// For indexes 2 to 7 the view scrolls to one past the context value; for index 8 the go-to
	// action runs only if hit marks exist and the first is past 1.
	if (fAddSearchContextIndex > 1)
		{
		if ((fAddSearchContextIndex >= 2) && (fAddSearchContextIndex <= 7))
			{
			contextVNum = 0;
			VarParameter<Integer> contextParam = new VarParameter<Integer>(contextVNum);
			__Global.ContextIndexToContextValue(fAddSearchContextIndex, contextParam);
			contextVNum = contextParam.Value;
			ScrollToVIndex(contextVNum+1, true, false, false, false);
			}
		else if ((fAddSearchContextIndex == 8) && (fHitMarkList.NumSInt64s() > 0) && (fHitMarkList.SInt64AtIndex(1) > 1))
			fGoTo.DoGoToButtonAction((short)408, false, false);
		}
}

public void FixContextDisplayNumber(TRefList newRefList)
{
	int fTheContextNumber;
	boolean haveAll;
	
	// The context index decides the hit marks: 2 to 7 copy the references, and 8 removes all marks
	// when the list already covers every verse.
	fTheContextNumber = fAddSearchContextIndex;
	if (fTheContextNumber != 1)
	    {
	    if ((fTheContextNumber >= 2) && (fTheContextNumber <= 7))
	    	{
		    fHitMarkList.CopyFromVerseRefList(newRefList, SearchWindowModeIsWords() == false);
		    InvalAllMarks();
		    }
	    else if (fTheContextNumber == 8)
	    	{
		    haveAll = newRefList.fHasAllRefs;

	    	// When the list lacks the all-refs flag, it counts as complete if its size equals the
	    	// display's verse count.
	    	if (!haveAll && (fTheVersion.fTheDisplay != null))
	    		haveAll = newRefList.GetNumRefs() == fTheVersion.fTheDisplay.fNVerses;
	    	if (haveAll)
	    		RemoveAllHitMarks();
	    	else
	    		{
			    fHitMarkList.CopyFromVerseRefList(newRefList, SearchWindowModeIsWords() == false);
			    InvalAllMarks();
			    }
			}
	    }
	// Marks are set before the list is changed here, so they keep the original hits; then 2 to 7
	// widen the list by the context value, and 8 or more make it an all-references list.
	if (fTheContextNumber > 1)
	    {
	    if (fTheContextNumber < 8)
	    	{
	    	int contextVNum = 0;
	    	VarParameter<Integer> contextParam = new VarParameter<Integer>(contextVNum);
	    	__Global.ContextIndexToContextValue(fTheContextNumber, contextParam);
	    	contextVNum = contextParam.Value;
	    	p205Version.__Global.UpdateContextInfo(newRefList, (short)contextVNum);
	    	}
	    else
	    	{
	    	newRefList.ClearRefList(false);
	    	newRefList.fHasAllRefs = true;
	    	}
	    }
}

/**
 * Collects each distinct word number found in the statistics into theSearchWords and counts it in
 * numWords; all loops are 1-based and stop when hasError.Value is true.
 */
public void FillHitWordArray(AcArrayList<Integer> theSearchWords, @ValueTypeParameter VarParameter<Integer> numWords, @ValueTypeParameter VarParameter<Boolean> hasError)
{
    short nStatInfo;
    int iIndex, theWord;
    boolean found;
    numWords.Value = 0;
    short nWdSequence = fStatInfo.getfNumWdSequence();
    int sequenceNum = 0;
    while ((sequenceNum < nWdSequence) && !hasError.Value)
        {
        sequenceNum++;
        nStatInfo = (short) fStatInfo.fWdSeqList.get(sequenceNum-1).getfNumStatInfo();
        int statWdNum = 0;
        while ((statWdNum < nStatInfo) && !hasError.Value)
        	{
            statWdNum++;
            TStatWords aStatDetail = fStatInfo.fWdSeqList.get(sequenceNum-1).fStatInfo.get(statWdNum-1);
            int freqIntNum = 0;
            while ((freqIntNum < aStatDetail.fNWords) && !hasError.Value)
                {
                freqIntNum++;
                theWord = aStatDetail.fStatInfo.get(freqIntNum-1).fWord;
                found = false;
                iIndex = 0;
                // A linear scan of the words gathered so far skips duplicates, so each word is
                // added once however many sequences contain it.
                while ((iIndex < numWords.Value) && !found)
                    {
                    iIndex++;
                    Integer integer = theSearchWords.get(iIndex-1);
                    found = ((integer != null) && (integer == theWord));
                    }
                if (!found && !hasError.Value)
                  	{
                  	theSearchWords.add(theWord);
                  	numWords.Value = numWords.Value + 1;
                  	}
                }
            }
        }
}

/**
 * Adds up inclusive group sizes; groups 10 to 12 and 20 to 20 give 3 + 1 = 4 verses.
 */
public void GetAbsNumSearch(@ValueTypeParameter VarParameter<Integer> nVerses)
{
	short i;
	nVerses.Value = 0;
	if (getfNumVsGroup() > 0)
         for (i=1; i<=getfNumVsGroup(); i++)
            nVerses.Value = nVerses.Value + (fVerseGroup.get(i-1).lastVs
               - fVerseGroup.get(i-1).firstVs + 1);
}

public void GetNumStatInfo(short wdSequenceNum, @ValueTypeParameter VarParameter<Short> numStatInfo)
{
   numStatInfo.Value = (short) fStatInfo.fWdSeqList.get(wdSequenceNum-1).getfNumStatInfo();
}

public void GetNumStatWordSequence(@ValueTypeParameter VarParameter<Short> numWordSequence)
{
   numWordSequence.Value = (short) fStatInfo.getfNumWdSequence();
}

/**
 * Gives the first group's start and the last group's end, or 0 and 0 when there are no groups.
 */
public void GetSearchLimits(@ValueTypeParameter VarParameter<Integer> vStart, @ValueTypeParameter VarParameter<Integer> vEnd)
{
	 if (getfNumVsGroup() == 0)
	 {
		 vStart.Value = 0;
		 vEnd.Value = 0;
	 }
	 else
	 {
     vStart.Value = (int) fVerseGroup.get(0).firstVs;
     vEnd.Value = (int) fVerseGroup.get(getfNumVsGroup()-1).lastVs;
     }
}

public void GetStatInfo(short wdSequenceNum, short statInfoNum,
	VarParameter<TStatWords> aStatInfo)
{
	aStatInfo.Value = new TStatWords(false, false, false);
}

public void ResetRangeValue()
{
}

/**
 * With no groups every verse is in the search; otherwise both bounds are inclusive, so with group
 * 10 to 20, verse 20 is in and 21 is out.
 */
public boolean VerseInSearch(int vsNum)
{
	boolean OK;
	boolean Result;
	int i;
	if (getfNumVsGroup() == 0)
		Result = true;
	else
	 {
	    Result = false;
	    i = 0;
	    while ((i < getfNumVsGroup()) && !Result)
           {
           i++;
	       OK = vsNum >= fVerseGroup.get(i-1).firstVs;
	       if (OK)
	           OK = vsNum <= fVerseGroup.get(i-1).lastVs;
	       Result = OK;
	       }
	 }
	return Result;
}

public boolean VerseLimitsInSearch(int vStart, int vEnd)
{
	int i;
	
	if (getfNumVsGroup() == 0)
		return true;
	// A single verse must lie inside a group. A span also counts when it covers a group's first or
	// last verse: group 10 to 20 with span 5 to 12 passes because 5 <= 10 and 12 >= 10.
	boolean oneVerse = (vStart == vEnd);
	boolean Result = false;
	i = 0;
	while ((i < getfNumVsGroup()) && !Result)
         {
         i++;
	     Result =  (vStart >= fVerseGroup.get(i-1).firstVs)
	     	&& (vStart <= fVerseGroup.get(i-1).lastVs);
	     if (!oneVerse && !Result)
	     	{
	     	Result =  (vStart <= fVerseGroup.get(i-1).firstVs)
	     		&& (vEnd >= fVerseGroup.get(i-1).firstVs);
	     	if (!Result)
	     		Result =  (vStart <= fVerseGroup.get(i-1).lastVs)
	     			&& (vEnd >= fVerseGroup.get(i-1).lastVs);
	     	}
	     }
	return Result;
}

public void SetReferenceTable()
{
   if (fSearchByVerse)
     fRefTable = fTheVersion.fVsTable;
   else
   	 {
     fRefTable = fTheVersion.fSntcTable;
   	 }
}

@Override
public boolean DoSaveHitInfo(TProtoPane inPane)
{
	// Hit info is refused for context 8, for a pane of a different version than the hit list, and
	// for Unicode text without Unicode indexing.
	if (fIgnoreHitInfo)
		return false;
	boolean theOK = (fDisplayedContext != 8);
	if (theOK)
		{
		if (inPane.fTheVersion != fHitList.fFromVersion)
			theOK = false;
		else
			{
			if (inPane.fTheVersion.fIsUnicodeText)
    		 theOK = inPane.fTheVersion.fUseUnicodeIndexing;
    		}
		}
	return theOK;
}

@Override
public void AddTextHitInfo(TProtoVersion inVersion, short vsNum, int nCharOffset, TBoldHit boldHits,
	TSaveWdPos wdPosList)
{
	TLongIntArray thePtrs = null;
	int maxUnits = 0;
	boolean hasError = false;
	int refVerseNum, refVerseIndex;
	int firstWd, maxWd, minWd;
	
    // Text pointers are loaded once and cached in boldHits, together with the unit count used as
    // the upper bound below.
    if (boldHits.fVsTextPtrs == null)
    	{
        TTextList theList;
        if (!(inVersion instanceof TVersion))
        	theList = null;
        else
        	theList = ((TVersion)inVersion).fTextList;
        VarParameter<TLongIntArray> ptrsParam = new VarParameter<TLongIntArray>(thePtrs);
        VarParameter<Integer> maxUnitsParam = new VarParameter<Integer>(maxUnits);
        theList.GetTextPointers(true, ptrsParam, maxUnitsParam, new VarParameter<Boolean>(hasError));
        thePtrs = ptrsParam.Value;
        maxUnits = maxUnitsParam.Value;
        boldHits.fVsTextPtrs = thePtrs;

        boldHits.fMaxVsNum = maxUnits;
    	}
	
	refVerseNum = vsNum;
	// Verse numbers are offset by 32767 to index the pointer array; vsNum 0 gives index 32767.
	refVerseIndex = refVerseNum + 32767;
    if (refVerseIndex > boldHits.fVsTextPtrs.NumLongInts())
        return; //error
	firstWd = boldHits.fVsTextPtrs.LongIntAtIndex(1);
	// Word limits are made relative to the first pointer: with a first pointer of 100, this unit
	// at 101 and the next at 150, minWd is 2 and maxWd is 50.
	minWd = boldHits.fVsTextPtrs.LongIntAtIndex(refVerseIndex) - firstWd + 1; 

    if ((refVerseIndex < boldHits.fMaxVsNum) && (refVerseIndex < boldHits.fVsTextPtrs.NumLongInts()))
    	{
        maxWd = boldHits.fVsTextPtrs.LongIntAtIndex(refVerseIndex + 1) - firstWd;
        }
    else
        maxWd = Integer.MAX_VALUE;
	fHitList.SetHitPositions(nCharOffset, refVerseIndex, minWd, maxWd, boldHits, wdPosList);
}

public void FixSearchWindowMode(short entryLanguage, short theWDGroup, boolean hasMarker, 
	boolean wdGroupIsScripture, boolean ignoreSelectAll)
{
	// Toggles only when the current mode equals hasMarker, so true switches a reference search to
	// word search and false switches it back.
	if (fIsReferenceSearch == hasMarker)
		ToggleSearch(0, ignoreSelectAll);
}

public boolean RetrySearch()
{
	boolean isOK = false;
	
	// Runs the search in word mode and returns to reference mode afterwards if the document is
	// dirty.
	FixSearchWindowMode((short)1, (short)0, true, false, true);
	VarParameter<Boolean> okParam = new VarParameter<Boolean>(isOK);
	DoOKButton(false, true, okParam);
	isOK = okParam.Value;
	if (fIsDirty)
		FixSearchWindowMode((short)1, (short)0,  false, false, true);
	return isOK;
}

boolean RespondToSearchErrorDialogOK(short strListID, short mainIdx, short alertResponse, 
	TAccordModel sheetOriginator, TObject theErrorInfo)
{
	boolean OK;
	TError saveError;
	boolean isOK = false;
	
	OK = true;
	// Returns true when the reply is handled here, and false so that RespondToModalSheetDialog
	// passes it to the superclass.
	switch (strListID) {
	  case 155:
		// Answering error 155 resets the range to 1, clears the verse groups and reruns the search
		// without a range.
		if ((mainIdx == 1) && (alertResponse == 1))
			{
			__Global.SetCurrentSearchRangeNumber(this, (short)1);
			if (getfNumVsGroup() > 0)
                fVerseGroup.clear();
			DoOKButton(false, true, new VarParameter<Boolean>(isOK));
			}
		break;
	  case 7001:
	  	if ((mainIdx == 2) || (mainIdx == 3) || (mainIdx == 4))
	  		{
			if (alertResponse == 1)
				{
				// The error is copied before the retry, which can replace the current error
				// information.
				saveError = new TError(null, 0, false);
    			if (theErrorInfo != null)
					p100Text.__Global.DuplicateErrorInfo(theErrorInfo instanceof TError ? (TError)theErrorInfo : null, saveError);
			  	FixSearchWindowMode((short)1, (short)0, true, false, true);
			  	// The flag is set only for this one retry and cleared right after it.
			  	fSearchingAllTexts = true;
				DoOKButton(false, true, new VarParameter<Boolean>(isOK)); // will try all verses or all words or all refs
		        fSearchingAllTexts = false;
		        // If the document is dirty after the retry, it goes back to reference mode and
		        // shows the saved error.
		        if (fIsDirty)
		        	{
			  		FixSearchWindowMode((short)1, (short)0,  false, false, true);
	              	if (theErrorInfo != null)
						{
						saveError.SetSelectionInText();
			           	p100Text.__Global.FixSearchErrorFromDialogToAlert(saveError);
			        	saveError.ShowDialogParseError(false);
			        	}
		        	}
				saveError.Free();
				}
			else if (theErrorInfo != null)
    			((TError)theErrorInfo).ShowDialogParseError(false);
			}
	  	else if ((mainIdx == 16) || (mainIdx == 45))
	  		OK = false;
	  	break;
	  default :
		OK = false;
		break;
	 }
	 return OK;
}

@Override
public void RespondToModalSheetDialog(short strListID, short mainIdx, short alertResponse, TAccordModel sheetOriginator, 
	TObject theErrorInfo)
{
	boolean OK = RespondToSearchErrorDialogOK(strListID, mainIdx, alertResponse, sheetOriginator, theErrorInfo);
	if (!OK)
		super.RespondToModalSheetDialog(strListID, mainIdx, alertResponse, sheetOriginator, theErrorInfo);
}


public void ToggleSearch(int itemNumber, boolean ignoreSelectAll)
{
	// Leaving reference mode needs Unicode indexing or non-Unicode text; word mode can always
	// switch. The switch also needs the mode to differ from the words-or-verses control, unless
	// itemNumber is 0.
	boolean OK = !fIsReferenceSearch;
	if (!OK)
		OK = fTheVersion.fUseUnicodeIndexing || !fTheVersion.fIsUnicodeText;
	if (OK && (fIsReferenceSearch != drateVex.__Global.GetWordsVersesPIsVerses(this) || (itemNumber == 0)))
		{
            // save old render state
        GetRenderFromView().SaveRenderState();
			// switch to new mode
		GetRenderFromView().SetFontForControls();
		// Flips fIsReferenceSearch.
		fIsReferenceSearch = ((fIsReferenceSearch==false) ?  (fIsReferenceSearch=true):(fIsReferenceSearch=false));
		// The stored context is applied again so scope, verse mode and reference table stay in
		// line with it.
		SetSearchContext((short)fTheContext);
		FixSearchModeControl();
		SetEntryTextFont(false);
		if (fEntryText != null)
			{
			// ignoreSelectAll only changes the second argument passed to SetNewText, 0 instead of
			// 1.
			if (ignoreSelectAll)
				SetNewText((short)265, (short)0);
			else
				SetNewText((short)265, (short)1);
			}
		MarkOKField();
		// restore saved render state
		GetRenderFromView().RestoreRenderState();
		}
}

public void SetSearchContext(short newContext)
{
	// Context 2 is by verse with scope 1; 3 and 4 are by sentence with scope 0; 5 is by sentence
	// with scope 1; 6 is by verse with scope 2; any other value is by verse with scope 0.
	fTheContext = newContext;

	switch (fTheContext) {
		case 2 :
            fSearchScope = 1;
            fSearchByVerse = true;
            break;
        case 3 :
        case 4 :
			{
            fSearchScope = 0;
            fSearchByVerse = false;
            break;
			}
        case 5 :
			{
            fSearchScope = 1;
            fSearchByVerse = false;
            break;
			}
        case 6 :
			{
            fSearchScope = 2;
            fSearchByVerse = true;
            break;
			}
        default:
			{
            fSearchScope = 0;
            fSearchByVerse = true;
            break;
			}
        }
	SetReferenceTable();
}

public void FixSearchModeControl() 
{
}

public void SetEntryTextFont(boolean forceUpdate)
{
	short newLanguage;

    if (fTheVersion.fIsUnicodeText && (fEntryText != null))
        {
        boolean unicodeTextFlag = !fEntryText.fAText.fTextIsUnicode;
    	}

	// Reference entry uses language 1; otherwise the version's language, with untagged language 2
	// shown as display language 10 treated as 10.
	if (fIsReferenceSearch)
	    newLanguage = 1;
  	else
    	{
    	newLanguage = fTheVersion.fLanguage;
    	if ((newLanguage == 2) && !fTheVersion.fHasTags && (fTheVersion.fDisplayLanguage == 10))
    		newLanguage = 10;
    	}
	if (newLanguage != fEntryLanguage)
	    {
	    }
}



/**
 * Lets the framework create a TMainDoc through new__2 and report TMainDoc as its actual type.
 */
public static class MetaClass extends TPaneDoc.MetaClass {
  public static final MetaClass Instance = new MetaClass();

  @Override
  public Class ActualType() { return TMainDoc.class; }

  protected MetaClass() { }

  @Override
  public Object new__2()
  {
    return new TMainDoc();
  }
}

@Override
public MetaClass GetMetaClass() { return MetaClass.Instance; }

}
