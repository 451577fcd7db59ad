/*
 * Decides whether the words of a text unit match the terms of a parsed search, and builds the data
 * those searches use. CheckTagHit tests one tag set at one word: CheckHitsInWdList matches word
 * numbers, CheckSyntaxHits matches syntax codes through clause, phrase, null and bracket checks,
 * and CheckHitValidity compares the hit's structure with the sequence's first term. Nested
 * searches run through SearchWithinBrackets and SkipToClauseEnd, and each caller wraps them in
 * SaveRestoreScanState snapshots of the shared ScanDataRec. HasPunctuationSearch must set
 * fPunctField before UpdatePunctuationArrays reads it. GetGroupWdSequence parses a group parameter
 * and fills a sorted, flat phrase list through MergePhrasesFromDoc.
 */
package dalviVia;

import Remobjects.Elements.System.ValueTypeParameter;
import Remobjects.Elements.System.VarParameter;
import zenroVio.AcArrayList;
import lanroRo.TGroup;
import lanroRo.TLongIntArray;
import p205Version.SyntaxWdRec;
import p205Version.TVersion;
import ObjIntf.TObject;
import zenroVio.TCharArray;
import lanroRo.TIntArray;
import dalneTo.TProgressDlg;
import p205Version.TDisplayList;
import jalviVik.THelpsRefList;
import jalviVik.THelpsVersion;
import talreTec.WdStatInfo;
import quadaTec.TStatWords;
import evvoVio.TWdGroup;
import evvoVio.TWordList;
import quadaTec.TMainDoc;
import evvoVio.TProtoWordList;
import p205Version.TTextList;
import elriVex.TPaneDoc;
import torreVo.TDocument;
import evvoVio.TProtoVersion;
import drateVex.TEntryDoc;


public class __Global {






    public static final int kHasNone = 0;
	public static final int kHasComma = 1;
	public static final int kHasWdJoin = 2;
	public static final int kHasMinus = 3;	
	
	
	public static final int kGroupBlockSize = 1000;
	/**
	 * 1073741823 is 2^30 - 1, half of Integer.MAX_VALUE rounded down, so two such values can be
	 * added without int overflow.
	 */
	public static final int kMaxLongInt2 =   1073741823;
	
	/**
	 * kNumKeyNumAgree below is defined as this value, so changing it also changes the number of
	 * key-number agreement items.
	 */
	public static final int kKeyNumberAgree = 2;
	public static final int kMaxParseRecursion = 30;
	public static final int kMaxSyntaxLevels = 32;
	/**
	 * Equal to kRootAgreeNoPrefix, the highest agree item code declared further down.
	 */
	public static final int kMaxAgreeItems = 17; 
	public static final int kMaxGkPrefixItems = 32; 
	
	/**
	 * Matches the 32 slots that GetCommonWords clears and caps its count at, and the array size
	 * MergePhrasesFromDoc allocates for the common-word and lacunae lists.
	 */
	public static final int kMaxCommonWds = 32; 
	
	public static final int kProgressValFactor = 100;
	public static final int kMaximumWithin = 100000;
			
	/**
	 * CheckHitsInWdList refuses an fHasAll hit on this number for tag type 17. GetCommonWords
	 * stores it as the only common word for language 1 with type 17, and MergeHitsFromDoc
	 * tolerates 0x7FFE, the same value, above the list size.
	 */
	public static final int kNoKeyNumber = 32766;
		
	public static final int kWdSeqBlock = 3;	
	public static final int kWdHitBlock = 10;
		
	
	/**
	 * Codes in this block are not unique: kCase and kSyntaxSort are both 3, kTense and kTagSort
	 * both 6, kVoice and kPartSpeechSort both 7, kMood and kKeyNumberSort both 8, and kDegree and
	 * kMTLXXLexSort both 4. A value alone cannot tell which of these names it came from.
	 */
	public static final int kCase = 3;
	public static final int kNumber = 2;
	public static final int kSyntaxSort = 3;
	public static final int kGender = 1;
	public static final int kDegree = 4;
	public static final int kTense = 6;
	public static final int kVoice = 7;
	public static final int kMood = 8;
	public static final int kClass = 9;
	public static final int kSubclass = 10;
	public static final int kSyntaxStyle = 11;
	public static final int kKeyNumberSort = 8;
	public static final int kTagSort = 6;
	public static final int kPartSpeechSort = 7;
	public static final int kMTLXXLexSort = 4;
	public static final int kMTLXXInflectSort = 5;
	
	/**
	 * Hebrew agree items are numbered 1 to 8, with stem at 6 before aspect at 7.
	 * GetHebrewTagCharPos switches on these same item numbers.
	 */
	public static final int kHebGender = 1;
	public static final int kHebNumber = 2;
	public static final int kHebPerson = 3;
	public static final int kHebState = 4;
	public static final int kHebClass = 5;
	public static final int kHebAspect = 7;
	public static final int kHebStem = 6;
	public static final int kHebOther = 8;
	
	
	
	public static final int kTagCode = 2;
	public static final int kTagMoodPos = 6;
	/**
	 * Each count is an alias of the last item code in its block: 8 Hebrew items, 11 tag items and
	 * 2 key-number items. Adding an item after the last one requires the matching count to be
	 * updated as well.
	 */
	public static final int kNumHebTagAgree = kHebOther;
	public static final int kNumTagAgree = kSyntaxStyle;
	public static final int kNumKeyNumAgree = kKeyNumberAgree;
		
	public static final int kWordAgree = 1;
	public static final int kRootAgree = 15;
	public static final int kRootAgreeAll = 16;
	public static final int kRootAgreeNoPrefix = 17;
	
	public static final int kLexType = 301;
	public static final int kLiteralType = 302;
	public static final int kHitType = 402;
					
	public static final int kCharType = 401;	
			
	public static final int kPerson = 5;
			
	/**
	 * Same value as the literal -10000 that MergeHitsFromDoc and MergePhrasesFromDoc store in
	 * errorNum.
	 */
	public static final int kMemoryError = -10000;	
	
	public static final int kPlaceType = 404;
	
	
	public static void test_dalviVia() {	
	}
	
	
	/**
	 * Selects, by the tag record's fTagType, which per-word number array of scanInfo a group is
	 * matched against, the exact-form pointer table for it, and the vocabulary size used to decode
	 * stored numbers. Type -1 and any unlisted type use words; 17, 21 and 22 use tags; -2 uses lex
	 * entries; -10 and -100 get null arrays and size 0. CheckTagHit reads a null theWords as "not
	 * a word-list group" and sends type -100 groups to the syntax check.
	 */
	static void GetWordIndexInfo (TVersion theVersion, VarParameter<ScanDataRec> scanInfo, 
			@ValueTypeParameter VarParameter<TagRec> aTagRec, VarParameter<TLongIntArray> theWords, 
			VarParameter<TLongIntArray> exactPtrs, 
			@ValueTypeParameter VarParameter<Integer> maxWords, 
			@ValueTypeParameter VarParameter<Boolean> forceExact)
	{	  
		  // forceExact is copied before the type switch, so it is set for every type, including
		  // those with no word array.
		  forceExact.Value = aTagRec.Value.fWdGroup.fForceExact;
		  
		  if (aTagRec.Value.fTagType == -1) {
		    theWords.Value = scanInfo.Value.theWds;
		    // A missing exact list gives null pointers. CheckHitsInWdList then turns every
		    // exact-encoded number into 0, which can never hit through fHasAll.
		    if (theVersion.fExactWdList == null) 
		    	exactPtrs.Value = null;
		    else
		    	exactPtrs.Value = theVersion.fExactWdList.fExactPtrs;
		    maxWords.Value = theVersion.fWordList.getfNWords();
		    
		  }	else	  
			  if ((aTagRec.Value.fTagType == 22) || (aTagRec.Value.fTagType == 21) || (aTagRec.Value.fTagType == 17)) {		    	
				// Tag numbers have no exact-form table, so exactPtrs is null for all three tag
				// types.
				theWords.Value = scanInfo.Value.theTags;	
		        exactPtrs.Value = null;
		        maxWords.Value = theVersion.fTagList.getfNWords();
		        
			 
			}	else
				  if (aTagRec.Value.fTagType == -2) {
				    theWords.Value = scanInfo.Value.theLex;
				    if (theVersion.fExactLexList == null) 
				    	exactPtrs.Value = null;
				    else
				    	exactPtrs.Value = theVersion.fExactLexList.fExactPtrs;
				    maxWords.Value = theVersion.fLexList.getfNWords();
				    
				  }	else
					  if ((aTagRec.Value.fTagType == -10) || (aTagRec.Value.fTagType == -100))
					  {
					    // Null arrays and a size of 0 mark a group that is not matched against
					    // word numbers at all. CheckTagHit leaves isHit unchanged for type -10 and
					    // runs the syntax check for type -100.
					    theWords.Value = null;
					    exactPtrs.Value = null;
					    maxWords.Value = 0;
					  }	else {		    	
					    // Any type not listed above is matched like type -1, against the word
					    // numbers and the exact word table.
					    theWords.Value = scanInfo.Value.theWds;
					    if (theVersion.fExactWdList == null) 
					    	exactPtrs.Value = null;
					    else
					    	exactPtrs.Value = theVersion.fExactWdList.fExactPtrs;
					    maxWords.Value = theVersion.fWordList.getfNWords();
					    
					}	 	 
	}
	
	/**
	 * Decides whether the word at iWdIndex satisfies one tag record. The stored number is decoded,
	 * and an exact-form code is turned into its plain word number unless forceExact is set. The
	 * result is then tested against the group's fHasAll flag, its exact-word list and its word
	 * list, where a negative entry starts a low/high range. fIsNot inverts the final answer.
	 */
	static void CheckHitsInWdList (@ValueTypeParameter VarParameter<TagRec> aTagRec, 
			TLongIntArray theWords, TLongIntArray exactPtrs, int iWdIndex, 
			int maxWords, boolean forceExact, 
			@ValueTypeParameter VarParameter<Boolean> isHit)
	{
	   boolean isPunct = false;
	   boolean isVariant = false;
	   // The stored number is narrowed to 16 bits, the width GetActualWdNum takes. That call
	   // returns the word number and reports punctuation and variant flags through the two
	   // references, which are copied back on the next lines.
	   short shortWd = (short) theWords.LongIntAtIndex(iWdIndex);
	   	   
	   VarParameter punctRef = new VarParameter (isPunct);
	   VarParameter variantRef = new VarParameter (isVariant);
	   int testWd = p205Version.__Global.GetActualWdNum (maxWords, shortWd, punctRef, variantRef);
	   isPunct = (boolean) punctRef.Value;
	   isVariant = (boolean) variantRef.Value;	   

	   // exactTestWd stays 0 for an ordinary word, which keeps the exact-word scan below from
	   // running.
	   int exactTestWd = 0;
	   
	   // numbers between maxWords and 32500 encode an index into the exact word list
	   if ((testWd > maxWords) && (testWd < 32500)) {
	  
	     // The exact index counts down from 32500. For example, a decoded 32495 gives exact index
	     // 5.
	     exactTestWd = (32500 - testWd);
	     
		 // Without forceExact, the exact index is looked up in exactPtrs to get the plain word
		 // number, so ordinary word groups can match it. With forceExact, testWd keeps its encoded
		 // value.
		 if (!forceExact) {		   
			   if (exactPtrs == null) {
				   // With no pointer table the word number becomes 0, which fails the fHasAll test
				   // and equals no positive list entry.
				   testWd = 0;
			   } else {		 
				   testWd = exactPtrs.LongIntAtIndex(exactTestWd);
			   }
		  }
	   }
	   

	   // Reduction is done on first use only, before any of the group's word lists are read;
	   // fIsReduced is the guard.
	   if (!aTagRec.Value.fWdGroup.fIsReduced) {	    	  
		    aTagRec.Value.fWdGroup.ReduceWords();
		}		      

	   // fHasAll accepts any positive word number, so even a group that stands for every word
	   // rejects word number 0.
	   isHit.Value = aTagRec.Value.fWdGroup.fHasAll && (testWd > 0);

 
	   // For tag type 17, the kNoKeyNumber value is not taken as an fHasAll hit. It can still hit
	   // through an explicit entry in the lists below.
	   if (isHit.Value && (aTagRec.Value.fTagType == 17) 
			              && (testWd == kNoKeyNumber))
		               isHit.Value = false;
	  
	   int iWd;
	   
	   // The exact list is scanned only for exact-encoded words not already accepted. iWd is
	   // incremented before each read, so entries are read from index 1 up to the count.
	   if ((exactTestWd > 0) && ((aTagRec.Value.fWdGroup.getfNExactWords() > 0) 
			                      && (!isHit.Value))) 
	   {
	     iWd = 0;
	     while ((iWd < aTagRec.Value.fWdGroup.getfNExactWords()) && (!isHit.Value)) { 
	       iWd++;
	       isHit.Value = exactTestWd == aTagRec.Value.fWdGroup.fExactWords.LongIntAtIndex(iWd);
	     }
	  }
	  	  
	  // The plain list is scanned the same 1-based way. It also runs for exact-encoded words when
	  // the exact scan found nothing.
	  if ((aTagRec.Value.fWdGroup.getfNWords() > 0) && (!isHit.Value)) {	     
	    iWd = 0;	  
	    while ((iWd < aTagRec.Value.fWdGroup.getfNWords()) && (!isHit.Value)) {
	      iWd++;
	      int trialWord = aTagRec.Value.fWdGroup.fWords.LongIntAtIndex(iWd);
	      
	      // a negative entry starts a range: -low followed by high
	      if (trialWord < 0) {
	        isHit.Value = (testWd >= zenroVio.__Global.ABS(trialWord));
	        // The high bound is always consumed, even after a failed low test, so the next pass
	        // reads the entry after the pair. Example: entries -10, 20, 35 hit for 15 (the range
	        // 10 to 20) and for 35, but not for 25.
	        iWd++;
	        if (isHit.Value) {
	          isHit.Value = (testWd <= aTagRec.Value.fWdGroup.fWords.LongIntAtIndex(iWd));
	        }	        
	      } else {
	        isHit.Value = (testWd == trialWord);
	      }
	    }	   
	  }
	  
	  // Inversion comes after every list was tried, so a NOT group hits exactly when none of its
	  // conditions matched, including for word number 0.
	  if (aTagRec.Value.fIsNot) {
	    isHit.Value = !isHit.Value;	    
	  }	  
	}
	
	/**
	 * Appends a sub-sequence and the sequence that owns it to two parallel groups, creating each
	 * group on first use. The pairing is by position: MergeTempWdSequences reads item i of both
	 * groups together, so the two adds must always happen as a pair.
	 */
	static void SaveTempWdSequence (VarParameter<ScanDataRec> scanInfo, 
			TWdSequence tempWdSequence, TWdSequence refWdSequence)
	{	
	     if (scanInfo.Value.tempWdsequences == null)
		  scanInfo.Value.tempWdsequences = new TGroup ();
		
		scanInfo.Value.tempWdsequences.AddObject(tempWdSequence);
		if (scanInfo.Value.refTempWdSequences == null)
	      scanInfo.Value.refTempWdSequences = new TGroup ();
		scanInfo.Value.refTempWdSequences.AddObject(refWdSequence);
	}
	
	/**
	 * Returns the count of the innermost clause of the 1-based word iIndex, or 0 when the word
	 * lies in no clause. Example: numClause 3 with clause counts 4, 7, 2 returns 2.
	 */
	static short GetClauseCount (int iIndex, AcArrayList<SyntaxWdRec> syntaxStructInfo)
	{
	   if (syntaxStructInfo.get(iIndex-1).numClause <= 0) return 0;
		
	   return syntaxStructInfo.get(iIndex-1).
			   clauseCount[syntaxStructInfo.get(iIndex-1).numClause-1];	
	}
	
	/**
	 * True when the word's bracket at 1-based level iPhraseBracket has the given type and the
	 * given bracket count. Two words that both pass lie in the same bracket instance, not merely
	 * in brackets of one type. The type byte is compared as an unsigned value.
	 */
	static boolean IsIdentPhrase (SyntaxWdRec theSyntax, byte phraseType, 
			short iPhraseBracket, short itemNumber)
	{
		boolean isPhrase;
		
		isPhrase = phraseType == ((int) theSyntax.bracketType[iPhraseBracket-1] & 0xFF);
		if (isPhrase) {
			isPhrase = itemNumber == theSyntax.bracketCount[iPhraseBracket-1];
		}
		
		return isPhrase;
	}
	
	/**
	 * True when the word is at least fromClauseLevel clauses deep and its clause count at that
	 * level equals fromClauseNum, so it lies inside the particular clause being searched. A
	 * shallower word fails before the count array is read.
	 */
	static boolean IsIdentClause (SyntaxWdRec theSyntax, short fromClauseLevel, 
			short fromClauseNum)
	{
		boolean isClause;
		
		isClause = theSyntax.numClause >= fromClauseLevel;
		if (isClause) {
			isClause = fromClauseNum == theSyntax.clauseCount[fromClauseLevel-1];
		}
		
		return isClause;
	}


/**
 * Moves theIndex back to the earliest word of the same sentence that lies in the clause named by
 * fromClauseLevel and fromClauseNum. Nothing moves when the clause level is 1 or less.
 */
static void CheckInitialWdInClause (VarParameter<ScanDataRec> scanInfo, 
		@ValueTypeParameter VarParameter<Integer> theIndex)
{ 

	// Starting one past theIndex makes the first decrement test theIndex itself.
	int iTest = theIndex.Value + 1;
	boolean done = false;
  
	
  if (scanInfo.Value.fromClauseLevel > 1) {
	    
    // walk back to the earliest word of the same clause within the sentence
    while ((iTest > 1) && !done) {
      // The walk does not stop at the first word outside the clause. It runs on to the sentence
      // start, so the earliest matching word wins even across a gap.
      iTest--;
      // The sentence-starting word ends the walk without being tested, so it is never the chosen
      // start.
      done = scanInfo.Value.syntaxStructInfo.get(iTest-1).isNewSentence;
      
      if (!done)
    	  
        if (IsIdentClause (scanInfo.Value.syntaxStructInfo.get(iTest-1), 
        		(short) scanInfo.Value.fromClauseLevel, 
        		(short) scanInfo.Value.fromClauseNum)) 
        {
          theIndex.Value = iTest;
        }
    }
   
  }
    
}

/**
 * Fills scanLimits with the word ranges that share the phrase (phrase search: bracket type and
 * count at iPhraseBracket) or the clause (clause search: fromClauseLevel and fromClauseNum) of the
 * word at iWdIndex, up to the end of its sentence. Each range stores refIndex, the word before its
 * first word, and stopIndex, its last word. A phrase search with no bracket level yields only the
 * word iWdIndex.
 */
static void SkipToClauseEnd (VarParameter<ScanDataRec> scanInfo, 
		short iPhraseBracket, int iWdIndex, TScanLimits scanLimits, 
		boolean isPhraseSearch)
{
	boolean doAddItem;
    short firstStopIndex;
    short bracketType;
    short itemCount;
    short nullPos;  

    // Ranges from an earlier call are dropped first, because SearchWithinBrackets reuses one
    // TScanLimits across its passes.
    scanLimits.fItems.clear();
    
    // Only a phrase search at bracket level 0 or below skips the scan; it takes the single-word
    // range at the end instead.
    boolean doScan = !isPhraseSearch;
    if (!doScan) doScan = iPhraseBracket > 0;
    
    if (doScan) {
   
      if (iPhraseBracket <= 0) {
        // 32 is the blank, used as the type when no bracket level was given.
        bracketType = 32;
      } else {	        
        bracketType = (short) ((int) scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).
        		bracketType[iPhraseBracket-1] & 0xFF);
      }
   
      if (isPhraseSearch) { 	
    	  
        // The start word's bracket count identifies which instance of that bracket type the later
        // words must share.
        itemCount = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1).
        		bracketCount[iPhraseBracket - 1];		  
      } else
        itemCount = 0;
      

      int theIndex = iWdIndex;      
      int lastIndex = iWdIndex;
      boolean doFindBegin = false;      
      
      // A clause search first moves the start back to the clause's earliest word in the sentence,
      // so the ranges cover the whole clause rather than only its tail.
      if (!isPhraseSearch) {	   
        VarParameter scanRef = new VarParameter (scanInfo.Value);
        VarParameter indexRef = new VarParameter (theIndex);
    	  
        CheckInitialWdInClause (scanRef, indexRef);
        
        scanInfo.Value = (ScanDataRec) scanRef.Value;
        theIndex = (int) indexRef.Value;
      }
      
      // The start word is assumed to be a member and is not tested, so the open run begins right
      // after firstIndex.
      int firstIndex = theIndex - 1;
      
      boolean stop = false;    
      boolean nextItemFound = false;
      
      // collect the runs of words that belong to the same phrase or clause
      while ((theIndex < scanInfo.Value.numSyntaxWds) && !stop) {
        theIndex++;
        
        // A sentence-starting word is never a member, and the test after the branch stops the loop
        // on it.
        if (scanInfo.Value.syntaxStructInfo.get(theIndex -1).isNewSentence) {    
        	nextItemFound = false;
        } else 
        	if (isPhraseSearch ) {
        		nextItemFound = IsIdentPhrase (scanInfo.Value.syntaxStructInfo.get(theIndex-1), 
        				(byte) bracketType, (short) iPhraseBracket, (short) itemCount);
        	} else {
        		nextItemFound = IsIdentClause (scanInfo.Value.syntaxStructInfo.get(theIndex-1), 
        				(short) scanInfo.Value.fromClauseLevel, (short) scanInfo.Value.fromClauseNum);
        	}
        
 
       
        // doFindBegin toggles between looking for the end of a run (false) and for the start of
        // the next one (true). A non-member ends a run and records it; a member after a gap opens
        // a new run. Example: start 5, members 6 and 7, word 8 outside, word 9 starting a
        // sentence: one range with refIndex 4 and stopIndex 7.
        if (doFindBegin == nextItemFound) {	
          
          if (doFindBegin) {
            firstIndex = theIndex - 1;
          } else {
			  
        	  ScanLimitsRec theLimits = new ScanLimitsRec();
        	  theLimits.refIndex = firstIndex;
        	  theLimits.stopIndex = theIndex - 1;	 
			  
			  VarParameter limitsRef = new VarParameter (theLimits);
			  scanLimits.AddLimits (limitsRef);
			  theLimits = (ScanLimitsRec) limitsRef.Value;
			  
			  // lastIndex marks where the last closed run ended, so the tail check after the loop
			  // does not record that run a second time.
			  lastIndex = theIndex;
          }
         
          doFindBegin = !doFindBegin;
        }
        
        stop = scanInfo.Value.syntaxStructInfo.get(theIndex -1).
        		isNewSentence;
        
      }
  
      // A run still open when the loop ends is closed here. Its stopIndex is the last word
      // scanned, or the word before it when that word began a new sentence.
      if ((theIndex > lastIndex) && !doFindBegin) {
    	  ScanLimitsRec theLimits = new ScanLimitsRec();
    	  theLimits.refIndex = firstIndex;
    	  theLimits.stopIndex = theIndex;	  
    	  if (stop) theLimits.stopIndex--;	 
		  
		  VarParameter limitsRef = new VarParameter (theLimits);
		  scanLimits.AddLimits (limitsRef);
		  theLimits = (ScanLimitsRec) limitsRef.Value;
      }
       
      // extend the first range over a following null word
      if (scanLimits.getfNumItems() > 0) {
    	  
		  // Only the first range is extended. The cast to short limits word indices to 32767 at
		  // this point.
		  firstStopIndex = (short) scanLimits.fItems.get(0).stopIndex;
		
		  if (firstStopIndex < scanInfo.Value.numSyntaxWds) {
			  
				if (!scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).
						isNewSentence) {
					
					
					// POS returns the 1-based position of the first '0' in the next word's text,
					// or 0 when there is none.
					nullPos = (short) zenroVio.__Global.POS('0', scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).sText);

					
					doAddItem = nullPos > 0;
					// A word whose text also holds an 'L' is not merged into the range.
					if (doAddItem)
						doAddItem = zenroVio.__Global.POS('L', scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).sText) == 0;
				
					if (doAddItem) {
						// The '0' must be at the first position or have a blank (32) at nullPos-1.
						doAddItem = nullPos == 1;
						if (!doAddItem) 
							doAddItem = (int) scanInfo.Value.syntaxStructInfo.get(firstStopIndex+1-1).
							sText[nullPos-1] == 32;
					}
					if (doAddItem) {  
						// The first range grows by one word, so the following null word is scanned
						// together with it.
						scanLimits.fItems.get(0).stopIndex = scanLimits.fItems.get(0).stopIndex + 1;
					}								  
		        }
		  }
	  
      }
      
    } else {	    
    	// Single-word range: refIndex is the word before iWdIndex and stopIndex is the word
    	// itself.
    	ScanLimitsRec theLimits = new ScanLimitsRec();
    	theLimits.refIndex = iWdIndex - 1;
    	theLimits.stopIndex = iWdIndex;
    	
		  
		VarParameter limitsRef = new VarParameter (theLimits);
		scanLimits.AddLimits (limitsRef);
		theLimits = (ScanLimitsRec) limitsRef.Value;
    }
  
}


/**
 * Runs the sub-parse unit's word sequence over the phrase or clause around iWdIndex, and copies
 * its temporary hits into inWordSequence at term iPhraseTerm. In a phrase search with
 * priorPhraseOK, the ranges of the enclosing bracket level are computed once. The inner level is
 * then scanned pass after pass, each pass starting after the last range found, until the enclosing
 * range's end is reached; otherwise one pass is made.
 */
static void SearchWithinBrackets ( VarParameter<ScanDataRec> scanInfo, 
		short iPhraseBracket, int iWdIndex, int iPhraseTerm, 
		TParseUnit subParseUnit, TWdSequence inWordSequence, 
		boolean firstHitOnly, boolean priorPhraseOK, 
		@ValueTypeParameter VarParameter<Boolean> isHit)
{  
	short theStop = 0;
  
	// Phrase or clause mode comes from scanInfo, which the caller sets just before the call.
	boolean inPhrase = scanInfo.Value.isSyntaxPhrase;

	TScanLimits scanLimits = new TScanLimits();
	
	TScanLimits aboveScanLimits;
 
	boolean done;
	
	short lastStop = 0;
	
	if (!inPhrase) {
		
	  aboveScanLimits = null;
	} else {	    

	  // Enclosing ranges are needed only when the previous bracket level was itself searched.
	  // Without them the loop below makes a single pass.
	  if (priorPhraseOK) {

	      aboveScanLimits = new TScanLimits();
	      
	      VarParameter scanRef = new VarParameter (scanInfo.Value);
	      
	      SkipToClauseEnd (scanRef, (short) (iPhraseBracket - 1), iWdIndex, 
	    		  aboveScanLimits, inPhrase);
	      
	      scanInfo.Value = (ScanDataRec) scanRef.Value;
	      	      		      
		  if (aboveScanLimits.getfNumItems() > 0) {
			  // lastStop is where the enclosing bracket's last range ends, the end point of the
			  // multi-pass loop.
			  lastStop = (short) aboveScanLimits.fItems.get(aboveScanLimits.getfNumItems()-1).stopIndex;
		  }
		  
	  } else {
		  aboveScanLimits = null;
	  }
	  
	}
	
	do {
		
		VarParameter scanRef = new VarParameter (scanInfo.Value);
	     
		SkipToClauseEnd (scanRef, (short) iPhraseBracket, iWdIndex, 
				scanLimits, inPhrase);
		  
	     scanInfo.Value = (ScanDataRec) scanRef.Value;
	      
	    if (scanLimits.getfNumItems() > 0) {
	    	
	      // theScanHit must be a TScanHit here; the result is dereferenced below without a null
	      // check.
	      TScanHit hit = scanInfo.Value.theScanHit instanceof TScanHit ? 
	    		  ((TScanHit) scanInfo.Value.theScanHit) : null;
	      
	      TWdSequence fWdSequence;
	      
	      fWdSequence = subParseUnit.fWdSequence;
	     	      
	      VarParameter hitScanRef = new VarParameter (scanInfo.Value);  
	    		     
	      // DoUnitScan scans the collected ranges and may change scanInfo, so the record is copied
	      // back afterwards.
	      hit.DoUnitScan (fWdSequence, hitScanRef, scanLimits, firstHitOnly);
	      
	      scanInfo.Value = (ScanDataRec) hitScanRef.Value;   	 
	      
	      
	    }	    
	    
	    // The hit is read from the sub sequence's temporary hit count after the scan, not from a
	    // return value.
	    isHit.Value = subParseUnit.fWdSequence.getfNumTempHits() > 0; 	     
      
	    short hitClauseCount;	    
	    if (isHit.Value) {
	    
	      int hitBracketLevel = 0;
	      
	      // A phrase hit keeps the clause count the sub sequence saved, plus the bracket level
	      // searched. A clause hit uses the count of the clause one level above the start word's
	      // innermost clause, or 0 when the word has only one clause.
	      if (inPhrase) {
	        hitClauseCount = (short) subParseUnit.fWdSequence.fSaveLastHitClauseCount;
	        hitBracketLevel = iPhraseBracket;
	      } else if (scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numClause > 1) {
	        hitClauseCount = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).
	        		clauseCount[scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numClause-1-1];
	      } else {
	        hitClauseCount = 0;
	      }	 
	      
	      // The sub sequence's temporary hits are copied into the parent sequence at the term
	      // being matched, tagged with the clause count and bracket level chosen above.
	      inWordSequence.CopyTempHits (subParseUnit.fWdSequence, 
	    		  iPhraseTerm, hitClauseCount, (short) hitBracketLevel);	      
	    
	    }
	    	    
	    // continue with the next bracket range until the enclosing range is covered
	    done = aboveScanLimits == null;
	    if (!done) {

	      if (scanLimits.getfNumItems() > 0) {
	        // theStop is the end of the last inner range found in this pass.
	        theStop = (short) scanLimits.fItems.get(scanLimits.getfNumItems() - 1).stopIndex;
	      } else
	        done = true;
	      
		  if (!done)
	        done = theStop >= lastStop;
	      
		  if (!done)
	        iWdIndex = theStop+1;
	 
		  scanLimits.fItems.clear();
	    }	 
		  
	  } while (!done);
	 
	  
	  // Both TScanLimits objects were created here and are freed here.
	  scanLimits.Free ();
	  if (aboveScanLimits != null) aboveScanLimits.Free();
	
}

/**
 * Tests the byte at iChar against a null type: '0' matches when typeChar is 48, '-' when it is 66,
 * and a digit 1 to 9 when it is 65, provided the digit is at position 1 or follows a '0' or a
 * blank. Any other byte leaves isHit as passed in, so callers hand in the current value. 48, 65
 * and 66 are the typeChar values FillSyntaxModifierRec sets for codes -5120, -5130 and -5140.
 */
static void CheckNullCharsOK (byte typeChar, short iChar, 
		VarParameter<byte[]> sText, 
		@ValueTypeParameter VarParameter<Boolean> isHit)
{
  
  switch ((char)(sText.Value[iChar] & 0xFF)) {
    case '0' : 
      isHit.Value = typeChar == 48;
      break;
    case '-' :
      isHit.Value = typeChar == 66;
      break;
    case '1' :case '2' :case '3' :case '4' :case '5' :case '6' :case '7' :case '8' :case '9' :
      isHit.Value = typeChar == 65;
      // Position 1 has no byte before it, so a digit there is accepted without the neighbour
      // check.
      if (isHit.Value && ((iChar > 1))) {
    	  char c = (char)(sText.Value[iChar - 1] & 0xFF);
        isHit.Value = (c == '0') || (c == 32);
      } 
      break;
    default: 
      break;
  }

}

static short GetTestBracketNum (int iWdIndex, 
		VarParameter<ScanDataRec> scanInfo)
{	  
	short theClauseCount = GetClauseCount (iWdIndex, scanInfo.Value.syntaxStructInfo);
	int  i = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numBracket-1;
	boolean isNew = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).isNewSentence;
	
  return (((iWdIndex > 1) && !isNew) 
		  && (GetClauseCount (iWdIndex-1, scanInfo.Value.syntaxStructInfo) == theClauseCount) 
    && (scanInfo.Value.syntaxStructInfo.get(iWdIndex -1 -1).numBracket < i))?
       scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numBracket: (short) i;
}

	/**
	 * Copies the nine from-scope fields between scanInfo and a SaveScanState: doRestore false
	 * saves them into the snapshot, true writes them back. Every nested search in this file saves
	 * first, narrows these fields, searches and then restores, so the outer scan continues with
	 * its own limits.
	 */
	static void SaveRestoreScanState(VarParameter<ScanDataRec> scanInfo, VarParameter<SaveScanState> scanState, boolean doRestore) {
		if (doRestore) {
			// Masking with 0xFF and casting back to byte leaves each stored byte unchanged, so the
			// round trip loses nothing.
			scanInfo.Value.fromClauseType = (byte) ((short) scanState.Value.sFromClauseType & 0xFF);
			scanInfo.Value.fromClauseSyntaxType = (byte) ((short) scanState.Value.sFromClauseSyntaxType & 0xFF);
			scanInfo.Value.fromClauseSpeechType = (byte) ((short) scanState.Value.sFromClauseSpeechType & 0xFF);
			scanInfo.Value.fromPhraseBracketType = (byte) ((short) scanState.Value.sFromPhraseBracketType & 0xFF);
			scanInfo.Value.fromPhraseBracketLevel = (short) scanState.Value.sFromPhraseBracketLevel;
			scanInfo.Value.fromClauseLevel = (short) scanState.Value.sFromClauseLevel;
			scanInfo.Value.fromClauseNum = (short) scanState.Value.sFromClauseNum;
			scanInfo.Value.isSubLevel = scanState.Value.sIsSubLevel;
			scanInfo.Value.isSyntaxPhrase = scanState.Value.sIsSyntaxPhrase;
		}
		else {
			scanState.Value.sFromClauseType = (byte) ((short) scanInfo.Value.fromClauseType & 0xFF);
			scanState.Value.sFromClauseSyntaxType = (byte) ((short) scanInfo.Value.fromClauseSyntaxType & 0xFF);
			scanState.Value.sFromClauseSpeechType = (byte) ((short) scanInfo.Value.fromClauseSpeechType & 0xFF);
			scanState.Value.sFromPhraseBracketType = (byte) ((short) scanInfo.Value.fromPhraseBracketType & 0xFF);
			scanState.Value.sFromPhraseBracketLevel = (short) scanInfo.Value.fromPhraseBracketLevel;
			scanState.Value.sFromClauseLevel = (short) scanInfo.Value.fromClauseLevel;
			scanState.Value.sFromClauseNum = (short) scanInfo.Value.fromClauseNum;
			scanState.Value.sIsSubLevel = scanInfo.Value.isSubLevel;
			scanState.Value.sIsSyntaxPhrase = scanInfo.Value.isSyntaxPhrase;
		}
	}

	/**
	 * Accepts a null found at iChar only when a blank precedes it (for iChar above 1) and the next
	 * two bytes are not both '9', then counts it. isHit becomes true only once nullCount reaches
	 * numNulls. Example: with numNulls 2, the first valid null becomes a miss with count 1, so the
	 * caller keeps scanning, and the second becomes a hit. nullCount lives in the caller across
	 * calls.
	 */
	static void CheckValidNullHit(short iChar, short numNulls, @ValueTypeParameter VarParameter<Short> nullCount, VarParameter<byte[]> sNull, @ValueTypeParameter VarParameter<Boolean> isHit) {
		// At iChar 1 the blank test is skipped and isHit keeps the caller's value.
		if (iChar > 1) {
			isHit.Value = ((short) sNull.Value[iChar - 1] & 0xFF) == ' ';
		}
		// The '99' look-ahead runs only when iChar is below the last index of the buffer.
		if (isHit.Value && iChar < (sNull.Value != null ? sNull.Value.length : 0) - 1) {
			isHit.Value = ((short) sNull.Value[iChar + 1] & 0xFF) != '9' || ((short) sNull.Value[iChar + 2] & 0xFF) != '9';
		}
		if (isHit.Value) {
			nullCount.Value++;
			isHit.Value = nullCount.Value >= numNulls;
		}
	}

	/**
	 * Full null-type check. It scans the word's text, then its end text, for a null matching
	 * typeChar, and for typeChar '0' it requires the number of valid nulls given by compoundChar.
	 * On a hit, wasNullInfo records the null type, the count character for '0' nulls, the first
	 * hit position and whether the hit came from the end text. On a miss it is reset to blanks.
	 */
	static void CheckHitsInNull(VarParameter<SyntaxWdRec> theSyntax, TWdSequence inWordSequence, VarParameter<NullCharRec> wasNullInfo, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> isHit) {

		byte[] sNull = new byte[256];
		boolean[] foundOnCount_0Base = new boolean[2];
		short nullCount = 0;
		short numNulls;
		int iStart;
		int tmpi;
		int bracketOffset;

		isHit.Value = false;
		foundOnCount_0Base[0] = false;
		foundOnCount_0Base[1] = false;
		// compoundChar '1' asks for 2 nulls, '2' for 3, and anything else for 1.
		switch ((char) ((short) theModifiers.Value.compoundChar & 0xFF)) {
			case '1':
				numNulls = 2;
				break;
			case '2':
				numNulls = 3;
				break;
			default:
				numNulls = 1;
				break;
		}

		bracketOffset = 0;
		iStart = 0;
		tmpi = 0;
		// Two passes share the 256-byte buffer: tmpi 1 reads sText and tmpi 2 reads sEndText.
		do {
			tmpi++;
			if (tmpi == 1) {
				zenroVio.__Global.ArrayCopy(theSyntax.Value.sText, sNull);
			}
			else {
				zenroVio.__Global.ArrayCopy(theSyntax.Value.sEndText, sNull);
			}

			if (tmpi == 1) {
				int tmpj = 0;
				short tmpk = (short) (sNull != null ? sNull.length - 1 : 0);
				if (tmpj < tmpk) {
					do {
						tmpj++;
						switch ((char) ((short) sNull[tmpj] & 0xFF)) {
							case '[':
								bracketOffset++;
								break;
							case ']':
								bracketOffset--;
								break;
						}
					} while (tmpj != tmpk);
				}
			}
			int tmpj = 0;
			// The buffer length stays 256, so each pass tests positions 1 to 255.
			short tmpk = (short) (sNull != null ? sNull.length - 1 : 0);
			// The scan stops at the first hit, so tmpj holds the hit position after the loop.
			// After a hit in the first pass, the second pass does not scan at all.
			while (tmpj < tmpk && !isHit.Value) {
				tmpj++;
				VarParameter<byte[]> tempRef_Value = new VarParameter<>(sNull);
				VarParameter<Boolean> tempRef_Value2 = new VarParameter<>(isHit.Value);
				__Global.CheckNullCharsOK((byte) ((short) theModifiers.Value.typeChar & 0xFF), (short) tmpj, tempRef_Value, tempRef_Value2);
				sNull = tempRef_Value.Value;
				isHit.Value = tempRef_Value2.Value;
				// Only '0' nulls are counted. The count carries over from the text to the end
				// text, so nulls split across both can reach numNulls together.
				if (isHit.Value && (short) theModifiers.Value.typeChar == '0') {

					VarParameter<Short> tempRef_nullCount = new VarParameter<>(nullCount);
					VarParameter<byte[]> tempRef_sNull = new VarParameter<>(sNull);
					VarParameter<Boolean> tempRef_isHit_2 = new VarParameter<>(isHit.Value);
					__Global.CheckValidNullHit((short) tmpj, (short) numNulls, tempRef_nullCount, tempRef_sNull, tempRef_isHit_2);
					nullCount = tempRef_nullCount.Value;
					sNull = tempRef_sNull.Value;
					isHit.Value = tempRef_isHit_2.Value;
				}
			}
			if (isHit.Value) {
				if (tmpi == 1) {
					foundOnCount_0Base[0] = true;
				}
				else {
					// onEndText is set only when the end-text pass produced the hit and the text
					// pass did not.
					if (!(foundOnCount_0Base[0])) {
						foundOnCount_0Base[1] = true;
					}
				}
				// iStart keeps the first hit position; the second pass cannot overwrite it.
				if (iStart == 0) {
					iStart = tmpj;
				}
			}
		} while (tmpi < 2);
		// Defaults are written first, so a miss leaves a blank (32) type and count, position 0,
		// and not on end text.
		wasNullInfo.Value.wasNullChar = (byte) 32;
		wasNullInfo.Value.wasNullNum = (byte) 32;
		wasNullInfo.Value.nullCharPos = (short) 0;
		wasNullInfo.Value.onEndText = false;
		if (isHit.Value) {
			wasNullInfo.Value.wasNullChar = (byte) ((short) theModifiers.Value.typeChar & 0xFF);
			if ((short) theModifiers.Value.typeChar == '0') {
				wasNullInfo.Value.wasNullNum = (byte) ((short) theModifiers.Value.compoundChar & 0xFF);
			}
			wasNullInfo.Value.nullCharPos = (short) iStart;
			wasNullInfo.Value.onEndText = foundOnCount_0Base[1];
		}
	}

	/**
	 * Simple null check without counting. It finds the first byte matching typeChar through
	 * CheckNullCharsOK in the text, and only if there is none there, in the end text. wasNullInfo
	 * gets the type and position on a hit, or blank and 0 otherwise, and wasNullNum is always '1'
	 * (49).
	 */
	static void CheckHitsInSimpleNulls(VarParameter<SyntaxWdRec> theSyntax, VarParameter<NullCharRec> wasNullInfo, byte typeChar, @ValueTypeParameter VarParameter<Boolean> isHit) {

		isHit.Value = false;
		wasNullInfo.Value.onEndText = false;
		int tmpj = 0;
		// Unlike the full check, this scans the arrays' own lengths, starting at position 1.
		while (tmpj < theSyntax.Value.sText.length - 1 && !isHit.Value) {
			tmpj++;
			var tempRef_sText = new VarParameter<>(theSyntax.Value.sText);
			var tempRef_isHit = new VarParameter<>(isHit.Value);
			CheckNullCharsOK((byte) typeChar, (short) tmpj, tempRef_sText, tempRef_isHit);
			theSyntax.Value.sText = tempRef_sText.Value;
			isHit.Value = tempRef_isHit.Value;
		}
		if (!isHit.Value) {
			tmpj = 0;
			while (tmpj < theSyntax.Value.sEndText.length - 1 && !isHit.Value) {
				tmpj++;
				var tempRef_sEndText = new VarParameter<>(theSyntax.Value.sEndText);
				var tempRef_isHit2 = new VarParameter<>(isHit.Value);
				CheckNullCharsOK((byte) typeChar, (short) tmpj, tempRef_sEndText, tempRef_isHit2);
				theSyntax.Value.sEndText = tempRef_sEndText.Value;
				isHit.Value = tempRef_isHit2.Value;
			}
			// onEndText records whether the hit, if any, came from the end text.
			wasNullInfo.Value.onEndText = isHit.Value;
		}
		if (isHit.Value) {
			wasNullInfo.Value.wasNullChar = (byte) typeChar;
			wasNullInfo.Value.nullCharPos = (short) tmpj;
		}
		else {
			wasNullInfo.Value.wasNullChar = (byte) 32;
			wasNullInfo.Value.nullCharPos = (short) 0;
		}
		wasNullInfo.Value.wasNullNum = (byte) 49;
	}

	/**
	 * With a null already found for this word, searches backwards through the text it was found in
	 * for the wasNullNum-th valid null of that type, then checks what the null belongs to against
	 * theModifiers.theChar. A '0' null in the main text that is not preceded by a capital letter
	 * is checked against the bracket type still open at it. Otherwise, the byte before the null,
	 * after stepping past a '0', blanks and digits, must equal theChar.
	 */
	static void CheckHitCharInNull(VarParameter<SyntaxWdRec> theSyntax, VarParameter<ScanDataRec> scanInfo, VarParameter<NullCharRec> wasNullInfo, VarParameter<SyntaxModifierRec> theModifiers, short iWdIndex, @ValueTypeParameter VarParameter<Boolean> isHit)
	{

		byte[] sNull = new byte[256];
		int tmpi;
		int tmpd;

		if (wasNullInfo.Value.onEndText) {
			zenroVio.__Global.ArrayCopy(theSyntax.Value.sEndText, sNull);
		}
		else {
			zenroVio.__Global.ArrayCopy(theSyntax.Value.sText, sNull);
		}
		// The backward search starts at the end of the 256-byte buffer.
		short iStart = (short) sNull.length;

		// The count to reach is 1 for a blank wasNullNum and the digit's value otherwise, so '2'
		// gives 2.
		if (((short) wasNullInfo.Value.wasNullNum & 0xFF) == ' ')
		{
			tmpd = 1;
		}
		else
		{
			tmpd = ((short) wasNullInfo.Value.wasNullNum & 0xFF) - '0';
		}

		short nullCount = 0;
		tmpi = iStart;
		do
		{
			// search backwards for the next null character
			while (tmpi > 1 && !isHit.Value)
			{
				tmpi--;
				VarParameter<byte[]> tempRef_sNull = new VarParameter<>(sNull);
				VarParameter<Boolean> tempRef_isHit = new VarParameter<>(isHit.Value);
				CheckNullCharsOK((byte) ((short) wasNullInfo.Value.wasNullChar & 0xFF), (short) tmpi, tempRef_sNull, tempRef_isHit);
				sNull = tempRef_sNull.Value;
				isHit.Value = tempRef_isHit.Value;
				if (isHit.Value)
				{
					VarParameter<Short> tempRef_nullCount = new VarParameter<>(nullCount);
					VarParameter<byte[]> tempRef_sNull2 = new VarParameter<>(sNull);
					VarParameter<Boolean> tempRef_isHit_2 = new VarParameter<>(isHit.Value);
					CheckValidNullHit((short) tmpi, (short) tmpd, tempRef_nullCount, tempRef_sNull2, tempRef_isHit_2);
					nullCount = tempRef_nullCount.Value;
					sNull = tempRef_sNull2.Value;
					isHit.Value = tempRef_isHit_2.Value;
				}
			}

			if (isHit.Value)
			{
				boolean checkNullOnRecord = false;
				// Only '0' nulls from the main text can take the bracket route.
				if (((short) wasNullInfo.Value.wasNullChar & 0xFF) == '0' && !wasNullInfo.Value.onEndText)
				{
					checkNullOnRecord = true;
				}
				if (checkNullOnRecord) {

					// Walks back over blanks from the byte before the null to the previous
					// non-blank byte, stopping at position 1.
					int tmpj = tmpi - 1;
					boolean tmp3;
					do {
						if (tmpj <= 1) {
							tmp3 = true;
						} else {
							tmp3 = false;
						}
						if (!tmp3) {
							tmpj = tmpj - 1;
							tmp3 = ((short) sNull[tmpj] & 0xFF) != ' ';
						}
					} while (!tmp3);

					if (tmpj > 0) {
						// A capital letter A to Z there sends the check to the byte comparison in
						// the else branch instead.
						checkNullOnRecord = !((((short) sNull[tmpj] & 0xFF) <= 'Z') && ((short) sNull[tmpj] & 0xFF) >= 'A');
					}
				}
				if (checkNullOnRecord) {
					// count the brackets still open after the hit
					int bracketOffset = 0;
					short tmpk = (short) (sNull != null ? sNull.length - 1 : 0);
					for (int tmpj = tmpi + 1; tmpj <= tmpk; tmpj++) {
						switch ((char) ((short) sNull[tmpj] & 0xFF)) {
							case '[':
								bracketOffset++;
								break;
							case ']':
								bracketOffset--;
								break;
						}
					}
					short saveNumBracket = theSyntax.Value.numBracket;
					// If more brackets are open after the null than the word has levels, no
					// bracket level can be matched.
					if (bracketOffset > (saveNumBracket - 1))
					{
						isHit.Value = false;
					}
					else
					{
						// The bracket open at the null is numBracket minus the offset. Example:
						// numBracket 3 with offset 1 checks bracketType index 1, the second level.
						isHit.Value = ((short) theModifiers.Value.theChar & 0xFF) == ((short) theSyntax.Value.bracketType[(saveNumBracket - bracketOffset - 1)] & 0xFF);
					}
				} else {
					// For digit nulls (typeChar 'A'), a '0' right before the digit is stepped over
					// as well.
					if (((short) wasNullInfo.Value.wasNullChar & 0xFF) == 'A' && tmpi > 1 && ((short) sNull[tmpi - 1] & 0xFF) == '0') {
						tmpi = tmpi - 1;
					}
					tmpi = tmpi - 1;
					while (tmpi > 1 && ((short) sNull[tmpi] & 0xFF) == ' ') {
						tmpi = tmpi - 1;
					}
					// step back over digits
					boolean tmp2;
					do {
						if (tmpi <= 1) {
							tmp2 = true;
						} else {
							tmp2 = false;
						}
						if (!tmp2) {
							// Subtracting 0x80 maps the digits '0' to '9' (48 to 57) onto -80 to
							// -71, so this loop steps back over digits.
							int tmpd2 = ((short) sNull[tmpi] & 0xFF) - 0x80;
							if (tmpd2 < -80 || tmpd2 > -71) {
								tmp2 = true;
							} else {
								tmp2 = false;
							}
						}
						if (!tmp2) {
							tmpi = tmpi - 1;
						}
					} while (!tmp2);
					// The byte left after the blanks and digits must equal theChar.
					if (tmpi > 0) {
						isHit.Value = (((short) sNull[tmpi] & 0xFF) == ((short) theModifiers.Value.theChar & 0xFF));
					} else {
						isHit.Value = false;
					}
				}
			}
		} while (!isHit.Value && tmpi > 1);

		if (isHit.Value) {
			// nullCharPos takes tmpi. After the byte comparison branch, that is the position of
			// the compared byte, not of the null.
			wasNullInfo.Value.nullCharPos = (short) tmpi;
		}
	}

	/**
	 * Maps clauseSyntaxChar '1' to '5' onto the letter the clause at 1-based level iClause must
	 * carry in clauseSyntax: '1' C, '2' A, '3' S, '4' X, '5' D. Any other value rejects the
	 * clause. CheckClauseHit calls it only when the modifier's character is above '0'.
	 */
	static void CheckClauseSyntax(byte clauseSyntaxChar, short iClause, VarParameter<SyntaxWdRec> theSyntax, @ValueTypeParameter VarParameter<Boolean> doSubSearch)
	{

		switch ((char) ((short) clauseSyntaxChar & 0xFF))
		{
			case '1':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'C';
				break;
			case '2':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'A';
				break;
			case '3':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'S';
				break;
			case '4':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'X';
				break;
			case '5':
				doSubSearch.Value = (short) theSyntax.Value.clauseSyntax[iClause - 1] == 'D';
				break;
			default:
				doSubSearch.Value = false;
				break;
		}
	}

	/**
	 * Decides whether the word starts a new clause compared with the word before it.
	 * initClauseIndex returns how many outer clause levels the two words share; the levels after
	 * that are new. The first word counts as new with index 0.
	 */
	static void CheckNewClause(VarParameter<ScanDataRec> scanInfo, int iWdIndex, VarParameter<SyntaxWdRec> theSyntax, @ValueTypeParameter VarParameter<Boolean> isNewClause, @ValueTypeParameter VarParameter<Short> initClauseIndex)
	{

		initClauseIndex.Value = (short) 0;

		if (iWdIndex > 1)
		{
			short tmp1 = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numClause;
			short tmp2 = theSyntax.Value.numClause;

			// A deeper word keeps all of the previous word's levels, so only the added levels are
			// new.
			if (tmp1 < tmp2)
			{
				isNewClause.Value = true;
				initClauseIndex.Value = tmp1;
			}
			else if (tmp1 > tmp2)
			{
				isNewClause.Value = true;
				// A shallower word counts its innermost remaining level as new. With no clause
				// left, the index stays 0.
				if (tmp2 > 0)
				{
					initClauseIndex.Value = (short) (tmp2 - 1);
				}
			}
			else
			{
				isNewClause.Value = false;
				short tmpd = tmp1;
				// At equal depth, the first level whose counts differ is the first new one.
				// Example: previous counts 1, 4 and current counts 1, 5 stop at level 2 and return
				// index 1.
				while (initClauseIndex.Value < tmpd && !isNewClause.Value)
				{
					initClauseIndex.Value = (short) (initClauseIndex.Value + 1);
					isNewClause.Value = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).clauseCount[initClauseIndex.Value - 1] != theSyntax.Value.clauseCount[initClauseIndex.Value - 1];
				}
				if (isNewClause.Value)
				{
					initClauseIndex.Value = (short) (initClauseIndex.Value - 1);
				}
			}
		}
		else
		{
			isNewClause.Value = true;
		}
	}

	/**
	 * Finds the first clause level of the word whose count equals scanInfo.fromClauseNum, and
	 * returns the bracket depth just outside that clause (its clauseLevel minus 1), or 0 when none
	 * matches. Only counts are compared, not levels. Example: counts 2, 5 with fromClauseNum 5 and
	 * clauseLevel 3 at the second level give 2.
	 */
	static void GetInitBracketNum(VarParameter<ScanDataRec> scanInfo, int iWdIndex, VarParameter<SyntaxWdRec> theSyntax, @ValueTypeParameter VarParameter<Short> initBracketNum)
	{
		boolean foundWho;
		short tmpf = scanInfo.Value.fromClauseNum;
		short tmpd = 0;
		boolean foundHere = false;
		while (tmpd < theSyntax.Value.numClause && !foundHere)
		{
			tmpd = (short) (tmpd + 1);
			foundWho = theSyntax.Value.clauseCount[tmpd - 1] == tmpf;
			foundHere = foundWho;
		}
		if (foundHere)
		{
			initBracketNum.Value = (short) (theSyntax.Value.clauseLevel[tmpd - 1] - 1);
		}
		else
		{
			initBracketNum.Value = (short) 0;
		}
	}

	static void CheckClauseHit(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm, VarParameter<NullCharRec> wasNullInfo, VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> isHit) {
		// given a clause search restriction; see if conditions are met in the clauses
		//   clause type is N/T/L
		boolean isNewClause;
		SaveScanState scanState = new SaveScanState();
		short initClauseIndex;
		int iClause;
		int clauseIdx;
		int typeCode;
		boolean bExp;
		int speechCode;
		byte syntaxChar;
		boolean doSubSearch;
		boolean isSpeechChar;
		short zeroLevel;
		short hitClauseCount;
		boolean hitFound;

		bExp = false;
		initClauseIndex = (short) (0);
		// A sentence-starting word is a new clause without further checks.
		isNewClause = theSyntax.Value.isNewSentence;
		if (!isNewClause) {
			iClause = iWdIndex;
			// The loop stops at once when the word's innermost bracket is not 'U' (or it has no
			// bracket) and its refHandle entry is below 32500. Otherwise it runs down to word 1.
			// The new-sentence flag of the word where it stops is then taken.
			do {
				bExp = iClause <= 1;
				if (!bExp) {
					bExp = theSyntax.Value.isNewSentence;
					if (!bExp) {
						if (theSyntax.Value.numBracket > 0) {
							bExp = (theSyntax.Value.bracketType[theSyntax.Value.numBracket - 1] & 0xFF) != 'U';
						}
						if (bExp) {
							bExp = scanInfo.Value.refHandle.LongIntAtIndex(iWdIndex - 1) < 32500;
						}
					}
				}
				if (bExp) {
					break;
				}
				iClause = iClause - 1;
			} while (true);
			isNewClause = scanInfo.Value.syntaxStructInfo.get(iClause - 1).isNewSentence;
		}
		if (!isNewClause) {
			VarParameter scanRef = new VarParameter((scanInfo.Value));
			VarParameter syntaxRef = new VarParameter((theSyntax.Value));
			VarParameter newClauseRef = new VarParameter(isNewClause);
			VarParameter clauseIndexRef = new VarParameter(initClauseIndex);
			// CheckNewClause gives the outer levels shared with the previous word; only the levels
			// after initClauseIndex are tested below.
			CheckNewClause(scanRef, iWdIndex, syntaxRef, newClauseRef, clauseIndexRef);
			scanInfo.Value = (ScanDataRec) scanRef.Value;
			theSyntax.Value = (SyntaxWdRec) syntaxRef.Value;
			isNewClause = (Boolean) newClauseRef.Value;
			initClauseIndex = (Short) clauseIndexRef.Value;
		}
		if (isNewClause) {
			// Reset so that CheckHitValidity sees no phrase bracket left over from an earlier hit.
			scanInfo.Value.savePhraseBracketNum = (short) (0);
			doSubSearch = false;
			iClause = initClauseIndex;
			hitFound = false;
			clauseIdx = iClause;
			// Each new level is tested on its own, and a hit on any of them is enough.
			while (clauseIdx < (theSyntax.Value.numClause)) {
				clauseIdx = clauseIdx + 1;
				typeCode = theSyntax.Value.clauseType[clauseIdx - 1] & 0xFF;
				speechCode = theSyntax.Value.clauseSpeech[clauseIdx - 1] & 0xFF;
				isSpeechChar = speechCode >= 'A' && speechCode <= 'Z';
				switch ((char) (typeCode)) {
				// 'L' clauses accept typeChar '0' and '2' always, and '1' only for a speech-marked
				// clause (A to Z in clauseSpeech). The default branch repeats these tests on the
				// unmasked byte.
				case 'L':
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						doSubSearch = true;
						break;
					case '1':
						doSubSearch = isSpeechChar;
						break;
					case '2':
						doSubSearch = true;
						break;
					default:
						if (theModifiers.Value.typeChar == '0') {
							doSubSearch = true;
						} else if (theModifiers.Value.typeChar == '2') {
							doSubSearch = true;
						} else if (theModifiers.Value.typeChar == '1') {
							doSubSearch = isSpeechChar;
						} else {
							doSubSearch = false;
						}
						break;
					}
					// A clause syntax character above '0' narrows the choice further through
					// CheckClauseSyntax.
					if (doSubSearch && (theModifiers.Value.clauseSyntaxChar & 0xFF) > '0') {
						syntaxChar = (byte) (theModifiers.Value.clauseSyntaxChar & 0xFF);
						VarParameter syntaxRef2 = new VarParameter((theSyntax.Value));
						VarParameter doSubRef = new VarParameter(doSubSearch);
						CheckClauseSyntax(syntaxChar, (short) clauseIdx, syntaxRef2, doSubRef);
						theSyntax.Value = (SyntaxWdRec) syntaxRef2.Value;
						doSubSearch = (Boolean) doSubRef.Value;
					}
					break;
				// 'N' clauses accept typeChar '0' or '1'.
				case 'N':
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						doSubSearch = true;
						break;
					case '1':
						doSubSearch = true;
						break;
					default:
						if (theModifiers.Value.typeChar == '0' || theModifiers.Value.typeChar == '1') {
							doSubSearch = true;
						} else {
							doSubSearch = false;
						}
						break;
					}
					if (doSubSearch && (theModifiers.Value.clauseSyntaxChar & 0xFF) > '0') {
						syntaxChar = (byte) (theModifiers.Value.clauseSyntaxChar & 0xFF);
						VarParameter syntaxRef3 = new VarParameter((theSyntax.Value));
						VarParameter doSubRef2 = new VarParameter(doSubSearch);
						CheckClauseSyntax(syntaxChar, (short) clauseIdx, syntaxRef3, doSubRef2);
						theSyntax.Value = (SyntaxWdRec) syntaxRef3.Value;
						doSubSearch = (Boolean) doSubRef2.Value;
					}
					break;
				// 'T' clauses accept typeChar '0' or '3', with no clause syntax test.
				case 'T':
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						doSubSearch = true;
						break;
					case '3':
						doSubSearch = true;
						break;
					default:
						if (theModifiers.Value.typeChar == '0') {
							doSubSearch = true;
						} else if (theModifiers.Value.typeChar == '3') {
							doSubSearch = true;
						} else {
							doSubSearch = false;
						}
						break;
					}
					break;
				}
				if (doSubSearch) {
					// speechChar '2' requires a speech-marked clause; any other value above '0'
					// requires an unmarked one. A '0' or blank leaves the choice as it is.
					if ((theModifiers.Value.speechChar & 0xFF) > '0') {
						doSubSearch = isSpeechChar == ((theModifiers.Value.speechChar & 0xFF) == '2');
					}
				}
				if (doSubSearch) {
					// search within this clause - need to save state & restore when it's done
					if (theSubParseUnit != null) {
						VarParameter scanRef2 = new VarParameter((scanInfo.Value));
						VarParameter stateRef = new VarParameter(scanState);
						SaveRestoreScanState(scanRef2, stateRef, false);
						scanInfo.Value = (ScanDataRec) scanRef2.Value;
						scanState = (SaveScanState) stateRef.Value;
						// The scan is narrowed to this clause: the modifier's characters become
						// the from-types, no phrase bracket is set, and the level and count are
						// those of the clause at clauseIdx.
						scanInfo.Value.fromClauseType = (byte) (theModifiers.Value.typeChar & 0xFF);
						scanInfo.Value.fromClauseSyntaxType = (byte) (theModifiers.Value.clauseSyntaxChar & 0xFF);
						scanInfo.Value.fromClauseSpeechType = (byte) (theModifiers.Value.speechChar & 0xFF);
						scanInfo.Value.fromPhraseBracketType = (byte) (' ');
						zeroLevel = (short) (0);
						scanInfo.Value.fromPhraseBracketLevel = zeroLevel;
						if (clauseIdx <= 0 || clauseIdx > (theSyntax.Value.numClause)) {
							bExp = false;
						} else {
							bExp = true;
						}
						if (bExp) {
							scanInfo.Value.fromClauseLevel = (short) (clauseIdx);
							scanInfo.Value.fromClauseNum = (short) (theSyntax.Value.clauseCount[clauseIdx - 1]);
						} else {
							scanInfo.Value.fromClauseLevel = (short) (0);
							scanInfo.Value.fromClauseNum = (short) (0);
						}
						// isSyntaxPhrase false makes SkipToClauseEnd collect clause ranges rather
						// than phrase ranges.
						scanInfo.Value.isSubLevel = true;
						scanInfo.Value.isSyntaxPhrase = false;
						VarParameter searchScanRef = new VarParameter((scanInfo.Value));
						VarParameter hitRef = new VarParameter(isHit.Value);
						// Bracket level 0 and priorPhraseOK false give a single pass over the
						// clause.
						SearchWithinBrackets(searchScanRef, zeroLevel, iWdIndex, iPhraseTerm, theSubParseUnit, inWordSequence, theModifiers.Value.firstHitOnly, false, hitRef);
						scanInfo.Value = (ScanDataRec) searchScanRef.Value;
						isHit.Value = (Boolean) hitRef.Value;
						VarParameter restoreScanRef = new VarParameter((scanInfo.Value));
						VarParameter restoredStateRef = new VarParameter(scanState);
						// Restored right after the nested search, so the next level and the caller
						// see the outer limits again.
						SaveRestoreScanState(restoreScanRef, restoredStateRef, true);
						scanInfo.Value = (ScanDataRec) restoreScanRef.Value;
						scanState = (SaveScanState) restoredStateRef.Value;
					} else {
						// Without a sub-parse unit, a new 'N' clause hits at once. Other types hit
						// only when the searched phrase level is more than one level above the
						// word's bracket depth.
						if (typeCode == 'N') {
							isHit.Value = true;
						} else {
							isHit.Value = scanInfo.Value.fromPhraseBracketLevel < (theSyntax.Value.numBracket - 1);
						}
						if (isHit.Value) {
							// save the clause count in this found term
							if (theSyntax.Value.numClause > 1) {
								// The count of the clause one level above the innermost is stored
								// on the term, matching what SearchWithinBrackets stores for
								// clause hits.
								hitClauseCount = (short) (theSyntax.Value.clauseCount[theSyntax.Value.numClause - 1 - 1]);
							} else {
								hitClauseCount = (short) (0);
							}
							if (inWordSequence != null) {
								inWordSequence.fTerms.get(iPhraseTerm - 1).fHitClauseCount = hitClauseCount;
							}
						}
					}
					if (isHit.Value) {
						hitFound = true;
					}
				}
			}
			// hitFound is used because isHit holds only the result of the last level tested.
			isHit.Value = hitFound;
			if (isHit.Value) {
				// A null term remembered from the previous term is passed on in wasNullInfo.
				if (scanInfo.Value.wasNullTerm) {
					wasNullInfo.Value.wasNullChar = (byte) (scanInfo.Value.theNullTerm & 0xFF);
					wasNullInfo.Value.nullCharPos = (short) (scanInfo.Value.theNullCharPos);
				}
			}
		}
	}

	/**
	 * Checks one phrase candidate for CheckPhraseHit and CheckNullPhrases. With a sub-parse unit,
	 * it narrows scanInfo to bracket iBracket (or, for iBracket 0, to the null letter nullChar at
	 * depth nullBracketLevel) and runs SearchWithinBrackets inside it. Without one, it decides
	 * from bracket types alone and sets simplePhraseDone, which ends CheckPhraseHit's loop.
	 * hitFound is only ever set, so it accumulates over calls.
	 */
	static void DoFindFhrase(VarParameter<ScanDataRec> scanInfo, short iBracket, short nullBracketLevel, byte nullChar, int iWdIndex, int iPhraseTerm, VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> phraseIsOK, @ValueTypeParameter VarParameter<Boolean> priorPhraseOK, @ValueTypeParameter VarParameter<Boolean> simplePhraseDone, @ValueTypeParameter VarParameter<Boolean> hitFound) {
		boolean bExp;
		SaveScanState scanState = new SaveScanState();

		bExp = false;
		if (theSubParseUnit != null) {
			// phraseIsOK becomes true whenever a nested search is made, hit or not. The caller
			// passes it on as priorPhraseOK for the next level.
			phraseIsOK.Value = true;
			VarParameter scanRef = new VarParameter((scanInfo.Value));
			VarParameter stateRef = new VarParameter(scanState);
			SaveRestoreScanState(scanRef, stateRef, false);
			scanInfo.Value = (ScanDataRec) scanRef.Value;
			scanState = (SaveScanState) stateRef.Value;
			// Clause limits are cleared, so the nested scan is bounded by the phrase alone.
			scanInfo.Value.fromClauseType = (byte) (' ');
			scanInfo.Value.fromClauseSyntaxType = (byte) (' ');
			scanInfo.Value.fromClauseSpeechType = (byte) (' ');
			scanInfo.Value.fromClauseLevel = (short) (0);
			scanInfo.Value.fromClauseNum = (short) (0);
			if (iBracket > 0) {
				scanInfo.Value.fromPhraseBracketType = (byte) ((theSyntax.Value.bracketType[iBracket - 1] & 0xFF));
				scanInfo.Value.fromPhraseBracketLevel = (short) (iBracket);
			} else {
				// For a null phrase, the null's letter serves as the bracket type and the depth at
				// the null as the level.
				scanInfo.Value.fromPhraseBracketType = nullChar;
				scanInfo.Value.fromPhraseBracketLevel = (short) (nullBracketLevel);
			}
			scanInfo.Value.isSubLevel = true;
			scanInfo.Value.isSyntaxPhrase = true;
			VarParameter searchScanRef = new VarParameter((scanInfo.Value));
			VarParameter hitRef = new VarParameter(bExp);
			SearchWithinBrackets(searchScanRef, (short) (iBracket), iWdIndex, iPhraseTerm, theSubParseUnit, inWordSequence, theModifiers.Value.firstHitOnly, priorPhraseOK.Value, hitRef);
			scanInfo.Value = (ScanDataRec) searchScanRef.Value;
			bExp = (Boolean) hitRef.Value;
			// savePhraseBracketNum is read later by CheckHitValidity when it adjusts the clause
			// level.
			if (bExp) {
				// remember which bracket was hit in scanInfo
				scanInfo.Value.savePhraseBracketNum = (short) (iBracket);
			}
			VarParameter restoreScanRef = new VarParameter((scanInfo.Value));
			VarParameter restoreStateRef = new VarParameter(scanState);
			SaveRestoreScanState(restoreScanRef, restoreStateRef, true);
			scanInfo.Value = (ScanDataRec) restoreScanRef.Value;
			scanState = (SaveScanState) restoreStateRef.Value;
		} else {
			// do simple compare of bracket characters
			bExp = iWdIndex <= 1;
			if (!bExp) {
				if (theSyntax.Value.isNewSentence) {
					bExp = true;
				} else if (iBracket == 0) {
					bExp = true;
				} else {
					bExp = (theSyntax.Value.bracketType[iBracket - 1] & 0xFF) != (theSyntax.Value.bracketType[iBracket - 1] & 0xFF);
					// within range the bracket type is compared with itself
					if (iBracket <= (theSyntax.Value.numBracket)) {
						bExp = (theSyntax.Value.bracketType[iBracket - 1] & 0xFF) != (theSyntax.Value.bracketType[iBracket - 1] & 0xFF);
					} else {
						bExp = true;
					}
				}
			}
			// A bracket that passed is refused when the next deeper level is 'L', or when the
			// level after that is 'L' and the next level has the same type. Example: types P, P, L
			// at bracket 1 are refused.
			if (bExp) {
				if (iBracket < (theSyntax.Value.numBracket)) {
					bExp = (theSyntax.Value.bracketType[iBracket + 1 - 1] & 0xFF) != 'L';
					if (bExp && iBracket + 1 < (theSyntax.Value.numBracket)) {
						if ((theSyntax.Value.bracketType[iBracket + 2 - 1] & 0xFF) == 'L') {
							bExp = (theSyntax.Value.bracketType[iBracket - 1] & 0xFF) != (theSyntax.Value.bracketType[iBracket + 1 - 1] & 0xFF);
						}
					}
				}
			}
			simplePhraseDone.Value = bExp;
			if (simplePhraseDone.Value) {
				// Without a sequence, the level goes into savePhraseIBracket, which CheckTagHit
				// later compares with fromPhraseBracketLevel. With a sequence, it is stored on the
				// term.
				if (inWordSequence == null) {
					scanInfo.Value.savePhraseIBracket = (short) (iBracket);
				} else {
					inWordSequence.fTerms.get(iPhraseTerm - 1).fHitBracketLevel = iBracket;
				}
			}
		}
		if (bExp) {
			hitFound.Value = true;
		}
	}

	static void CheckNullPhrases(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm, VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> phraseIsOK, @ValueTypeParameter VarParameter<Boolean> priorPhraseOK, @ValueTypeParameter VarParameter<Boolean> simplePhraseDone, @ValueTypeParameter VarParameter<Boolean> hitFound) {
		// check known null phrases against the modifier's clause type
		byte[] sNull = new byte[256];
		short iChar;
		int kChar;
		boolean bExp;
		boolean doSubSearch;
		int kBracket;
		int nullIdx;
		byte nullChar;

		kBracket = 0;
		nullIdx = 0;
		zenroVio.__Global.ArrayCopy(theSyntax.Value.sText, sNull);
		if (iWdIndex > 1) {
			if (!theSyntax.Value.isNewSentence) {
				// Depth starts from the previous word's bracket count, or 0 for the first word or
				// a sentence start. It then follows each '[' and ']' in the text.
				kBracket = scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numBracket;
			}
		}
		// Positions 1 to 255 of the fixed buffer are examined.
		for (iChar = 1; iChar < sNull.length; iChar++) {
			bExp = false;
			switch ((char) (sNull[iChar] & 0xFF)) {
			case '0':
				bExp = true;
				break;
			case '[':
				kBracket = kBracket + 1;
				break;
			case ']':
				kBracket = kBracket - 1;
				break;
			}
			if (bExp) {
				// found a possible null phrase
				// check for preceding space to start a phrase
				bExp = (sNull[iChar - 1] & 0xFF) == ' ';
				// a "99" right after it does not count
				if (bExp) {
					// The '99' look-ahead runs only while two more bytes exist in the buffer.
					if (iChar < (sNull.length - 2)) {
						bExp = (sNull[iChar + 1] & 0xFF) != '9' || (sNull[iChar + 2] & 0xFF) != '9';
					}
				}
				if (bExp) {
					// skip back over the spaces to the character in front of the null phrase
					bExp = false;
					nullIdx = iChar - 1;
					while (nullIdx > 1 && !bExp) {
						nullIdx = nullIdx - 1;
						bExp = (sNull[nullIdx] & 0xFF) != ' ';
					}
				}
				if (bExp) {
					// The letter in front of the null names its phrase type. typeChar '0' accepts
					// A, C, P or S; '1' to '4' accept S, P, C or A alone.
					nullChar = (byte) (sNull[nullIdx] & 0xFF);
					switch ((char) (theModifiers.Value.typeChar & 0xFF)) {
					case '0':
						switch ((char) (nullChar)) {
						case 'A':
							bExp = true;
							break;
						case 'C':
							bExp = true;
							break;
						case 'P':
							bExp = true;
							break;
						case 'S':
							bExp = true;
							break;
						default:
							bExp = false;
							break;
						}
						break;
					case '1':
						bExp = nullChar == 'S';
						break;
					case '2':
						bExp = nullChar == 'P';
						break;
					case '3':
						bExp = nullChar == 'C';
						break;
					case '4':
						bExp = nullChar == 'A';
						break;
					default:
						bExp = false;
						break;
					}
					if (bExp) {
						// does this null phrase apply in the current clause level?
						if (scanInfo.Value.fromClauseLevel >= theSyntax.Value.numClause) {
							doSubSearch = false;
							// a later 'L' marks a new clause
							kChar = nullIdx;
							while (kChar < (sNull.length - 1) && !doSubSearch) {
								kChar = kChar + 1;
								doSubSearch = (sNull[kChar] & 0xFF) == 'L';
							}
							if (!doSubSearch) {
								if (iWdIndex > 1) {
									if (!theSyntax.Value.isNewSentence) {
										short matchNumClause = 0;
										if (scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numClause > 0) {
											matchNumClause = (scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).clauseCount[scanInfo.Value.syntaxStructInfo.get(iWdIndex - 1 - 1).numClause - 1]);
										}
										if (theSyntax.Value.numClause > 0) {
											doSubSearch = matchNumClause != theSyntax.Value.clauseCount[theSyntax.Value.numClause - 1];
										}
									}
								}
							}
							bExp = !doSubSearch;
						}
					}
					if (bExp) {
						VarParameter scanArg = new VarParameter((scanInfo.Value));
						VarParameter syntaxArg = new VarParameter((theSyntax.Value));
						VarParameter modifiersArg = new VarParameter((theModifiers.Value));
						VarParameter phraseOkArg = new VarParameter(phraseIsOK.Value);
						VarParameter priorOkArg = new VarParameter(priorPhraseOK.Value);
						VarParameter simpleDoneArg = new VarParameter(simplePhraseDone.Value);
						VarParameter hitFoundArg = new VarParameter(hitFound.Value);
						// Bracket level 0 tells DoFindFhrase to use the null letter and the depth
						// kBracket had reached at the null.
						DoFindFhrase(scanArg, (short) 0, (short) (kBracket), (byte) (nullChar), iWdIndex, iPhraseTerm, syntaxArg, theSubParseUnit, inWordSequence, modifiersArg, phraseOkArg, priorOkArg, simpleDoneArg, hitFoundArg);
						scanInfo.Value = (ScanDataRec) scanArg.Value;
						theSyntax.Value = (SyntaxWdRec) syntaxArg.Value;
						theModifiers.Value = (SyntaxModifierRec) modifiersArg.Value;
						phraseIsOK.Value = (Boolean) phraseOkArg.Value;
						priorPhraseOK.Value = (Boolean) priorOkArg.Value;
						simplePhraseDone.Value = (Boolean) simpleDoneArg.Value;
						hitFound.Value = (Boolean) hitFoundArg.Value;
					}
					// priorPhraseOK follows phraseIsOK for every null with a letter in front of
					// it, whether or not its type matched.
					priorPhraseOK.Value = phraseIsOK.Value;
				}
				// else not a null phrase
			}
		}
	}

	/**
	 * Tests a phrase ('_') syntax term. It walks the bracket levels inside the searched clause and
	 * hands each level whose type fits typeChar to DoFindFhrase, then always checks the null
	 * phrases. The walk stops early once a simple bracket comparison succeeds. On a hit, the
	 * previous term's null is copied into wasNullInfo.
	 */
	static void CheckPhraseHit(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm, VarParameter<NullCharRec> wasNullInfo, 
			VarParameter<SyntaxWdRec> theSyntax, TParseUnit theSubParseUnit, TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers,
			@ValueTypeParameter VarParameter<Boolean> isHit) {
    boolean phraseIsOK, priorPhraseOK, hitFound, simplePhraseDone;
    boolean phraseTypeFound;
    int bracketNum;
    short iBracket = 0;
    phraseIsOK = false;
    priorPhraseOK = false;
    hitFound = false;
    simplePhraseDone = false;
	VarParameter p1 = new VarParameter(scanInfo.Value);
	VarParameter p2 = new VarParameter(theSyntax.Value);
	VarParameter p3 = new VarParameter(iBracket);
    // GetInitBracketNum gives the starting depth, so only brackets inside the searched clause are
    // tried.
    GetInitBracketNum(p1, iWdIndex, p2,	p3);
    scanInfo.Value = (ScanDataRec) p1.Value;
    theSyntax.Value = (SyntaxWdRec) p2.Value;
    iBracket = (short) p3.Value;
    bracketNum = iBracket;
    while (((bracketNum < theSyntax.Value.numBracket) && !simplePhraseDone)) {
        bracketNum++;
        phraseIsOK = false;
        // typeChar '0' accepts S, P, C or A; '1' to '4' accept one each, written below as 83, 80,
        // 67 and 65, the codes of those letters.
        switch ((char) (theModifiers.Value.typeChar & 0xff)) {

            case '0':
                switch ((char) (theSyntax.Value.bracketType[bracketNum - 1] & 0xff)) {

                    case 'S':
                    case 'P':
                    case 'C':
                    case 'A':
                        phraseTypeFound = true;
                        break;
                    default:
                        phraseTypeFound = false;
                        break;
                }
                break;
            case '1':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 83;
                break;
            case '2':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 80;
                break;
            case '3':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 67;
                break;
            case '4':
                phraseTypeFound = theSyntax.Value.bracketType[bracketNum - 1] == 65;
                break;
            default:
                phraseTypeFound = false;
                break;
        }
        if (phraseTypeFound) {
            VarParameter p4 = new VarParameter(scanInfo.Value);
            VarParameter p5 = new VarParameter(theSyntax.Value);
            VarParameter p6 = new VarParameter(theModifiers.Value);
            VarParameter p7 = new VarParameter(phraseIsOK);
            VarParameter p8 = new VarParameter(priorPhraseOK);
            VarParameter p9 = new VarParameter(simplePhraseDone);
            VarParameter p10 = new VarParameter(hitFound);
            DoFindFhrase(p4, (short) bracketNum, (short) 0, (byte) 32, iWdIndex, iPhraseTerm, p5, theSubParseUnit, inWordSequence, p6, p7, p8, p9, p10);
            scanInfo.Value = (ScanDataRec) p4.Value;
            theSyntax.Value = (SyntaxWdRec) p5.Value;
            theModifiers.Value = (SyntaxModifierRec) p6.Value;
            phraseIsOK = (boolean) p7.Value;
            priorPhraseOK = (boolean) p8.Value;
            simplePhraseDone = (boolean) p9.Value;
            hitFound = (boolean) p10.Value;
        }
        // The next level learns whether this one was searched, which decides in
        // SearchWithinBrackets whether the enclosing ranges bound its scan.
        priorPhraseOK = phraseIsOK;
    }
    VarParameter p11 = new VarParameter(scanInfo.Value);
    VarParameter p12 = new VarParameter(theSyntax.Value);
    VarParameter p13 = new VarParameter(theModifiers.Value);
    VarParameter p14 = new VarParameter(phraseIsOK);
    VarParameter p15 = new VarParameter(priorPhraseOK);
    VarParameter p16 = new VarParameter(simplePhraseDone);
    VarParameter p17 = new VarParameter(hitFound);
    // Null phrases are checked even after a bracket hit, since hitFound is only added to.
    CheckNullPhrases(p11, iWdIndex, iPhraseTerm, p12, theSubParseUnit, inWordSequence, p13, p14, p15, p16, p17);
    scanInfo.Value = (ScanDataRec) p11.Value;
    theSyntax.Value = (SyntaxWdRec) p12.Value;
    theModifiers.Value = (SyntaxModifierRec) p13.Value;
    phraseIsOK = (boolean) p14.Value;
    priorPhraseOK = (boolean) p15.Value;
    simplePhraseDone = (boolean) p16.Value;
    hitFound = (boolean) p17.Value;
    isHit.Value = hitFound;
    if (isHit.Value && scanInfo.Value.wasNullTerm) {
        wasNullInfo.Value.wasNullChar = (byte) scanInfo.Value.theNullTerm;
        wasNullInfo.Value.nullCharPos = (short) scanInfo.Value.theNullCharPos;
    }
}

/**
 * Dispatches one decoded syntax term on theModifiers.theChar. 'L' goes to CheckClauseHit, '_' to
 * CheckPhraseHit, and '0' to the full or simple null check by typeChar. Any other letter is
 * compared with the innermost bracket, or with the context of the previous null. isHit is left as
 * passed in when the word has no bracket.
 */
static void CheckSyntaxWord(VarParameter<ScanDataRec> scanInfo, int iWdIndex, int iPhraseTerm,
									  VarParameter<NullCharRec> wasNullInfo, SyntaxWdRec theSyntax, TParseUnit theSubParseUnit,
									  TWdSequence inWordSequence, VarParameter<SyntaxModifierRec> theModifiers,
									  @ValueTypeParameter VarParameter<Boolean> isHit) {
    switch (theModifiers.Value.theChar) {

        case 'L':
            /* check for a clause hit */
            VarParameter p1 = new VarParameter(scanInfo.Value);
            VarParameter p2 = new VarParameter(wasNullInfo.Value);
            VarParameter p3 = new VarParameter(theSyntax);
            VarParameter p4 = new VarParameter(theModifiers.Value);
            VarParameter p5 = new VarParameter(isHit.Value);
            CheckClauseHit(p1, iWdIndex, iPhraseTerm, p2, p3, theSubParseUnit, inWordSequence, p4, p5);
            scanInfo.Value = (ScanDataRec) p1.Value;
            wasNullInfo.Value = (NullCharRec) p2.Value;
            theSyntax = (SyntaxWdRec) p3.Value;
            theModifiers.Value = (SyntaxModifierRec) p4.Value;
            isHit.Value = (boolean) p5.Value;
            break;
        case '_':
            /* check for a phrase hit */
            VarParameter p6 = new VarParameter(scanInfo.Value);
            VarParameter p7 = new VarParameter(wasNullInfo.Value);
            VarParameter p8 = new VarParameter(theSyntax);
            VarParameter p9 = new VarParameter(theModifiers.Value);
            VarParameter p10 = new VarParameter(isHit.Value);
            CheckPhraseHit(p6, iWdIndex, iPhraseTerm, p7, p8, theSubParseUnit, inWordSequence, p9, p10);
            scanInfo.Value = (ScanDataRec) p6.Value;
            wasNullInfo.Value = (NullCharRec) p7.Value;
            theSyntax = (SyntaxWdRec) p8.Value;
            theModifiers.Value = (SyntaxModifierRec) p9.Value;
            isHit.Value = (boolean) p10.Value;
            break;
        case '0':
            // typeChar 48 ('0') takes the counted null logic; the 'A' and 'B' null types and a
            // blank take the simple one.
            if (theModifiers.Value.typeChar == 48) { /* use full null type logic */
                VarParameter p11 = new VarParameter(theSyntax);
                VarParameter p12 = new VarParameter(wasNullInfo.Value);
                VarParameter p13 = new VarParameter(theModifiers.Value);
                VarParameter p14 = new VarParameter(isHit.Value);
                CheckHitsInNull(p11, inWordSequence, p12, p13, p14);
                theSyntax = (SyntaxWdRec) p11.Value;
                wasNullInfo.Value = (NullCharRec) p12.Value;
                theModifiers.Value = (SyntaxModifierRec) p13.Value;
                isHit.Value = (boolean) p14.Value;
            } else { /* use more simple null char logic */
                VarParameter p15 = new VarParameter(theSyntax);
                VarParameter p16 = new VarParameter(wasNullInfo.Value);
                byte p17 = (byte) (theModifiers.Value.typeChar);
                VarParameter p18 = new VarParameter(isHit.Value);
                CheckHitsInSimpleNulls(p15, p16, p17, p18);
                theSyntax = (SyntaxWdRec) p15.Value;
                wasNullInfo.Value = (NullCharRec) p16.Value;
                isHit.Value = (boolean) p18.Value;
            }
            break;
        case ' ':
        default:
            if (theSyntax.numBracket > 0) { /* nope, check latest bracket */
                // When an earlier null was found, the letter is checked against that null's
                // context instead of the innermost bracket.
                if (wasNullInfo.Value.wasNullChar != ' ') {
                    /* only check against the latest null */
                    VarParameter p23 = new VarParameter(theSyntax);
                    VarParameter p24 = new VarParameter(scanInfo.Value);
                    VarParameter p25 = new VarParameter(wasNullInfo.Value);
                    VarParameter p26 = new VarParameter(theModifiers.Value);
                    VarParameter p27 = new VarParameter(isHit.Value);
                    CheckHitCharInNull(p23, p24, p25, p26, (short) iWdIndex, p27);
                    theSyntax = (SyntaxWdRec) p23.Value;
                    scanInfo.Value = (ScanDataRec) p24.Value;
                    wasNullInfo.Value = (NullCharRec) p25.Value;
                    theModifiers.Value = (SyntaxModifierRec) p26.Value;
                    isHit.Value = (boolean) p27.Value;
                } else {
                    isHit.Value = theModifiers.Value.theChar == theSyntax.bracketType[theSyntax.numBracket - 1];
                }
                if (isHit.Value) { /* maybe check against compound detail */
                    // compoundChar 49 ('1') requires a word that is not a compound tag, and 50
                    // ('2') one that is; other values add no condition.
                    switch (theModifiers.Value.compoundChar) {
                        /* true compound char */
                        case 49:
                            isHit.Value = !theSyntax.isCompoundTag;
                            break;
                        case 50:
                            isHit.Value = theSyntax.isCompoundTag;
                            break;
                        default:
                            break;
                    }
                }
            }
            break;
    }
}

/**
 * Decodes a negative syntax code into theModifiers and reports whether it is a simple term. Codes
 * below -5000 carry a compound digit in the units place and name a fixed letter or a null type.
 * Codes from -5000 up to -4001 are phrase ('_') terms, and codes from -4000 up are clause ('L')
 * terms; their digits give the speech, type, clause syntax and first-hit settings.
 */
static void FillSyntaxModifierRec(short theTerm, VarParameter<SyntaxModifierRec> theModifiers, @ValueTypeParameter VarParameter<Boolean> isSimpleSyntaxTerm) {
    short    saveTerm;
    boolean tempBool02;
    theModifiers.Value.syntaxIndex = 0;
    theModifiers.Value.typeChar = ' ';
    theModifiers.Value.clauseSyntaxChar = ' ';
    theModifiers.Value.speechChar = ' ';
    theModifiers.Value.compoundChar = ' ';
    theModifiers.Value.firstHitOnly = false;
    // Integer division truncates toward zero, so -5031 becomes -5030 and compoundChar becomes
    // -5030 + 48 + 5031 = 49, the character '1'.
    if (theTerm < -5000) { // isolate true compound bit
        saveTerm = theTerm;
        theTerm = (short) ((int)theTerm / 10 * 10);
        if (theTerm != saveTerm) {
            theModifiers.Value.compoundChar = (byte) (char) (theTerm + 48 - saveTerm);
        }
    }
    switch (theTerm) {
        // The fixed codes from -5030 to -5110 step by 10 and set the letters S, P, C, A, F, X, V,
        // E and D; -5150 sets U.
        case -5030:
            theModifiers.Value.theChar = (byte) 83;
            break;
        case -5040:
            theModifiers.Value.theChar = (byte) 80;
            break;
        case -5050:
            theModifiers.Value.theChar = (byte) 67;
            break;
        case -5060:
            theModifiers.Value.theChar = (byte) 65;
            break;
        case -5070:
            theModifiers.Value.theChar = (byte) 70;
            break;
        case -5080:
            theModifiers.Value.theChar = (byte) 88;
            break;
        case -5090:
            theModifiers.Value.theChar = (byte) 86;
            break;
        case -5100:
            theModifiers.Value.theChar = (byte) 69;
            break;
        case -5110:
            theModifiers.Value.theChar = (byte) 68;
            break;
        case -5120:
        case -5130:
        case -5140:
            theModifiers.Value.theChar = (byte) 48;
            // The three null codes set theChar '0' and typeChar '0', 'A' or 'B', the values
            // CheckNullCharsOK tests.
            switch (theTerm) {
                case -5120:
                    theModifiers.Value.typeChar = (byte) 48;
                    break;
                case -5130:
                    theModifiers.Value.typeChar = (byte) 65;
                    break;
                case -5140:
                    theModifiers.Value.typeChar = (byte) 66;
                    break;
            }
            break;
        case -5150:
            theModifiers.Value.theChar = (byte) 85;
            break;
        default:
            // Example: -1869 plus 4000 is 2131. The units digit gives clause syntax '0' (1 - 1);
            // 213 is odd, so firstHitOnly is set; speech is '1' (2 - 1) and type is '0' (1 - 1).
            if (theTerm >= -4000) { /* L type */
                theModifiers.Value.theChar = (byte) 76;
                theTerm = (short) (theTerm + 4000);
                theModifiers.Value.clauseSyntaxChar = (byte) (char) (theTerm % 10 - 1 + 48);
                theTerm = (short) ((int)theTerm / 10);
                theModifiers.Value.firstHitOnly = jalreTor.__Global.odd(theTerm);
            } else if (theTerm >= -5000) { /* _ type */
                // Example: -4779 plus 5000 is 221, which is odd, so firstHitOnly is set; speech is
                // '1' and type is '1'.
                theModifiers.Value.theChar = (byte) 95;
                theTerm = (short) (theTerm + 5000);
                theModifiers.Value.firstHitOnly = jalreTor.__Global.odd(theTerm);
            } else { /* no characters */
                // Any other code below -5000 becomes a null term with a blank typeChar, which
                // CheckSyntaxWord sends to the simple null check.
                theModifiers.Value.theChar = (byte) 48;
            }
            if (theModifiers.Value.theChar != 48) {
                theModifiers.Value.speechChar = (byte) (char) ((int)theTerm / 100 - 1 + 48); // delineate speech char type
                theTerm = (short) ((int) theTerm % 100);
                theModifiers.Value.typeChar = (byte) (char) ((int)theTerm / 10 - 1 + 48); // delineate char type
                theTerm = (short) ((int) theTerm % 10);
            }
            break;
    }
    tempBool02 = false;
    // Clause and phrase codes were reduced to small values above, so they never count as simple.
    // The listed codes from -5030 down always do.
    if (theTerm <= -5030) {
        tempBool02 = true;
    }
    isSimpleSyntaxTerm.Value = tempBool02;
}

  /// <summary>
  ///   Determine if syntax term should hit(branch)
  /// </summary>
  static void CheckWHSyntaxWord(	VarParameter<ScanDataRec> scanInfo,
					   int iWdIndex,
					   int iPhraseTerm,
					   VarParameter<NullCharRec> wasNullInfo,
					   SyntaxWdRec theSyntax,
					   TParseUnit theSubParseUnit,
					   TWdSequence inWordSequence,
					   VarParameter<SyntaxModifierRec> theModifiers,
					   @ValueTypeParameter VarParameter<Boolean> isHit)
   {
    SaveScanState scanState = new SaveScanState();
    
    char theSyntaxType;
	boolean doSyntaxSearch, isSyntaxPhrase, isNewClause;
	boolean hitThisTerm, doClauseSearch, priorTermIsOK, phraseIsOK;
	Boolean setHit, clearHit;
	int i, iBracket, priorClauseIndex, isHitClauseCount;
	SyntaxWdRec priorSyntaxRec;
	VarParameter<SaveScanState> scanStateRef;
	
	// Outside a phrase search, every word is searched.
	doSyntaxSearch = true;
	isSyntaxPhrase = scanInfo.Value.isSyntaxPhrase;

	clearHit = false;
    setHit = true;
	hitThisTerm = false;
	if (isSyntaxPhrase)
	 {
	  // In a phrase search, the word must be at least as deep as the searched level and carry the
	  // searched bracket type there. Level 0 sets no limit.
	  if (scanInfo.Value.fromPhraseBracketLevel == 0)
		doSyntaxSearch = true;
	  else if (theSyntax.numBracket < scanInfo.Value.fromPhraseBracketLevel)
		doSyntaxSearch = false;
	  else
	   doSyntaxSearch = 
		(scanInfo.Value.fromPhraseBracketType) == (theSyntax.bracketType[scanInfo.Value.fromPhraseBracketLevel-1]);
	 }

	if (doSyntaxSearch)
	 {
	  // map the syntax index to its clause/bracket type character
	  switch(theModifiers.Value.syntaxIndex)
	   {
		// syntaxIndex comes from FillWHSyntaxModifierRec as -100 minus the code. Example: -102
		// gives 2 and the type 'L'.
		case 1:
			  theSyntaxType = 'N';
			  break;
		case 2:
			  theSyntaxType = 'L';
			  break;
		case 3:
			  theSyntaxType = 'S';
			  break;
		case 4:
			  theSyntaxType = 'V';
			  break;
		case 5:
			  theSyntaxType = 'R';
			  break;
		case 6:
			  theSyntaxType = 'A';
			  break;
		case 7:
			  theSyntaxType = 'O';
			  break;
		case 8:
			  theSyntaxType = '2';
			  break;
		case 9:
			  theSyntaxType = 'I';
			  break;
		case 10:
			  theSyntaxType = 'C';
			  break;
		case 11:
			  theSyntaxType = 'P';
			  break;
		case 12:
			  theSyntaxType = 'j';
			  break;
		case 13:
			  theSyntaxType = 'a';
			  break;
		case 14:
			  theSyntaxType = 'c';
			  break;
		case 15:
			  theSyntaxType = 'i';
			  break;
		case 16:
			  theSyntaxType = 'n';
			  break;
		case 17:
			  theSyntaxType = 'm';
			  break;
		case 18:
			  theSyntaxType = 'o';
			  break;
		case 19:
			  theSyntaxType = 'p';
			  break;
		case 20:
			  theSyntaxType = 'r';
			  break;
		case 21:
			  theSyntaxType = 'v';
			  break;
		default:
			   theSyntaxType = ' ';
			  break;
		}
	  // 'N' and 'L' are matched against clause types, every other letter against bracket types.
	  if ( (theSyntaxType == 'N') | (theSyntaxType == 'L') )
	   {
		for (i=(1); i <= (theSyntax.numClause); i++)
		 {
		  // isHit is reset for each level, and hitThisTerm collects a hit from any level.
		  isHit.Value = clearHit;
		  doClauseSearch = (theSyntax.clauseType[i-1]) == theSyntaxType;
		  if (doClauseSearch)
		   {
			if (theSyntaxType == ((byte)('N')))
			 {
			  // Without a sub-parse unit, an 'N' clause at a sentence start counts only if the
			  // next word does not also start a sentence.
			  if (theSyntax.isNewSentence && theSubParseUnit == null && iWdIndex < scanInfo.Value.nWds)
				doClauseSearch = !scanInfo.Value.syntaxStructInfo.get(iWdIndex-1+1).isNewSentence;
			 }
		   }
		  if (doClauseSearch)
		   {
			if (theSubParseUnit != null)
			 {
			  // With a sub-parse unit, the clause is searched only at the word where it begins: a
			  // sentence start, a deeper word, or a changed innermost clause count.
			  isNewClause = theSyntax.isNewSentence;
			  if ((!isNewClause) && (iWdIndex > 1))
			   {
				priorSyntaxRec = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1-1);
				isNewClause = theSyntax.numClause > priorSyntaxRec.numClause;
				if ((theSyntax.numClause > 0) & (!isNewClause))
				 {
				  isNewClause = theSyntax.clauseCount[theSyntax.numClause-1] 
				  	!= GetClauseCount(iWdIndex-1, scanInfo.Value.syntaxStructInfo);
				  if (isNewClause)
				   priorClauseIndex = priorSyntaxRec.numClause-1;
				 }
			   }
			  if (isNewClause)
			   {
				// The same save, narrow, search and restore sequence as in CheckClauseHit,
				// narrowed to clause level i and its count.
				scanStateRef = new VarParameter<>(scanState);
				SaveRestoreScanState(scanInfo, scanStateRef, false);
				scanInfo.Value.fromClauseType = (byte)(' ');
				scanInfo.Value.fromClauseSyntaxType = (byte)(' ');
				scanInfo.Value.fromClauseSpeechType = (byte)(' ');
				scanInfo.Value.fromPhraseBracketType = (byte)(' ');
				scanInfo.Value.fromPhraseBracketLevel = (short)0;
				if ((i > 0) & (i <= theSyntax.numClause))
				 {
				  scanInfo.Value.fromClauseLevel = (short)i;
				  scanInfo.Value.fromClauseNum = (short)theSyntax.clauseCount[i-1];
				 }
				else
				 {
				  scanInfo.Value.fromClauseLevel = (short)0;
				  scanInfo.Value.fromClauseNum = (short)0;
				 }
				scanInfo.Value.isSubLevel = true;
				scanInfo.Value.isSyntaxPhrase = false;
				// fromPhraseBracketLevel was just set to 0, so this is a single-pass clause
				// search.
				SearchWithinBrackets(scanInfo, scanInfo.Value.fromPhraseBracketLevel, iWdIndex, iPhraseTerm,
								 theSubParseUnit, inWordSequence,
								 theModifiers.Value.firstHitOnly, false, isHit);
				SaveRestoreScanState(scanInfo, scanStateRef, true);
				scanState = scanStateRef.Value;
			   }
			 }
			else
			 {
			  // Without a sub-parse unit, the type match itself is the hit. inWordSequence must
			  // not be null on this path, because its term is written.
			  isHit.Value = setHit;
			  isHitClauseCount = 0;
			  if (theSyntax.numClause > 1)
			   isHitClauseCount = theSyntax.clauseCount[theSyntax.numClause-1-1];
			  inWordSequence.fTerms.get(iPhraseTerm-1).fHitClauseCount = (short)isHitClauseCount;
			 }
		   }	 
		  if (isHit.Value)
		   hitThisTerm = true;
		 }  // for each clause
		isHit.Value = hitThisTerm;
	   }  // is N type
	 else
	  {
	   // Bracket letters search every bracket level of that type. Each nested search is told
	   // whether the level above it was searched too.
	   isSyntaxPhrase = true;
	   priorTermIsOK = false;
	   for (iBracket=(1); iBracket <= (theSyntax.numBracket); iBracket++)
		{
		 isHit.Value = clearHit;
		 phraseIsOK = false;
		 if ((theSyntax.bracketType[iBracket-1]) == theSyntaxType)
		  {
		   if (theSubParseUnit != null)
			{
			 phraseIsOK = true;
			 scanStateRef = new VarParameter<>(scanState);
			 SaveRestoreScanState(scanInfo, scanStateRef, false);
			 scanInfo.Value.fromClauseType = (byte)(' ');
			 scanInfo.Value.fromClauseSyntaxType = (byte)(' ');
			 scanInfo.Value.fromClauseSpeechType = (byte)(' ');
			 scanInfo.Value.fromPhraseBracketType = (byte)((theSyntax.bracketType[iBracket-1]));
			 scanInfo.Value.fromPhraseBracketLevel = (short)iBracket;
			 scanInfo.Value.isSubLevel = true;
			 scanInfo.Value.isSyntaxPhrase = isSyntaxPhrase;
			 SearchWithinBrackets(scanInfo, (short)iBracket, iWdIndex, iPhraseTerm,
							 theSubParseUnit, inWordSequence,
							 theModifiers.Value.firstHitOnly, priorTermIsOK, isHit);
			 SaveRestoreScanState(scanInfo, scanStateRef, true);
			 scanState = scanStateRef.Value;
			}
		   else
			isHit.Value = setHit;
		  }
		 if (isHit.Value)
			{
			 hitThisTerm = true;
			}
		 priorTermIsOK = phraseIsOK;
		}
	   // As with clauses, one hit on any level is enough.
	   isHit.Value =  hitThisTerm;
	  }
	}
  }

   /// <summary>
   ///   Fill record with extra info or special settings
   /// </summary>
   static void FillWHSyntaxModifierRec(short theTerm, VarParameter<SyntaxModifierRec> theModifiers)
   {
	// syntaxIndex is -100 minus the code, so -105 gives 5. The other fields are blanked and
	// firstHitOnly is cleared, so a term on this path never asks for the first hit only.
	theModifiers.Value.syntaxIndex = (short)(-100-theTerm);
	theModifiers.Value.typeChar = (byte)(' ');
	theModifiers.Value.clauseSyntaxChar = (byte)(' ');
	theModifiers.Value.speechChar = (byte)(' ');
	theModifiers.Value.compoundChar = (byte)(' ');
	theModifiers.Value.firstHitOnly = false;
   }

  /// <summary>
  ///   Return number of syntax database for this version.
  /// </summary>

   static short GetSyntaxDataBase(TVersion theVersion)
   {
    boolean theHuge;

	// Only language 2 asks for the large database. CheckSyntaxHits takes the classic path when the
	// result is 0, and CheckHitValidity allows two more bracket levels when it is above 0.
	theHuge = (theVersion.fLanguage == 2);
		
	return p030Settings.__Global.GetDefaultSyntax(theHuge);
   }
   
  /// <summary>
  ///   Check syntax search terms, if present.
  /// </summary>

   static void CheckSyntaxHits(VarParameter<ScanDataRec> scanInfo,
						TVersion theVersion,
						@ValueTypeParameter VarParameter<TagRec> aTagRec,
						int iWdIndex,
						int iPhraseTerm,
						VarParameter<NullCharRec> wasNullInfo,												
						TParseUnit theSubParseUnit,
						TWdSequence inWordSequence,
					    @ValueTypeParameter VarParameter<Boolean> isPhraseClause, 
					    @ValueTypeParameter VarParameter<Boolean> isClauseTerm, 
					    @ValueTypeParameter VarParameter<Boolean> isSimpleSyntaxTerm,
						@ValueTypeParameter VarParameter<Boolean> isHit)
   {
   	int  i;
   	short theDefaultSyntax, theTerm;
   	SyntaxModifierRec theModifiers;
   	VarParameter<SyntaxModifierRec> modifiersRef;
   	VarParameter<Boolean> simpleTermFlag;

	theModifiers = null;
	isHit.Value = false;
	// A word past the last syntax record is checked against the last record instead.
	if (iWdIndex > scanInfo.Value.numSyntaxWds)
	  iWdIndex = scanInfo.Value.numSyntaxWds;
    theDefaultSyntax = GetSyntaxDataBase(theVersion);
    
    i = 0;
    // Codes are tried in order until one hits, each with a fresh modifier record.
    while ((i < aTagRec.Value.fWdGroup.fNumSyntax) && !isHit.Value)
    {
     i++;
     theTerm = aTagRec.Value.fWdGroup.fSyntaxInfo_0Base[i-1];
     theModifiers = new SyntaxModifierRec();
     modifiersRef = new VarParameter<>(theModifiers);
     if (theDefaultSyntax == 0)
      {
       simpleTermFlag = new VarParameter<>(isSimpleSyntaxTerm.Value);
       FillSyntaxModifierRec(theTerm, modifiersRef, simpleTermFlag);
       isSimpleSyntaxTerm.Value = simpleTermFlag.Value;
       CheckSyntaxWord(scanInfo, iWdIndex, iPhraseTerm,
							 wasNullInfo, scanInfo.Value.syntaxStructInfo.get(iWdIndex-1),
							 theSubParseUnit, inWordSequence, modifiersRef, isHit);
      }
     else
      {
       FillWHSyntaxModifierRec(theTerm, modifiersRef);
       CheckWHSyntaxWord(scanInfo, iWdIndex, iPhraseTerm,
							 wasNullInfo, scanInfo.Value.syntaxStructInfo.get(iWdIndex-1),
							 theSubParseUnit, inWordSequence, modifiersRef, isHit);
	  }
     theModifiers = modifiersRef.Value;
    }
    // Inversion comes after all codes were tried, so a NOT group hits when none of them matched.
    if (aTagRec.Value.fIsNot)
     isHit.Value = !isHit.Value;
	// The flags come from the last code tried. A group with no syntax codes leaves theModifiers
	// null at this point.
	isPhraseClause.Value = (theModifiers.theChar == '_') | (theModifiers.theChar == 'L');
	isClauseTerm.Value = theModifiers.theChar == 'L';
   }


   /// <summary>
   ///   True if any tag group of the set is a syntax term.
   /// </summary>
   static boolean HasSyntaxInSearch(TTagSet tagSet)
   {
   	int i;
   	boolean foundIt;
   	
	// Stops at the first group of type -100, the type for which GetWordIndexInfo gives no word
	// array.
	i = 0;
	foundIt = false;
	while (((i<tagSet.fNGroups) && (!foundIt)))
	{	 
	 i++;
	 foundIt = tagSet.fTheTag_0Base[i-1].fTagType == -100;
	}
	return foundIt;
   }
   
  /// <summary>
  ///   Bracket depth at the word; with a null term, the prior word's depth
  ///   adjusted by the brackets up to the null character.
  /// </summary>
  static short ActualNumBracket(VarParameter<ScanDataRec> scanInfo,
								SyntaxWdRec theSyntax,
								VarParameter<NullCharRec> wasNullInfo, int iWdIndex, boolean hasNullTerm)
   {
	short iActualBracket;
	int iDelta, iBracket;
		
	iDelta = 0;
	if (hasNullTerm)
	 {
	  // The count starts from the previous word's depth, or 0 at the first word or a sentence
	  // start.
	  if ((iWdIndex > 1) && !theSyntax.isNewSentence)
	   iActualBracket = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1-1).numBracket;
	  else
	   iActualBracket = 0;
	  // Brackets in the text up to and including the null position adjust the count. Example:
	  // previous depth 2 and two '[' before the null give 4.
	  for (iBracket=(1); iBracket<=(wasNullInfo.Value.nullCharPos); iBracket++)
	   switch((theSyntax.sText[iBracket])) {

				 case '[' :
					iDelta++;
					break;
				   case ']' :
					iDelta--;
					break;
				 }
	  iActualBracket += iDelta;
	 }
	else
	 iActualBracket = scanInfo.Value.syntaxStructInfo.get(iWdIndex-1).numBracket;
	return iActualBracket;
   }

  /**
   * True when the first code of the first group of the first term, rounded toward zero to tens, is
   * -5120 (a '0' null term); otherwise it looks into that term's sub-parse unit. -5125 / 10 * 10
   * is -5120, so the compound digit is ignored. The sequence must hold at least one term.
   */
  static boolean HasNullInPhraseStart(TWdSequence inWdSequence)
   {
    boolean Result;
 
	Result = false;     
	if (inWdSequence.fTerms.get(0).fNGroups > 0)
	  if (inWdSequence.fTerms.get(0).fTheTag_0Base[0].fWdGroup.fNumSyntax > 0)
		Result = (short)((inWdSequence.fTerms.get(0).fTheTag_0Base[0].fWdGroup.fSyntaxInfo_0Base[0] / 10) * 10)
		   == -5120;
	if ( (!Result) && (inWdSequence.fTerms.get(0).fSubParseUnit != null) )
	  Result = HasNullInPhraseStart(inWdSequence.fTerms.get(0).fSubParseUnit.fWdSequence);
	return Result;
   }
   
  /// <summary>
  ///   Bracket type at the null character; a '0' takes the type that follows
  ///   the nearest '[' before it.
  /// </summary>
  static byte GetBracketTypeFromNull(short nullCharPos, VarParameter<byte[]> sText)
   {
   	int defaultBracketType;
   	int  iBracket;
   	boolean foundIt;
   	
	iBracket = nullCharPos;
	defaultBracketType = ' ';
	// A position outside 1 to the text length leaves the blank default.
	if (iBracket > 0 && iBracket <= (sText.Value != null ? sText.Value.length : 0))
	 {
	  defaultBracketType = sText.Value[iBracket] & 0xff;
	  // For a '0' null, the type is the byte after the nearest '[' before it; example text "[P a
	  // 0" with the null at 6 gives 'P'. Any other byte is returned as found, and a '0' with no
	  // '[' before it stays '0'.
	  if (defaultBracketType == '0')
	   {
		foundIt = false;
		while ((iBracket > 1 && !foundIt))
		 {
		  iBracket--;
		  foundIt = (sText.Value[iBracket] & 0xff) == '[';
		 }
		if (foundIt)
		  defaultBracketType = sText.Value[iBracket+1] & 0xff;
	   }
	 }
	return (byte)defaultBracketType;
   }

    /*
     * '====================================================================
     * ' CLASS METHOD: IsClauseNumberMatch
     *
     * ' ACCEPTS:
     * '   theSyntax - data for the current term
     * '   theClauseCount - clause count of the current term
     * '   theRefClauseCount - reference clause count
     * ' RETURN VALUE
     * ' TRUE/FALSE result indicating that the match was successful or not
     * '====================================================================
     */
    static boolean IsClauseNumberMatch(SyntaxWdRec theSyntax, short theClauseCount, short theRefClauseCount) {
        /* Note: overlapped clauses */
        boolean isHit = theClauseCount == theRefClauseCount;
        // Overlapping clauses: when the two innermost levels have the same type, matching the
        // outer level's count also counts. Example: counts 3, 4 of types L, L with reference 3 and
        // term count 4 hit.
        if (!isHit && theSyntax.numClause >= 2)
            if ((theSyntax.clauseType[theSyntax.numClause - 1] & 0xFF) == (theSyntax.clauseType[theSyntax.numClause - 1 - 1] & 0xFF))
                isHit = theSyntax.clauseCount[theSyntax.numClause - 1 - 1] == theRefClauseCount;
        return isHit;
    }

    /*'++++++++++++++++++++++++++++++++++++++++++++++++++
     '               CheckHitValidity                   ++
     '++++++++++++++++++++++++++++++++++++++++++++++++++*/

    static void CheckHitValidity
    (
            int iWdIndex, //1-based
            int iPhraseTerm, //1-based
            VarParameter<ScanDataRec> scanInfo,
            TVersion theVersion,
            TTagSet tagSet,
            TWdSequence inWdSequence, //unit sequence info
            VarParameter<NullCharRec> wasNullInfo,
            boolean isPhraseClause, boolean isClauseTerm, boolean isSimpleSyntaxTerm, @ValueTypeParameter VarParameter<Boolean> isHit
    )
    //++
    //Checks that a hit agrees with the sentence, clause and bracket structure
    //of the word and with the first term of the sequence
    {
        int numClause = 0; //1-based
        int hasNullTerm = 0; //bool
        int hitBracketLevel = 0;
        int hitBracketType = 0;
        short theClausePos = 0;
        short nullPos = 0;
        short refHitClauseCount = 0;
        boolean firstTermCheck = false;
        byte refBracketType = 0;

        // After the first term, a sentence-starting word fails unless the sequence begins with a
        // null term. In every other case isHit keeps the caller's value.
        if (iPhraseTerm > 1) {
            if (HasNullInPhraseStart(inWdSequence) == false)
                isHit.Value = !scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isNewSentence;
        }

        if (isHit.Value) {
            // A null counts when this term found one, or when scanInfo carries one over from the
            // previous term.
            hasNullTerm = ((wasNullInfo.Value.wasNullChar & 0xFF) != 32) ? 1 : (scanInfo.Value.wasNullTerm == true ? 1 : 0);
            //detect bracket type
            refBracketType = (byte) 32;
            if (hasNullTerm > 0) {
                if (wasNullInfo.Value.nullCharPos > 0) {
                    short nullCharPos = (short) wasNullInfo.Value.nullCharPos;
                    VarParameter textParam = new VarParameter<>(scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sText);
                    // The bracket type at the null becomes the type to compare; without a null
                    // position it stays blank.
                    refBracketType = GetBracketTypeFromNull(nullCharPos, textParam);
                    scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sText = (byte[])textParam.Value;
                }
                hitBracketType = refBracketType;
            } else if (scanInfo.Value.fromPhraseBracketLevel > 0)
                hitBracketType = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketType[(int) scanInfo.Value.fromPhraseBracketLevel - 1] & 0xFF;
            else
                hitBracketType = refBracketType;
            //first check clause number
            numClause = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause;

            if (numClause > 1) {
                // Position of a clause opening "[L" inside the word's text, 0 when there is none.
                short clausePos = (short) zenroVio.__Global.POS("[L", scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sText);
                theClausePos = (short) clausePos;
                // With a null, a clause that opens after the null does not contain it, so one
                // clause level less is used. Example: "[L" at 6 and the null at 4.
                if (hasNullTerm > 0) {
                    nullPos = (short) wasNullInfo.Value.nullCharPos; 
                    if ((theClausePos > 0) && (nullPos > 0))
                        firstTermCheck = true;
                    else
                        firstTermCheck = false;
                    if ((firstTermCheck == true) && (theClausePos > nullPos))
                        numClause = (short) (numClause - 1); 
                } else {
                    if (theClausePos > 0) {
                        // Without a null: when the term is both a phrase-or-clause term and a
                        // clause term, the level is dropped. When it is neither, the level is
                        // dropped only if savePhraseBracketNum is positive and below the "[L"
                        // position. When exactly one flag is set, the level is kept.
                        if ((isPhraseClause == false) || (isClauseTerm == false)) {
                            firstTermCheck = (isPhraseClause == true ? true : isClauseTerm);
                            if (firstTermCheck == false)
                                firstTermCheck = true;
                            else
                                firstTermCheck = false;
                            if (firstTermCheck == true) {
                                if (scanInfo.Value.savePhraseBracketNum <= 0) {
                                    firstTermCheck = false;
                                } else
                                    firstTermCheck = (scanInfo.Value.savePhraseBracketNum < theClausePos);
                            }
                        } else
                            firstTermCheck = true;
                        if (firstTermCheck == true)
                            numClause = (short) (numClause - 1); 
                    }
                }
            }

            // Phrase scope: the word must be deep enough for the searched level, with the same
            // bracket type there unless the hit type is blank.
            if (scanInfo.Value.isSyntaxPhrase == true) {
                isHit.Value = (scanInfo.Value.fromPhraseBracketLevel == 0) ? true : (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket >= scanInfo.Value.fromPhraseBracketLevel);
                if (isHit.Value && (scanInfo.Value.fromPhraseBracketLevel > 0) && (hitBracketType != 32))
                    isHit.Value = ((scanInfo.Value.fromPhraseBracketType & 0xFF) == hitBracketType);
            } else {
                // Clause scope: speech type '2' requires a speech mark on the chosen clause, and
                // '1' requires none. Other values leave isHit unchanged.
                switch (scanInfo.Value.fromClauseSpeechType & 0xFF) {
                    case '2':
                        isHit.Value = ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseSpeech[(int) numClause - 1] & 0xFF) != 32);
                        break;
                    case '1':
                        isHit.Value = ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseSpeech[(int) numClause - 1] & 0xFF) == (byte) 32);
                        break;
                }
            }
        }

        if (isHit.Value) {
            if (numClause > 0)
                refHitClauseCount = (short) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseCount[(int) numClause - 1];
            else
                refHitClauseCount = 0;

            // A term's clause count is recorded on its first hit only; 0 means not yet recorded.
            firstTermCheck = inWdSequence.fTerms.get(iPhraseTerm - 1).fHitClauseCount == 0;
            if (firstTermCheck == true) {
                inWdSequence.fTerms.get(iPhraseTerm - 1).fHitClauseCount = refHitClauseCount;
            }
            // The first term must lie in the clause that narrows the scan. Later terms must share
            // the first term's clause, allowing for overlaps.
            if (iPhraseTerm <= 1) {
                if ((inWdSequence.fTerms.get(0).fHitClauseCount > 0) && (scanInfo.Value.fromClauseNum > 0))
                    isHit.Value = (inWdSequence.fTerms.get(0).fHitClauseCount == scanInfo.Value.fromClauseNum);
            } else
                isHit.Value = IsClauseNumberMatch(scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1), (short) inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitClauseCount, (short) inWdSequence.fTerms.get(0).fHitClauseCount);

        }

        if ((isHit.Value) && (scanInfo.Value.isSubLevel)) {
            if (scanInfo.Value.isSyntaxPhrase == true) {
                // iAdd is how many bracket levels below the searched level a hit may sit. It
                // starts at 1 for a phrase, clause or simple term, gets 2 more with the large
                // syntax database, and 1 more for a clause term at a sentence start.
                int iAdd = (isPhraseClause == true ? 1 : 0);
                if (iAdd == 0)
                    iAdd = (isSimpleSyntaxTerm == true ? 1 : 0);
                if (GetSyntaxDataBase(theVersion) > 0)
                    iAdd = (short) (iAdd + 2);
                    //check allowed bracket level in structural unit
                else if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isNewSentence) {
                    if (isClauseTerm)
                        iAdd = (int) (iAdd + 1);
                } else if (iWdIndex > 1)
                    if (isClauseTerm)
                        if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause < scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause)
                            iAdd = (int) (iAdd + scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket - scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket);

                // The hit bracket level is computed once per term and cached; 0 means not computed
                // yet.
                hitBracketLevel = (short) inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel;
                if (hitBracketLevel == 0) {
                    VarParameter<ScanDataRec> scanParam = new VarParameter<>(scanInfo.Value);
                    hitBracketLevel = ActualNumBracket(scanParam, scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1), wasNullInfo, (int) iWdIndex, (hasNullTerm > 0 ? true : false));
                    scanInfo.Value = scanParam.Value;
                    inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel = hitBracketLevel;
                }

                // A term with its own sub-parse unit may sit one level deeper.
                if (inWdSequence.fTerms.get((int) iPhraseTerm - 1).fSubParseUnit != null)
                    iAdd = (int) (iAdd + 1);

                // Example: searched level 2 with iAdd 1 accepts hit levels up to 2.
                isHit.Value = ((int) scanInfo.Value.fromPhraseBracketLevel + iAdd > hitBracketLevel);
                //check more inner bracket level (only for '[[')
                if ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isCompoundTag == true) && (isHit.Value == false))
                    if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket >= ((int) scanInfo.Value.fromPhraseBracketLevel + 2))
                        if ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketType[(int) scanInfo.Value.fromPhraseBracketLevel + 1 - 1] & 0xFF) == (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketType[(int) scanInfo.Value.fromPhraseBracketLevel + 2 - 1] & 0xFF))
                            isHit.Value = ((int) scanInfo.Value.fromPhraseBracketLevel + (iAdd + 1) >= hitBracketLevel);

                // The first term stores its level and its bracket count there. A later term at the
                // same level must have the same count, so both lie in one bracket.
                if (isHit.Value)
                    if (iPhraseTerm == 1) {
                        inWdSequence.fTerms.get(0).fSaveBracketLevel = (short) hitBracketLevel;
                        if (hitBracketLevel > 0)
                            inWdSequence.fTerms.get(0).fSaveBracketCount = (short) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketCount[(int) hitBracketLevel - 1];
                    } else if ((inWdSequence.fTerms.get(0).fSaveBracketLevel == hitBracketLevel) && (hitBracketLevel > 0))
                        isHit.Value = (inWdSequence.fTerms.get(0).fSaveBracketCount == scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).bracketCount[(int) hitBracketLevel - 1]);
            } else {
                // Clause scope uses the bracket depth at which the innermost clause opens.
                if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause > 0)
                    if (scanInfo.Value.isSyntaxPhrase == false)
                        hitBracketLevel = (int) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).clauseLevel[(int) scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numClause - 1] - 1;
                    else
                        hitBracketLevel = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket;
                else
                    hitBracketLevel = scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).numBracket;
                inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel = hitBracketLevel;
                //allow a small bracket level difference to the first term
                if (iPhraseTerm > 1) {
                    int iAdd = 1;
                    if (scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).isCompoundTag == true)
                        iAdd = (int) (iAdd + 1);
                    isHit.Value = (zenroVio.__Global.ABS((int) inWdSequence.fTerms.get((int) iPhraseTerm - 1).fHitBracketLevel - inWdSequence.fTerms.get(0).fHitBracketLevel) <= iAdd);
                }
            }
        }
    }

    static void DoSaveTempHits
    (
            TWdSequence inWdSequence, //unit sequence info; may be null
            @ValueTypeParameter VarParameter<Integer> saveNumTempHits,
            VarParameter<AcArrayList<HitRec>> saveTempHits
    )
    /*'--------------------------------------------------------------------
      '               DoSaveTempHits
      '
      '   Copies the temporary hits of the sequence so that
      '   they can be restored later
      '
      '--------------------------------------------------------------------*/ {
        // Null and 0 mean nothing to restore; DoRestoreTempHits then leaves the list empty.
        saveNumTempHits.Value = 0;
        saveTempHits.Value = null;
        if (inWdSequence != null)
            if (inWdSequence.getfNumTempHits() > 0) {
                // A new list holds the entries fTempHits had, so adding to or clearing fTempHits
                // afterwards does not change it.
                saveTempHits.Value = new AcArrayList<HitRec>();
                saveNumTempHits.Value = (int) inWdSequence.getfNumTempHits();
                for (int iTerm = 1, stop = (int) inWdSequence.getfNumTempHits(); iTerm <= stop; ++iTerm)
                        saveTempHits.Value.add(inWdSequence.fTempHits.get(iTerm - 1));
            }
    }

    /**
     * Replaces fTempHits with the saved list. The count argument is not read. A null saved list
     * means there were no hits to save, so fTempHits is left empty.
     */
    static void DoRestoreTempHits(TWdSequence inWdSequence, int saveNumTempHits, AcArrayList<HitRec> saveTempHits)
    {
        // Nothing is restored when the sequence has no list.
        if (inWdSequence.fTempHits != null) {
            inWdSequence.fTempHits.clear();
            if (saveTempHits != null)
                inWdSequence.fTempHits.addAll(saveTempHits);
        }
    }

    /**
     * True when the first code of the first group of the last term is exactly one of the three
     * null codes -5120, -5130 or -5140. Unlike HasNullInPhraseStart, no rounding is done, so a
     * code with a compound digit does not count.
     */
    static boolean LastSearchTermIsNull(TWdSequence inWdSequence) {
        boolean isNull = false;
        short syntax = 0;
        if (inWdSequence.fTerms.get((int) inWdSequence.getfNTerms() - 1).fTheTag_0Base[0].fWdGroup.fNumSyntax > 0)
            syntax = (short) inWdSequence.fTerms.get((int) inWdSequence.getfNTerms() - 1).fTheTag_0Base[0].fWdGroup.fSyntaxInfo_0Base[0];
        isNull = ((syntax == (short) -5120) || (syntax == (short) -5130) || (syntax == (short) -5140));
        return isNull;
    }

    static void CheckTagHit
    (
            TTagSet tagSet, //complex search term
            int iWdIndex,
            int iPhraseTerm, //1-based
            TVersion theVersion,
            TWdSequence inWdSequence, //unit sequence info; may be null
            VarParameter<ScanDataRec> scanInfo,
            @ValueTypeParameter VarParameter<Boolean> isHit
    )
    /*'++++++++++++++++++++++++++++++++++++++++++++++
    '              CheckTagHit                     ++
    '++++++++++++++++++++++++++++++++++++++++++++++
    'checks the groups of a complex search term
    'against the current structural info*/ {
        int n = 0;
        int maxWords = 0;
        TLongIntArray theWords = null;
        TLongIntArray exactPtrs = null;
        AcArrayList<HitRec> saveTempHits = null;
        int saveNumTempHits = 0;
        boolean isPhraseClause = false;
        boolean isClauseTerm = false;
        boolean isSimpleSyntaxTerm = false;
        NullCharRec wasNullInfo = new NullCharRec();
        boolean forceExact = false;

        short iTagGroup = 0;
        // Groups are ANDed: isHit starts true and the loop ends at the first group that fails.
        isHit.Value = true;
        wasNullInfo.wasNullChar = (byte) 32;
        wasNullInfo.wasNullNum = (byte) 32;
        wasNullInfo.nullCharPos = (short) 0;
        wasNullInfo.onEndText = false;
        n = iTagGroup;
        isPhraseClause = false;
        isClauseTerm = false;
        isSimpleSyntaxTerm = false;

        //reset the stored bracket level
        scanInfo.Value.savePhraseIBracket = (short) 0;
        VarParameter<Integer> numTempHitsParam = new VarParameter<>(saveNumTempHits);
        VarParameter<AcArrayList<HitRec>> tempHitsParam = new VarParameter<>(saveTempHits);
        // Temporary hits are saved before the groups run, because nested syntax searches add hits
        // that must be undone if the word fails.
        DoSaveTempHits(inWdSequence, numTempHitsParam, tempHitsParam);
        saveTempHits = tempHitsParam.Value;
        saveNumTempHits = numTempHitsParam.Value;

        while ((n < tagSet.fNGroups) && isHit.Value) {
            n = n + 1;
            VarParameter<ScanDataRec> scanParam = new VarParameter<>(scanInfo.Value);
            VarParameter<TagRec> tagParam = new VarParameter<>(tagSet.fTheTag_0Base[n - 1]);
            VarParameter<TLongIntArray> wordsParam = new VarParameter<>(theWords);
            VarParameter<TLongIntArray> exactParam = new VarParameter<>(exactPtrs);
            VarParameter<Integer> maxWordsParam = new VarParameter<>(maxWords);
            VarParameter<Boolean> forceExactParam = new VarParameter<>(forceExact);
            // GetWordIndexInfo picks the word array, exact table and vocabulary size for this
            // group's type.
            GetWordIndexInfo(theVersion, scanParam, tagParam, wordsParam, exactParam, maxWordsParam, forceExactParam);
            scanInfo.Value = scanParam.Value;
            tagSet.fTheTag_0Base[n - 1] = tagParam.Value;
            theWords = wordsParam.Value;
            exactPtrs = exactParam.Value;
            maxWords = maxWordsParam.Value;
            forceExact = forceExactParam.Value;
            // A word group; isSimpleSyntaxTerm is set so CheckHitValidity gives it the same level
            // allowance as a simple syntax term.
            if (theWords != null) {
                VarParameter<TagRec> wdTagParam = new VarParameter<>(tagSet.fTheTag_0Base[n - 1]);
                VarParameter<Boolean> wdHitParam = new VarParameter<>(isHit.Value);
                CheckHitsInWdList(wdTagParam, theWords, exactPtrs, iWdIndex, maxWords, forceExact, wdHitParam);
                tagSet.fTheTag_0Base[n - 1] = wdTagParam.Value;
                isHit.Value = wdHitParam.Value;
                isSimpleSyntaxTerm = true;
            } else if (tagSet.fTheTag_0Base[n - 1].fTagType == -100) {
                if (iWdIndex <= scanInfo.Value.numSyntaxWds) {
                    VarParameter<ScanDataRec> syntaxScanParam = new VarParameter<>(scanInfo.Value);
                    VarParameter<TagRec> syntaxTagParam = new VarParameter<>(tagSet.fTheTag_0Base[n - 1]);
                    VarParameter<NullCharRec> nullInfoParam = new VarParameter<>(wasNullInfo);
                    VarParameter<Boolean> phraseClauseParam = new VarParameter<>(isPhraseClause);
                    VarParameter<Boolean> clauseTermParam = new VarParameter<>(isClauseTerm);
                    VarParameter<Boolean> simpleTermParam = new VarParameter<>(isSimpleSyntaxTerm);
                    VarParameter<Boolean> syntaxHitParam = new VarParameter<>(isHit.Value);
                    CheckSyntaxHits(syntaxScanParam, theVersion, syntaxTagParam, iWdIndex, iPhraseTerm, nullInfoParam,
                            tagSet.fSubParseUnit, inWdSequence, phraseClauseParam, clauseTermParam, simpleTermParam, syntaxHitParam);
                    scanInfo.Value = syntaxScanParam.Value;
                    tagSet.fTheTag_0Base[n - 1] = syntaxTagParam.Value;
                    wasNullInfo = nullInfoParam.Value;
                    isPhraseClause = phraseClauseParam.Value;
                    isClauseTerm = clauseTermParam.Value;
                    isSimpleSyntaxTerm = simpleTermParam.Value;
                    isHit.Value = syntaxHitParam.Value;
                } else
                    isHit.Value = false;
            }
        }

        // The structural checks need syntax records.
        if (isHit.Value && (scanInfo.Value.syntaxStructInfo != null)) {
            if (inWdSequence == null) {
                // Without a sequence, the phrase level must be within 1 of the level DoFindFhrase
                // saved. When no level is set yet, the saved one is adopted.
                if (scanInfo.Value.fromPhraseBracketLevel > 0)
                    isHit.Value = (zenroVio.__Global.ABS((int) scanInfo.Value.fromPhraseBracketLevel - (int) scanInfo.Value.savePhraseIBracket) <= 1);
                else
                    scanInfo.Value.fromPhraseBracketLevel = (short) scanInfo.Value.savePhraseIBracket;
            } else {
                // Validity is checked only inside a nested search.
                if (scanInfo.Value.isSubLevel) {
                    VarParameter<ScanDataRec> validScanParam = new VarParameter<>(scanInfo.Value);
                    VarParameter<NullCharRec> validNullParam = new VarParameter<>(wasNullInfo);
                    VarParameter<Boolean> validHitParam = new VarParameter<>(isHit.Value);
                    CheckHitValidity(iWdIndex, iPhraseTerm, validScanParam, theVersion, tagSet, inWdSequence, validNullParam,
                            isPhraseClause, isClauseTerm, isSimpleSyntaxTerm, validHitParam);
                    scanInfo.Value = validScanParam.Value;
                    wasNullInfo = validNullParam.Value;
                    isHit.Value = validHitParam.Value;
                }
                //restore the temporary hits saved before the check
                if (!isHit.Value)
                    DoRestoreTempHits(inWdSequence, saveNumTempHits, saveTempHits);
            }
        }
        // Only the snapshot list is cleared; restoring had already copied its entries.
        if (saveTempHits != null)
            saveTempHits.clear();

        // The null fields are cleared and then refilled from this hit, so the next term sees this
        // term's null only.
        scanInfo.Value.theNullCharPos = (short) 0;
        scanInfo.Value.wasNullTerm = false;
        scanInfo.Value.theNullTerm = (byte) 32;
        scanInfo.Value.wasEndTextNull = false;
        if (isHit.Value && (inWdSequence != null) && (scanInfo.Value.numSyntaxWds > 0)) {
            if (scanInfo.Value.hasSyntax)
                if (!scanInfo.Value.wasNullTerm) {
                    scanInfo.Value.theNullCharPos = (short) wasNullInfo.nullCharPos;
                    scanInfo.Value.wasNullTerm = ((wasNullInfo.wasNullChar & 0xFF) != 32);
                    scanInfo.Value.theNullTerm = (byte) (wasNullInfo.wasNullChar & 0xFF);
                    scanInfo.Value.wasEndTextNull = wasNullInfo.onEndText;
                    // When this is the second-to-last term, it found no null and the word's end
                    // text has a nonzero first byte, the flag comes from whether the last term is
                    // a null term.
                    if ((scanInfo.Value.wasNullTerm == false) && (iPhraseTerm == (int) inWdSequence.getfNTerms() - 1)) {
                        if ((scanInfo.Value.syntaxStructInfo.get((int) iWdIndex - 1).sEndText[0] & 0xFF & 0xFF) > 0) {
                            scanInfo.Value.wasNullTerm = LastSearchTermIsNull(inWdSequence);
                        }
                    }
                }
        }
    }

    /**
     * Reinitialises toHit and appends duplicate() of each fromHit entry in order. hasError is
     * always false.
     */
    public static void SetHits(TWordHit fromHit, TWordHit toHit, @ValueTypeParameter VarParameter<Boolean> hasError) {

        toHit.InitWordHit();

        for (int iCntr = 0, stop = (int) fromHit.fHits.size() - 1; iCntr <= stop; ++iCntr) {
            toHit.fHits.add(fromHit.fHits.get(iCntr).duplicate());
        }
        hasError.Value = false;
    }
  /**
   * True when the first numChars characters of aParseH, read from index 0, are all blanks;
   * numChars 0 also gives true. The scan stops at the first non-blank.
   */
  static boolean HasNoEntry(TCharArray aParseH, short numChars)
  {
    boolean result = false;
    short iChar = 0;
    boolean keepLooking = (iChar < numChars) && !result;
    while (keepLooking)
    {
      result = (aParseH.CharAtIndex(iChar) != ' ');
      iChar++;
      keepLooking = (iChar < numChars) && !result;
    }
    // only blanks found, i.e. a null entry
    return !result;
  }

  /**
   * Splits the text before the first comma into testWd, and removes it, the comma and the blanks
   * after it from sTag. thePos returns the comma's 1-based position. Without a comma, testWd gets
   * all of sTag, sTag is left as it is and thePos is 0. Example: "abc, def" gives "abc", leaves
   * "def" and returns 4.
   */
  static void GetNextStringPart(VarParameter<String> sTag, VarParameter<String> testWd, @ValueTypeParameter VarParameter<Short> thePos)
  {
    thePos.Value = (short) zenroVio.__Global.POS(',', sTag.Value);
    if (thePos.Value != 0)
    {
      testWd.Value = zenroVio.__Global.COPY(sTag.Value, 1, thePos.Value - 1);
      VarParameter<String> tempRef_sTag = new VarParameter<String>(sTag.Value);
      zenroVio.__Global.DELETE(tempRef_sTag, 1, thePos.Value);
      sTag.Value = tempRef_sTag.Value;
      // strip the blanks after the comma
      while ((sTag.Value.length() >= 1) && (sTag.Value.charAt(0) == ' '))
      {
        VarParameter<String> tempRef_sTag2 = new VarParameter<String>(sTag.Value);
        zenroVio.__Global.DELETE(tempRef_sTag2, 1, 1);
        sTag.Value = tempRef_sTag2.Value;
      }
    }
    else
    {
      testWd.Value = sTag.Value;
    }
  }

  /**
   * Fills aList with references to words whose characters include one of the tag group's
   * punctuation characters. A list filled from a range is emptied and rebuilt from the articles
   * its references point to; otherwise every verse is read. A reference is article times
   * fModuloFactor plus the word's number within the article. A progress dialog appears after 90
   * ticks and can stop the work, setting didStop.
   */
  static void FixRefListFromPunctuation(THelpsVersion theVersion, THelpsRefList aList, @ValueTypeParameter VarParameter<TagRec> theTag, @ValueTypeParameter VarParameter<Boolean> hasError, @ValueTypeParameter VarParameter<Boolean> didStop)
  {
    hasError.Value = didStop.Value = false;
    TCharArray theCharsH = new TCharArray(0);
    TIntArray wdinfoH;
    TLongIntArray theIndices = null;
    wdinfoH = new TIntArray();
    int numRefs;
    boolean isRange = aList.fIsFilledFromRange;
    if (isRange)
    {
      numRefs = aList.fNumRefs;
      // The range references are copied out before the list is emptied, because they are needed to
      // find the articles.
      theIndices = new TLongIntArray(numRefs);
      // copy over the indices that are from range, the list is then filled anew
      if (!hasError.Value)
      {
        theIndices.CopyFrom(aList.fTheRefs, numRefs);
      }
      aList.fIsFilledFromRange = false;
      aList.fNumRefs = 0;
    }
    else
    {
      numRefs = 1;
    }
    int orig_ctr = lanroRo.__Global.OTTickCount();
    TProgressDlg aDialog = null;
    String thePunctChars = theTag.Value.fWdGroup.fPunct;
    int theMod = theVersion.fModuloFactor;
    int iRef = 0;
    while ((iRef < numRefs) && !hasError.Value)
    {
      iRef++;
      int articleNum;
      int startCalculate;
      int endCalculate;
      if (isRange)
      {
        // Integer division gives the article. Example: fModuloFactor 1000 and reference 5023 give
        // article 5.
        articleNum = theIndices.LongIntAtIndex(iRef) / theMod;
        startCalculate = theVersion.fParagraphPtrs.LongIntAtIndex(articleNum);
        // The last article runs to the last verse; any other ends just before the next article's
        // first verse.
        if (articleNum >= theVersion.fNumArticles)
        {
          endCalculate = theVersion.fTheDisplay.fNVerses; // last verse
        }
        else
        {
          endCalculate = theVersion.fParagraphPtrs.LongIntAtIndex(articleNum + 1) - 1;
        }
      }
      else
      {
        // Without a range the whole text is read, and the article is found per verse below.
        articleNum = 1;
        startCalculate = 1;
        endCalculate = theVersion.fTheDisplay.fNVerses;
      }
      // number of verses we are going to do:
      int numVerses = endCalculate - startCalculate + 1;
      int sumWords = 0;
      int verseRef = startCalculate - 1;
      int lastArticleNum = articleNum;
      while ((verseRef < endCalculate) && !hasError.Value)
      {
        verseRef++;
        // without a range, find the article this verse belongs to
        if (!isRange && (articleNum < theVersion.fNumArticles))
        {
          while ((theVersion.fParagraphPtrs.LongIntAtIndex(articleNum + 1) <= verseRef) && (articleNum < theVersion.fNumArticles))
          {
            articleNum++;
          }
        }
        // word numbers count from the start of each article
        if (articleNum != lastArticleNum)
        {
          // Word numbers restart at each article, so the running sum is reset.
          lastArticleNum = articleNum;
          sumWords = 0;
        }
        int storeRefVal = 0;
        TDisplayList dt = theVersion.fTheDisplay;
        VarParameter<Integer> tempRef_storeRefVal = new VarParameter<Integer>(storeRefVal);
        VarParameter<Boolean> tempRef_hasError = new VarParameter<Boolean>(hasError.Value);
        // storeRefVal returns the number of characters read, the bound of the character loop
        // below.
        dt.GetSingleVerse(verseRef - 32767, theCharsH, tempRef_storeRefVal, tempRef_hasError);
        storeRefVal = tempRef_storeRefVal.Value;
        hasError.Value = tempRef_hasError.Value;
        int wdCount = 0;
        if (!hasError.Value)
        {
          dt = theVersion.fTheDisplay;
          VarParameter<TIntArray> tempRef_wdinfoH = new VarParameter<TIntArray>(wdinfoH);
          VarParameter<Integer> tempRef_wdCount = new VarParameter<Integer>(wdCount);
          VarParameter<Boolean> tempRef_hasError2 = new VarParameter<Boolean>(hasError.Value);
          // GetWdInfo fills wdinfoH with the verse's word end positions, read from index 1, and
          // sets wdCount.
          dt.GetWdInfo(tempRef_wdinfoH, verseRef - 1, tempRef_wdCount, tempRef_hasError2);
          wdinfoH = tempRef_wdinfoH.Value;
          wdCount = tempRef_wdCount.Value;
          hasError.Value = tempRef_hasError2.Value;
        }
        if (!hasError.Value)
        {
          int theLB_3 = 0;
          int theUB_3 = (storeRefVal - 1);
          for (int iIndex = theLB_3; iIndex <= theUB_3; iIndex++)
          {
            if (zenroVio.__Global.POS((byte)theCharsH.CharAtIndex(iIndex), thePunctChars) > 0)
            {
              // found a punctuation character: find the word it occurs in
              int iSubRef = 0;
              boolean done = false;
              // The word holding the character is the first whose end position is above the
              // character's index; when none is, the last word is taken.
              while ((iSubRef < wdCount) && !done)
              {
                iSubRef++;
                done = iIndex < wdinfoH.IntAtIndex(iSubRef);
              }
              // Example: fModuloFactor 1000, article 3, 40 earlier words in the article and word 2
              // of this verse give 3042.
              int newIndex = theMod * articleNum + iSubRef + sumWords;
              if (!hasError.Value)
              {
                jalviVik.__Global.AppendValueToRefList(aList, newIndex);
              }
            }
          }
        }
        // The verse's word count is added so the next verse's numbers continue within the article.
        sumWords += wdCount;
        if ((aDialog == null) && (lanroRo.__Global.OTTickCount() > orig_ctr + 90))
        {
          if (p001Global.__Global.gSearchWatchShown)
          {
            lanroRo.__Global.OTInitCursor();
          }
          aDialog = new TProgressDlg((short)40, false);
        }
        // The dialog is updated every 20 verses; a cancel ends both loops through hasError.
        if ((aDialog != null) && (((verseRef - startCalculate) % 20) == 0) && !hasError.Value)
        {
          hasError.Value = !aDialog.LoopUpdateOK(verseRef, numVerses, false);
          if (hasError.Value)
          {
            didStop.Value = true;
          }
        }
      }
    }
    // Once filtered this way, the list no longer holds all references.
    aList.fHasAllRefs = false;
    if (theIndices != null)
    {
      theIndices.Clear();
    }
    theCharsH.Clear();
    if (wdinfoH != null)
    {
      wdinfoH.Clear();
    }
    if (aDialog != null)
    {
      aDialog.DoClose();
    }
    if (p001Global.__Global.gSearchWatchShown)
    {
      lanroRo.__Global.SetCurrentCursor((short)4);
    }
  }

  /**
   * Inserts fSaveVerseNum into the ascending list fNewVerses unless it is already there. The index
   * walks down from one past the end while the entry before it is above the value. Example: 3, 7,
   * 9 with 8 stops at index 3 and inserts there, giving 3, 7, 8, 9; with 7 it stops at the same
   * place and adds nothing.
   */
  static void AddNewVerseRef(TFinalParse theFi)
  {
    int numNew = theFi.NumNewVerses();
    int theIndex = numNew + 1;
    boolean exitNow;
    do
    {
      exitNow = theIndex <= 1;
      if (!exitNow)
      {
        exitNow = theFi.fNewVerses.IntAtIndex(theIndex - 1) <= theFi.fSaveVerseNum;
      }
      if (!exitNow)
      {
        theIndex--;
      }
    }
    while (!exitNow);
    boolean addVerse = theIndex == 1;
    if (!addVerse)
    {
      addVerse = !(theFi.fNewVerses.IntAtIndex(theIndex - 1) >= theFi.fSaveVerseNum);
    }
    if (addVerse)
    {
      theFi.fNewVerses.InsertIntAtIndex((short)theFi.fSaveVerseNum, theIndex);
    }
  }

  /**
   * Folds each temporary sub-sequence into the sequence SaveTempWdSequence paired it with. Hit
   * totals are added, the target gets as many stat lists as the source, and every stat word is
   * added again to the matching list once per hit, with its unit and hit position. Afterwards the
   * sources are emptied and kept when saveTempWdSequences is set; otherwise they are freed and
   * both pairing groups cleared.
   */
  static void MergeTempWdSequences(VarParameter<ScanDataRec> scanInfo, @ValueTypeParameter VarParameter<Boolean> hasError)
  {
    int i;
    int iIndex;

    hasError.Value = false;
    int theLB = 1;
    // Both groups must exist and hold TWdSequence items at matching positions.
    int theUB = scanInfo.Value.tempWdsequences.fItems.size();
    for (iIndex = theLB; iIndex <= theUB; iIndex++)
    {
      Object toItem = scanInfo.Value.refTempWdSequences.fItems.get(iIndex - 1);
      TWdSequence toWdSequence = (toItem instanceof TWdSequence) ? (TWdSequence) toItem : null;
      Object fromItem = scanInfo.Value.tempWdsequences.fItems.get(iIndex - 1);
      TWdSequence theWdSequence = (fromItem instanceof TWdSequence) ? (TWdSequence) fromItem : null;
      toWdSequence.fTotalHits += theWdSequence.fTotalHits;
      if (!hasError.Value)
      {
        // if the "to" list is shorter than from list
        while (theWdSequence.getfNStatInfo() > toWdSequence.getfNStatInfo())
        {
          TStatWords aStatWords = new TStatWords(scanInfo.Value.hasTagData, scanInfo.Value.hasKeyData, scanInfo.Value.hasSyntaxData);
          toWdSequence.fStatTerms.add(aStatWords);
        }
      }

      int j = 0;
      while ((j < theWdSequence.getfNStatInfo()) && !hasError.Value)
      {
        j++;
        TStatWords aStatWords = (TStatWords) theWdSequence.fStatTerms.get(j - 1);
        int theLB_2 = 1;
        int theUB_2 = aStatWords.fNWords;
        for (i = theLB_2; i <= theUB_2; i++)
        {
          WdStatInfo wdInfo = (WdStatInfo) aStatWords.fStatInfo.get(i - 1);

          // Unit numbers and hit positions are kept per word in arrays read from index 1, one
          // entry per hit.
          TObject unitObject = aStatWords.fUnitNumInfo.ObjectAtIndex(i);
          TLongIntArray wdUnitArray = (unitObject instanceof TLongIntArray) ? (TLongIntArray) unitObject : null;
          TObject hitPosObject = aStatWords.fHitPosInfo.ObjectAtIndex(i);
          TLongIntArray wdHitPosArray = (hitPosObject instanceof TLongIntArray) ? (TLongIntArray) hitPosObject : null;

          int theLB_3 = 1;
          int theUB_3 = wdInfo.fNumHits;
          for (int k = theLB_3; k <= theUB_3; k++)
          {
            int theUnit = wdUnitArray.LongIntAtIndex(k);
            int theHitPos = wdHitPosArray.LongIntAtIndex(k);

            TStatWords theStatWords = (TStatWords) toWdSequence.fStatTerms.get(j - 1);

            if (theStatWords != null)
            {
              VarParameter<int[]> tempRef_fVariants = new VarParameter<int[]>(wdInfo.fVariants);
              VarParameter<int[]> tempRef_fPhraseWords = new VarParameter<int[]>(wdInfo.fPhraseWords);
              VarParameter<Boolean> tempRef_hasError = new VarParameter<Boolean>(hasError.Value);
              theStatWords.AddNewStatWd(wdInfo.fWord, wdInfo.fLex, wdInfo.fTag, wdInfo.fTag2, wdInfo.fLex2, wdInfo.fSyntax, wdInfo.fNumVariants, wdInfo.fNumPhraseWds, wdInfo.fSyntaxLength, theUnit, theHitPos, (byte)(wdInfo.fNullHitChar & 0xFF), 
                tempRef_fVariants, tempRef_fPhraseWords, tempRef_hasError);
              wdInfo.fVariants = tempRef_fVariants.Value;
              wdInfo.fPhraseWords = tempRef_fPhraseWords.Value;
              hasError.Value = tempRef_hasError.Value;
            }
          }
        }
      }
      // keep the emptied sequence allocated for reuse when asked to
      if (scanInfo.Value.saveTempWdSequences)
      {
        theWdSequence.fTotalHits = 0;
        int theUB_4 = theWdSequence.getfNStatInfo();
        for (i = 1; i <= theUB_4; i++)
        {
          TStatWords aStatWords = (TStatWords) theWdSequence.fStatTerms.get(i - 1);
          aStatWords.Free();
        }
        theWdSequence.fStatTerms.clear();
      }
      else
      {
        theWdSequence.Free();
      }
    }
    // Without saving, both groups are emptied, so the next scan registers its pairs afresh.
    if (!scanInfo.Value.saveTempWdSequences)
    {
      scanInfo.Value.tempWdsequences.ClearAllObjects();
      scanInfo.Value.refTempWdSequences.ClearAllObjects();
    }
  }

  /**
   * Rebuilds fPunctWdPos with the display word indices whose text holds a punctuation character of
   * any group in the tag set. Each matching character is mapped to the first word whose end
   * position is above it, and the following words with the same end position are added too. A word
   * can appear more than once when several characters or groups match it.
   */
  static void FixPunctuationInTagSet(TTagSet theTagSet, VarParameter<ScanDataRec> scanInfo, boolean doOffset)
  {
    int iIndex;

    // determine if punctuation takes effect
    if (theTagSet.fPunctWdPos == null)
    {
      theTagSet.fPunctWdPos = new AcArrayList<Integer>();
    }
    else
    {
      theTagSet.fPunctWdPos.clear();
    }
    int theLB = 0;
    int theUB = theTagSet.fNGroups - 1;
    for (int iGroup = theLB; iGroup <= theUB; iGroup++)
    {
      String thePunctChars = theTagSet.fTheTag_0Base[iGroup].fWdGroup.fPunct;
      if (thePunctChars.length() > 0)
      {
        int theLB_2 = 0;
        int theUB_2 = scanInfo.Value.numChars - 1;
        // Characters come from scanInfo.theCharsH, from index 0 to numChars minus 1.
        for (int iBackupIndex = theLB_2; iBackupIndex <= theUB_2; iBackupIndex++)
        {
          if (zenroVio.__Global.POS((byte)scanInfo.Value.theCharsH.CharAtIndex(iBackupIndex), thePunctChars) > 0)
          {
            // find the word in which the punctuation char occurred
            int lastWdPos;
            boolean stoppedAtWd = false;
            iIndex = 0;
            while ((iIndex < scanInfo.Value.numDisplayWords) && !stoppedAtWd)
            {
              iIndex++;
              // With doOffset, the character index is taken one higher before it is compared with
              // the word end positions.
              if (doOffset)
              {
                stoppedAtWd = (iBackupIndex + 1) < scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex);
              }
              else
              {
                stoppedAtWd = iBackupIndex < scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex);
              }
              if (stoppedAtWd)
              {
                // a word is affected by punctuation: mark all display words at the same position
                lastWdPos = scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex);
                do
                {
                  // A word whose refHandle entry is 32767 is not recorded.
                  if (scanInfo.Value.refHandle.LongIntAtIndex(iIndex) != 32767)
                  {
                    theTagSet.fPunctWdPos.add(iIndex);
                  }
                  stoppedAtWd = (iIndex >= scanInfo.Value.numDisplayWords);
                  if (!stoppedAtWd)
                  {
                    stoppedAtWd = scanInfo.Value.wdinfoH.LongIntAtIndex(iIndex + 1) != lastWdPos;
                  }
                  if (!stoppedAtWd)
                  {
                    iIndex++;
                  }
                }
                while (!stoppedAtWd);
              }
            }
          }
        }
      }
    }
  }

  /**
   * Runs FixPunctuationInTagSet for every tag set that takes part in punctuation search: leaf
   * terms with fPunctField above 0, and the tag sets of pre/post modifiers and of modifiers from
   * gram type 102. Function nodes recurse into both sub-parses. fPunctField must have been set by
   * HasPunctuationSearch first.
   */
  static void UpdatePunctuationArrays(TProtoParseUnit theParse, TVersion theVersion, VarParameter<ScanDataRec> scanInfo)
  {
    TTagSet theTagSet;

    if (theParse.fFunction == null)
    {
      // Tagged versions shift character positions by one through FixPunctuationInTagSet's
      // doOffset.
      boolean doOffset = theVersion.fHasTags;
      int theLB = 1;
      int theUB = theParse.fWdSequence.getfNTerms();
      for (int iIndex = theLB; iIndex <= theUB; iIndex++)
      {
        if (theParse.fWdSequence.fTerms.get(iIndex - 1).fPunctField > 0)
        {
          theTagSet = theParse.fWdSequence.fTerms.get(iIndex - 1);
          FixPunctuationInTagSet(theTagSet, (scanInfo), doOffset);
        }
      }
      theLB = 1;
      theUB = theParse.fWdSequence.getfNModifiers();
      for (int iIndex = theLB; iIndex <= theUB; iIndex++)
      {
        theTagSet = null;
        TParseModifier theModifier = theParse.fWdSequence.fModifiers.get(iIndex - 1);
        if (theModifier.fIsPrePostModifier)
        {
          TPrePostModifier thePrePostModifier = (theModifier instanceof TPrePostModifier) ? (TPrePostModifier) theModifier : null;
          theTagSet = thePrePostModifier.fTagSet;
        }
        else
        {
          if (theModifier.fFromGram != null)
          {
            // gram type 102: tag modifier
            if (theModifier.fFromGram.fGramType == 102)
            {
              TInterModifier theInterModifier = (theModifier instanceof TInterModifier) ? (TInterModifier) theModifier : null;
              theTagSet = theInterModifier.fTagSet;
            }
          }
        }
        if (theTagSet != null)
        {
          FixPunctuationInTagSet(theTagSet, (scanInfo), doOffset);
        }
      }
    }
    else
    {
      if (theParse.fSubParse1 != null)
      {
        UpdatePunctuationArrays(theParse.fSubParse1, theVersion, (scanInfo));
      }
      if (theParse.fSubParse2 != null)
      {
        UpdatePunctuationArrays(theParse.fSubParse2, theVersion, (scanInfo));
      }
    }
  }

  /**
   * Prepares progress reporting for units unitIndex to unitJ. No dialog is created yet, and the
   * range is 100 per unit, so values match UpdateProgressInfo's scale.
   */
  static void InitProgressInfo(TFinalParse inParse, int unitIndex, int unitJ, VarParameter<ProgressInfoRec> theProgressInfo)
  {
    theProgressInfo.Value.aDialog = null;
    theProgressInfo.Value.inParse = inParse;
    theProgressInfo.Value.initRefTime = lanroRo.__Global.OTTickCount();
    theProgressInfo.Value.saveRefUnit = unitIndex;
    theProgressInfo.Value.currentProgressVal = 0;
    theProgressInfo.Value.progressRange = (unitJ - unitIndex) * 100;
    theProgressInfo.Value.majorProgressSample = 100;
    if (inParse.fRootParse.fWdSequence != null)
    {
      if (inParse.fRootParse.fWdSequence.getfNGroup() > 0)
      {
        // With word groups, the dialog is updated every 4 units instead of every 100.
        theProgressInfo.Value.majorProgressSample = theProgressInfo.Value.majorProgressSample / 25;
      }
    }
    theProgressInfo.Value.didStop = false;
  }
   /**
    * Creates the dialog once 90 ticks have passed since InitProgressInfo, then updates it every
    * majorProgressSample units after the start unit. Example: start 10 and sample 4 update at
    * units 14, 18 and so on. A cancel is kept in didStop, returned as hasError on every later
    * call, and copied to the root document's fWasStopped.
    */
   static void UpdateProgressInfo(int theUnit, VarParameter<ProgressInfoRec> theProgressInfo, boolean isMinorUpdate, @ValueTypeParameter VarParameter<Boolean> hasError) {
	   
	    // Before the dialog exists and before 90 ticks pass, nothing is done and hasError keeps
	    // the caller's value.
	    if (theProgressInfo.Value.aDialog == null) {
	        if (lanroRo.__Global.OTTickCount() > (theProgressInfo.Value.initRefTime + 90)) {
	            if (p001Global.__Global.gSearchWatchShown) {
                    lanroRo.__Global.OTInitCursor();
	            }
	            theProgressInfo.Value.aDialog = new TProgressDlg((short) 18, false);
	            theProgressInfo.Value.currentProgressVal = (theUnit - theProgressInfo.Value.saveRefUnit) * 100;
	            hasError.Value = !(theProgressInfo.Value.aDialog.LoopUpdateOK(theProgressInfo.Value.currentProgressVal, theProgressInfo.Value.progressRange, true));
	            theProgressInfo.Value.didStop = hasError.Value;
	        }
	    } else {
	        hasError.Value = theProgressInfo.Value.didStop;
	        long s = (theUnit - theProgressInfo.Value.saveRefUnit) % theProgressInfo.Value.majorProgressSample;
	        if (!((s != 0) || hasError.Value)) {
	            theProgressInfo.Value.currentProgressVal = (theUnit - theProgressInfo.Value.saveRefUnit) * 100;
	            hasError.Value = !(theProgressInfo.Value.aDialog.LoopUpdateOK(theProgressInfo.Value.currentProgressVal, theProgressInfo.Value.progressRange, false));
	            TObject inParse = theProgressInfo.Value.inParse;
	            // inParse must be a TFinalParse here, since the result is dereferenced without a
	            // check.
	            TFinalParse finalParse = inParse instanceof TFinalParse ? (TFinalParse) inParse : null;
	            finalParse.fRootParse.fFromDoc.fWasStopped = hasError.Value;
	            theProgressInfo.Value.didStop = hasError.Value;
	        }
	    }
	}
	
  	/**
  	 * Sets fPunctField to the 1-based index of the first group with punctuation characters, or 0.
  	 * hasPunct is turned on when such a group exists and is never turned off, so it can collect
  	 * over several tag sets.
  	 */
  	static void UpdateTagPunctuationFields(TTagSet theTagSet, @ValueTypeParameter VarParameter<Boolean> hasPunct) {
	    short i;
	    boolean planAhead;
		
	    i = 0;
	    planAhead = false;
	    while (((i < theTagSet.fNGroups) && (!planAhead))) {
	        ++i;
  	        planAhead = theTagSet.fTheTag_0Base[(i - 1)].fWdGroup.fPunct.length() > 0;
	    }
	    if (planAhead) {
	        theTagSet.fPunctField = i;
	    } else {
	        theTagSet.fPunctField = 0;
	    }
	    if (!(hasPunct.Value)) {
	        hasPunct.Value = planAhead;
	    }
	}
	
	/**
	 * Walks the parse tree and returns whether any term or modifier tag set searches for
	 * punctuation, setting fPunctField on each tag set it meets. Leaf nodes cover their terms and
	 * the tag sets of pre/post modifiers and of gram type 102 modifiers; function nodes combine
	 * their two sub-parses.
	 */
	static boolean HasPunctuationSearch(TProtoParseUnit theParse) {
	  	  
	    TTagSet     theTagSet;
	    TParseModifier     preModifier;
	    int        i;
	    int        iCnt;
	    boolean       hasPunct;
	    boolean       planAhead;
	    theTagSet = null;
	    preModifier = null;
	    hasPunct = false;
	    if (theParse.fFunction == null) {
	        for ( i = 1 , iCnt=theParse.fWdSequence.getfNTerms()+1; i <  iCnt; i++) {
	        	theTagSet = (TTagSet)(theParse.fWdSequence.fTerms.get(i-1));
	        	VarParameter<Boolean> p = new VarParameter<Boolean>(hasPunct);
	            UpdateTagPunctuationFields(theTagSet, p);
	            hasPunct = p.Value;
	        }
	        for ( i = 1 , iCnt=theParse.fWdSequence.getfNModifiers()+1; i <  iCnt; i++) {
	            theTagSet = null;
	            if (theParse.fWdSequence.fModifiers.get(i-1).fIsPrePostModifier) {
	                preModifier = theParse.fWdSequence.fModifiers.get(i-1);
	                TPrePostModifier prePostModifier = preModifier instanceof TPrePostModifier ? (TPrePostModifier) preModifier : null;
	                theTagSet = prePostModifier.fTagSet;
	                
	            } else if ((theParse.fWdSequence.fModifiers.get(i-1).fFromGram != null) && (theParse.fWdSequence.fModifiers.get(i-1).fFromGram.fGramType == 102)) {
	                TParseModifier modifier = theParse.fWdSequence.fModifiers.get(i-1);
	                TInterModifier interModifier = modifier instanceof TInterModifier ? (TInterModifier) modifier : null;
	                theTagSet = interModifier.fTagSet;
	            }
	            if (theTagSet != null) {
	            	VarParameter<Boolean> p = new VarParameter<Boolean>(hasPunct);
	                UpdateTagPunctuationFields(theTagSet, p);
	                hasPunct = p.Value;
	            }
	        }
	    } else {
	        // Both sub-parses are visited in full, so fPunctField is set on both sides even after
	        // one side found punctuation.
	        planAhead = false;
	        if (theParse.fSubParse1 != null) {
	            planAhead = HasPunctuationSearch(theParse.fSubParse1);
	        }
	        if (!(hasPunct)) {
	            hasPunct = planAhead;
	        }
	        planAhead = false;
	        if (theParse.fSubParse2 != null) {
	            planAhead = HasPunctuationSearch(theParse.fSubParse2);
	        }
	        if (!(hasPunct)) {
	            hasPunct = planAhead;
	        }
	        
	    }
	    return hasPunct;
	}
	
	/**
	 * Registers every term's sub-parse sequence with its parent sequence through
	 * SaveTempWdSequence, and marks scanInfo to keep them between scans. Function nodes recurse
	 * into both sub-parses, which must be TParseUnit objects here.
	 */
	static void InitTempWdSequence(VarParameter<ScanDataRec> scanInfo, TParseUnit theParse) {
	  
	    int        i;
	    int        iCnt;
	    if (theParse.fFunction == null) {
	        for ( i = 1 , iCnt=theParse.fWdSequence.getfNTerms()+1; i <  iCnt; i++) {
	            if (theParse.fWdSequence.fTerms.get(i-1).fSubParseUnit != null) {
	            	VarParameter<ScanDataRec> s = new VarParameter<ScanDataRec>(scanInfo.Value);
	            	SaveTempWdSequence(s, theParse.fWdSequence.fTerms.get(i-1).fSubParseUnit.fWdSequence, theParse.fWdSequence);
	            	scanInfo.Value =s.Value;
	                scanInfo.Value.saveTempWdSequences = true;
	            }
	        }
	    } else {
	    	VarParameter<ScanDataRec> s = new VarParameter<ScanDataRec>(scanInfo.Value);
	    	InitTempWdSequence(s, theParse.fSubParse1 instanceof TParseUnit ? (TParseUnit) theParse.fSubParse1 : null);
        	scanInfo.Value = s.Value;
        	
        	VarParameter<ScanDataRec> s1 = new VarParameter<ScanDataRec>(scanInfo.Value);
        	InitTempWdSequence(s1, theParse.fSubParse2 instanceof TParseUnit ? (TParseUnit) theParse.fSubParse2 : null);
        	scanInfo.Value = s1.Value;
	    }
	}
	
	/**
	 * Maps agreement item agreeItem to a character position for the part-of-speech byte given, or
	 * 0 when that part of speech has no such item. Items use the numbers of the constants above,
	 * from kGender 1 to kSyntaxStyle 11.
	 */
	public static void GetTagCharPos(short agreeItem, byte partOfSpeech, @ValueTypeParameter VarParameter<Short> charPos, boolean isParticiple) {
	    switch (partOfSpeech) {
	        case 77:
	        case 80:
	            if (agreeItem == 3) {
	                charPos.Value = (short) 2;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        // Example for 78: kCase 3 gives 4, kClass 9 gives 5 and kSyntaxStyle 11 gives 6.
	        case 78:
	            if (agreeItem <= 3) {
	                charPos.Value = (short) (agreeItem + 1);
	            } else if (agreeItem == 9) {
	                charPos.Value = (short) 5;
	            } else if (agreeItem == 11) {
	                charPos.Value = (short) 6;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        // kClass and kSubclass give 2 and 3; items 1 to 3 give 4 to 6.
	        case 79:
	            if ((agreeItem >= 9) && (agreeItem <= 10)) {
	                charPos.Value = (short) ((agreeItem + 2) - 9);
	            } else {
	                if (agreeItem <= 3) {
	                    charPos.Value = (short) (agreeItem + 3);
	                } else {
	                    charPos.Value = (short) 0;
	                }
	            }
	            break;
	        // For 86, gender, number and case depend on isParticiple: kNumber gives 8 for a
	        // participle and 3 otherwise. kPerson gives 2, and kTense to kMood give 4 to 6.
	        case 86:
	            switch (agreeItem) {
	                case 1:
	                    if (isParticiple) {
	                        charPos.Value = (short) 7;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 2:
	                    if (isParticiple) {
	                        charPos.Value = (short) 8;
	                    } else {
	                        charPos.Value = (short) 3;
	                    }
	                    break;
	                case 3:
	                    if (isParticiple) {
	                        charPos.Value = (short) 9;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 5:
	                    charPos.Value = (short) 2;
	                    break;
	                case 6:
	                case 7:
	                case 8:
	                    charPos.Value = (short)(agreeItem - 2);
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        case 65:
	            if (agreeItem <= 3) {
	                charPos.Value = (short) (agreeItem + 1);
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 66:
	        case 84:
	            if (agreeItem == 9) {
	                charPos.Value = (short) 2;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 67:
	            if ((agreeItem >= 9) && (agreeItem <= 10)) {
	                charPos.Value = (short) ((agreeItem + 2) - 9);
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        
	        case 74:
	            if (agreeItem <= 4) {
	                charPos.Value = (short)(agreeItem + 1);
	            } else if (agreeItem == 9) {
	                charPos.Value = (short) 6;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        
	        default:
	            charPos.Value = (short) 0;
	            break;
	    }
	}
	
	/**
	 * Hebrew counterpart of GetTagCharPos, using the item numbers kHebGender 1 to kHebOther 8. For
	 * verb tags (86) the position also depends on the verbAspect byte. 0 means that tag has no
	 * such item.
	 */
	public static void GetHebrewTagCharPos(short agreeItem, byte partOfSpeech, byte verbAspect, @ValueTypeParameter VarParameter<Short> charPos) {
	    switch (partOfSpeech) {
	        case 65:
	            if (agreeItem <= 2) {
	                charPos.Value = (short)(agreeItem + 1);
	            } else if (agreeItem == 4) {
	                charPos.Value = (short) 4;
	            } else if (agreeItem == 5) {
	                charPos.Value = (short) 5;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 78:
	            switch (agreeItem) {
	                case 1:
	                case 2:
	                    charPos.Value = (short) (agreeItem + 2);
	                    break;
	                case 4:
	                    charPos.Value = (short) 5;
	                    break;
	                case 5:
	                    charPos.Value = (short) 2;
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        case 79:
	            switch (agreeItem) {
	                case 1:
	                case 2:
	                    charPos.Value = (short) (agreeItem + 3);
	                    break;
	                case 3:
	                    charPos.Value= (short) 3;
	                    break;
	                case 5:
	                    charPos.Value = (short) 2;
	                    break;
	                default:
	                    charPos.Value= (short) 0;
	                    break;
	            }
	            break;
	        case 80:
	            if (agreeItem == 5) {
	                charPos.Value = (short) 2;
	            } else {
	                charPos.Value = (short) 0;
	            }
	            break;
	        case 83:
	            switch (agreeItem) {
	                case 1:
	                case 2:
	                    charPos.Value = (short) (agreeItem + 2);
	                    break;
	                case 3:
	                    charPos.Value = (short) 2;
	                    break;
	                case 5:
	                    charPos.Value = (short) 5;
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        case 86:
	            switch (agreeItem) {
	                case 1:
	                    // verbAspect 99 or 97 gives gender and number no position; otherwise they
	                    // are at 5 and 6.
	                    if (verbAspect == 99 || verbAspect == 97) {
	                        charPos.Value = (short) 0;
	                    } else {
	                        charPos.Value = (short) 5;
	                    }
	                    break;
	                case 2:
	                    if (verbAspect == 99 || verbAspect == 97) {
	                        charPos.Value = (short) 0;
	                    } else {
	                        charPos.Value = (short) 6;
	                    }
	                    break;
	                case 3:
	                    // Item 3 and item 8 have a position only for aspects 105, 112 and 119;
	                    // item 4 only for 115 and 116.
	                    if (verbAspect == 105 || verbAspect == 112 || verbAspect == 119) {
	                        charPos.Value = (short) 4;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 4:
	                    if (verbAspect == 115 || verbAspect == 116) {
	                        charPos.Value = (short) 7;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                case 6:
	                    charPos.Value = (short) 2;
	                    break;
	                case 7:
	                    charPos.Value = (short) 3;
	                    break;
	                case 8:
	                    if (verbAspect == 105 || verbAspect == 112 || verbAspect == 119) {
	                        charPos.Value = (short) 7;
	                    } else {
	                        charPos.Value = (short) 0;
	                    }
	                    break;
	                default:
	                    charPos.Value = (short) 0;
	                    break;
	            }
	            break;
	        
	        default:
	            charPos.Value = (short) 0;
	            break;
	    }
	}	
			
	/**
	 * Upper-cases the ASCII letters a to z of sWord byte by byte and leaves every other byte as it
	 * is.
	 */
	static void FixKeyNumCase(VarParameter<String> sWord) {
	 
	    int i;
	    int iCnt;
	    byte theChar;
	    byte[] myCharByteArray;
	    
	    myCharByteArray=zenroVio.__Global.StrToPureByteArray(sWord.Value,sWord.Value.length());
	    for ( i = 1 , iCnt=(short)(myCharByteArray.length)+1; i <  iCnt; i++) {
	        theChar = (byte)myCharByteArray[i-1];
	        // lower-case ASCII letters a..z become upper case
	        boolean kk=((theChar & 0x00FF)-128) >= -31 && (((theChar & 0x00FF)-128)) <= -6;
	        if (kk) {
	            theChar = (byte)((theChar & 0x00FF)-32);
	            myCharByteArray[i-1] =theChar ;
	        }
	    }
	    sWord.Value =zenroVio.__Global.SetStringFromCharByteArray( myCharByteArray);
	}
	
	/**
	 * True for the digits '0' to '9', whose byte values 48 to 57 become -80 to -71 after
	 * subtracting 128, and for '*' and '?'.
	 */
	static boolean IsKeyNumber(byte theChar) {
	  
	    boolean isOK;
	    isOK = (theChar & 0x00FF)-128 >= -80 && ((theChar & 0x00FF)-128) <= -71;
	    if (!(isOK)) {
	        isOK = (char)theChar == '*' || (char)theChar== '?';
	    }
	    return isOK;
	}
	
	/**
	 * Moves the 1-based iChar left to the nearest key-number character before it, leaving iChar
	 * just after that character; with none found, iChar ends at 1. Example: "G25" from 4 stops at
	 * '5' and returns 4.
	 */
	static void FindNextNumber(@ValueTypeParameter VarParameter<Short> iChar, VarParameter<String> sWord) {
	  
	    boolean isNumber;
	    isNumber = false;
	    while ((iChar.Value > 1) && (!(isNumber))) {
	        iChar.Value--;
	        isNumber = IsKeyNumber((byte)sWord.Value.charAt(iChar.Value-1));
	    }
	    if (isNumber) {
	        iChar.Value++;
	    }
	}

    /**
     * Counts the digits that end just before charPos and pads the run with zeros in front to 4
     * digits (5 for isNIVHebrew); a lower-case letter before the run is upper-cased. charPos ends
     * on the character before the run. Example: "g25" with charPos 4 becomes "G0025" with charPos
     * 1. A run already that long or longer gets no zeros.
     */
    static void FillInZeros(@ValueTypeParameter VarParameter<Short> charPos, VarParameter<String> sWord,
                            boolean isNIVHebrew) {
        int numDigits, numDigitChars, zerosToAdd, zeroIndex, zeroEnd;
        byte myCharByteArray[];
        byte theChar;
        boolean isNumber;
        numDigits = 4;
        if (isNIVHebrew)
            numDigits++;
        numDigitChars = 0;
        do {
            charPos.Value = (short)(charPos.Value - 1);
            isNumber = IsKeyNumber((byte) lanroRo.__Global.StrChar(sWord.Value, charPos.Value));
            if (isNumber) numDigitChars++;
        } while (isNumber);
        zerosToAdd = numDigits - numDigitChars;
        zeroIndex = 1;
        if (zeroIndex <= (zerosToAdd) ) {
            zeroEnd = zerosToAdd + 1;
            do {
                {
                    VarParameter tempRef_sWord = new VarParameter(sWord.Value);
                    // Each zero goes in right after charPos, so the run grows at its front.
                    zenroVio.__Global.INSERT('0', tempRef_sWord, (short) (charPos.Value + 1));
                    sWord.Value = (String) tempRef_sWord.Value;
                }
            } while (!(++zeroIndex == zeroEnd));
        }
        if (charPos.Value > (0)) {
            theChar = (byte) lanroRo.__Global.StrChar(sWord.Value, charPos.Value);
            // lowercase ASCII letter before the number: make it uppercase
            if (theChar - 128 >= -31 && theChar - 128 <= -6) {
                myCharByteArray = zenroVio.__Global.StrToPureByteArray(sWord.Value, sWord.Value.length());
                myCharByteArray[(charPos.Value - 1)] = (byte)(char) (((int) theChar & 0xFF) - 32);
                sWord.Value = zenroVio.__Global.SetStringFromCharByteArray(myCharByteArray);
            }
        }
    }

    /**
     * Normalises a key-number word. Text from the first ']' on is dropped; a word with '*' or '?'
     * is only upper-cased; otherwise every digit run, from the last to the first, is padded by
     * FillInZeros.
     */
    public static void FixKeyNumWord(VarParameter<String> sWord, boolean isNIVHebrew) {
        short thePos;
        short charPos;

        thePos = (short) zenroVio.__Global.POS(']', sWord.Value);
        if (thePos > (0)) {
            sWord.Value = zenroVio.__Global.COPY(sWord.Value, 1, thePos - 1);
        }
        if (zenroVio.__Global.POS('*', sWord.Value) > 0) {
            VarParameter tempRef_sWord1 = new VarParameter(sWord.Value);
            FixKeyNumCase(tempRef_sWord1);
            sWord.Value = (String) tempRef_sWord1.Value;
        } else {
            if (zenroVio.__Global.POS('?', sWord.Value) > 0) {
                VarParameter tempRef_sWord2 = new VarParameter(sWord.Value);
                FixKeyNumCase(tempRef_sWord2);
                sWord.Value = (String) tempRef_sWord2.Value;
            } else {
                // Starting one past the end lets FindNextNumber test the last character.
                charPos = (short) (sWord.Value.length() + 1);
                {
                    VarParameter tempRef_charPos = new VarParameter(charPos);
                    VarParameter tempRef_sWord3 = new VarParameter(sWord.Value);
                    FindNextNumber(tempRef_charPos, tempRef_sWord3);
                    charPos = (short) tempRef_charPos.Value;
                    sWord.Value = (String) tempRef_sWord3.Value;
                }
                if (charPos > 1) {
                    // Runs are handled right to left, so inserted zeros never shift a run that is
                    // still to be handled.
                    do {
                        VarParameter tempRef_charPos2 = new VarParameter(charPos);
                        VarParameter tempRef_sWord4 = new VarParameter(sWord.Value);
                        FillInZeros(tempRef_charPos2, tempRef_sWord4, isNIVHebrew);
                        charPos = (short) tempRef_charPos2.Value;
                        sWord.Value = (String) tempRef_sWord4.Value;
                        VarParameter tempRef_charPos3 = new VarParameter(charPos);
                        VarParameter tempRef_sWord5 = new VarParameter(sWord.Value);
                        FindNextNumber(tempRef_charPos3, tempRef_sWord5);
                        charPos = (short) tempRef_charPos3.Value;
                        sWord.Value = (String) tempRef_sWord5.Value;
                    } while (!(charPos <= 1));
                }
            }
        }
    }

    /**
     * Reads an operator word starting at charPos into theOp and leaves charPos on the character
     * that ended it. The word ends at '+', '.', '=', '>' or ']', at maxLength, or at a blank after
     * non-blank text; blanks right after the first character are taken in. Example: from the 'n'
     * of "near 5]" it returns "near" with charPos on the blank.
     */
    public static void GetTheOp(@ValueTypeParameter VarParameter<Short> charPos, TCharArray parseText,
                                short maxLength, VarParameter<String> theOp) {
        short initChar;
        boolean done;
        byte theChar;

        initChar = charPos.Value;
        boolean blankOK = true;

        do {
            theChar = parseText.CharAtIndex(charPos.Value);

            done = theChar == '+' || theChar == '.' || theChar == '='
                    || theChar == '>' || theChar == ']';

            if (charPos.Value > initChar && !done) {
                if (blankOK) blankOK = (theChar == 32);

                done = (theChar == 32) && !blankOK;
            }

            if (!done) {
                charPos.Value = (short) (charPos.Value + 1);
                done = (charPos.Value >= maxLength);
            }
        } while (!done);

        theOp.Value = parseText.CharArrayToString(initChar, charPos.Value - initChar);
    }

    /**
     * Builds a new word group from the words that are hits in fromDoc's statistics, as word, tag
     * or lex numbers of sourceVersion by wordType. Word hits are looked up by text and added
     * through GetCapsSimpleWordGroup. Other types are added directly when both documents use the
     * same version, and translated by text otherwise. errorNum becomes 158 for a number outside
     * fromDoc's list and -10000 for an unsupported type.
     */
    public static void MergeHitsFromDoc(TVersion sourceVersion, TMainDoc fromDoc,
                                        VarParameter<TWdGroup> wdGroup, short wordType,
                                        @ValueTypeParameter VarParameter<Short> errorNum) {
        short i;
        int theWord;
        short numWordSequence, numStatInfo;
        int wdPos, numInGroup, lastWord;
        TWordList toWdList, fromWdList;
        String sWord = null;
        boolean ident = false;
        boolean found;

        numWordSequence = 0;
        numStatInfo = 0;
        wdPos = 0;
        TStatWords theStat = null;

        // Types 17, 21 and 22 share the tag list, as in GetWordIndexInfo; any other unlisted type
        // gets no list.
        switch (wordType) {
            case -1:
                if (sourceVersion.fWordList instanceof TWordList) {
                    toWdList = (TWordList) sourceVersion.fWordList;
                } else {
                    toWdList = null;
                }
                break;
            case 22:
            case 21:
            case 17:
                toWdList = sourceVersion.fTagList;
                break;
            case -2:
                toWdList = sourceVersion.fLexList;
                break;
            default:
                toWdList = null;
                break;
        }

        switch (wordType) {
            case -1:
                if (fromDoc.fTheVersion.fWordList instanceof TWordList) {
                    fromWdList = (TWordList) fromDoc.fTheVersion.fWordList;
                } else {
                    fromWdList = null;
                }
                break;
            case 22:
            case 21:
            case 17:
                fromWdList = fromDoc.fTheVersion.fTagList;
                break;
            case -2:
                fromWdList = fromDoc.fTheVersion.fLexList;
                break;
            default:
                fromWdList = null;
                errorNum.Value = (short) (-10000);
                break;
        }

        wdGroup.Value = new TWdGroup();

        lastWord = 0;

        {
            VarParameter tempRef_numWordSequence = new VarParameter(numWordSequence);
            fromDoc.GetNumStatWordSequence(tempRef_numWordSequence);
            numWordSequence = (short) tempRef_numWordSequence.Value;
        }
        // The loops run only while errorNum is 0, so it must come in as 0.
        for (i = 1; (i <= numWordSequence && errorNum.Value == 0); i++) {
            {
                VarParameter tempRef_numStatInfo = new VarParameter(numStatInfo);
                fromDoc.GetNumStatInfo(i, tempRef_numStatInfo);
                numStatInfo = (short) tempRef_numStatInfo.Value;
            }
            for (short j = 1; (j <= numStatInfo && errorNum.Value == 0); j++) {
                {
                    VarParameter tempRef_theStat = new VarParameter(theStat);
                    fromDoc.GetStatInfo(i, j, tempRef_theStat);
                    theStat = (TStatWords) tempRef_theStat.Value;
                }
                numInGroup = theStat.fNWords;
                for (short k = 1; (k <= numInGroup && errorNum.Value == 0); k++) {
                    switch (wordType) {
                        case -1:
                            theWord = theStat.fStatInfo.get(k - 1).fWord;
                            break;
                        case 22:
                        case 21:
                        case 17:
                            theWord = theStat.fStatInfo.get(k - 1).fTag;
                            break;
                        case -2:
                            theWord = theStat.fStatInfo.get(k - 1).fLex;
                            break;
                        default:
                            theWord = theStat.fStatInfo.get(k - 1).fWord;
                            break;
                    }
                    if (theWord > fromWdList.getfNWords()) {
                        if (wordType == 17) {
                            // For type 17, the value 0x7FFE (kNoKeyNumber) is allowed above the
                            // list size and then skipped.
                            if (theWord != 0x7FFE) {
                                errorNum.Value = (short) 158;
                            }
                        } else {
                            errorNum.Value = (short) 158;
                        }
                    } else { // not error with this word
                        // A word equal to the previous one is skipped without a lookup; HasWord
                        // keeps later repeats out of the group.
                        if (theWord != lastWord && theWord > 0) {
                            lastWord = theWord;
                            if (wordType == -1) {
                                {
                                    VarParameter tempRef_sWord = new VarParameter(sWord);
                                    fromWdList.GetWord(theWord, false, false, tempRef_sWord);
                                    sWord = (String) tempRef_sWord.Value;
                                }
                                {
                                    VarParameter tempRef_sWord1 = new VarParameter(sWord);
                                    VarParameter tempRef_theWord = new VarParameter(theWord);
                                    // An exact-form match is tried first, and a general match only
                                    // if that fails.
                                    boolean temp = toWdList.ExactWordFound(tempRef_sWord1, tempRef_theWord);
                                    sWord = (String) tempRef_sWord1.Value;
                                    theWord = (int) tempRef_theWord.Value;
                                    found = temp;
                                }
                                if (!found) {
                                    VarParameter tempRef_sWord2 = new VarParameter(sWord);
                                    VarParameter tempRef_theWord2 = new VarParameter(theWord);
                                    boolean temp = toWdList.WordFound(tempRef_sWord2, tempRef_theWord2);
                                    sWord = (String) tempRef_sWord2.Value;
                                    theWord = (int) tempRef_theWord2.Value;
                                    found = temp;
                                }
                                if (found) {
                                    found = !wdGroup.Value.HasWord(theWord);
                                }
                                if (found) {
                                    {
                                        VarParameter tempRef_sWord3 = new VarParameter(sWord);
                                        TWdGroup tempRef_wdGroup = wdGroup.Value;
                                        VarParameter tempRef_wdPos = new VarParameter(wdPos);
                                        VarParameter tempRef_ident = new VarParameter(ident);
                                        toWdList.GetCapsSimpleWordGroup(tempRef_sWord3, tempRef_wdGroup, tempRef_wdPos,
                                                tempRef_ident);
                                        sWord = (String) tempRef_sWord3.Value;
                                        wdPos = (int) tempRef_wdPos.Value;
                                        ident = (boolean) tempRef_ident.Value;
                                    }
                                }
                            } else {
                                if (sourceVersion == fromDoc.fTheVersion) {
                                    if (!wdGroup.Value.HasWord(theWord))
                                        wdGroup.Value.AddNewWord(theWord);
                                } else { // need to translate word numbers
                                    {
                                        VarParameter tempRef_sWord4 = new VarParameter(sWord);
                                        fromWdList.GetWord(theWord, false, false, tempRef_sWord4);
                                        sWord = (String) tempRef_sWord4.Value;
                                    }
                                    {
                                        VarParameter tempRef_sWord5 = new VarParameter(sWord);
                                        VarParameter tempRef_theWord3 = new VarParameter(theWord);
                                        boolean temp = toWdList.ExactWordFound(tempRef_sWord5, tempRef_theWord3);
                                        sWord = (String) tempRef_sWord5.Value;
                                        theWord = (int) tempRef_theWord3.Value;
                                        found = temp;
                                    }
                                    if (!found) {
                                        VarParameter tempRef_sWord6 = new VarParameter(sWord);
                                        VarParameter tempRef_theWord4 = new VarParameter(theWord);
                                        boolean temp = toWdList.WordFound(tempRef_sWord6, tempRef_theWord4);
                                        sWord = (String) tempRef_sWord6.Value;
                                        theWord = (int) tempRef_theWord4.Value;
                                        found = temp;
                                        if (found) {
                                            found = !wdGroup.Value.HasWord(theWord);
                                        }
                                    }
                                    if (found) {
                                        wdGroup.Value.AddNewWord(theWord);
                                    }
                                }
                            }
                        }
                    }
                } // k
            } // j
        } // i
    }

    /**
     * Binary search of the flat fGroups list, read as nGroup blocks of nPhrase words compared word
     * by word, for the block equal to theCache. thePos returns its 1-based block number, or where
     * it would be inserted to keep the order; ident says whether it was found. Example: blocks
     * (1,5), (2,3), (4,4) with cache (2,9) end at position 3, ident false. An empty list gives
     * position 1.
     */
    static void GetPhrasePos(short nPhrase, VarParameter<int[]> theCache,
                             TWdSequence wdSequence, @ValueTypeParameter VarParameter<Integer> thePos,
                             @ValueTypeParameter VarParameter<Boolean> ident) {
        boolean done, greater;
        int iGroupRef;
        int n1, n2;
        int last, nGroup;

        Boolean notFound = ident.Value = false;
        done = false;
        nGroup = wdSequence.getfNGroup();
        n1 = 1;
        n2 = nGroup;
        greater = true;
        thePos.Value = 0;

        do {
            last = thePos.Value;
            thePos.Value = (n2 + n1) / 2;
            // When the midpoint repeats, the search has closed in; a greater key then moves one
            // block to the right.
            if (thePos.Value == last) {
                if (greater)
                    thePos.Value = thePos.Value + 1;
                done = true;
            }

            if (thePos.Value <= nGroup) {
                iGroupRef = (thePos.Value - 1) * nPhrase;
                ident.Value = true;
                greater = true;
                for (short i = 1; (i <= nPhrase && ident.Value == true); i++) {
                    ident.Value = (wdSequence.fGroups.get(iGroupRef + i - 1) == theCache.Value[(i - 1)]);
                    if (!ident.Value) {
                        greater = (theCache.Value[(i - 1)] > wdSequence.fGroups.get(iGroupRef + i - 1));
                    }
                }
                if (done) {
                    if (greater && !ident.Value) {
                        thePos.Value = thePos.Value + 1;
                    }
                } else {
                    if (greater) {
                        n1 = thePos.Value;
                    } else {
                        n2 = thePos.Value;
                    }
                    done = ident.Value;
                }
            } else {
                ident.Value = notFound;
            }

        } while (!done);
    }

    /**
     * Same binary search as GetPhrasePos, over the first numWords entries of theWords, which must
     * be ascending. thePos is the 1-based position of theWord or the place to insert it; ident
     * says whether it was found.
     */
    static void GetWordPos(int theWord, int numWords, AcArrayList<Integer> theWords
            , @ValueTypeParameter VarParameter<Integer> thePos,
                           @ValueTypeParameter VarParameter<Boolean> ident) {
        boolean done, greater;
        int n1, n2, last;
        Boolean notFound = ident.Value = false;
        done = false;

        n1 = 1;
        n2 = numWords;
        greater = true;
        thePos.Value = 0;

        do {
            last = thePos.Value;
            thePos.Value = (n2 + n1) / 2;

            if (thePos.Value == last) {
                if (greater)
                    thePos.Value = thePos.Value + 1;
                done = true;
            }

            if (thePos.Value <= numWords) {
                ident.Value = (theWords.get(thePos.Value - 1) == theWord);
                if (!ident.Value) {
                    greater = (theWord > theWords.get(thePos.Value - 1));
                }

                if (done) {
                    if (greater && !ident.Value) {
                        thePos.Value = thePos.Value + 1;
                    }
                } else {
                    if (greater) {
                        n1 = thePos.Value;
                    } else {
                        n2 = thePos.Value;
                    }
                    done = ident.Value;
                }
            } else {
                ident.Value = notFound;
            }

        } while (!done);
    }

    /**
     * Slides a window over the last nPhrase words: once the window is full, the oldest word is
     * shifted out and theWord appended. Returns true once the window is full and no more than half
     * its words are common words. Example: with nPhrase 4, three common words give 0.75 and are
     * rejected; two give 0.5 and pass.
     */
    static boolean UpdateCacheOK(int theWord, short nPhrase, short numCommon, short missingLimit,
                                 VarParameter<int[]> commonWords,
                                 VarParameter<int[]> theCache,
                                 @ValueTypeParameter VarParameter<Short> cacheCount) {
        boolean isOK;
        boolean found;
        short cntr, idx, nFound;

        if (cacheCount.Value >= nPhrase) {
            // The shift moves entries 2 to count down one place, leaving the last slot for
            // theWord.
            cntr = (short) (cacheCount.Value - 1);
            idx = 1;
            if (idx <= cntr) {
                cntr++;
                do {
                    theCache.Value[(idx - 1)] = theCache.Value[(idx + 1 - 1)];
                    idx++;
                } while (!(idx == cntr));
            }
        } else {
            cacheCount.Value = (short) (cacheCount.Value + 1);
        }

        theCache.Value[(cacheCount.Value - 1)] = theWord;
        isOK = cacheCount.Value >= nPhrase;

        if (isOK && numCommon > 0) {
            nFound = 0;
            idx = 1;
            if (idx <= nPhrase) {
                cntr = (short) (nPhrase + 1);
                do {
                    theWord = theCache.Value[(idx - 1)];
                    found = false;
                    for (short iCommon = 0; iCommon < numCommon && !found; iCommon++) {
                        found = (theWord == commonWords.Value[iCommon]);
                    }

                    if (found)
                        nFound = (short) (nFound + 1);
                    idx++;
                } while (!(idx == cntr));
            }

            // reject the phrase when more than half of its words are common words
            isOK = !(nFound / 1.0 / nPhrase > 0.50001);

        }

        return isOK;
    }

    /**
     * Adds the window in theCache as a new block of fGroups at its sorted position, unless an
     * equal block is already there, so fGroups stays sorted and free of duplicates.
     */
    static void AddToWdSequence(short nPhrase, TWdSequence wdSequence,
                                VarParameter<int[]> theCache,
                                @ValueTypeParameter VarParameter<Short> cacheCount,
                                @ValueTypeParameter VarParameter<Boolean> hasError) {

        boolean ident;
        int thePos;
        short cntr;

        thePos = 0;
        ident = false;
        {
            VarParameter tempRef_theCache = new VarParameter(theCache.Value);
            VarParameter tempRef_thePos = new VarParameter(thePos);
            VarParameter tempRef_ident = new VarParameter(ident);
            GetPhrasePos((short) nPhrase, tempRef_theCache, wdSequence, tempRef_thePos, tempRef_ident);
            theCache.Value = (int[]) tempRef_theCache.Value;
            thePos = (int) tempRef_thePos.Value;
            ident = (boolean) tempRef_ident.Value;
        }

        if (!ident) {

            if (wdSequence.fGroups == null) {
                wdSequence.fGroups = new AcArrayList<Integer>();
            }

            cntr = 0;
            // Example: position 3 with nPhrase 2 inserts at indices 4 and 5, each word right after
            // the previous one.
            if (cntr <= nPhrase - 1) {
                do {
                    // groups are stored flat, nPhrase words per group
                    wdSequence.fGroups.add((thePos - 1) * nPhrase + cntr, theCache.Value[cntr]);
                    cntr++;
                } while (!(cntr == nPhrase));
            }
        }
    }

    /**
     * Translates a word number from one list to another through its text: exact-form match first,
     * then general match. newWord is 0 when the text is not found.
     */
    static void GetNewWordNum(int theWord, TWordList fromWdList, TWordList toWdList,
                              @ValueTypeParameter VarParameter<Integer> newWord) {
        String sWord = null;
        boolean found;

        {
            VarParameter tempRef_sWord = new VarParameter(sWord);
            fromWdList.GetWord(theWord, false, false, tempRef_sWord);
            sWord = (String) tempRef_sWord.Value;
        }
        {
            VarParameter tempRef_sWord1 = new VarParameter(sWord);
            VarParameter tempRef_newWord = new VarParameter(newWord.Value);
            boolean temp = toWdList.ExactWordFound(tempRef_sWord1, tempRef_newWord);
            sWord = (String) tempRef_sWord1.Value;
            newWord.Value = (int) tempRef_newWord.Value;
            found = temp;
        }
        if (!found) {
            {
                VarParameter tempRef_sWord2 = new VarParameter(sWord);
                VarParameter tempRef_newWord2 = new VarParameter(newWord.Value);
                boolean temp = toWdList.WordFound(tempRef_sWord2, tempRef_newWord2);
                sWord = (String) tempRef_sWord2.Value;
                newWord.Value = (int) tempRef_newWord2.Value;
                found = temp;
            }
        }
        if (!found) {
            newWord.Value = 0;
        }
    }

    /**
     * Removes every block of fGroups whose first word is 0, the mark RemapWdGroupData sets.
     * Walking from the last block to the first keeps the index of each block not yet visited valid
     * after a removal.
     */
    static void EliminateMarkedPhrases(TWdSequence wdSequence,
                                       @ValueTypeParameter VarParameter<Boolean> hasError) {
        int iPhrase, iIndex, hNum;

        iPhrase = wdSequence.getfNGroup();
        iIndex = (wdSequence.getfNGroup() - 1) * wdSequence.fNumInGroup + 1;
        while (iPhrase > 0) {
            if (wdSequence.fGroups.get(iIndex - 1) == 0) {
                hNum = wdSequence.fNumInGroup;
                wdSequence.fGroups.removeRange(iIndex - 1, iIndex + hNum - 1);
            }
            iPhrase = iPhrase - 1;
            iIndex = iIndex - wdSequence.fNumInGroup;
        }
    }

    /**
     * Translates every word of fGroups from fromVersion's numbers to sourceVersion's through its
     * text. Translations are remembered in two parallel sorted lists, so each distinct word is
     * looked up once. A word not found becomes -1; a block with more than missingLimit such words
     * gets 0 as its first word and is removed at the end.
     */
    static void RemapWdGroupData(TVersion sourceVersion, TVersion fromVersion, short wordType,
                                 short missingLimit, TWdSequence wdSequence, @ValueTypeParameter VarParameter<Boolean> hasError) {
        TWordList fromWdList;
        TWordList toWdList;
        int theWord;
        int numVocab;
        int newWord = 0;
        int thePos = 0;
        int missingCount;
        boolean modified;
        boolean ident = false;
        int iWord;
        int numWords;
        switch (wordType) {
            case -2:
                fromWdList = fromVersion.fLexList;
                toWdList = sourceVersion.fLexList;
                break;
            case 17:
                fromWdList = fromVersion.fTagList;
                toWdList = sourceVersion.fTagList;
                break;
            default:
                if (!(fromVersion.fWordList instanceof TWordList)) {
                    fromWdList = null;
                } else {
                    fromWdList = (TWordList) fromVersion.fWordList;
                }
                if (!(sourceVersion.fWordList instanceof TWordList)) {
                    toWdList = null;
                } else {
                    toWdList = (TWordList) sourceVersion.fWordList;
                }
                break;
        }
        AcArrayList<Integer> origWords = new AcArrayList<>();
        AcArrayList<Integer> newWords = new AcArrayList<>();
        numVocab = 0;
        iWord = 0;
        numWords = wdSequence.fNumInGroup * wdSequence.getfNGroup();
        missingCount = 0;
        modified = false;
        while (((iWord < numWords) && !hasError.Value)) {
            ++iWord;
            {
                Integer wordObj = wdSequence.fGroups.get(iWord - 1);
                theWord = (wordObj != null) ? wordObj.intValue() : 0;
            }
            {
                VarParameter<Integer> thePosRef = new VarParameter<Integer>(thePos);
                VarParameter<Boolean> identRef = new VarParameter<Boolean>(ident);
                // GetWordPos finds the word among those already translated, or the slot that keeps
                // origWords ascending.
                GetWordPos(theWord, numVocab, origWords, thePosRef, identRef);
                thePos = thePosRef.Value;
                ident = identRef.Value;

            }
            if (ident) {
                {
                    Integer wordAtPos = newWords.get(thePos - 1);
                    newWord = (wordAtPos != null) ? wordAtPos.intValue() : 0;
                }
            } else if (!hasError.Value) {
                ++numVocab;
                // Inserting into both lists at the same slot keeps newWords aligned with
                // origWords.
                origWords.add(thePos - 1, theWord);
                {
                    VarParameter<Integer> newWordRef = new VarParameter<Integer>(newWord);
                    GetNewWordNum(theWord, fromWdList, toWdList, newWordRef);
                    newWord = newWordRef.Value;
                }
                newWords.add(thePos - 1, newWord);
            }
            if (!hasError.Value) {
                if (newWord == 0) {
                    missingCount++;
                    newWord = -1;
                }
                Integer oldValue = wdSequence.fGroups.set(iWord - 1, newWord);
                // At the end of each block, the missing count is compared and reset. Example: with
                // block size 3 and missingLimit 1, two missing words mark the block.
                if ((iWord % wdSequence.fNumInGroup) == 0) {
                    if (missingCount > missingLimit) {
                        // thePos becomes the index of the block's first word.
                        thePos = ((iWord - 1) / wdSequence.fNumInGroup) * wdSequence.fNumInGroup + 1;
                        Integer clearedObj = wdSequence.fGroups.set(thePos - 1, 0);
                        iWord = thePos + wdSequence.fNumInGroup - 1;
                        missingCount = 0;
                        modified = true;
                    } else {
                        missingCount = 0;
                    }
                }
            }
        }
        origWords.clear();
        newWords.clear();
        if (modified && !hasError.Value) {
            VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError.Value);
            EliminateMarkedPhrases(wdSequence, hasErrorRef);
            hasError.Value = hasErrorRef.Value;
        }
    }

    /**
     * Fills commonWords, up to 32 entries, with the numbers of a fixed set of test words per
     * language, for UpdateCacheOK to count in each window. For each test word, all consecutive
     * list entries with its FixWord form are taken; a test word that is not found still takes a
     * slot with 0.
     */
    static void GetCommonWords(short wordType, TVersion fromVersion, @ValueTypeParameter VarParameter<Short> numCommon,
                               VarParameter<int[]> commonWords) {
        String testWord;
        short nTest;
        int wdPos;
        TProtoWordList theWords;
        int i;
        String theWd;

        testWord = null;
        numCommon.Value = (short) 0;
        nTest = (short) 0;
        wdPos = 0;
        theWords = null;
        for (i = 1; i <= 32; i++)
            commonWords.Value[i - 1] = 0;
        // For language 1 and type 17, the only entry is kNoKeyNumber.
        if ((fromVersion.fLanguage == 1) && (wordType == 17)) {
            numCommon.Value = (short) 1;
            commonWords.Value[0] = 32766;
            /*0x7FFE - not quite ffff*/
        } else switch (fromVersion.fLanguage - 1) {
            case 0:
            case 1:
            case 2:
                // Only untagged language-1 word lists and the lex lists of languages 2 and 3 get
                // test words. For anything else nTest stays 0 and the list stays empty.
                if (fromVersion.fLanguage == 1) {/* English*/
                    if (!fromVersion.fHasTags) {
                        nTest = (short) 4;
                        theWords = fromVersion.fWordList;
                    }
                } else if (fromVersion.fLanguage == 2) {/* Greek*/
                    if (wordType == -2) {
                        nTest = (short) 2;
                        theWords = fromVersion.fLexList;
                    }
                } else if (fromVersion.fLanguage == 3) {/* Hebrew*/
                    if (wordType == -2) {
                        nTest = (short) 5;
                        theWords = fromVersion.fLexList;
                    }
                }
                break;
        }
        for (i = 1; i <= nTest; i++) {
            theWd = "";
            switch (fromVersion.fLanguage - 1) {
                case 0:
                    switch (i - 1) {
                        case 0:
                            theWd = "the";
                            break;
                        case 1:
                            theWd = "of";
                            break;
                        case 2:
                            theWd = "and";
                            break;
                        case 3:
                            theWd = "to";
                            break;
                    }
                    break;
                case 1:
                    switch (i - 1) {
                        case 0:
                            theWd = "o";
                            break;
                        case 1:
                            theWd = "kai";
                            break;
                    }
                    break;
                case 2:
                    switch (i - 1) {
                        case 0:
                            theWd = "w";
                            break;
                        case 1:
                            theWd = "h";
                            break;
                        case 2:
                            theWd = "l";
                            break;
                        case 3:
                            theWd = "b";
                            break;
                        case 4:
                            theWd = "mN";
                            break;
                    }
                    break;
            }
            {
                VarParameter<String> theWdRef = new VarParameter<String>(theWd);
                VarParameter<Integer> wdPosRef = new VarParameter<Integer>(wdPos);
                boolean wdFound = theWords.WordFound(theWdRef, wdPosRef);
                theWd = theWdRef.Value;
                wdPos = wdPosRef.Value;
                if (wdFound) {
                    // One is taken off so the loop's first increment tests the position WordFound
                    // returned.
                    wdPos--;
                    {
                        String fixedWd = theWd;
                        {
                            VarParameter<String> fixedWdRef = new VarParameter<String>(fixedWd);
                            theWords.FixWord(fixedWdRef, false);
                            fixedWd = fixedWdRef.Value;
                        }
                        {
                            boolean done;

                            done = false;
                            while ((wdPos < theWords.getfNWords()) && !(done)) {
                                wdPos++;
                                {
                                    VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                    theWords.GetBasicWord(wdPos, testWordRef);
                                    testWord = testWordRef.Value;
                                }
                                {
                                    VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                    theWords.FixWord(testWordRef, false);
                                    testWord = testWordRef.Value;
                                }
                                // Entries are taken while their FixWord form equals the test
                                // word's; the first difference ends the run.
                                if (Remobjects.Elements.System.__Global.op_Equality(fixedWd, testWord)) {
                                    if (numCommon.Value < 32) {
                                        numCommon.Value++;
                                        commonWords.Value[numCommon.Value - 1] = (int) wdPos;
                                    }
                                } else
                                    done = true;
                            }
                        }
                    }
                } else if (numCommon.Value < 32) {
                    numCommon.Value++;
                    commonWords.Value[numCommon.Value - 1] = 0;
                }
            }
        }
    }

    /**
     * Fills lacunaeWds with the numbers of the consecutive list entries whose FixWord form equals
     * one test word, taken from the lex list for type -2 and from the word list otherwise.
     */
    static void GetHebrewLacunae(short wordType, TVersion fromVersion, @ValueTypeParameter VarParameter<Short> numLacunae,
                                 VarParameter<int[]> lacunaeWds) {
        String testWord;
        int wdPos;
        short nTest;
        int i;
        boolean done;

        testWord = null;
        numLacunae.Value = (short) 0;
        wdPos = 0;
        for (i = 1; i <= 32; i++)
            lacunaeWds.Value[i - 1] = 0;
        nTest = 1;
        TWordList theWords = (wordType == -2) ? fromVersion.fLexList
                : ((fromVersion.fWordList instanceof TWordList) ? (TWordList) fromVersion.fWordList : null);
        for (i = 1; i <= nTest; i++) {
            {
                String theWd;
                if (wordType == -2) {
                    theWd = "\\";
                } else {
                    theWd = "";
                }
                VarParameter<String> theWdRef = new VarParameter<String>(theWd);
                VarParameter<Integer> wdPosRef = new VarParameter<Integer>(wdPos);
                boolean wdFound = theWords.WordFound(theWdRef, wdPosRef);
                theWd = theWdRef.Value;
                wdPos = wdPosRef.Value;
                if (wdFound) {
                    wdPos--;
                    {
                        String fixedWd = theWd;
                        {
                            VarParameter<String> fixedWdRef = new VarParameter<String>(fixedWd);
                            theWords.FixWord(fixedWdRef, false);
                            fixedWd = fixedWdRef.Value;
                        }
                        done = false;
                        while ((wdPos < theWords.getfNWords()) && !(done)) {
                            wdPos++;
                            {
                                VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                theWords.GetBasicWord(wdPos, testWordRef);
                                testWord = testWordRef.Value;
                            }
                            {
                                VarParameter<String> testWordRef = new VarParameter<String>(testWord);
                                theWords.FixWord(testWordRef, false);
                                testWord = testWordRef.Value;
                            }
                            if (Remobjects.Elements.System.__Global.op_Equality(fixedWd, testWord)) {
                                // For word lists the first slot is left 0, and matches start in
                                // the second slot.
                                if ((numLacunae.Value == 0) && (wordType != -2))
                                    numLacunae.Value++;
                                numLacunae.Value++;
                                lacunaeWds.Value[numLacunae.Value - 1] = (int) wdPos;
                            } else
                                done = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a group sequence from the verses of another document. For each verse it reads word,
     * tag or lex numbers, drops punctuation, variants, zero tags and lacunae, and slides a window
     * of fNumInGroup words; windows with few enough common words become sorted, unique blocks. The
     * blocks are then remapped to sourceVersion when the versions differ, and the common words are
     * stored. Any error or cancel sets errorNum to -10000.
     */
    static void MergePhrasesFromDoc(TVersion sourceVersion, TPaneDoc fromDoc, TWdSequence wdSequence, short wordType,
                                    @ValueTypeParameter VarParameter<Short> errorNum) {
        short nPhrase;
        short tagCode;
        short missingLimit;
        short numCommon;
        short numLacunae;
        int[] cache;
        int[] commonWds;
        int[] lacunaeWds;
        boolean hasError;
        boolean isPunct;
        boolean isVariant;
        int iVerse;
        int numVerses;
        int unitWords;
        TLongIntArray verseWordList;
        int iWord;
        short nCache;
        int theWord;
        short verseWord;
        TTextList fTextList;
        boolean addOK;
        short i;
        int refTime;
        TProgressDlg progressDialog;
        int vsNum;
        int maxWords;
        short shortWordType;

        numCommon = 0;
        numLacunae = 0;
        // 15 slots match the largest group size ExtractGroupParameters accepts.
        cache = new int[15];
        commonWds = new int[32];
        lacunaeWds = new int[32];
        hasError = false;
        isPunct = false;
        isVariant = false;
        verseWordList = new TLongIntArray();
        progressDialog = null;
        nPhrase = wdSequence.fNumInGroup;
        missingLimit = wdSequence.fNumGroupSkipped;
        switch (wordType) {
            case -2:
                tagCode = 2;
                break;
            case 17:
                tagCode = 1;
                break;
            default:
                tagCode = 0;
                break;
        }
        // maxWords comes from the other document's list, because its stored numbers are decoded
        // against that list.
        switch (wordType) {
            case -2:
                maxWords = fromDoc.fTheVersion.fLexList.getfNWords();
                break;
            case 17:
                maxWords = fromDoc.fTheVersion.fTagList.getfNWords();
                break;
            default:
                maxWords = fromDoc.fTheVersion.fWordList.getfNWords();
                break;
        }
        shortWordType = (short) wordType;
        {
            VarParameter<Short> numCommonRef = new VarParameter<Short>(numCommon);
            VarParameter<int[]> commonWdsRef = new VarParameter<int[]>(commonWds);
            GetCommonWords(shortWordType, fromDoc.fTheVersion, numCommonRef, commonWdsRef);
            numCommon = (short) numCommonRef.Value;
            commonWds = commonWdsRef.Value;
        }
        // Lacunae are collected only for language 3; for other languages numLacunae stays 0 and no
        // word is dropped for that reason.
        if (fromDoc.fTheVersion.fLanguage == 3) {
            /* we'll ignore the lacunae only for Hebrew */
            {
                VarParameter<Short> numLacunaeRef = new VarParameter<Short>(numLacunae);
                VarParameter<int[]> lacunaeWdsRef = new VarParameter<int[]>(lacunaeWds);
                GetHebrewLacunae(((short) (wordType)), fromDoc.fTheVersion, numLacunaeRef, lacunaeWdsRef);
                numLacunae = (short) numLacunaeRef.Value;
                lacunaeWds = lacunaeWdsRef.Value;
            }
        }
        // An empty saved reference list is replaced by the current one.
        if (fromDoc.fSaveRefList.GetNumRefs() == 0) {
            fromDoc.fSaveRefList = fromDoc.fRefList;
        }
        iVerse = 0;
        numVerses = fromDoc.fSaveRefList.GetNumRefs();
        refTime = lanroRo.__Global.OTTickCount();
        while (((iVerse < numVerses) && !(hasError))) {
            iVerse++;
            vsNum = ((int) fromDoc.fSaveRefList.GetVsNumber(iVerse));
            unitWords = 0;
            fTextList = fromDoc.fTheVersion.fTextList;
            {
                VarParameter<Integer> unitWordsRef = new VarParameter<Integer>(unitWords);
                VarParameter<Boolean> hasErrorRef = new VarParameter<Boolean>(hasError);
                fTextList.GetTextUnit(vsNum, true, ((short) (tagCode)), verseWordList, unitWordsRef, hasErrorRef);
                unitWords = unitWordsRef.Value;
                hasError = hasErrorRef.Value;
            }
            if (!(hasError)) {
                iWord = 0;
                // The window is emptied for each verse, so no group spans two verses.
                nCache = 0;
                while (((iWord < unitWords) && !(hasError))) {
                    iWord++;
                    verseWord = ((short) verseWordList.LongIntAtIndex(iWord));
                    {
                        VarParameter<Boolean> isPunctRef = new VarParameter<Boolean>(isPunct);
                        VarParameter<Boolean> isVariantRef = new VarParameter<Boolean>(isVariant);
                        theWord = p205Version.__Global.GetActualWdNum(maxWords, verseWord, isPunctRef, isVariantRef);
                        isPunct = isPunctRef.Value;
                        isVariant = isVariantRef.Value;

                    }
                    // Tag words count when their number is not 0; other words count when they are
                    // neither punctuation nor a variant.
                    if (wordType == 17) {
                        addOK = (theWord != 0);
                    } else {
                        addOK = !(isPunct || isVariant);
                    }
                    if ((addOK) && (numLacunae > 0)) {
                        i = 0;
                        while (((i < numLacunae) & addOK)) {
                            i++;
                            addOK = (theWord != lacunaeWds[i - 1]);
                        }
                    }
                    if (addOK) {
                        VarParameter<int[]> commonWdsRef2 = new VarParameter<int[]>(commonWds);
                        VarParameter<int[]> cacheRef = new VarParameter<int[]>(cache);
                        VarParameter<Short> nCacheRef = new VarParameter<Short>(nCache);
                        {
                            int _diff1 = nPhrase;
                            int _diff2 = numCommon;
                            int _diff3 = missingLimit;
                            addOK = (boolean) UpdateCacheOK(theWord, ((short) (_diff1)), ((short) (_diff2)), ((short) (_diff3)), commonWdsRef2, cacheRef, nCacheRef);
                        }
                        commonWds = commonWdsRef2.Value;
                        cache = cacheRef.Value;
                        nCache = nCacheRef.Value;
                    }
                    if (addOK) {
                        VarParameter<int[]> cacheRef2 = new VarParameter<int[]>(cache);
                        VarParameter<Short> nCacheRef2 = new VarParameter<Short>(nCache);
                        VarParameter<Boolean> hasErrorRef2 = new VarParameter<Boolean>(hasError);
                        {
                            int _diff4 = nPhrase;
                            AddToWdSequence(((short) (_diff4)), wdSequence, cacheRef2, nCacheRef2, hasErrorRef2);
                        }
                        cache = cacheRef2.Value;
                        nCache = nCacheRef2.Value;
                        hasError = hasErrorRef2.Value;
                    }
                }
            }
            if (!(hasError)) {
                if (progressDialog == null) {
                    // Progress appears after 90 ticks and is updated every 50 verses as a
                    // percentage.
                    if (lanroRo.__Global.OTTickCount() > refTime + 90) {
                        progressDialog = new TProgressDlg((short) 0, false);
                        progressDialog.UpdatePromptText((short) 401, (short) 1, fromDoc.fTheVersion.fVersionAbbr, true);
                        hasError = !((boolean) progressDialog.LoopUpdateOK(caltaNex.__Global.RoundToL((iVerse / (double) numVerses) * 100),
                                100, true));
                    }
                } else if (iVerse % 50 == 0) {
                    hasError = !((boolean) progressDialog.LoopUpdateOK(caltaNex.__Global.RoundToL((iVerse / (double) numVerses) * 100), 100,
                            false));
                }
            }
        }
        // Numbers are remapped only when the other document uses a different version.
        if ((sourceVersion != fromDoc.fTheVersion) && !(hasError)) {
            {
                VarParameter<Boolean> hasErrorRef3 = new VarParameter<Boolean>(hasError);
                RemapWdGroupData(sourceVersion, fromDoc.fTheVersion, ((short) (wordType)), missingLimit, wdSequence,
                        hasErrorRef3);
                hasError = hasErrorRef3.Value;
            }
        }
        if (!(hasError)) {
            wdSequence.fNumCommonWds = (short) numCommon;
            wdSequence.fTheCommonWds_0Base = commonWds;
        }
        if (progressDialog != null)
            progressDialog.DoClose();
        if (hasError)
            errorNum.Value = (short) -10000;

        verseWordList.Clear();
    }

    /**
     * Collects characters from cPos up to the next ']' or the end of the parse text into sName.
     * cPos ends one past the ']'.
     */
    static void GetParameterString(VarParameter<String> sName, @ValueTypeParameter VarParameter<Short> cPos,
                                   TParseBuild inParseBuild) {
        sName.Value = "";
        {
            boolean endFound = false;
            while (((cPos.Value < inParseBuild.fParseLen) && !(endFound))) {
                byte theChar = inParseBuild.fParseH.CharAtIndex(cPos.Value);
                endFound = (theChar == ']');
                if (!(endFound))
                    sName.Value = zenroVio.__Global.CONCAT(new String[]{sName.Value, Character.toString((char) theChar)});
                cPos.Value++;
            }
        }
    }

	public static void GetGroupWdSequence(TParseBuild inParseBuild, TWdSequence wdSequence, boolean isFirstItem, @ValueTypeParameter VarParameter<Short> cPos, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Get a word group item whose words come from another document named in the parameter string.
		// A leading "=" introduces a group type letter ("I" or "K") before the group numbers and the name.
		// The other document must be a window of the same language as the query.
		// First, get the group name and parse.
		String sGroupName = "";
		VarParameter inParseBuild1_ = new VarParameter(sGroupName);
		VarParameter cPos_ = new VarParameter(cPos.Value);
		GetParameterString(inParseBuild1_, cPos_, inParseBuild);
		sGroupName  = ((String)inParseBuild1_.Value);
		cPos.Value  = ((short)((Short)cPos_.Value).shortValue());
		VarParameter sGroupName_ = new VarParameter(sGroupName);
		caltaNex.__Global.StripBlanks(sGroupName_);
		sGroupName  = ((String)sGroupName_.Value);
		TProtoVersion fromVersion = inParseBuild.fTheVersion;
		short wordType = 0;
		// Tagged versions default to lex numbers and others to word numbers, unless a '=' prefix
		// names the type.
		if (fromVersion.fHasTags) {
			wordType = -2;
		} else {
			wordType = -1;
		}
		short nWords = 0;
		short nSkipped = 0;
		short nWithin = 0;
		boolean useOutOfOrder = false;
		if (sGroupName.length() > 0 && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sGroupName.charAt(0)), '=')){
			VarParameter sGroupName_1 = new VarParameter(sGroupName);
			VarParameter wordType_ = new VarParameter(wordType);
			VarParameter errorNum_ = new VarParameter(errorNum.Value);
			GetGroupWdSequence$GetExtraParameters(sGroupName_1, wordType_, errorNum_);
			sGroupName  = ((String)sGroupName_1.Value);
			wordType  = ((short)((Short)wordType_.Value).shortValue());
			errorNum.Value  = ((short)((Short)errorNum_.Value).shortValue());
		}
		// Extract the group numbers.
		if (errorNum.Value == 0) {
			VarParameter sGroupName_1 = new VarParameter(sGroupName);
			VarParameter nWords_ = new VarParameter(nWords);
			VarParameter nSkipped_ = new VarParameter(nSkipped);
			VarParameter nWithin_ = new VarParameter(nWithin);
			VarParameter errorNum_ = new VarParameter(errorNum.Value);
			VarParameter useOutOfOrder_ = new VarParameter(useOutOfOrder);
			GetGroupWdSequence$ExtractGroupParameters(sGroupName_1, nWords_, nSkipped_, nWithin_, errorNum_, useOutOfOrder_);
			sGroupName  = ((String)sGroupName_1.Value);
			nWords  = ((short)((Short)nWords_.Value).shortValue());
			nSkipped  = ((short)((Short)nSkipped_.Value).shortValue());
			nWithin  = ((short)((Short)nWithin_.Value).shortValue());
			errorNum.Value  = ((short)((Short)errorNum_.Value).shortValue());
			useOutOfOrder  = ((boolean)((Boolean)useOutOfOrder_.Value).booleanValue());
		}
		// Try to get the other document.
		TDocument aDoc = null;
		if (errorNum.Value == 0) {
			String sUnicode = jalreTor.__Global.StrToUStr(sGroupName);
			// The name is looked up first with true and then with false as the last argument;
			// either success ends the lookup.
			aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sUnicode, inParseBuild.fFromDoc, true);
			if (aDoc == null) {
				aDoc = torreVo.__Global.gTheProtoProgram.FindDocumentByName(sUnicode, inParseBuild.fFromDoc, false);
			}
			if (aDoc == null) {
				errorNum.Value = (short) 74;
			}
		}
		// Check window type(s).
		if (errorNum.Value == 0) {
			// The querying document must be of type 1 and the other of type 1, 5 or 8; otherwise
			// error 164 is set.
			boolean windowTypeOK = inParseBuild.fFromDoc.DocumentType() == 1;
			if (windowTypeOK) {
				switch (aDoc.DocumentType()) {
					case 1:
					 
					case 5:
					 
					case 8:
						break;
					default: 
						windowTypeOK = false;
						break;
				}
			}
			if (!windowTypeOK) {
				errorNum.Value = (short) 164;
			}
		}
		// Check language.
		if (errorNum.Value == 0) {
			// The other document must be a TPaneDoc; a different language gives error 78.
			if ((!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).fTheVersion.fLanguage != fromVersion.fLanguage) {
				errorNum.Value = (short) 78;
			}
		}
		// Check that both versions support the group type.
		if (errorNum.Value == 0) {
			// Lex groups need tags in both versions (error 165); type 17 needs key numbers in both
			// (error 166). Word groups have no such check.
			switch (wordType) {
				case -2:
				if (!(!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).fTheVersion.fHasTags || !fromVersion.fHasTags) {
					errorNum.Value = (short) 165;
				}
				break;
				case 17:
				if (!(!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).fTheVersion.fUseKeyNumber || !fromVersion.fUseKeyNumber) {
					errorNum.Value = (short) 166;
				}
				break;
			}
		}
		// Check no recursion.
		if (errorNum.Value == 0) {
			// The other document must be a TEntryDoc; a recursion count above 2 gives error 77.
			if ((!(aDoc instanceof TEntryDoc) ? null : (TEntryDoc)aDoc).fRecursionCount > 2) {
				errorNum.Value = (short) 77;
			}
		}
		if (errorNum.Value == 0) {
			// A changed other document is searched again first so its hits are current; a failed
			// search gives -1.
			if (aDoc.fIsDirty) {
				if (!(!(aDoc instanceof TPaneDoc) ? null : (TPaneDoc)aDoc).PerformSearchOK(false)) {
					errorNum.Value = (short) -1;
				}
			}
			
		}
		// Merge the words from the other document.
		if (errorNum.Value == 0) {
			// The group settings are stored on the sequence before the merge reads fNumInGroup and
			// fNumGroupSkipped.
			wdSequence.fNumInGroup = ((short)nWords);
			wdSequence.fNumGroupSkipped = ((short)nSkipped);
			wdSequence.fNumGroupWithin = ((short)nWithin);
			wdSequence.fWdGroupType = ((short)wordType);
			wdSequence.fInferOutOfOrder = useOutOfOrder;
			TVersion version = !(fromVersion instanceof TVersion) ? null : (TVersion)fromVersion;
			TPaneDoc fromDoc = null;
			if (aDoc instanceof TPaneDoc){
				fromDoc = (TPaneDoc)aDoc;
			}
			VarParameter errorNum_ = new VarParameter(errorNum.Value);
			MergePhrasesFromDoc(version, fromDoc, wdSequence, ((short)wordType), errorNum_);
			errorNum.Value  = ((short)((Short)errorNum_.Value).shortValue());
		}
	}

	
	static void GetGroupWdSequence$GetExtraParameters(VarParameter<String> sName, @ValueTypeParameter VarParameter<Short> wordType, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Read the group type that follows the "=" up to the first space and remove it from sName.
		short theLength = (short) zenroVio.__Global.POS(' ', sName.Value);
		String sGroupType = zenroVio.__Global.COPY(sName.Value, 2, theLength - 2);
		VarParameter sGroupType_ = new VarParameter(sGroupType);
		lanroRo.__Global.OTUpperString(sGroupType_, true);
		sGroupType  = ((String)sGroupType_.Value);
		VarParameter sName_ = new VarParameter(sName.Value);
		zenroVio.__Global.DELETE(sName_, 1, theLength);
		sName.Value  = ((String)sName_.Value);
		// Remove extra white stuff from sName, too.
		VarParameter sName_1 = new VarParameter(sName.Value);
		caltaNex.__Global.StripBlanks(sName_1);
		sName.Value  = ((String)sName_1.Value);
		if (sGroupType.length() == 0) {
			errorNum.Value = (short) 160;
		} else {
			// 'I' selects word numbers (-1) and 'K' type 17; anything else, or no type at all,
			// gives error 160.
			if ((sGroupType.charAt(0) == 'I') || (sGroupType.charAt(0) == 'i')) {
				wordType.Value = (short) -1;
			} else if ((sGroupType.charAt(0) == 'K') || (sGroupType.charAt(0) == 'k')) {
				wordType.Value = (short) 17;
			} else {
				errorNum.Value = (short) 160;
			}
		}
	}

	
	static void GetGroupWdSequence$ExtractGroupParameters(VarParameter<String> sNameRef, @ValueTypeParameter VarParameter<Short> nWordsRef, @ValueTypeParameter VarParameter<Short> nSkippedRef, @ValueTypeParameter VarParameter<Short> nWithinRef, @ValueTypeParameter VarParameter<Short> errorNumRef, @ValueTypeParameter VarParameter<Boolean> useOutOfOrderRef) {
		// Get group parameters from the front of the group name:
		// number of words = int1,
		// words skipped = int2,
		// words within = number of words + int3.
		String sNum = null;
		short commaPlace = 0;
		short pos1 = 0;
		nWordsRef .Value = (short) 0;
		nSkippedRef .Value = nWordsRef .Value;
		nWithinRef .Value = nWordsRef .Value;
		short posInName = 0;
		int lNum = 0;
		int nParm = 0;
		// Example: "4,1,3 +Doc" first sets 4 words, 1 skipped and within 5, then 1 skipped again,
		// then within 7. It leaves "+Doc", which the final check marks as out of order and cuts
		// down to "Doc".
		do {
			commaPlace = ((short)zenroVio.__Global.POS(',', sNameRef.Value));
			if (commaPlace == 0) {
				// The last number ends at a "+" or a space.
				posInName = ((short)zenroVio.__Global.POS('+', sNameRef.Value));
				if (posInName == 0) {
					posInName = ((short)zenroVio.__Global.POS(' ', sNameRef.Value));
				}
				if (posInName == 0) {
					errorNumRef.Value = (short) 177;
				} else {
					pos1 = (short)(posInName - 1);
					String b = sNameRef.Value;
					sNum = zenroVio.__Global.COPY(b, 1, pos1);
					VarParameter sNum_ = new VarParameter(sNum);
					caltaNex.__Global.StripBlanks(sNum_);
					sNum  = ((String)sNum_.Value);
				}
			} else {
				sNum = zenroVio.__Global.COPY(sNameRef.Value, 1, commaPlace - 1);
			}
			boolean err = false;
			if (errorNumRef.Value == 0) {
				// Check that sNum contains only digits.
				int charIndex = 0;
				while (!(charIndex >= sNum.length()) && !err) {
					charIndex++;
					byte c = ((byte)sNum.charAt(charIndex - 1));
					err = (c < '0') || (c > '9');
				}
				if (err) {
					errorNumRef.Value = (short) 177;
				}
			}
			if (errorNumRef.Value == 0) {
				nParm++;
				VarParameter lNum_ = new VarParameter(lNum);
				lanroRo.__Global.OTStringToNum(sNum, lNum_);
				lNum  = ((int)((Integer)lNum_.Value).intValue());
				switch (nParm) {
					case 1:
						// The group size must be 2 to 15. The default skip is a quarter of the
						// size, rounded down, but 1 for size 3.
						if ((lNum < 2) || (lNum > 15)) {
							errorNumRef.Value = (short) 161;
						} else {
							nWordsRef .Value = ((short)lNum);
							// Default: skipped = number of words div 4.
							nSkippedRef .Value = ((short)(nWordsRef .Value / 4));
							if ((nWordsRef .Value < 4) && (nWordsRef .Value > 2)) {
								nSkippedRef .Value = (short) 1;
							}
							nWithinRef .Value = ((short)(nWordsRef .Value + nSkippedRef .Value));
						}
						break;
					case 2:
						// Skipped words must stay below half the group: at most 2 for 5 words and
						// at most 1 for 4.
						if (jalreTor.__Global.odd(nWordsRef .Value)) {
							err = lNum >= (nWordsRef .Value + 1) / 2;
						} else {
							err = lNum >= nWordsRef .Value / 2;
						}
						if (err) {
							errorNumRef.Value = (short) 174;
						} else {
							// Skipped = second number.
							nSkippedRef .Value = ((short)lNum);
							nWithinRef .Value = ((short)(nWordsRef .Value + nSkippedRef .Value));
						}
						break;
					
					case 3:
						// The extra within-distance may be at most 200; it is added to the number
						// of words, not to the skip count.
						if (lNum > 200) {
							errorNumRef.Value = (short) 163;
						} else {
							nWithinRef .Value = ((short)(nWordsRef .Value + lNum));
						}
						break;
					default: 
						break;
				}
				if (commaPlace == 0) {
					// Keep the "+" or space that ended the number.
					zenroVio.__Global.DELETE(sNameRef, 1, pos1);
				} else {
					zenroVio.__Global.DELETE(sNameRef, 1, commaPlace);
				}
				// Remove white stuff from sName, too.
				VarParameter sNameRef_ = new VarParameter(sNameRef.Value);
				caltaNex.__Global.StripBlanks(sNameRef_);
				sNameRef .Value = ((String)sNameRef_.Value);
			}
		} while (!(((commaPlace == 0) || (errorNumRef.Value != 0) || (nParm >= 3))));
		// Finally check if it's an out-of-order query.
		if (errorNumRef.Value == 0) {
			useOutOfOrderRef .Value = (sNameRef.Value.length() > 0 && Remobjects.Elements.System.__Global.op_Equality(Character.toString(sNameRef.Value.charAt(0)), '+'));
			// Remove "+" from start so that next parse will understand it.
			if (useOutOfOrderRef .Value) {
				zenroVio.__Global.DELETE(sNameRef, 1, 1);
				VarParameter sNameRef_ = new VarParameter(sNameRef.Value);
				caltaNex.__Global.StripBlanks(sNameRef_);
				sNameRef .Value = ((String)sNameRef_.Value);
			}
		}
	}

	
	/**
	 * Reads the bracketed parameter as a fuzzy count from 1 to 13 and stores it on the sequence.
	 * An empty parameter gives error 168 and an out-of-range one 169, and either leaves the
	 * sequence unchanged.
	 */
	public static void GetFuzzyWdSequence(TParseBuild inParseBuild, TWdSequence wdSequence, boolean isFirstItem, @ValueTypeParameter VarParameter<Short> cPos, @ValueTypeParameter VarParameter<Short> errorNum) {
		// Get a fuzzy sequence item.
		// First, get the parameter and parse.
		String sGroupName = "";
		VarParameter inParseBuild1_ = new VarParameter(sGroupName);
		VarParameter cPos_ = new VarParameter(cPos.Value);
		GetParameterString(inParseBuild1_, cPos_, inParseBuild);
		sGroupName  = ((String)inParseBuild1_.Value);
		cPos.Value  = ((short)((Short)cPos_.Value).shortValue());
		VarParameter sGroupName_ = new VarParameter(sGroupName);
		caltaNex.__Global.StripBlanks(sGroupName_);
		sGroupName  = ((String)sGroupName_.Value);
		short nFuzzy = 0;
		int lNumFuzzy = 0;
		if (Remobjects.Elements.System.__Global.op_Equality(sGroupName, "")) {
			errorNum.Value = (short) 168;
		} else {
			VarParameter lNumFuzzy_ = new VarParameter(lNumFuzzy);
			lanroRo.__Global.OTStringToNum(sGroupName, lNumFuzzy_);
			lNumFuzzy  = ((int)((Integer)lNumFuzzy_.Value).intValue());
			if ((lNumFuzzy < 1) || (lNumFuzzy > 13)) {
				errorNum.Value = (short) 169;
			} else {
				nFuzzy = ((short)lNumFuzzy);
			}
		}
		if (errorNum.Value == 0) {
			wdSequence.fNumFuzzy = ((short)nFuzzy);
			wdSequence.fIsFuzzy = true;
		}
	}

	
	public static void WordPosToCharPos(int iIndex, TLongIntArray wdInfo, @ValueTypeParameter VarParameter<Integer> startHitPos, @ValueTypeParameter VarParameter<Integer> stopHitPos) {
		// Turn the word index iIndex into the character range of that word, using the word
		// positions in wdInfo.
		if (iIndex == 1) {
			startHitPos.Value  = 0;
			// Will be the beginning of the windowText anyway.
		} else {
			startHitPos.Value  = ((Integer)wdInfo.LongIntAtIndex(iIndex - 1));
		}
		stopHitPos.Value  = ((Integer)wdInfo.LongIntAtIndex(iIndex));
		// Example: positions 5, 9, 9 with iIndex 3 give stop 9 and start 9, so the walk back finds
		// 5 and the range becomes 5 to 9.
		if (stopHitPos.Value <= startHitPos.Value) {
			// Go back to the last earlier word position before stopHitPos.
			int ll;
			// The walk starts two words back; when no earlier position is smaller, the range
			// starts at 0.
			for (ll=iIndex - 2; ll >= 1; ll--){
				if (wdInfo.LongIntAtIndex(ll) < stopHitPos.Value){
					break;
				}
			}
			
			if (ll < 1) {
				startHitPos.Value  = 0;
			} else {
				startHitPos.Value  = ((Integer)wdInfo.LongIntAtIndex(ll));
			}
		}
	}

	
	public static boolean WordInBrackets(short startHitPos, short stopHitPos, TCharArray theChars, short charsLength, TProtoVersion theVersion) {
		// Tell whether the word between startHitPos and stopHitPos lies inside square brackets.
		boolean codeInBrackets = false;
		short firstNonDisplay = 0;
		short lastNonDisplay = 0;
		boolean isHebrew = theVersion.fLanguage == 3;
		boolean isGreek = theVersion.fLanguage == 2;
		boolean tagAdjust = theVersion.fHasTags && (theVersion.fLanguage == 2 || theVersion.fLanguage == 3);
		// Tagged Greek and Hebrew texts shift both ends of the range one character back.
		if (tagAdjust) {
			if (startHitPos > 0) {
				firstNonDisplay = (short)(startHitPos - 1);
			} else {
				firstNonDisplay = startHitPos;
			}
			if (stopHitPos > 0) {
				lastNonDisplay = (short)(stopHitPos - 1);
			} else {
				lastNonDisplay = stopHitPos;
			}
		} else {
			firstNonDisplay = startHitPos;
			lastNonDisplay = stopHitPos;
		}
		int ll;
		if (isGreek) {
			// Greek also skips '{' and '}', but its end trim does not skip blanks or '_'.
			while (true) {
				Character b = ((char)theChars.CharAtIndex(firstNonDisplay));
				if (!(((b == ' ') || (b == '[') || (b == ']') || (b == '_') || (b == '{') || (b == '}'))) || !(firstNonDisplay < charsLength - 1)) {
					break;
				}
				firstNonDisplay++;
			}
			ll=(short)(lastNonDisplay - 1);
			while (true) {
				Character b = ((char)theChars.CharAtIndex(ll));
				if (!(((b == '[') || (b == ']') || (b == '{') || (b == '}'))) || !(ll > firstNonDisplay)) {
					break;
				}
				ll--;
			}
		} else {
			while (true) {
				Character b = ((char)theChars.CharAtIndex(firstNonDisplay));
				if (!(((b == ' ') || (b == '[') || (b == ']') || (b == '_'))) || !(firstNonDisplay < charsLength - 1)) {
					break;
				}
				firstNonDisplay++;
			}
			ll=(short)(lastNonDisplay - 1);
			while (true) {
				Character b = ((char)theChars.CharAtIndex(ll));
				if (!(((b == ' ') || (b == '[') || (b == ']') || (b == '_'))) || !(ll > firstNonDisplay)) {
					break;
				}
				ll--;
			}
		}
		// Look for the last "[" or "]" up to the end of the word; in Hebrew text "]" opens the bracket.
		int bracketStart = 0;
		codeInBrackets = false;
		int bracketPos = -1;
		// Only the last bracket seen counts; bracketStart keeps the last opening one, and it must
		// be at or before the trimmed start.
		while (bracketPos < ll) {
			bracketPos++;
			if (isHebrew) {
				Character b = ((char)theChars.CharAtIndex(bracketPos));
				if ((b == '[') || (b == ']')) {
					codeInBrackets = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(((char)theChars.CharAtIndex(bracketPos))), ']'));
					if (codeInBrackets) {
						bracketStart = bracketPos;
					}
				}
			} else {
				Character b = ((char)theChars.CharAtIndex(bracketPos));
				if ((b == '[') || (b == ']')) {
					codeInBrackets = (Remobjects.Elements.System.__Global.op_Equality(Character.toString(((char)theChars.CharAtIndex(bracketPos))), '['));
					if (codeInBrackets) {
						bracketStart = bracketPos;
					}
				}
			}
		}
		if (codeInBrackets) {
			codeInBrackets = (bracketStart <= firstNonDisplay) ? true : false;
		}
		return codeInBrackets;
	}

	
	public static boolean ParseIsSimpleListOfWords(TProtoParseUnit aParse, TCharArray parseH) {
		// parseH is a char array holding the query line itself.
		// A simple query has no function, several plain terms and no brackets or parentheses.
		String sToSearch = "";
		boolean isASimpleQuery = aParse.fFunction == null;
		if (isASimpleQuery) {
			// Several plain terms: more than one term, not fuzzy, no word group, and exactly one
			// group per term.
			isASimpleQuery = aParse.fWdSequence.getfNTerms() > 1;
		}
		if (isASimpleQuery) {
			isASimpleQuery = ! aParse.fWdSequence.fIsFuzzy;
		}
		if (isASimpleQuery) {
			isASimpleQuery = aParse.fWdSequence.fNumInGroup == 0;
		}
		if (isASimpleQuery) {
			for (short ll=0; ll < aParse.fWdSequence.getfNTerms(); ll++){
				isASimpleQuery = aParse.fWdSequence.fTerms.get(ll).fNGroups == 1;
				if (!isASimpleQuery) {
					break;
				}
			}
		}
		if (isASimpleQuery) {
			// Only check the first 255 characters.
			int hLength = parseH.NumChars();
			if (hLength > 255) {
				hLength = 255;
			}
			sToSearch = parseH.CharArrayToString(0, hLength);
			isASimpleQuery = zenroVio.__Global.POS('[', sToSearch) == 0;
			if (isASimpleQuery) {
				isASimpleQuery = zenroVio.__Global.POS('(', sToSearch) == 0;
			}
			if (isASimpleQuery) {
				isASimpleQuery = zenroVio.__Global.POS(']', sToSearch) == 0;
			}
			if (isASimpleQuery) {
				isASimpleQuery = zenroVio.__Global.POS(')', sToSearch) == 0;
			}
		}
		return isASimpleQuery;
	}
}
